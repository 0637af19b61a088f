/*
 * Stand-in for Twilio Conversations' client (the SDK is not served). It keeps the conversations and
 * their messages in memory for the running process: every client that joins a conversation by its
 * sid sees the same messages, and a message sent by one is delivered to the listeners of all.
 * Callbacks arrive on the main thread, as the SDK's do; each sent message is also handed to the back
 * end's stand-in, which keeps the conversation's history. The identity is the token's
 * grants.identity (or sub) when the token is a JWT, else the token itself.
 */
package com.twilio.conversations;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationsClient {

    public enum ConnectionState { UNKNOWN, DISCONNECTED, CONNECTED, CONNECTING, DENIED, ERROR, FATAL_ERROR }

    public enum SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }

    public static class Properties {
        private Properties() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            public Properties createProperties() {
                return new Properties();
            }
        }
    }

    /** Hands a sent message to the back end's stand-in (on BackendStub.PORT), which keeps the conversation's history. */
    static void deliver(Message message) {
        new Thread(() -> {
            try {
                JSONArray media = new JSONArray();
                for (Media m : message.getAttachedMedia()) {
                    media.put(new JSONObject().put("category", "media").put("content_type", m.getContentType())
                            .put("filename", m.getFilename()).put("sid", m.getSid()).put("size", String.valueOf(m.getSize())));
                }
                JSONObject body = new JSONObject().put("id", message.getSid()).put("idAuthor", message.getAuthor())
                        .put("body", message.getBody()).put("createDate", message.getDateCreated())
                        .put("idConversation", message.getConversationSid()).put("index", message.getMessageIndex()).put("media", media);
                HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + backend.BackendStub.PORT
                        + "/api/chat/channels/" + message.getConversationSid() + "/messages").openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException | JSONException e) {
                // The message stays in this process; the back end's history misses it.
            }
        }).start();
    }

    /** The main thread, where the SDK calls back. */
    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private final Context context;
    private final String identity;
    private final List<ConversationsClientListener> listeners = new CopyOnWriteArrayList<>();
    private SynchronizationStatus synchronizationStatus = SynchronizationStatus.STARTED;
    private boolean shutdown;

    private ConversationsClient(Context context, String identity) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.identity = identity;
    }

    public static void create(Context context, String token, Properties properties,
                              CallbackListener<ConversationsClient> listener) {
        String identity = identityOf(token);
        main().post(() -> {
            if (identity == null) {
                listener.onError(new ErrorInfo(20101, "Invalid access token"));
                return;
            }
            ConversationsClient client = new ConversationsClient(context, identity);
            listener.onSuccess(client);
            client.synchronizationStatus = SynchronizationStatus.COMPLETED;
            for (ConversationsClientListener l : client.listeners) {
                l.onConnectionStateChange(ConnectionState.CONNECTED);
                l.onClientSynchronization(SynchronizationStatus.COMPLETED);
            }
        });
    }

    static String identityOf(String token) {
        if (token == null || token.trim().isEmpty()) return null;
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JSONObject payload = new JSONObject(new String(
                        Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
                JSONObject grants = payload.optJSONObject("grants");
                if (grants != null && grants.has("identity")) return grants.getString("identity");
                if (payload.has("sub")) return payload.getString("sub");
            } catch (Exception ignored) {
                // not a JWT: the token itself names the user
            }
        }
        return token;
    }

    public String getMyIdentity() {
        return identity;
    }

    public ConnectionState getConnectionState() {
        return shutdown ? ConnectionState.DISCONNECTED : ConnectionState.CONNECTED;
    }

    public void addListener(ConversationsClientListener listener) {
        listeners.add(listener);
        if (synchronizationStatus == SynchronizationStatus.COMPLETED) {
            main().post(() -> {
                if (!shutdown && listeners.contains(listener)) {
                    listener.onClientSynchronization(SynchronizationStatus.COMPLETED);
                }
            });
        }
    }

    public void removeListener(ConversationsClientListener listener) {
        listeners.remove(listener);
    }

    /** Joins (creating on first use) the conversation with this sid. */
    public void getConversation(String conversationSid, CallbackListener<Conversation> listener) {
        main().post(() -> {
            if (shutdown || conversationSid == null || conversationSid.isEmpty()) {
                listener.onError(new ErrorInfo(50350, "Conversation not found"));
                return;
            }
            listener.onSuccess(new Conversation(Conversation.stateOf(conversationSid), identity));
        });
    }

    /** The media's bytes are written to the cache folder; the url is that file's. */
    public void getTemporaryContentUrlsForMediaSids(List<String> mediaSids,
                                                    CallbackListener<Map<String, String>> listener) {
        main().post(() -> {
            Map<String, String> urls = new HashMap<>();
            try {
                for (String sid : mediaSids) {
                    Media media = Conversation.findMedia(sid);
                    if (media == null) continue;
                    File file = new File(context.getCacheDir(), sid + "_" + media.getFilename());
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(media.content);
                    }
                    urls.put(sid, Uri.fromFile(file).toString());
                }
            } catch (IOException e) {
                listener.onError(new ErrorInfo(0, e.getMessage()));
                return;
            }
            listener.onSuccess(urls);
        });
    }

    public void shutdown() {
        shutdown = true;
        listeners.clear();
    }
}
