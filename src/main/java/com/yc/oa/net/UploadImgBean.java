package com.yc.oa.net;

/**
 * Reply of uploadImg: the address of the stored picture.
 */
public class UploadImgBean {
    private String src;

    public String getSrc() {
        return src;
    }
}
