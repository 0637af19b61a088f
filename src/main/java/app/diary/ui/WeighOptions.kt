package app.diary.ui

/**
 * A scale the member can weigh on; imageDrawable is the row's icon (the Bluetooth icon for a
 * Bluetooth scale).
 */
data class BluetoothConnectionModel(val name: String, val imageDrawable: Int)

/**
 * A way of recording the weight: title is one of [Constants.ManualOption], text the row's string.
 */
data class ManualOption(val title: String, val text: Int)

object Constants {
    object ManualOption {
        const val BY_SCALE = "BY_SCALE"
        const val BY_KEYBOARD = "BY_KEYBOARD"
    }
}

/**
 * What a [RecyclerFragment] reports: the row picked, and when it opens and closes.
 */
interface OnRecyclerFragmentCallback<T> {
    fun onListItemSelected(item: T)
    fun onFragmentActivated(fragment: androidx.fragment.app.Fragment)
    fun onFragmentClosed()
}
