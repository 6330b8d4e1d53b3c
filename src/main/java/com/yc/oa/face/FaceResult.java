package com.yc.oa.face;

import android.graphics.PointF;

/**
 * One face found in a camera frame: where it is, its size and when it was seen, so the next frame
 * can tell whether it shows the same face.
 */
public class FaceResult {
    private int id;
    private final PointF midEye = new PointF();
    private float eyesDistance;
    private float confidence;
    private float pose;
    private long time;

    public void setFace(int id, PointF midEye, float eyesDistance, float confidence, float pose, long time) {
        set(id, midEye, eyesDistance, confidence, pose, time);
    }

    public void set(int id, PointF midEye, float eyesDistance, float confidence, float pose, long time) {
        this.id = id;
        this.midEye.set(midEye);
        this.eyesDistance = eyesDistance;
        this.confidence = confidence;
        this.pose = pose;
        this.time = time;
    }

    public void clear() {
        set(0, new PointF(0, 0), 0, 0, 0, 0);
    }

    public float eyesDistance() {
        return eyesDistance;
    }

    public void getMidPoint(PointF point) {
        point.set(midEye);
    }

    public PointF getMidEye() {
        return midEye;
    }

    public int getId() {
        return id;
    }

    public float getConfidence() {
        return confidence;
    }

    public float getPose() {
        return pose;
    }

    public long getTime() {
        return time;
    }
}
