// Stand-in for Tencent TUIKit's conversation group plugin (not served here): the visible and hidden
// conversation groups of the in-memory IM (InMemoryIM), in their saved order.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin;

import com.tencent.imsdk.v2.InMemoryIM;

import java.util.List;

public class TUIConversationGroupService {
    private static final TUIConversationGroupService INSTANCE = new TUIConversationGroupService();

    public static TUIConversationGroupService getInstance() {
        return INSTANCE;
    }

    public List<String> getGroups() {
        return InMemoryIM.getInstance().getVisibleGroups();
    }

    public List<String> getHiddenGroups() {
        return InMemoryIM.getInstance().getHiddenGroups();
    }

    /** Saves the order of the visible groups and which groups are hidden. */
    public void saveGroups(List<String> groups, List<String> hiddenGroups) {
        InMemoryIM.getInstance().saveGroups(groups, hiddenGroups);
    }
}
