package app.diary.ui2

/**
 * The poll's footer button, told whether the answers given so far allow sending.
 */
interface FooterStateListener {
    fun setEnabled2(enabled: Boolean)
}
