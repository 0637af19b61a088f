/*
 * Holds the title, message and optional accept text shown by ObligationDialog. equals, hashCode
 * and toString cover all five properties, but listener and cancelText are fixed at null when
 * declared, so only the three constructor values can make two instances differ.
 */
package app.dialog

class ObligationData(
    val title: String,
    val message: String,
    val acceptText: String?) {

    val listener: CloseListener? = null

    val cancelText: String? = null

    /**
     * Mixes each property with the usual 31 multiplier, counting a null as 0, over the same
     * properties equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (cancelText?.hashCode() ?: 0)
        result = 31 * result + (acceptText?.hashCode() ?: 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DialogObligationData(title=$title, message=$message, " +
                "cancelText=$cancelText, acceptText=$acceptText, listener=$listener)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObligationData) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (cancelText != other.cancelText) return false
        if (acceptText != other.acceptText) return false
        if (listener != other.listener) return false
        return true
    }
}
