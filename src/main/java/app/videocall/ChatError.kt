/*
 * Which step failed: client login, conversation join, or message sending.
 */
package app.videocall

enum class ChatError {
    LOGIN_ERROR,
    CONVERSATION_ERROR,
    MESSAGE_SENT_ERROR,
}
