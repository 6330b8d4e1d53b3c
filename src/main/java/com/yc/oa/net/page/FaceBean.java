package com.yc.oa.net.page;

/**
 * Body of compareFace: the src of a picture uploaded through uploadImg.
 */
public class FaceBean {
    private String imageSrc;

    public FaceBean(String imageSrc) {
        this.imageSrc = imageSrc;
    }
}
