// Stand-in for Tencent TUIKit's conversation group plugin (not served here): events of the
// conversations in a group.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public interface GroupChangeListener {
    void onConversationsRemoved(String groupName, List<ConversationInfo> conversationInfos);

    void onConversationsAdded(String groupName, List<ConversationInfo> conversationInfos);

    void onConversationChanged(List<ConversationInfo> conversationInfos);
}
