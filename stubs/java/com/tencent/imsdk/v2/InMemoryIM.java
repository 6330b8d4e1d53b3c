// Stand-in for the Tencent IM service (the IM SDK and its cloud can't be had here): an in-memory IM
// that the TUIKit stand-ins share. It keeps, per logged-in user, the C2C conversations, their text
// messages and the conversation groups (saved order and hidden list). Conversations and groups are
// persisted per user in SharedPreferences; messages live in memory only.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InMemoryIM {
    public static final int ERR_INVALID_PARAMETERS = 7001;
    public static final int ERR_GROUP_NOT_FOUND = 7002;
    public static final int ERR_GROUP_EXISTS = 7003;
    public static final int ERR_CONVERSATION_NOT_FOUND = 7004;
    /** The code the group plugin's page reads as "name too long". */
    public static final int ERR_GROUP_NAME_TOO_LONG = 51011;
    public static final int MAX_GROUP_NAME_LENGTH = 20;

    private static final String C2C_PREFIX = "c2c_";
    /**
     * Peers of the conversations a user starts with, so the group pages have something to pick:
     * the IM user ids (OA accountIds) of the OA server's seed staff.
     */
    private static final String[] SEED_USERS = {"u1001", "u1002", "u1003", "u1004", "u1005"};

    /** Group events; delivered on the main thread after the operation's own result. */
    public interface Listener {
        default void onGroupAdded(String groupName) {}

        default void onGroupRemoved(String groupName) {}

        default void onGroupRenamed(String oldName, String newName) {}

        default void onConversationsAdded(String groupName, List<String> conversationIds) {}

        default void onConversationsRemoved(String groupName, List<String> conversationIds) {}
    }

    /** A failed operation, with its error code. */
    public static final class IMError extends Exception {
        public final int code;

        IMError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final class Message {
        public final String sender;
        public final String text;
        public final long time;

        Message(String sender, String text) {
            this.sender = sender;
            this.text = text;
            // The time is the device clock at creation, whereas the real IM service stamps
            // messages with its server time.
            this.time = System.currentTimeMillis();
        }
    }

    private static final InMemoryIM INSTANCE = new InMemoryIM();

    public static InMemoryIM getInstance() {
        return INSTANCE;
    }

    private Context context;
    private String loginUser = "";
    /** Conversation ids, most recently started first. */
    private final List<String> conversations = new ArrayList<>();
    /** Group name to its conversation ids, in the saved group order. */
    private LinkedHashMap<String, List<String>> groups = new LinkedHashMap<>();
    private final List<String> hiddenGroups = new ArrayList<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private InMemoryIM() {
    }

    private static String c2cConversationId(String userId) {
        return C2C_PREFIX + userId;
    }

    public static String userIdOf(String conversationId) {
        return conversationId.startsWith(C2C_PREFIX) ? conversationId.substring(C2C_PREFIX.length()) : conversationId;
    }

    // ---- login ----

    public synchronized void login(Context context, String userId, String userSig) throws IMError {
        // Only emptiness is checked, so any non-empty userSig logs in here, whereas the real IM
        // service verifies the signature and rejects an invalid or expired one.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            throw new IMError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
        }
        this.context = context.getApplicationContext();
        loginUser = userId;
        load();
    }

    public synchronized void logout() {
        loginUser = "";
        conversations.clear();
        groups = new LinkedHashMap<>();
        hiddenGroups.clear();
        messages.clear();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized boolean isLoggedIn() {
        return !loginUser.isEmpty();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    // ---- conversations and messages ----

    public synchronized List<String> getConversationIds() {
        return new ArrayList<>(conversations);
    }

    /** Adds the C2C conversation with userId (if new) and returns its id. */
    public synchronized String addC2CConversation(String userId) {
        String id = c2cConversationId(userId);
        if (!conversations.contains(id)) {
            conversations.add(0, id);
            save();
        }
        return id;
    }

    public synchronized void addConversations(List<String> conversationIds) {
        boolean changed = false;
        for (String id : conversationIds) {
            if (!conversations.contains(id)) {
                conversations.add(id);
                changed = true;
            }
        }
        if (changed) {
            save();
        }
    }

    public synchronized List<Message> getMessages(String conversationId) {
        List<Message> list = messages.get(conversationId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * The message is only appended to the login user's own list, so no peer ever receives it and
     * nothing ever arrives from another user, unlike the real IM service, which delivers messages
     * both ways.
     */
    public synchronized void sendMessage(String conversationId, String text) {
        if (!conversations.contains(conversationId)) {
            conversations.add(0, conversationId);
            save();
        }
        List<Message> list = messages.get(conversationId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(conversationId, list);
        }
        list.add(new Message(loginUser, text));
    }

    // ---- conversation groups ----

    public synchronized List<String> getVisibleGroups() {
        List<String> visible = new ArrayList<>();
        for (String name : groups.keySet()) {
            if (!hiddenGroups.contains(name)) {
                visible.add(name);
            }
        }
        return visible;
    }

    public synchronized List<String> getHiddenGroups() {
        return new ArrayList<>(hiddenGroups);
    }

    public synchronized List<String> getGroupConversationIds(String groupName) throws IMError {
        return new ArrayList<>(group(groupName));
    }

    /**
     * The per-conversation results come back as the return value, or the failure as a thrown
     * IMError, in the caller's thread, whereas the real SDK's conversation-group calls report both
     * through a callback.
     */
    public synchronized List<V2TIMConversationOperationResult> createGroup(String groupName, List<String> conversationIds)
        throws IMError {
        checkNewName(groupName);
        List<String> members = new ArrayList<>();
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        for (String id : conversationIds) {
            boolean known = conversations.contains(id);
            if (known && !members.contains(id)) {
                members.add(id);
            }
            results.add(new V2TIMConversationOperationResult(id, known ? 0 : ERR_CONVERSATION_NOT_FOUND));
        }
        groups.put(groupName, members);
        save();
        dispatch(l -> l.onGroupAdded(groupName));
        return results;
    }

    public synchronized void renameGroup(String oldName, String newName) throws IMError {
        group(oldName);
        checkNewName(newName);
        LinkedHashMap<String, List<String>> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : groups.entrySet()) {
            renamed.put(entry.getKey().equals(oldName) ? newName : entry.getKey(), entry.getValue());
        }
        groups = renamed;
        int hiddenIndex = hiddenGroups.indexOf(oldName);
        if (hiddenIndex >= 0) {
            hiddenGroups.set(hiddenIndex, newName);
        }
        save();
        dispatch(l -> l.onGroupRenamed(oldName, newName));
    }

    public synchronized void deleteGroup(String groupName) throws IMError {
        group(groupName);
        groups.remove(groupName);
        hiddenGroups.remove(groupName);
        save();
        dispatch(l -> l.onGroupRemoved(groupName));
    }

    public synchronized List<V2TIMConversationOperationResult> addToGroup(String groupName, List<String> conversationIds)
        throws IMError {
        List<String> members = group(groupName);
        List<String> added = new ArrayList<>();
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        for (String id : conversationIds) {
            boolean known = conversations.contains(id);
            if (known && !members.contains(id)) {
                members.add(id);
                added.add(id);
            }
            results.add(new V2TIMConversationOperationResult(id, known ? 0 : ERR_CONVERSATION_NOT_FOUND));
        }
        save();
        if (!added.isEmpty()) {
            dispatch(l -> l.onConversationsAdded(groupName, added));
        }
        return results;
    }

    public synchronized List<V2TIMConversationOperationResult> removeFromGroup(String groupName,
        List<String> conversationIds) throws IMError {
        List<String> members = group(groupName);
        List<String> removed = new ArrayList<>();
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        for (String id : conversationIds) {
            boolean member = members.remove(id);
            if (member) {
                removed.add(id);
            }
            results.add(new V2TIMConversationOperationResult(id, member ? 0 : ERR_CONVERSATION_NOT_FOUND));
        }
        save();
        if (!removed.isEmpty()) {
            dispatch(l -> l.onConversationsRemoved(groupName, removed));
        }
        return results;
    }

    /**
     * Saves an order: the named groups (names that are no group are skipped) come first, in the
     * given order, followed by the other groups in their previous order.
     */
    public synchronized void setGroupOrder(List<String> names) {
        LinkedHashMap<String, List<String>> ordered = new LinkedHashMap<>();
        for (String name : names) {
            if (groups.containsKey(name)) {
                ordered.put(name, groups.get(name));
            }
        }
        for (Map.Entry<String, List<String>> entry : groups.entrySet()) {
            if (!ordered.containsKey(entry.getKey())) {
                ordered.put(entry.getKey(), entry.getValue());
            }
        }
        groups = ordered;
        save();
    }

    /** Saves the visible groups' order followed by the hidden ones, and the hidden list. */
    public synchronized void saveGroups(List<String> visible, List<String> hidden) {
        hiddenGroups.clear();
        for (String name : hidden) {
            if (groups.containsKey(name) && !hiddenGroups.contains(name)) {
                hiddenGroups.add(name);
            }
        }
        List<String> order = new ArrayList<>(visible);
        order.removeAll(hiddenGroups);
        order.addAll(hiddenGroups);
        setGroupOrder(order);
    }

    private List<String> group(String groupName) throws IMError {
        List<String> members = groupName == null ? null : groups.get(groupName);
        if (members == null) {
            throw new IMError(ERR_GROUP_NOT_FOUND, "no group named " + groupName);
        }
        return members;
    }

    private void checkNewName(String name) throws IMError {
        if (TextUtils.isEmpty(name)) {
            throw new IMError(ERR_INVALID_PARAMETERS, "group name is empty");
        }
        if (name.length() > MAX_GROUP_NAME_LENGTH) {
            throw new IMError(ERR_GROUP_NAME_TOO_LONG, "group name is longer than " + MAX_GROUP_NAME_LENGTH);
        }
        if (groups.containsKey(name)) {
            throw new IMError(ERR_GROUP_EXISTS, "group " + name + " exists");
        }
    }

    private interface Event {
        void send(Listener listener);
    }

    /** Listeners hear of a change after the caller has had its result, as with the real service. */
    private void dispatch(Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Listener listener : listeners) {
                event.send(listener);
            }
        });
    }

    // ---- persistence, per user ----

    private SharedPreferences prefs() {
        return context.getSharedPreferences("tim_standin_" + loginUser, Context.MODE_PRIVATE);
    }

    private void load() {
        conversations.clear();
        groups = new LinkedHashMap<>();
        hiddenGroups.clear();
        messages.clear();
        SharedPreferences prefs = prefs();
        if (!prefs.contains("conversations")) {
            for (String user : SEED_USERS) {
                if (!user.equals(loginUser)) {
                    conversations.add(c2cConversationId(user));
                }
            }
            save();
            return;
        }
        try {
            conversations.addAll(strings(new JSONArray(prefs.getString("conversations", "[]"))));
            JSONArray groupArray = new JSONArray(prefs.getString("groups", "[]"));
            for (int i = 0; i < groupArray.length(); i++) {
                JSONObject group = groupArray.getJSONObject(i);
                groups.put(group.getString("name"), strings(group.getJSONArray("conversations")));
            }
            hiddenGroups.addAll(strings(new JSONArray(prefs.getString("hidden", "[]"))));
        } catch (JSONException e) {
            throw new IllegalStateException("stored IM data of " + loginUser + " is broken", e);
        }
    }

    private void save() {
        if (context == null || loginUser.isEmpty()) {
            return;
        }
        try {
            JSONArray groupArray = new JSONArray();
            for (Map.Entry<String, List<String>> entry : groups.entrySet()) {
                groupArray.put(new JSONObject().put("name", entry.getKey())
                    .put("conversations", new JSONArray(entry.getValue())));
            }
            prefs().edit()
                .putString("conversations", new JSONArray(conversations).toString())
                .putString("groups", groupArray.toString())
                .putString("hidden", new JSONArray(hiddenGroups).toString())
                .apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
