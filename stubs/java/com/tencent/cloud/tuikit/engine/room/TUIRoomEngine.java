// Stand-in for Tencent's TUIRoomEngine (not served here; the engine needs TRTC): gives out its
// extensions, here only the scheduled-conference list.
package com.tencent.cloud.tuikit.engine.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;

public class TUIRoomEngine {
    private static final TUIRoomEngine INSTANCE = new TUIRoomEngine();
    private final TUIConferenceListManager conferenceListManager = new TUIConferenceListManager();

    public static TUIRoomEngine sharedInstance() {
        return INSTANCE;
    }

    public Object getExtension(TUICommonDefine.ExtensionType type) {
        return type == TUICommonDefine.ExtensionType.CONFERENCE_LIST_MANAGER ? conferenceListManager : null;
    }
}
