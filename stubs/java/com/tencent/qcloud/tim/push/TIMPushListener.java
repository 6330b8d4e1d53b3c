// Stand-in for Tencent TIM push (not served here): the listener of push events.
package com.tencent.qcloud.tim.push;

public abstract class TIMPushListener {

    /** ext is the extension text the notification was sent with. */
    public void onNotificationClicked(String ext) {
    }
}
