/*
 * Carries one page of messages as MessageData lists keyed by string, plus paging flags.
 * MoviePagingSource reads hasNext from the last item of each reply list to decide whether another
 * page key exists.
 */
package com.yc.oa.net.page;

import java.util.List;
import java.util.Map;

public class MessagePageData {
    
    private boolean hasNext;
    private Map<String, List<MessageData>> map;
    private int nextPage;
    
    public void setHasNext(boolean hasNext){
     this.hasNext=hasNext;
    }
     public boolean getHasNext(){
     return this.hasNext;
    }
    public void setMap(Map<String, List<MessageData>> map){
     this.map=map;
    }
    public Map<String, List<MessageData>> getMap(){
     return this.map;
    }
    public void setNextPage(int nextPage){
     this.nextPage=nextPage;
    }
    public int getNextPage(){
     return this.nextPage;
    }
}
