// Stand-in for Tencent TUIKit's conversation group plugin (not served here): the group manager the
// setting page uses (the add/edit page uses manager.ConversationGroupManager; both are thin layers
// over the groups of the in-memory IM, InMemoryIM). It deletes groups and passes the IM's group
// events to the attached adapter's ConversationGroupListener.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.presenter;

import com.tencent.imsdk.v2.InMemoryIM;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces.ConversationGroupListener;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ui.setting.ConversationGroupAdapter;

public class ConversationGroupManager {
    private static final String MODULE = "TUIConversationGroupPlugin";

    private ConversationGroupAdapter adapter;
    private InMemoryIM.Listener imListener;

    public void setConversationListener() {
        if (imListener != null) {
            return;
        }
        imListener = new InMemoryIM.Listener() {
            @Override
            public void onGroupAdded(String groupName) {
                ConversationGroupListener listener = groupNameListener();
                if (listener != null) {
                    listener.onGroupAdded(groupName);
                }
            }

            @Override
            public void onGroupRemoved(String groupName) {
                ConversationGroupListener listener = groupNameListener();
                if (listener != null) {
                    listener.onGroupRemoved(groupName);
                }
            }

            @Override
            public void onGroupRenamed(String oldName, String newName) {
                ConversationGroupListener listener = groupNameListener();
                if (listener != null) {
                    listener.onGroupRenamed(oldName, newName);
                }
            }
        };
        InMemoryIM.getInstance().addListener(imListener);
    }

    private ConversationGroupListener groupNameListener() {
        return adapter == null ? null : adapter.getGroupNameListener();
    }

    public void attachAdapter(ConversationGroupAdapter adapter) {
        this.adapter = adapter;
    }

    public void deleteConversationGroup(String groupName, IUIKitCallback<Void> callback) {
        try {
            InMemoryIM.getInstance().deleteGroup(groupName);
        } catch (InMemoryIM.IMError e) {
            callback.onError(MODULE, e.code, e.getMessage());
            return;
        }
        callback.onSuccess(null);
    }

    public void destroy() {
        if (imListener != null) {
            InMemoryIM.getInstance().removeListener(imListener);
            imListener = null;
        }
        adapter = null;
    }
}
