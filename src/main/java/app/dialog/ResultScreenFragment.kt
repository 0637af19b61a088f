/*
 * Shows a full-screen result dialog driven by a ResultData object that must be set before the view
 * is created, usually through newInstance. onCreateView inflates the shared shell binding.
 * onViewCreated then colors the shell by the data's level, fills the header, and picks one content
 * layout by the data's type. That layout is added to footerView, and its buttons are wired to
 * listener objects that get the data, this fragment and an index. With no data the dialog
 * dismisses itself, and onDestroyView puts back the status bar color on the way out.
 */
package app.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.binding2.CardSatisfactionBinding
import app.binding2.ResultScreenBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

/**
 * Holds its input in a plain property rather than in the arguments Bundle. When the system
 * recreates the fragment, resultData starts out null again, and onViewCreated takes the dismiss
 * branch.
 */
class ResultScreenFragment : DialogFragment() {

    /**
     * Read only once, in onViewCreated, so changing it after the view exists has no visible
     * effect.
     */
    var resultData: ResultData? = null

    private lateinit var binding: ResultScreenBinding

    /**
     * Returns a color resource id, not a resolved color: callers pass it through
     * ContextCompat.getColor or hand it to applyButtonTint. For example, WARNING gives
     * R.color.status_yellow. Because the when is an exhaustive expression over the enum, adding a
     * level will not compile until a branch is added here.
     */
    fun resolveLevelColor(level: LevelResultScreen): Int =
        when (level) {
            LevelResultScreen.SUCCESS -> R.color.status_green
            LevelResultScreen.WARNING -> R.color.status_yellow
            LevelResultScreen.ERROR -> R.color.text_red
        }

    /**
     * Expects a color resource id, such as the one from resolveLevelColor, and resolves it to a
     * ColorStateList. requireContext throws if the fragment is detached, so this is only called
     * from onViewCreated while attached.
     */
    fun applyButtonTint(button: Button, colorRes: Int) {
        button.backgroundTintList = ContextCompat.getColorStateList(requireContext(), colorRes)
    }

    // Looks up a view of an inflated content layout, failing like a view binding when it is missing
    private fun <T : View> findRequiredView(root: View, id: Int): T =
        root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * setStyle has to run here, before the dialog is created, for the theme to apply to its
     * window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with no parent, and the lateinit binding is assigned only here. Any access to
        // binding before onCreateView throws UninitializedPropertyAccessException.
        binding = ResultScreenBinding.inflate(layoutInflater)
        return binding.coordinatorRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All setup hangs off a non-null resultData, and the elvis branch at the end handles the
        // null case.
        resultData?.let { data ->
            val levelColorRes = resolveLevelColor(data.level)

            // Only this block needs the resolved color value; the button below takes the resource
            // id instead. Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window would not paint
            // statusBarColor.
            context?.let {
                val levelColor = ContextCompat.getColor(it, levelColorRes)
                binding.middleView.setBackgroundColor(levelColor)
                dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                dialog?.window?.statusBarColor = levelColor
            }
            // The default button is tinted for every type, though some branches retint or hide it
            // later.
            applyButtonTint(binding.btnResultScreenDefault, levelColorRes)
            // Header text is white at every level, so only the background, status bar and icon
            // carry the level color.
            binding.topView.headerDoubleTextBinding.titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.topView.headerDoubleTextBinding.subtitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            // Repeats the level-to-color mapping of resolveLevelColor to tint the header icon; a
            // changed mapping has to be edited in both places.
            when (data.level) {
                LevelResultScreen.SUCCESS -> {
                    binding.topView.headerDoubleTextBinding.imageView.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.status_green)
                        )
                }

