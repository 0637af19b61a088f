/*
 * Shows the third sign-up step, where the user enters a height either as one value or as feet plus
 * inches, chosen by navArgs.centerToken.isImperialMetric. onCreateView inflates the layout, checks
 * that each required child exists and packs the used ones into a StepsHeightBinding. onViewCreated
 * then fills the header, shows one of the two input groups and wires the listeners. One
 * HeightTextWatcher is shared by all three text fields and enables the next button only while the
 * visible group has text. showHeightError marks the fields of that same group, and binding must be
 * assigned in onCreateView before any of these run.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.binding.StepsHeightBinding
import app.login.StepsHeightFragmentArgs
import app.center.ui.ClickHandler
import app.listeners.ScreenClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.fitnessone.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.ui.TrainigymLabel

class StepsHeightFragment : Fragment() {

    /**
     * Arguments come from the navigation graph, and centerToken.isImperialMetric picks the input
     * mode in every method of this class.
     */
    val navArgs by navArgs<StepsHeightFragmentArgs>()

    lateinit var binding: StepsHeightBinding
    /**
     * Holds the NavController found from the root view, which the back arrow uses to navigate up.
     */
    var viewBinding: NavController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding = view.findNavController()
        binding.headerComponent.headerDoubleTextBinding.subtitleView.text =
            getString(R.string.txt_steps_sign_up, 3, 3)
        binding.headerComponent.headerDoubleTextBinding.titleView.text =
            getString(R.string.txt_much_you_measurements_question)
        // Imperial mode shows the feet and inches row and hides the single field, and metric does
        // the reverse, so exactly one group is visible.
        if (navArgs.centerToken.isImperialMetric) {
            binding.lyImperialHeight.visibility = View.VISIBLE
            binding.layoutSignUpHeight.visibility = View.GONE
        } else {
            binding.layoutSignUpHeight.visibility = View.VISIBLE
            binding.lyImperialHeight.visibility = View.GONE
        }
        binding.layoutSignUpHeight.suffixText =
            if (navArgs.centerToken.isImperialMetric) "in" else "cm"

        // The same watcher goes on all three fields, so an edit in any of them recomputes the
        // button state for the current mode, even an edit in a hidden field.
        binding.etSignUpHeight.addTextChangedListener(heightWatcher)
        binding.etInches.addTextChangedListener(heightWatcher)
        binding.etFeet.addTextChangedListener(heightWatcher)
        binding.btnNext.setOnClickListener(ClickHandler(this, 24))
        // The lookup is nullable, so a layout without iv_back leaves back navigation unwired
        // instead of throwing the way findRequired does.
        view.findViewById<View>(R.id.iv_back)?.setOnClickListener {
            viewBinding?.navigateUp()
        }
        binding.tvWhyNeedData.setOnClickListener(ScreenClickListener(this, 19))
    }

    /**
     * Flags the visible group. In imperial mode the inches field carries the message and the feet
     * field gets a blank-space error, so both show the error state. Errors are not cleared here.
     */
    fun showHeightError() {
        if (navArgs.centerToken.isImperialMetric) {
            binding.layoutInches.error = getString(R.string.txt_are_you_sure_height)
            binding.layoutFeet.error = " "
        } else {
            binding.layoutSignUpHeight.error = getString(R.string.txt_are_you_sure_height)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_steps_height, container, false)

        // Looks up a child of the inflated layout and fails with the missing view's resource name.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Views that are not stored (ly_height, the progress bar, toolbar and label) are still
        // looked up, so a layout missing any of them fails here during inflation.
        val btnNext = findRequired<Button>(R.id.btn_login_sign_up_height_next)
        val etFeet = findRequired<TextInputEditText>(R.id.et_login_height_feet)
        val etInches = findRequired<TextInputEditText>(R.id.et_login_height_inches)
        val layoutFeet = findRequired<TextInputLayout>(R.id.et_login_height_layout_feet)
        val layoutInches = findRequired<TextInputLayout>(R.id.et_login_height_layout_inches)
        val etSignUpHeight = findRequired<TextInputEditText>(R.id.et_login_sign_up_height)
        val layoutSignUpHeight = findRequired<TextInputLayout>(R.id.et_login_sign_up_height_layout)
        val headerComponent = findRequired<HeaderDoubleText>(R.id.header_component)
        findRequired<FrameLayout>(R.id.ly_height)
        val lyImperialHeight = findRequired<LinearLayout>(R.id.ly_imperial_height)
        findRequired<ProgressBar>(R.id.progress_steps_sign_up)
        findRequired<ToolbarComponent>(R.id.toolbar_component)
        findRequired<TrainigymLabel>(R.id.trainigymLabel)
        val tvWhyNeedData = findRequired<TextView>(R.id.tv_login_why_need_data)
        // The inflated root must be a ConstraintLayout, and any other root type makes this cast
        // throw.
        binding = StepsHeightBinding(
            root = view as ConstraintLayout,
            btnNext = btnNext,
            etFeet = etFeet,
            etInches = etInches,
            layoutFeet = layoutFeet,
            layoutInches = layoutInches,
            etSignUpHeight = etSignUpHeight,
            layoutSignUpHeight = layoutSignUpHeight,
            headerComponent = headerComponent,
            lyImperialHeight = lyImperialHeight,
            tvWhyNeedData = tvWhyNeedData,
        )
        return view
    }

    /**
     * It is an inner class so it can read the enclosing fragment's binding and navArgs at the
     * moment the text changes.
     */
    private inner class HeightTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // For example, in imperial mode with feet "5" and inches empty, the checks give 1 > 0
            // and 0 > 0, so the button stays disabled until inches gets a digit. Metric mode
            // checks only the single field.
            binding.btnNext.isEnabled = if (navArgs.centerToken.isImperialMetric) {
                binding.etFeet.length() > DEFAULT_INDEX && binding.etInches.length() > DEFAULT_INDEX
            } else {
                binding.etSignUpHeight.length() > DEFAULT_INDEX
            }
        }
    }

    /**
     * Created with the fragment, so it exists before onViewCreated attaches it.
     */
    private val heightWatcher = HeightTextWatcher()

    private companion object {
        const val DEFAULT_INDEX = 0
    }

}
