/*
 * Holds a message and optional accept text with hand-written value semantics. isCancelable is
 * fixed at true and listener at null, yet both still take part in toString, equals and hashCode.
 */
package app.dialog

class SimpleDialogConfirmationData(val message: String, val acceptText: String?) {
    val isCancelable: Boolean = true
    val listener: ConfirmListener? = null

    override fun toString(): String {
        return "SimpleDialogConfirmationData(message=$message, isCancelable=$isCancelable, " +
            "acceptText=$acceptText, listener=$listener)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleDialogConfirmationData) return false
        if (message != other.message) return false
        if (isCancelable != other.isCancelable) return false
        if (acceptText != other.acceptText) return false
        if (listener != other.listener) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash folds the fields in with factor 31, and Int overflow wraps silently. For
        // example, a message hash of 1 with acceptText null gives 1*31=31, then (31+1)*31=992,
        // then 992*31=30752, and finally 30752+0.
        var result = message.hashCode() * 31
        result = (result + (if (isCancelable) 1 else 0)) * 31
        result = (result + (acceptText?.hashCode() ?: 0)) * 31
        return result + (listener?.hashCode() ?: 0)
    }
}
