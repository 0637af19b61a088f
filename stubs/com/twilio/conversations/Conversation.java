/*
 * Stand-in for Twilio Conversations' Conversation (the SDK is not served): one client's view of a
 * conversation whose messages are kept in memory and handed to the back end (see ConversationsClient).
 */
package com.twilio.conversations;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each conversation's messages, listeners and read marks live in a static map keyed by sid and
 * shared by every client in the process, so each Conversation is only a view of one State plus the
 * caller's identity; the SDK instead syncs conversations with the Twilio service. buildAndSend
 * posts to the main thread, stores the message under the class lock, passes it to
 * ConversationsClient.deliver and then notifies listeners.
 */
public class Conversation {

    public enum UpdateReason { STATUS, LAST_MESSAGE, UNREAD_MESSAGES_COUNT, LAST_READ_MESSAGE_INDEX, ATTRIBUTES, FRIENDLY_NAME }

    /** What every client sees of one conversation. */
    static final class State {
        final String sid;
        final List<Message> messages = new ArrayList<>();
        final List<ConversationListener> listeners = new CopyOnWriteArrayList<>();
        final Map<String, Long> lastRead = new HashMap<>();

        State(String sid) {
            this.sid = sid;
        }
    }

    private static final Map<String, State> STATES = new HashMap<>();

    static synchronized State stateOf(String sid) {
        State state = STATES.get(sid);
        if (state == null) {
            state = new State(sid);
            STATES.put(sid, state);
        }
        return state;
    }

    static synchronized Media findMedia(String mediaSid) {
        for (State state : STATES.values()) {
            for (Message message : state.messages) {
                for (Media media : message.getAttachedMedia()) {
                    if (media.getSid().equals(mediaSid)) return media;
                }
            }
        }
        return null;
    }

    private final State state;
    private final String identity;

    Conversation(State state, String identity) {
        this.state = state;
        this.identity = identity;
    }

    public String getSid() {
        return state.sid;
    }

    public void addListener(ConversationListener listener) {
        state.listeners.add(listener);
    }

    public void removeListener(ConversationListener listener) {
        state.listeners.remove(listener);
    }

    public List<Message> getMessages() {
        synchronized (Conversation.class) {
            return Collections.unmodifiableList(new ArrayList<>(state.messages));
        }
    }

    /** Marks every message read for this client's identity; the callback gets the unread count, 0. */
    public void setAllMessagesRead(CallbackListener<Long> listener) {
        synchronized (Conversation.class) {
            state.lastRead.put(identity, (long) state.messages.size() - 1);
        }
        if (listener != null) ConversationsClient.main().post(() -> listener.onSuccess(0L));
    }

    public MessageBuilder prepareMessage() {
        return new MessageBuilder();
    }

    public class MessageBuilder {
        private String body;
        private final List<Media> media = new ArrayList<>();
        private IOException mediaError;

        public MessageBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        public MessageBuilder addMedia(InputStream inputStream, String contentType, String filename,
                                       MediaUploadListener listener) {
            try (InputStream in = inputStream) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                    // Here the stream is read whole when the media is added and onStarted is never
                    // called; the SDK uploads during the send.
                    if (listener != null) listener.onProgress(bytes.size());
                }
                String sid = "ME" + UUID.randomUUID().toString().replace("-", "");
                media.add(new Media(sid, filename, contentType, bytes.toByteArray()));
                if (listener != null) listener.onCompleted(sid);
            } catch (IOException e) {
                mediaError = e;
                if (listener != null) listener.onFailed(new ErrorInfo(0, e.getMessage()));
            }
            return this;
        }

        /** Adds the message to the conversation and delivers it to every listener of it. */
        public void buildAndSend(CallbackListener<Message> listener) {
            ConversationsClient.main().post(() -> {
                if (mediaError != null || (body == null && media.isEmpty())) {
                    listener.onError(new ErrorInfo(50500, mediaError != null ? mediaError.getMessage() : "Empty message"));
                    return;
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Message message;
                synchronized (Conversation.class) {
                    // A media message without text has an empty body, never a null one (the app reads it as non-null).
                    message = new Message("IM" + UUID.randomUUID().toString().replace("-", ""), state.sid,
                            identity, body != null ? body : "", format.format(new Date()), state.messages.size(),
                            Collections.unmodifiableList(new ArrayList<>(media)));
                    state.messages.add(message);
                }
                ConversationsClient.deliver(message);
                listener.onSuccess(message);
                for (ConversationListener l : state.listeners) {
                    l.onMessageAdded(message);
                }
            });
        }
    }
}
