/* Stand-in for Twilio Conversations (not served): an in-memory replacement, see ConversationsClient. */
package com.twilio.conversations;

public interface CallbackListener<T> {
    void onSuccess(T result);

    default void onError(ErrorInfo errorInfo) {
    }
}
