package app.chat.navigation

/**
 * The kinds of file a conversation can send; the file picker offers the MIME type of each.
 */
enum class ChatFileType(val mimeType: String) {
    IMAGE("image/*"),
    PDF("application/pdf"),
    WORD("application/msword"),
    WORD_OPEN_XML("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
}
