// Stand-in for the Tencent IM SDK (not served here): the result of a conversation-group operation
// on one conversation, as the in-memory IM (InMemoryIM) reports it.
package com.tencent.imsdk.v2;

public class V2TIMConversationOperationResult {
    private final String conversationID;
    /** 0 means the operation succeeded for this conversation. */
    private final int resultCode;

    public V2TIMConversationOperationResult(String conversationID, int resultCode) {
        this.conversationID = conversationID;
        this.resultCode = resultCode;
    }
}
