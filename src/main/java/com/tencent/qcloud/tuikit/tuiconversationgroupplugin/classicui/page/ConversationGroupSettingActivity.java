/*
 * Shows and edits the user's conversation groups as two lists, visible and hidden, held in the
 * groupNames and hiddenGroupNames fields that every handler changes in place. onCreate reads the
 * starting edit mode from the launch intent, wires both RecyclerViews, then loads the default
 * group plus the stored groups. Edit mode is toggled from the title bar's right text and gates
 * delete, rename and drag on the visible list, and each toggle saves both lists through the
 * conversation group service. Adding and renaming go through AddConversationGroupActivity with
 * request code 1011, while group events reported through the adapter's listener keep the visible
 * list in step.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ConversationGroupConstants;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.TUIConversationGroupService;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces.ConversationGroupListener;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.presenter.ConversationGroupManager;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ui.setting.ConversationGroupAdapter;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ui.setting.GroupItemTouchCallback;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ui.setting.HiddenGroupAdapter;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupLogger;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.ConversationGroupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds only UI state plus the ConversationGroupManager created in setupGroupRecycler, which
 * onDestroy releases.
 */
public class ConversationGroupSettingActivity extends BaseLightActivity {
    public static final String TAG = "ConversationGroupSettingActivity";

    private TitleBarLayout titleBarLayout;

    private RecyclerView groupRecyclerView;
    private RecyclerView groupHideRecyclerView;
    private ConversationGroupAdapter groupAdapter;
    private HiddenGroupAdapter hideGroupAdapter;
    private ViewGroup addGroupLayout;

