// Stand-in for Tencent's TUIRoomEngine (not served here): its common definitions.
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {
    public enum ExtensionType {
        CONFERENCE_LIST_MANAGER
    }

    public enum Error {
        SUCCESS,
        FAILED
    }
}
