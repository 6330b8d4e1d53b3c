/*
 * Drives a screen that creates a new conversation group or edits an existing one, with a name
 * field, a list of member conversations and a save action. onCreate reads the edit flag and calls
 * initView, which wires the views and calls loadConversationData; that method fills
 * conversationList from the group manager when the intent carries a group name, and leaves it
 * empty otherwise. Deleting rows, the result of the selection screen and GroupChangeListener
 * events all change conversationList and the pending addedConversationIds and
 * removedConversationIds lists. saveGroup then either creates the group from the whole list, or
 * renames the group and applies the pending changes through updateGroupConversations, returning
 * the name via setResultAndFinish.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces.GroupChangeListener;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.manager.ConversationGroupManager;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ui.adapter.ConversationGroupAdapter;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupLogger;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddConversationGroupActivity extends BaseLightActivity {
    public static final String TAG = AddConversationGroupActivity.class.getSimpleName();
    /**
     * Message code posted to the main-looper handler so that refreshList runs on the main thread
     * even when the code posting it runs elsewhere, as the loadConversations callback may.
     */
    public static final int MSG_REFRESH_LIST = 1010;
    private TitleBarLayout titleBarLayout;
    private RecyclerView recyclerView;
    private ConversationGroupAdapter adapter;
    private EditText groupNameEdit;
    /**
     * Set only by loadConversationData when the intent carries a group name; saveGroup treats null
     * or empty as create mode and anything else as edit mode.
     */
    private String originalGroupName;
    private TextView groupNameLabel;
    private TextView conversationNameLabel;
    private ConversationGroupManager groupManager;
    private ViewGroup addGroupLayout;
    /**
     * Conversations currently shown; loadConversationData may replace this reference with the
     * manager's list, so other code must not keep an old reference to it.
     */
    private List<ConversationInfo> conversationList = new ArrayList<>();
    /**
     * Pending changes against the stored group. Each method here that adds an ID to one of these
     * two lists first removes it from the other, so an ID is never in both.
     */
    private List<String> addedConversationIds = new ArrayList<>();
    private List<String> removedConversationIds = new ArrayList<>();

    /**
     * Only picks the middle title text; create versus update in saveGroup depends on
     * originalGroupName instead.
     */
    private boolean isEditMode = false;

    /**
     * Anonymous main-looper handler; it handles MSG_REFRESH_LIST only and ignores every other
     * message code.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_LIST:
                    refreshList();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false when the extra is absent, which gives the "add new group" title.
            isEditMode = intent.getBooleanExtra("conversationGroupSettingEditKey", false);
        }

        setContentView(R.layout.conversation_group_add_layout);
        initView();
    }

    private void initView() {
        titleBarLayout = findViewById(R.id.add_group_title_bar);
        recyclerView = findViewById(R.id.conversation_recycler_view);
        addGroupLayout = findViewById(R.id.add_group_layout);
        groupNameEdit = findViewById(R.id.group_name_edit);
        groupNameLabel = findViewById(R.id.group_name_label);
        conversationNameLabel = findViewById(R.id.conversation_name_lable);

        // Appends a red "*" to both labels to mark required fields; for a label "Name" of length 4
        // the span covers offsets 4 to 5, exactly the asterisk.
        String requiredSymbol = "*";
        String groupNameText = groupNameLabel.getText() + requiredSymbol;
        SpannableString groupnameSuffixSpannable = new SpannableString(groupNameText);
        int groupnameStart = groupNameLabel.getText().length();
        int groupnameEnd = groupnameStart + requiredSymbol.length();
        groupnameSuffixSpannable.setSpan(new ForegroundColorSpan(Color.RED), groupnameStart, groupnameEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        groupNameLabel.setText(groupnameSuffixSpannable);

        String conversationNameText = conversationNameLabel.getText() + requiredSymbol;
        SpannableString conversationnameSuffixSpannable = new SpannableString(conversationNameText);
        int conversationnameStart = conversationNameLabel.getText().length();
        int conversationnameEnd = conversationnameStart + requiredSymbol.length();
        conversationnameSuffixSpannable.setSpan(new ForegroundColorSpan(Color.RED), conversationnameStart,
            conversationnameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        conversationNameLabel.setText(conversationnameSuffixSpannable);

        if (isEditMode) {
            titleBarLayout.setTitle(getResources().getString(R.string.conversation_group_setting),
                ITitleBarLayout.Position.MIDDLE);
        } else {
            titleBarLayout.setTitle(getResources().getString(R.string.conversation_group_add_new_group),
                ITitleBarLayout.Position.MIDDLE);
        }
        // The right-side title text acts as the save button, so the right icon is hidden and the
        // click goes to saveGroup.
        titleBarLayout.setTitle(getResources().getString(R.string.conversation_group_save),
            ITitleBarLayout.Position.RIGHT);
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarLayout.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveGroup();
            }
        });

        // The manager must exist before loadConversationData runs, because that method calls
        // setGroupName and loadConversations on it; the adapter is attached to the manager first
        // so loaded data can reach it.
        groupManager = new ConversationGroupManager();
        adapter = new ConversationGroupAdapter();
        groupManager.setConversationListener();
        groupManager.setAdapter(adapter);
        loadConversationData();

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));

        DividerItemDecoration decorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decorator.setDrawable(
            getResources().getDrawable(com.tencent.qcloud.tuikit.timcommon.R.drawable.core_list_divider));
        recyclerView.addItemDecoration(decorator);

        // Rejects an invalid name by showing a toast and clearing the field. setText("") fires
        // afterTextChanged again with empty text, so the check runs once more on "".
        groupNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if (ConversationGroupUtils.isInvalidGroupName(editable.toString())) {
                    ToastUtil.toastLongMessage(
                        getBaseContext().getString(R.string.conversation_group_name_invalid));
                    groupNameEdit.setText("");
                }
            }
        });

        adapter.setOnItemActionListener(new ConversationGroupAdapter.ConversationGroupAdapterListener() {
            @Override
            public void onConversationAction(int action, int index) {
                // 1001: delete a conversation from the list
                if (action == 1001) {
                    // Refuses to delete the last remaining row, so this action never empties the
                    // list; the user gets a tip toast instead.
                    if (conversationList.size() == 1) {
                        ToastUtil.toastLongMessage(
                            getResources().getString(R.string.conversation_group_delete_conversation_tips));
                        return;
                    }
                    // Only the upper bound is checked; an index past the end is logged and the
                    // list stays unchanged.
                    if (index < conversationList.size()) {
                        ConversationInfo conversationInfo = conversationList.get(index);
                        // Wraps the single item in a list so it goes through the same removal path
                        // as batches, which also records its ID in removedConversationIds.
                        List<ConversationInfo> list = new ArrayList<>(Arrays.asList(conversationInfo));
                        removeConversationInfos(list);
                        refreshList();
                    } else {
                        ConversationGroupLogger.e(TAG, "invalid position");
                    }
                }
            }
        });

        addGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the IDs already shown so the selection screen knows the current members;
                // the reply comes back in onActivityResult under request code 1012.
                Intent intent = new Intent(getBaseContext(), ConversationGroupSelectActivity.class);
                ArrayList<String> conversationIDs = new ArrayList<>();
                for (ConversationInfo conversationInfo : conversationList) {
                    conversationIDs.add(conversationInfo.getConversationId());
                }
                intent.putStringArrayListExtra("conversationAddGroupItemKey", conversationIDs);
                startActivityForResult(intent, 1012);
            }
        });

        // Keeps the screen in step with group changes reported through the adapter. Events are
        // applied only when the name field is non-empty and equals the event's group name. For
        // example, with "Work" in the field, an event for "Home" is ignored, and so is one for the
        // original name once the user has typed a new name.
        GroupChangeListener groupChangeListener = new GroupChangeListener() {
            @Override
            public void onConversationsRemoved(String groupName, List<ConversationInfo> conversationInfos) {
                String newGroupName = groupNameEdit.getText().toString();
                if (newGroupName.isEmpty() || !newGroupName.equals(groupName)) {
                    return;
                }
                for (ConversationInfo conversationInfo : conversationInfos) {
                    String conversationId = conversationInfo.getConversationId();
                    // The change has already happened in the group, so the ID is dropped from both
                    // pending lists to avoid sending it again on save.
                    addedConversationIds.remove(conversationId);
                    removedConversationIds.remove(conversationId);
                    conversationList.remove(conversationInfo);
                }
                refreshList();
            }

            @Override
            public void onConversationsAdded(String groupName, List<ConversationInfo> conversationInfos) {
                String newGroupName = groupNameEdit.getText().toString();
                if (newGroupName.isEmpty() || !newGroupName.equals(groupName)) {
                    return;
                }
                // Adds only conversations whose ID is not yet shown; unlike addConversationInfos,
                // this does not mark them as pending additions.
                for (ConversationInfo conversationInfo : conversationInfos) {
                    boolean isConversationExist = false;
                    for (ConversationInfo info : conversationList) {
                        if (TextUtils.equals(info.getConversationId(), conversationInfo.getConversationId())) {
                            isConversationExist = true;
                            break;
                        }
                    }
                    if (!isConversationExist) {
                        conversationList.add(conversationInfo);
                    }
                }
                refreshList();
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> conversationInfos) {}
        };

        adapter.addGroupChangeListener(groupChangeListener);
    }

    /**
     * Called after every list change: it saves the list through ConversationGroupUtils, then hands
     * the same list to the adapter and redraws it fully.
     */
    private void refreshList() {
        ConversationGroupUtils.saveConversationInfos(conversationList);
        adapter.setData(conversationList);
        adapter.notifyDataSetChanged();
    }

    private void saveGroup() {
        String groupName = groupNameEdit.getText().toString();
        // An empty name stops the save with a toast. An empty conversation list is only logged and
        // the save still goes ahead.
        if (TextUtils.isEmpty(groupName)) {
            ConversationGroupLogger.e(TAG, "group name is null");
            ToastUtil.toastLongMessage(getBaseContext().getString(R.string.conversation_group_name_null));
            return;
        }

        if (conversationList.size() == 0) {
            ConversationGroupLogger.e(TAG, "mConversationDataSource is null");
        }
        ConversationGroupLogger.d(TAG, "addSuccess groupName = " + groupName);
        // Create mode sends the IDs of every shown conversation; the pending added and removed
        // lists are not used on this path.
        if (TextUtils.isEmpty(originalGroupName)) {
            ArrayList<String> conversationIDs = new ArrayList<>();
            for (ConversationInfo conversationInfo : conversationList) {
                conversationIDs.add(conversationInfo.getConversationId());
                ConversationGroupLogger.d(TAG, "addSuccess groupNames = " + conversationInfo.getConversationId());
            }
            groupManager.createConversationGroup(groupName, conversationIDs,
                new IUIKitCallback<List<V2TIMConversationOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMConversationOperationResult> data) {
                        setResultAndFinish(groupName);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ConversationGroupLogger.e(TAG, "addSuccess createConversationGroup failed");
                        // Error code 51011 gets its own toast string and every other code gets the
                        // generic failure toast; the activity stays open either way. The toasts
                        // are skipped when getBaseContext() returns null.
                        if (errCode == 51011) {
                            if (getBaseContext() != null) {
                                ToastUtil.toastLongMessage(getBaseContext().getString(
                                    R.string.conversation_group_create_failed_name_lenght));
                            }
                        } else {
                            if (getBaseContext() != null) {
                                ToastUtil.toastLongMessage(
                                    getBaseContext().getString(R.string.conversation_group_create_failed));
                            }
                        }
                    }
                });
        } else {
            // The rename must succeed before membership changes are applied under the new name; if
            // the rename fails, the error is only logged and the activity stays open.
            if (!groupName.equals(originalGroupName)) {
                groupManager.renameConversationGroup(originalGroupName, groupName, new IUIKitCallback() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ConversationGroupLogger.e(TAG,
                            "renameConversationGroup failed code:" + errCode + ", msg:" + errMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        updateGroupConversations(groupName);
                    }
                });
            } else {
                updateGroupConversations(groupName);
            }
        }
    }

    /**
     * Returns the final name under the same extra key that loadConversationData reads, so the
     * caller can tell which group was saved.
     */
    private void setResultAndFinish(String groupName) {
        Intent intent = new Intent();
        intent.putExtra("conversationAddGroupNameKey", groupName);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Resets the list and both pending lists first. With a group name in the intent, it fills the
     * name field and loads that group asynchronously starting from 0L, and returns early so the
     * refresh happens through the handler once the data arrives. Without a name, it refreshes the
     * empty list at once.
     */
    private void loadConversationData() {
        conversationList.clear();
        addedConversationIds.clear();
        removedConversationIds.clear();
        Intent intent = getIntent();
        if (intent != null) {
            String groupName = intent.getStringExtra("conversationAddGroupNameKey");
            if (!TextUtils.isEmpty(groupName)) {
                originalGroupName = groupName;
                groupNameEdit.setText(groupName);
                groupManager.setGroupName(groupName);
                groupManager.loadConversations(0L, new IUIKitCallback<List<ConversationInfo>>() {
                    @Override
                    public void onSuccess(List<ConversationInfo> data) {
                        // groupManager is null once onDestroy has run. In that case the callback
                        // falls back to the data it received; otherwise it takes the manager's own
                        // list.
                        if (groupManager != null) {
                            conversationList = groupManager.getConversationInfos();
                            handler.sendEmptyMessage(MSG_REFRESH_LIST);
                        } else {
                            conversationList = data;
                            handler.sendEmptyMessage(MSG_REFRESH_LIST);
                        }
                    }
                });
                return;
            }
        }
        refreshList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and the result code must both be 1012; any other combination, such as a
        // cancelled selection, is ignored.
        if (requestCode != 1012 || resultCode != 1012) {
            return;
        }
        if (data == null) {
            ConversationGroupLogger.d(TAG,
                "onActivityResult CONVERSATION_ADD_GROUP_ITEM_CODE data is null");
            return;
        }
        // Unchecked cast: the extra is assumed to hold a serialized list of ConversationInfo, and
        // an absent or empty list is ignored.
        List<ConversationInfo> conversationInfos = (List<ConversationInfo>) data
                                                       .getSerializableExtra("conversationAddGroupItemKey");
        if (conversationInfos == null || conversationInfos.isEmpty()) {
            ConversationGroupLogger.d(TAG,
                "onActivityResult CONVERSATION_ADD_GROUP_ITEM_CODE conversationInfos is null");
            return;
        }
        addConversationInfos(conversationInfos);
        refreshList();
    }

    /**
     * Marks each conversation for deletion on save and cancels any pending addition of it. Removal
     * from conversationList depends on ConversationInfo equality, while the pending lists are
     * keyed by ID.
     */
    private void removeConversationInfos(List<ConversationInfo> conversationInfos) {
        for (ConversationInfo conversationInfo : conversationInfos) {
            conversationList.remove(conversationInfo);
            String conversationId = conversationInfo.getConversationId();
            if (!removedConversationIds.contains(conversationId)) {
                removedConversationIds.add(conversationId);
            }
            addedConversationIds.remove(conversationId);
        }
    }

    // Removes deleted conversations from the group first, then adds the new ones, then returns the result.
    private void updateGroupConversations(String groupName) {
        // Deletion is sent before addition. The additions are still sent if the deletion fails,
        // because the error path only logs before going on to the same add step.
        if (!removedConversationIds.isEmpty()) {
            groupManager.deleteConversationsFromGroup(groupName, removedConversationIds,
                new IUIKitCallback<List<V2TIMConversationOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMConversationOperationResult> data) {
                        // Finishes only after the addition succeeds; an addition failure is only
                        // logged, and the activity stays open with the pending lists unchanged.
                        if (!addedConversationIds.isEmpty()) {
                            groupManager.addConversationsToGroup(groupName, addedConversationIds,
                                new IUIKitCallback<List<V2TIMConversationOperationResult>>() {
                                    @Override
                                    public void onSuccess(List<V2TIMConversationOperationResult> data) {
                                        setResultAndFinish(groupName);
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        ConversationGroupLogger.e(TAG,
                                            "addConversationsToGroup failed code:" + errCode + ", msg:" + errMsg);
                                    }
                                });
                        } else {
                            setResultAndFinish(groupName);
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ConversationGroupLogger.e(TAG,
                            "deleteConversationsFromGroup failed code:" + errCode + ", msg:" + errMsg);
                        // Same add-then-finish step as the success branch, so a failed deletion
                        // does not stop new members from being added.
                        if (!addedConversationIds.isEmpty()) {
                            groupManager.addConversationsToGroup(groupName, addedConversationIds,
                                new IUIKitCallback<List<V2TIMConversationOperationResult>>() {
                                    @Override
                                    public void onSuccess(List<V2TIMConversationOperationResult> data) {
                                        setResultAndFinish(groupName);
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        ConversationGroupLogger.e(TAG,
                                            "addConversationsToGroup failed code:" + errCode + ", msg:" + errMsg);
                                    }
                                });
                        } else {
                            setResultAndFinish(groupName);
                        }
                    }
                });
        } else if (!addedConversationIds.isEmpty()) {
            groupManager.addConversationsToGroup(groupName, addedConversationIds,
                new IUIKitCallback<List<V2TIMConversationOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMConversationOperationResult> data) {
                        setResultAndFinish(groupName);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ConversationGroupLogger.e(TAG,
                            "addConversationsToGroup failed code:" + errCode + ", msg:" + errMsg);
                    }
                });
        } else {
            // No pending changes, for example a rename only or an unchanged group, so the activity
            // returns right away.
            setResultAndFinish(groupName);
        }
    }

    /**
     * Merges conversations returned by the selection screen. The list keeps one row per ID, but
     * each incoming ID is recorded as a pending addition even if it was already shown. Example:
     * with A shown and [A, B] returned, the list becomes [A, B], added holds A and B, and both
     * leave removedConversationIds.
     */
    private void addConversationInfos(List<ConversationInfo> conversationInfos) {
        for (ConversationInfo newConversationInfo : conversationInfos) {
            boolean isConversationExist = false;
            for (ConversationInfo oldConversationInfo : conversationList) {
                if (TextUtils.equals(oldConversationInfo.getConversationId(),
                        newConversationInfo.getConversationId())) {
                    isConversationExist = true;
                    break;
                }
            }
            if (!isConversationExist) {
                conversationList.add(newConversationInfo);
            }

            String conversationId = newConversationInfo.getConversationId();
            if (!addedConversationIds.contains(conversationId)) {
                addedConversationIds.add(conversationId);
            }
            removedConversationIds.remove(conversationId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the manager and clears the field, which the loadConversations callback checks
        // so that a late reply falls back to its own data.
        if (groupManager != null) {
            groupManager.destroy();
            groupManager = null;
        }
    }
}
