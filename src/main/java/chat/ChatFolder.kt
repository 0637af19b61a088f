package chat

/**
 * Enum class para los folders del chat
 */
enum class ChatFolder {
    INBOX,
    PROFESSIONALS
}
