package garrorio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.n_2
import app.ui.binding.DetailScreenBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.polls.ResultPollData

class PollFaceDialogFragment : n_2() {

    private lateinit var binding: DetailScreenBinding
    var pollData: ResultPollData? = null
    /**
     * -1 marks that no face has been chosen yet.
     */
    var selectedFace: Int = -1
    var userName: String? = null

    override fun s1(savedInstanceState: Bundle?) {
        super.s1(savedInstanceState)
        c2(R.style.Theme_MyApp)
    }

    override fun t1(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent and no attach, so the layout's root parameters are not
        // resolved against a container.
        val myLayoutView = b1().inflate(R.layout.dialog_layout_poll_face_block, null, false)
        binding = DetailScreenBinding.bind(myLayoutView)
        return binding.rootLayout
    }

    override fun G1(view: View) {
        val title = h1(R.string.txt_value)
        binding.extraSlot.titleView.text = title
        val subTile = h1(R.string.txt_experience_with_us)
        binding.extraSlot.subtitleView.text = subTile
        // userName is never set in this class, so the message is formatted with null unless it is
        // assigned elsewhere.
        val pollFaceMsgContent = i1(R.string.txt_experience_with_us_msg, userName)
        binding.labelC.text = pollFaceMsgContent
        binding.linearSlot.G.add(PollFaceSliderListener(this))
        // Without poll data the dialog is dismissed straight away, otherwise the close icon,
        // secondary view and frame each dismiss it.
        pollData?.let {
            view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                Y1(false, false)
            }
            binding.secondaryView.setOnClickListener {
                Y1(false, false)
            }
            binding.frameView.setOnClickListener {
                Y1(false, false)
            }
        } ?: Y1(false, false)
    }

}
