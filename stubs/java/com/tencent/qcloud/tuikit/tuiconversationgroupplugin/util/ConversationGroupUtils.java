// Stand-in for Tencent TUIKit's conversation group plugin (not served here): helpers over the
// in-memory IM (InMemoryIM).
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util;

import com.tencent.imsdk.v2.InMemoryIM;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ConversationGroupConstants;

import java.util.ArrayList;
import java.util.List;

public class ConversationGroupUtils {

    /** The built-in group's name is reserved. */
    public static boolean isInvalidGroupName(String groupName) {
        return ConversationGroupConstants.DEFAULT_GROUP_NAME.equals(groupName.trim());
    }

    /** Makes sure the IM knows every listed conversation. */
    public static void saveConversationInfos(List<ConversationInfo> conversationInfos) {
        List<String> ids = new ArrayList<>();
        for (ConversationInfo info : conversationInfos) {
            ids.add(info.getConversationId());
        }
        InMemoryIM.getInstance().addConversations(ids);
    }

    /**
     * Saves the listed groups' order: they come first, in this order, the other groups keep theirs
     * after them. Names that are no IM group (the built-in one) are skipped.
     */
    public static void saveGroupNames(List<String> groupNames) {
        InMemoryIM.getInstance().setGroupOrder(groupNames);
    }
}
