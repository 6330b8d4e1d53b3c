/*
 * Holds one message as six string fields, each with a plain getter and setter, and is collected
 * into lists inside MessagePageData's map. Because it implements Serializable, instances can go
 * through Java serialization; every field is a String, so that needs nothing more.
 */
package com.yc.oa.net.page;

import java.io.Serializable;

public class MessageData implements Serializable {
    
    private String smsContent;
    private String smsId;
    private String smsSendTime;
    private String smsStatus;
    private String smsTitle;
    /**
     * Id, send time, status and type are all kept as raw text, and nothing here parses or checks
     * them.
     */
    private String smsType;
    
    public void setSmsContent(String smsContent){
     this.smsContent=smsContent;
    }
    public String getSmsContent(){
     return this.smsContent;
    }
    public void setSmsId(String smsId){
     this.smsId=smsId;
    }
    public String getSmsId(){
     return this.smsId;
    }
    public void setSmsSendTime(String smsSendTime){
     this.smsSendTime=smsSendTime;
    }
    public String getSmsSendTime(){
     return this.smsSendTime;
    }
    public void setSmsTitle(String smsTitle){
     this.smsTitle=smsTitle;
    }
    public String getSmsTitle(){
     return this.smsTitle;
    }

    public String getSmsStatus() {
        return smsStatus;
    }

    public void setSmsStatus(String smsStatus) {
        this.smsStatus = smsStatus;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
