// Stand-in for Tencent TUICallEngine (not served here): its call definitions.
package com.tencent.qcloud.tuikit.tuicallengine;

public class TUICallDefine {
    public enum MediaType {
        Unknown,
        Audio,
        Video
    }
}
