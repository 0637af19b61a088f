package garrorio

import com.google.android.material.slider.Slider

/**
 * Keeps the face chosen on the poll face slider in the dialog, for the send click to read.
 */
class PollFaceSliderListener(private val dialog: PollFaceDialogFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        dialog.selectedFace = value.toInt()
    }
}
