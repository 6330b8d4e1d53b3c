// Stand-in for Tencent TUIKit's conversation group plugin (not served here): the group manager the
// add/edit page uses (the setting page uses presenter.ConversationGroupManager; both are thin layers
// over the groups of the in-memory IM, InMemoryIM). It loads one group's conversations, creates and
// renames groups, changes their conversations, and passes the IM's conversation events to the
// adapter's GroupChangeListeners.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.manager;

import com.tencent.imsdk.v2.InMemoryIM;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces.GroupChangeListener;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ui.adapter.ConversationGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConversationGroupManager {
    private static final String MODULE = "TUIConversationGroupPlugin";

    private ConversationGroupAdapter adapter;
    private String groupName;
    private final List<ConversationInfo> conversationInfos = new ArrayList<>();
    private InMemoryIM.Listener imListener;

    public void setConversationListener() {
        if (imListener != null) {
            return;
        }
        imListener = new InMemoryIM.Listener() {
            @Override
            public void onConversationsAdded(String group, List<String> conversationIds) {
                if (adapter != null) {
                    for (GroupChangeListener listener : adapter.getGroupChangeListeners()) {
                        listener.onConversationsAdded(group, infos(conversationIds));
                    }
                }
            }

            @Override
            public void onConversationsRemoved(String group, List<String> conversationIds) {
                if (adapter != null) {
                    for (GroupChangeListener listener : adapter.getGroupChangeListeners()) {
                        listener.onConversationsRemoved(group, infos(conversationIds));
                    }
                }
            }
        };
        InMemoryIM.getInstance().addListener(imListener);
    }

    public void setAdapter(ConversationGroupAdapter adapter) {
        this.adapter = adapter;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /** Loads the whole group at once, whatever nextSeq is. */
    public void loadConversations(long nextSeq, IUIKitCallback<List<ConversationInfo>> callback) {
        try {
            List<ConversationInfo> loaded = infos(InMemoryIM.getInstance().getGroupConversationIds(groupName));
            conversationInfos.clear();
            conversationInfos.addAll(loaded);
        } catch (InMemoryIM.IMError e) {
            callback.onError(MODULE, e.code, e.getMessage());
            return;
        }
        callback.onSuccess(getConversationInfos());
    }

    public List<ConversationInfo> getConversationInfos() {
        return new ArrayList<>(conversationInfos);
    }

    public void createConversationGroup(String groupName, List<String> conversationIds,
        IUIKitCallback<List<V2TIMConversationOperationResult>> callback) {
        List<V2TIMConversationOperationResult> results;
        try {
            results = InMemoryIM.getInstance().createGroup(groupName, conversationIds);
        } catch (InMemoryIM.IMError e) {
            callback.onError(MODULE, e.code, e.getMessage());
            return;
        }
        callback.onSuccess(results);
    }

    public void renameConversationGroup(String oldName, String newName, IUIKitCallback<Void> callback) {
        try {
            InMemoryIM.getInstance().renameGroup(oldName, newName);
        } catch (InMemoryIM.IMError e) {
            callback.onError(MODULE, e.code, e.getMessage());
            return;
        }
        callback.onSuccess(null);
    }

    public void addConversationsToGroup(String groupName, List<String> conversationIds,
        IUIKitCallback<List<V2TIMConversationOperationResult>> callback) {
        List<V2TIMConversationOperationResult> results;
        try {
            results = InMemoryIM.getInstance().addToGroup(groupName, conversationIds);
        } catch (InMemoryIM.IMError e) {
            callback.onError(MODULE, e.code, e.getMessage());
            return;
        }
        callback.onSuccess(results);
    }

    public void deleteConversationsFromGroup(String groupName, List<String> conversationIds,
        IUIKitCallback<List<V2TIMConversationOperationResult>> callback) {
        List<V2TIMConversationOperationResult> results;
        try {
            results = InMemoryIM.getInstance().removeFromGroup(groupName, conversationIds);
        } catch (InMemoryIM.IMError e) {
            callback.onError(MODULE, e.code, e.getMessage());
            return;
        }
        callback.onSuccess(results);
    }

    public void destroy() {
        if (imListener != null) {
            InMemoryIM.getInstance().removeListener(imListener);
            imListener = null;
        }
        adapter = null;
    }

    private static List<ConversationInfo> infos(List<String> conversationIds) {
        List<ConversationInfo> infos = new ArrayList<>();
        for (String id : conversationIds) {
            infos.add(new ConversationInfo(id));
        }
        return infos;
    }
}
