// Stand-in for Tencent TUIKit tuiconversation (not served here): a conversation of the in-memory
// IM (InMemoryIM), known by its id; two infos are equal when their ids are.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.InMemoryIM;

import java.io.Serializable;
import java.util.Objects;

public class ConversationInfo implements Serializable {
    private final String conversationId;

    public ConversationInfo(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }

    /** The peer's user id of a C2C conversation. */
    public String getId() {
        return InMemoryIM.userIdOf(conversationId);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConversationInfo && Objects.equals(conversationId, ((ConversationInfo) o).conversationId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(conversationId);
    }
}
