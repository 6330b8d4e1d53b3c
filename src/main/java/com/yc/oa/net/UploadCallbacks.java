/*
 * Listener for upload percentage, failure and completion, called on the main thread.
 */
package com.yc.oa.net;

public interface UploadCallbacks {
    void onProgressUpdate(int percentage);
    void onError(Exception e);
    void onFinish();
}