                LevelResultScreen.WARNING -> {
                    binding.topView.headerDoubleTextBinding.imageView.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.status_yellow)
                        )
                }

                LevelResultScreen.ERROR -> {
                    binding.topView.headerDoubleTextBinding.imageView.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.text_red)
                        )
                }
            }
            // When false, back presses and outside touches no longer dismiss the dialog.
            isCancelable = data.cancelable

            // The close icon is wired for every type, with index 0.
            binding.middleView.toolbarBinding.ivClose.setOnClickListener(ResultCloseClickListener(data, this, 0))

            // Title and subtitle are set only when non-null, so a null value leaves the layout's
            // own text in place.
            data.title?.let { text ->
                binding.topView.headerDoubleTextBinding.titleView.setText(text)
            }
            data.subtitle?.let { text ->
                binding.topView.headerDoubleTextBinding.subtitleView.setText(text)
            }

            // Each branch inflates its content with a null parent and attachToRoot false, then
            // adds it to footerView once. The branch also decides what the default button shows
            // and which listener it gets.
            when (data.type) {
                // text1 goes to the title and text2 to the subtitle. textButton1 labels the
                // default button, which gets a ResultDialogClickListener with index 0.
                TypeResultScreen.DOUBLE_TEXT -> {
                    val layout = layoutInflater.inflate(R.layout.content_double_text, null, false)
                    val tvSubtitle: TextView = findRequiredView(layout, R.id.item_double_text_subtitle)
                    val tvTitle: TextView = findRequiredView(layout, R.id.item_double_text_title)

                    data.text1?.let { text ->
                        tvTitle.text = text
                    }

                    data.text2?.let { text ->
                        tvSubtitle.text = text
                    }

                    binding.footerView.addView(layout)

                    data.textButton1?.let { text ->
                        binding.btnResultScreenDefault.text = text
                    }

                    binding.btnResultScreenDefault.setOnClickListener(ResultDialogClickListener(data, this, 0))
                }

                // Only the three texts are filled here. This branch sets no text or listener on
                // the default button.
                TypeResultScreen.TRIPLE_TEXT -> {
                    val layout = layoutInflater.inflate(R.layout.content_triple_text, null, false)
                    val tvBottom: TextView = findRequiredView(layout, R.id.item_triple_text_bottom)
                    val tvMiddle: TextView = findRequiredView(layout, R.id.item_triple_text_middle)
                    val tvTitle: TextView = findRequiredView(layout, R.id.item_triple_text_title)

                    data.text1?.let { text ->
                        tvTitle.text = text
                    }

                    data.text2?.let { text ->
                        tvMiddle.text = text
                    }

                    data.text3?.let { text ->
                        tvBottom.text = text
                    }

                    binding.footerView.addView(layout)
                }

                // textButton1 labels the content button, which takes listener index 0 and the
                // level tint. textButton2 labels the default button, which takes a
                // ResultActionClickListener with index 1.
                TypeResultScreen.DOUBLE_BUTTON_TEXT -> {
                    val layout = layoutInflater.inflate(R.layout.content_button_text, null, false)
                    val btnContent: Button = findRequiredView(layout, R.id.item_button_text_button)
                    val tvMessage: AppCompatTextView = findRequiredView(layout, R.id.item_button_text_message)

                    data.text1?.let { text ->
                        tvMessage.text = text
                    }

                    data.textButton1?.let { text ->
                        btnContent.text = text
                    }

                    btnContent.setOnClickListener(ResultListenerClickListener(data, this, 0))
                    applyButtonTint(btnContent, levelColorRes)

                    data.textButton2?.let { text ->
                        binding.btnResultScreenDefault.text = text
                    }

                    binding.btnResultScreenDefault.setOnClickListener(ResultActionClickListener(data, this, 1))

                    binding.footerView.addView(layout)
                }

                // The top and middle buttons get a tint, text and listener only when their text is
                // non-null, otherwise they keep their layout defaults. The same holds for the
                // default button with textButton3.
                TypeResultScreen.TRIPLE_BUTTON_TEXT -> {
                    val layout = layoutInflater.inflate(R.layout.content_triple_button_text, null, false)
                    val btnMiddle: Button = findRequiredView(layout, R.id.item_triple_button_text_button_middle)
                    val btnTop: Button = findRequiredView(layout, R.id.item_triple_button_text_button_top)
                    val tvMessage: TextView = findRequiredView(layout, R.id.item_triple_button_text_message)

                    data.text1?.let { text ->
                        tvMessage.text = text
                    }

                    data.textButton1?.let { text ->
                        applyButtonTint(btnTop, levelColorRes)
                        btnTop.text = text
                        btnTop.setOnClickListener(
                            ResultListenerClickListener(data, this, 1)
                        )
                    }

                    data.textButton2?.let { text ->
                        applyButtonTint(btnMiddle, levelColorRes)
                        btnMiddle.text = text
                        btnMiddle.setOnClickListener(
                            ResultDialogClickListener(data, this, 1)
                        )
                    }

                    data.textButton3?.let { text ->
                        binding.btnResultScreenDefault.text = text
                        applyButtonTint(binding.btnResultScreenDefault, levelColorRes)
                        binding.btnResultScreenDefault.setOnClickListener(ResultCloseClickListener(data, this, 2))
                    }

                    binding.footerView.addView(layout)
                }

                // Binds the three card views found inside cardsSatisfactionLayout. Each card is
                // filled from satisfaction1, satisfaction2 and satisfaction3 in turn, using their
                // string and image resources.
                TypeResultScreen.SATISFACTION -> {
                    val layout = layoutInflater.inflate(R.layout.content_satisfaction_layout, null, false)
                    val container: LinearLayout = findRequiredView(layout, R.id.cardsSatisfactionLayout)
                    val cardSatisfaction1 = CardSatisfactionBinding.bind(findRequiredView<View>(container, R.id.card_satisfaction_left))
                    val cardSatisfaction2 = CardSatisfactionBinding.bind(findRequiredView<View>(container, R.id.card_satisfaction_middle))
                    val cardSatisfaction3 = CardSatisfactionBinding.bind(findRequiredView<View>(container, R.id.card_satisfaction_right))
                    val tvMessage: TextView = findRequiredView(layout, R.id.item_satisfaction_message)

                    data.text1?.let { text ->
                        tvMessage.text = text
                    }

                    data.satisfaction1?.let { satisfaction ->
                        (cardSatisfaction1.satisfactionText as TextView).text = getString(satisfaction.resourceString)
                        (cardSatisfaction1.satisfactionImage as AppCompatImageView).setImageResource(satisfaction.resourceImage)
                        cardSatisfaction1.root.setOnClickListener(
                            SatisfactionClickListener(data, satisfaction, this, 1)
                        )
                    }

                    data.satisfaction2?.let { satisfaction ->
                        (cardSatisfaction2.satisfactionText as TextView).text = getString(satisfaction.resourceString)
                        (cardSatisfaction2.satisfactionImage as AppCompatImageView).setImageResource(satisfaction.resourceImage)
                        cardSatisfaction2.root.setOnClickListener(
                            SatisfactionClickListener(data, satisfaction, this, 0)
                        )
                    }

                    data.satisfaction3?.let { satisfaction ->
                        (cardSatisfaction3.satisfactionText as TextView).text = getString(satisfaction.resourceString)
                        (cardSatisfaction3.satisfactionImage as AppCompatImageView).setImageResource(satisfaction.resourceImage)
                        cardSatisfaction3.root.setOnClickListener(
                            SatisfactionClickListener(data, satisfaction, this, 0)
                        )
                    }

                    // With the default button GONE, clicks on the cards are the only input this
                    // type wires up, besides the close icon.
                    binding.btnResultScreenDefault.visibility = View.GONE

                    binding.footerView.addView(layout)
                }

                // text1 goes to the title, text2 to the stand-out text and text3 to its subtitle.
                // The default button gets a ResultCloseClickListener with index 1.
                TypeResultScreen.DOUBLE_TEXT_WITH_STAND_OUT -> {
                    val layout = layoutInflater.inflate(R.layout.content_double_text_with_stand_out, null, false)

                    val tvStandOut: TextView = findRequiredView(layout, R.id.item_stand_out)
                    val tvStandOutSubtitle: TextView = findRequiredView(layout, R.id.item_stand_out_subtitle)
                    val tvTitle: TextView = findRequiredView(layout, R.id.item_stand_out_title)

                    data.text1?.let { text ->
                        tvTitle.text = text
                    }

                    data.text2?.let { text ->
                        tvStandOut.text = text
                    }

                    data.text3?.let { text ->
                        tvStandOutSubtitle.text = text
                    }

                    data.textButton1?.let { text ->
                        binding.btnResultScreenDefault.text = text
                    }

                    binding.btnResultScreenDefault.setOnClickListener(ResultCloseClickListener(data, this, 1))

                    binding.footerView.addView(layout)
                }

                // Reuses the double-text ids inside a layout that adds a calendar button.
                // textButton1 labels the default button (ResultListenerClickListener, index 0),
                // and textButton2 labels the calendar button (ResultActionClickListener, index 0).
                TypeResultScreen.ADD_BOOKING_CALENDAR -> {
                    val layout = layoutInflater.inflate(R.layout.content_double_text_with_button, null, false)
                    val btAddCalendar: Button = findRequiredView(layout, R.id.bt_result_add_calendar)
                    val tvSubtitle: TextView = findRequiredView(layout, R.id.item_double_text_subtitle)
                    val tvTitle: TextView = findRequiredView(layout, R.id.item_double_text_title)

                    data.text1?.let { text ->
                        tvTitle.text = text
                    }

                    data.text2?.let { text ->
                        tvSubtitle.text = text
                    }

                    binding.footerView.addView(layout)

                    data.textButton1?.let { text ->
                        binding.btnResultScreenDefault.text = text
                    }
                    data.textButton2?.let { text ->
                        btAddCalendar.text = text
                    }
                    applyButtonTint(btAddCalendar, levelColorRes)
                    btAddCalendar.setOnClickListener(ResultActionClickListener(data, this, 0))

                    binding.btnResultScreenDefault.setOnClickListener(ResultListenerClickListener(data, this, 0))
                }
            }
        } ?: run {
            // Reached only when resultData is null, so the dialog never shows an empty shell.
            dismiss()
        }
    }

    /**
     * A fun interface, so a Kotlin lambda converts to it directly; as it is nested, callers name
     * it ResultScreenFragment.SatisfactionCallback.
     */
    fun interface SatisfactionCallback {

        fun onSatisfactionSelected(satisfaction: Satisfaction)
    }

    /**
     * A fun interface with one no-argument method, so a plain lambda can be passed where it is
     * expected.
     */
    fun interface SimpleCallback {

        fun onDone()
    }

    /**
     * Has the same shape as SimpleCallback but is a distinct type, so the two are not
     * interchangeable at call sites.
     */
    fun interface ActionCallback {

        fun onAction()
    }

    /**
     * A fun interface whose lambda receives the selected Int value.
     */
    fun interface IntCallback {

        fun onValueSelected(value: Int)
    }

    /**
     * Resets the status bar to colorPrimaryDark before super tears the view down, undoing the
     * level color set in onViewCreated. When the context is already gone, the reset is skipped.
     */
    override fun onDestroyView() {
        context?.let { ctx ->
            dialog?.window?.statusBarColor = ContextCompat.getColor(ctx, R.color.colorPrimaryDark)
        }
        super.onDestroyView()
    }

    companion object {

        /**
         * Sets resultData in memory only, so the data lives only as long as this instance.
         */
        fun newInstance(data: ResultData): ResultScreenFragment =
            ResultScreenFragment().apply {
                this.resultData = data
            }
    }
}
