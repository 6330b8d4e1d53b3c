// Stand-in for Tencent TUICore (not served here): the listener of a TUICore event.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
