package com.yc.oa.net;

/**
 * Reply of compareFace: whether the picture matches the user's reference face.
 */
public class CompareFaceData {
    private boolean ok;

    public boolean isOk() {
        return ok;
    }
}
