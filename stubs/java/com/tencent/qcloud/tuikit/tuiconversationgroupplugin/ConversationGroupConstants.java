// Stand-in for Tencent TUIKit's conversation group plugin (not served here): its constants.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin;

public class ConversationGroupConstants {
    /** The built-in group of all conversations; it is no IM group and can't be edited. */
    public static final String DEFAULT_GROUP_NAME = "全部";
}
