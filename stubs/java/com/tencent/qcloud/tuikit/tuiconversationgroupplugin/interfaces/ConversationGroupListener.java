// Stand-in for Tencent TUIKit's conversation group plugin (not served here): group events.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces;

public interface ConversationGroupListener {
    void onGroupAdded(String groupName);

    void onGroupRemoved(String groupName);

    void onGroupRenamed(String oldName, String newName);
}
