/* Stand-in for Twilio Conversations (not served): an in-memory replacement, see ConversationsClient. */
package com.twilio.conversations;

import java.util.List;

/**
 * Every field is set once at construction and never changes, so unlike the SDK's messages, whose
 * body can be updated later, a message here keeps the body it was sent with.
 */
public class Message {
    public enum UpdateReason { BODY, ATTRIBUTES, DELIVERY_RECEIPT, SUBJECT }

    private final String sid;
    private final String conversationSid;
    private final String author;
    private final String body;
    private final String dateCreated;
    private final long messageIndex;
    private final List<Media> attachedMedia;

    Message(String sid, String conversationSid, String author, String body, String dateCreated,
            long messageIndex, List<Media> attachedMedia) {
        this.sid = sid;
        this.conversationSid = conversationSid;
        this.author = author;
        this.body = body;
        this.dateCreated = dateCreated;
        this.messageIndex = messageIndex;
        this.attachedMedia = attachedMedia;
    }

    public String getSid() {
        return sid;
    }

    public String getConversationSid() {
        return conversationSid;
    }

    public String getAuthor() {
        return author;
    }

    public String getBody() {
        return body;
    }

    /** ISO 8601 in UTC, as the service gives it. */
    public String getDateCreated() {
        return dateCreated;
    }

    public long getMessageIndex() {
        return messageIndex;
    }

    public List<Media> getAttachedMedia() {
        return attachedMedia;
    }
}
