package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stand-in for the Huawei scan kit (not served here): receives the codes a {@link RemoteView}
 * decoded.
 */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
