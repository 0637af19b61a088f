/*
 * Dialog that asks the user to rate their experience with a face slider. onCreateView builds a
 * DetailScreenBinding from dialog_layout_poll_face_block and fails fast if any required view is
 * missing. onViewCreated fills in the header and message texts and attaches a slider listener. It
 * then wires the close, send and skip clicks to dispatchers that hold the poll data and this
 * fragment. pollData and userName must be set before the dialog is shown: without poll data the
 * dialog dismisses itself at once.
 */
package garrorio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding2.HeaderImageTextBinding
import app.center.ui.ClickDispatcher
import app.ui.binding.DetailScreenBinding
import app.ui.clicks.ExtendedClickDispatcher
import app.ui.clicks.FeatureClickDispatcher
import com.google.android.material.slider.Slider
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.ui.TrainigymLabel
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.polls.ResultPollData

class PollFaceDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DetailScreenBinding
    /**
     * Public so the caller can set it before showing the dialog. When it is null, onViewCreated
     * dismisses the dialog.
     */
    var pollData: ResultPollData? = null
    var selectedFace: Int = -1
    var userName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // with the app theme.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This inflates through the fragment's own layoutInflater, not the parameter, with no
        // parent and no attachment. The dialog window hosts the returned root.
        val myLayoutView = layoutInflater.inflate(R.layout.dialog_layout_poll_face_block, null, false)
        // The arguments go in the constructor's positional order. Each requiredView throws at the
        // first missing id, and the header view is bound as its own nested binding.
        binding = DetailScreenBinding(
            myLayoutView as ConstraintLayout,
            requiredView<Button>(myLayoutView, R.id.btn_poll_face_send),
            requiredView<AppCompatTextView>(myLayoutView, R.id.btn_poll_face_skip),
            HeaderImageTextBinding.bind(requiredView<View>(myLayoutView, R.id.header_poll_face)),
            requiredView<ImageView>(myLayoutView, R.id.iv_poll_face_left),
            requiredView<ImageView>(myLayoutView, R.id.iv_poll_face_right),
            requiredView<Slider>(myLayoutView, R.id.slider_poll_face),
            requiredView<ToolbarComponent>(myLayoutView, R.id.toolbar_component),
            requiredView<TrainigymLabel>(myLayoutView, R.id.trainigymLabel),
            requiredView<TextView>(myLayoutView, R.id.tv_poll_face_message)
        )
        return binding.rootLayout
    }

    /**
     * This runs after onCreateView, so binding is already set, and every view slot is cast to the
     * type it was bound with.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val header = binding.indicatorView as HeaderImageTextBinding
        // txt_value is used as the header title and txt_experience_with_us as the subtitle.
        val title = getString(R.string.txt_value)
        header.titleView.text = title
        val subTile = getString(R.string.txt_experience_with_us)
        header.subtitleView.text = subTile
        // userName is set by the diary's poll observer before the dialog is shown.
        val pollFaceMsgContent = getString(R.string.txt_experience_with_us_msg, userName)
        (binding.bottomSheetView as TextView).text = pollFaceMsgContent
        (binding.headerContainer as Slider).addOnChangeListener(PollFaceSliderListener(this))
        // Without poll data the dialog is dismissed straight away, otherwise the close icon
        // closes the poll, the button sends the chosen face and the text skips the poll; each
        // dismisses the dialog.
        pollData?.let {
            (binding.headerTitle as ToolbarComponent).toolbarBinding.ivClose
                .setOnClickListener(FeatureClickDispatcher(it, this, 5))
            binding.contentView.setOnClickListener(ExtendedClickDispatcher(it, this, 7))
            binding.pagerView.setOnClickListener(ClickDispatcher(it, this, 5))
        } ?: dismiss()
    }

    /**
     * T is inferred at each call site. A missing view throws NullPointerException with the full
     * resource name, in the same way as the generated binding code.
     */
    private fun <T : View> requiredView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

}
