/* Stand-in for Twilio Conversations (not served): an in-memory replacement, see ConversationsClient. */
package com.twilio.conversations;

public class Media {
    public enum MediaCategory { MEDIA, BODY, HISTORY }

    private final String sid;
    private final String filename;
    private final String contentType;
    final byte[] content;

    Media(String sid, String filename, String contentType, byte[] content) {
        this.sid = sid;
        this.filename = filename;
        this.contentType = contentType;
        this.content = content;
    }

    public String getSid() {
        return sid;
    }

    public String getFilename() {
        return filename;
    }

    public String getContentType() {
        return contentType;
    }

    public long getSize() {
        return content.length;
    }

    /**
     * Always MEDIA here; the SDK reports each media's own category.
     */
    public MediaCategory getCategory() {
        return MediaCategory.MEDIA;
    }
}