    private ConversationGroupManager groupManager;
    private GroupItemTouchCallback itemTouchCallback;
    /**
     * Read by all three setup methods and by the action handlers, so initViews must set it from
     * the intent before any setup call runs.
     */
    private boolean isEditMode = false;
    /**
     * Ordered visible names; adapter positions index straight into this list, and after loadGroups
     * index 0 is the default group.
     */
    private List<String> groupNames = new ArrayList<>();
    /**
     * The hide and unhide handlers move a name between this list and groupNames rather than
     * copying it.
     */
    private List<String> hiddenGroupNames = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1011 is used both for adding a group and for renaming one. In both cases
        // a returned name not yet listed (the group listener may already have added or renamed it)
        // is appended to the end of the visible list and persisted.
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            // A result may arrive without an intent, so a null data is ignored rather than read.
            if (data != null) {
                String groupName = data.getStringExtra("conversationAddGroupNameKey");
                if (!TextUtils.isEmpty(groupName) && !groupNames.contains(groupName)) {
                    groupNames.add(groupName);
                    refreshGroups();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_group_setting_layout);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager exists only once setupGroupRecycler has run; setting it to null keeps a
        // later call here from destroying it twice.
        if (groupManager != null) {
            groupManager.destroy();
            groupManager = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds the hidden list, whose only action is a tap that moves the tapped name back to the
     * end of the visible list.
     */
    private void setupHideGroupRecycler() {
        hideGroupAdapter = new HiddenGroupAdapter();
        groupHideRecyclerView.setAdapter(hideGroupAdapter);
        hideGroupAdapter.setEditStyle(isEditMode ? "conversationAdapterEditGroup"
                                                 : "conversationAdapterEditNull");
        groupHideRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        DividerItemDecoration Divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Divider.setDrawable(getResources().getDrawable(
            com.tencent.qcloud.tuikit.timcommon.R.drawable.core_list_divider));
        groupHideRecyclerView.addItemDecoration(Divider);
        hideGroupAdapter.setOnItemClickListener(new HiddenGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions come from the adapter and may be stale, so anything outside the
                // current list is dropped; with hidden ["A","B"], tapping 1 appends "B" to the
                // visible list and leaves hidden as ["A"].
                if (position < 0 || position >= hiddenGroupNames.size()) {
                    return;
                }
                String item = hiddenGroupNames.get(position);
                if (!groupNames.contains(item)) {
                    groupNames.add(item);
                    groupAdapter.notifyDataSetChanged();
                }

                // The index removal runs even when the name was already visible, so the name still
                // leaves the hidden list without being listed twice.
                hiddenGroupNames.remove(position);
                hideGroupAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the centred title, back navigation on the left group, and the right text that toggles
     * edit mode; the right icon is hidden so only the text shows.
     */
    private void setupTitleBar() {
        titleBarLayout.setTitle(getResources().getString(R.string.conversation_group_setting), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        updateEditTitle(isEditMode);

        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the mode and then saves both lists, so hides and unhides made
                // while editing are stored when the user taps save, and entering edit mode saves
                // the lists too.
                isEditMode = !isEditMode;
                updateEditTitle(isEditMode);
                groupAdapter.setEditStyle(isEditMode ? "conversationAdapterEditGroup"
                                                     : "conversationAdapterEditNull");
                groupAdapter.notifyDataSetChanged();
                hideGroupAdapter.setEditStyle(!isEditMode ? "conversationAdapterEditNull"
                                                          : "conversationAdapterEditGroup");
                hideGroupAdapter.notifyDataSetChanged();

                // save groups
                TUIConversationGroupService.getInstance().saveGroups(groupNames, hiddenGroupNames);

                // Swipe stays off in both modes; only drag follows the mode, matching the setup in
                // setupGroupRecycler.
                if (itemTouchCallback != null) {
                    if (isEditMode) {
                        itemTouchCallback.setDragEnabled(true);
                        itemTouchCallback.setSwipeEnabled(false);
                    } else {
                        itemTouchCallback.setDragEnabled(false);
                        itemTouchCallback.setSwipeEnabled(false);
                    }
                }
            }
        });
    }

    private void initViews() {

        Intent intent = getIntent();
        if (null != intent) {
            isEditMode = intent.getBooleanExtra("conversationGroupSettingEditKey", false);
        }

        titleBarLayout = findViewById(R.id.group_setting_title_bar);
        groupRecyclerView = findViewById(R.id.group_recycler_view);
        addGroupLayout = findViewById(R.id.add_group_layout);
        groupHideRecyclerView = findViewById(R.id.group_hide_recycler_view);

        // The title bar listener uses groupAdapter and hideGroupAdapter only when tapped, by which
        // time the two recycler setups below have created them.
        setupTitleBar();
        setupGroupRecycler();
        setupHideGroupRecycler();

        // loadGroups must follow both recycler setups, since refreshGroups and refreshHiddenGroups
        // call methods on the adapters they create.
        loadGroups();

        addGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the rename path, no edit flag or current name is passed; the new name
                // comes back through onActivityResult.
                Intent intent = new Intent(getBaseContext(), AddConversationGroupActivity.class);
                startActivityForResult(intent, 1011);
            }
        });
    }

    /**
     * Persists the visible list through ConversationGroupUtils, then rebinds the adapter to it;
     * the add, delete, rename and load paths call it, but hide and unhide do not.
     */
    private void refreshGroups() {
        ConversationGroupUtils.saveGroupNames(groupNames);
        groupAdapter.updateGroups(groupNames);
        groupAdapter.notifyDataSetChanged();
    }

    private void refreshHiddenGroups() {
        // The hidden list is stored as hidden, beside the visible one.
        TUIConversationGroupService.getInstance().saveGroups(groupNames, hiddenGroupNames);
        hideGroupAdapter.updateGroups(hiddenGroupNames);
        hideGroupAdapter.notifyDataSetChanged();
    }

    /**
     * In edit mode the right text reads as save, otherwise as the edit setting, and its colour
     * comes from a theme attribute resolved for the title bar's context.
     */
    private void updateEditTitle(boolean isEdit) {
        if (isEdit) {
            titleBarLayout.setTitle(getResources().getString(R.string.conversation_group_save), ITitleBarLayout.Position.RIGHT);
        } else {
            titleBarLayout.setTitle(getResources().getString(R.string.conversation_group_edit_setting), ITitleBarLayout.Position.RIGHT);
        }

        titleBarLayout.getRightTitle().setTextColor(this.getResources().getColor(
            TUIThemeManager.getAttrResId(titleBarLayout.getContext(), R.attr.conversation_group_title_bar_color)));
    }

    private void setupGroupRecycler() {

        // The manager gets its conversation listener and the adapter before any list data loads;
        // onDestroy later tears it down.
        groupManager = new ConversationGroupManager();
        groupAdapter = new ConversationGroupAdapter();
        groupManager.setConversationListener();
        groupManager.attachAdapter(groupAdapter);
        groupAdapter.setEditStyle(isEditMode ? "conversationAdapterEditGroup"
                                             : "conversationAdapterEditNull");
        groupRecyclerView.setAdapter(groupAdapter);
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration Divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Divider.setDrawable(getResources().getDrawable(
            com.tencent.qcloud.tuikit.timcommon.R.drawable.core_list_divider));
        groupRecyclerView.addItemDecoration(Divider);

        // Drag or Swipe
        itemTouchCallback = new GroupItemTouchCallback(groupAdapter, ScreenUtil.dip2px(63.0F));
        // Touch handling is attached to the visible list only; the hidden list has none.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(groupRecyclerView);

        // Applies the launch mode's drag setting, so a screen opened in edit mode can be reordered
        // at once.
        if (isEditMode) {
            itemTouchCallback.setDragEnabled(true);
            itemTouchCallback.setSwipeEnabled(false);
        } else {
            itemTouchCallback.setDragEnabled(false);
            itemTouchCallback.setSwipeEnabled(false);
        }

        groupAdapter.setOnItemActionListener(new ConversationGroupAdapter.OnItemActionListener() {
            @Override
            public void onAction(int action, int position) {
                // Outside edit mode both delete and rename actions are dropped.
                if (!isEditMode) {
                    return;
                }
                switch (action) {
                    // delete group
                    case 1001: {
                        // The name is taken when the dialog opens, so a list that shrinks before the
                        // confirm or while the call is pending cannot turn this into another group.
                        String groupName = position < groupNames.size() ? groupNames.get(position) : null;
                        // Cancelling or tapping outside only closes the dialog; nothing is deleted
                        // until the positive button is pressed.
                        TUIKitDialog dialog = new TUIKitDialog(ConversationGroupSettingActivity.this)
                                                  .builder()
                                                  .setCancelable(true)
                                                  .setCancelOutside(true)
                                                  .setTitle(getBaseContext().getString(R.string.conversation_group_delete_tips))
                                                  .setDialogWidth(0.75f)
                                                  .setPositiveButton(getBaseContext().getString(com.tencent.qcloud.tuicore.R.string.sure), new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // The group may have gone in the meantime.
                                                          if (groupNames.contains(groupName)) {
                                                              // The local list changes only once the manager
                                                              // reports success; on error the failure is logged
                                                              // and both the list and the adapter stay as they
                                                              // were.
                                                              groupManager.deleteConversationGroup(groupName, new IUIKitCallback() {
                                                                  @Override
                                                                  public void onError(String module, int errCode, String errMsg) {
                                                                      ConversationGroupLogger.error(TAG, "deleteConversationGroup failed");
                                                                  }

                                                                  @Override
                                                                  public void onSuccess(Object data) {
                                                                      // Removes by value, not by position, so shifts in
                                                                      // the list while the call was pending cannot remove
                                                                      // a different group.
                                                                      groupNames.remove(groupName);
                                                                      refreshGroups();
                                                                  }
                                                              });
                                                          }
                                                      }
                                                  })
                                                  .setNegativeButton(getBaseContext().getString(com.tencent.qcloud.tuicore.R.string.cancel), new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                      }
                                                  });
                        dialog.show();
                    } break;

                    // modify group
                    case 1002: {
                        // A stale position past the end opens nothing.
                        if (position < groupNames.size()) {
                            Intent intent = new Intent(getBaseContext(), AddConversationGroupActivity.class);
                            // The edit flag and current name let the add screen prefill the name;
                            // the result comes back with the same request code as an add.
                            intent.putExtra("conversationGroupSettingEditKey", true);
                            intent.putExtra("conversationAddGroupNameKey", groupNames.get(position));
                            startActivityForResult(intent, 1011);
                        }
                    } break;
                }
            }

            // hide group
            @Override
            public void onHide(int position) {
                // Same stale-position guard as the unhide handler; with visible
                // ["Default","Work"], hiding 1 appends "Work" to the hidden list and leaves
                // visible as ["Default"].
                if (position < 0 || position >= groupNames.size()) {
                    return;
                }
                String item = groupNames.get(position);
                if (!hiddenGroupNames.contains(item)) {
                    hiddenGroupNames.add(item);
                    hideGroupAdapter.notifyDataSetChanged();
                }

                // The visible list is not persisted here; the change is saved with the hidden list
                // on the next edit toggle.
                groupNames.remove(position);
                groupAdapter.notifyDataSetChanged();
            }
        });

        // Keeps the visible list in step with group events from the adapter, each ignoring names
        // that would be duplicates or are already absent.
        groupAdapter.setGroupNameListener(new ConversationGroupListener() {
            @Override
            public void onGroupAdded(String groupName) {
                // The early return stops the add-result path and this event from listing the same
                // name twice.
                if (groupNames.contains(groupName)) {
                    return;
                }
                groupNames.add(groupName);
                refreshGroups();
            }

            @Override
            public void onGroupRemoved(String groupName) {
                // An unknown name leaves the list and stored names untouched.
                if (!groupNames.contains(groupName)) {
                    return;
                }
                groupNames.remove(groupName);
                refreshGroups();
            }

            @Override
            public void onGroupRenamed(String oldName, String newName) {
                if (!groupNames.contains(oldName)) {
                    return;
                }

                // Replaces only the first match in place, keeping its position: ["Default","Work"]
                // renamed from "Work" to "Job" becomes ["Default","Job"].
                ListIterator<String> iterator = groupNames.listIterator();
                while (iterator.hasNext()) {
                    String item = iterator.next();
                    if (item.equals(oldName)) {
                        iterator.set(newName);
                        refreshGroups();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Rebuilds both lists from scratch, so it is safe to call on lists that already hold names.
     */
    private void loadGroups() {

        // Clearing first keeps a reload from stacking the default and stored names on top of the
        // old ones.
        groupNames.clear();

        // default
        groupNames.add(ConversationGroupConstants.DEFAULT_GROUP_NAME);

        // Stored groups follow the default in the order getGroups returns them, and refreshGroups
        // then writes this combined list back.
        groupNames.addAll(TUIConversationGroupService.getInstance().getGroups());
        refreshGroups();

        // The hidden list is reset and reloaded the same way, and refreshHiddenGroups saves it
        // together with the visible list.
        hiddenGroupNames.clear();
        hiddenGroupNames.addAll(TUIConversationGroupService.getInstance().getHiddenGroups());
        refreshHiddenGroups();
    }
}
