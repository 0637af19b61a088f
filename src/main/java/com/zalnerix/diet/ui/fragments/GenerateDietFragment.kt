/*
 * Collects the inputs for generating a diet (gender, birthdate, height, weight, activity level,
 * goal and training time), pre-fills them from the stored personal data and regional
 * configuration, and sends them to the view model. Every input change runs validateForm, which
 * checks the form in a fixed order, stores the parsed weight and height in fields, and enables the
 * generate button only when every check passes. generateDiet reads those fields, so it depends on
 * validateForm having run on the current input. Selections are kept as zero-based dropdown
 * indices, while stored data and the request use one-based values for activity level, goal and
 * schedule.
 */
package com.zalnerix.diet.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.diet.GenerateDiet
import databinding.FragmentGenerateDietBinding
import numbers.PriceFormatter
import extensions.getDoubleUnit
import extensions.getIntFeatures
import extensions.getIntFeaturesUs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.format.ChartRanges
import app.ui.callback.CallbackDispatcher
import diet3.GenerateDietViewModel

class GenerateDietFragment : Fragment() {

    val viewModel: GenerateDietViewModel by viewModel()
    lateinit var binding: FragmentGenerateDietBinding
    private lateinit var navController: NavController
    /**
     * Selected gender index; -1 means nothing chosen and keeps validateForm from enabling the
     * button. Unlike the other three selections, the stored gender is used as the index directly
     * and is sent without shifting.
     */
    @JvmField var gender = -1
    /**
     * Zero-based index into the four activity-level items. The stored value is one-based, so a
     * stored 3 becomes 2 here and is sent back as 3.
     */
    @JvmField var activityLevel = -1
    /**
     * Written only by validateForm, after the unit conversion done by getDoubleUnit. generateDiet
     * sends whatever value the last validation left here.
     */
    private var weight = 0.0
    /**
     * Written only by validateForm: from the feet and inches fields in imperial mode, or from the
     * single field otherwise.
     */
    private var height = 0
    /**
     * Zero-based index into the two goal items; a stored value outside 1..2 gives an index outside
     * 0..1 and leaves the form invalid.
     */
    @JvmField var fitnessGoal = -1
    @JvmField var workoutSchedule = -1

    /**
     * The generation's outcome (the merged observer's case 12): on success the diet's screen, else
     * the loader hidden and the error with a retry.
     */
    private val stateObserver = CallbackDispatcher(this, 12)

    /**
     * Shared by the date, height and weight fields, so any edit to any of them re-runs the whole
     * validation once the text has changed.
     */
    private val validationWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            validateForm()
        }
    }

    /**
     * Runs when the user confirms a date in the picker. The picked date and today are both
     * formatted with the regional pattern and parsed back, which drops the time of day so only
     * dates are compared; picking today fails because the test is >=.
     */
    val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        val format = SimpleDateFormat(
            viewModel.settingsRepository.loadRegionalConfiguration().date,
            Locale.getDefault()
        )
        // La fecha de nacimiento debe ser anterior a hoy
        if (format.parse(format.format(calendar.time)).time >=
            format.parse(format.format(Calendar.getInstance().time)).time
        ) {
            binding.etDietGenerateDateLayout.error = getString(R.string.txt_date_of_birthday_question_right)
        } else {
            binding.etDietGenerateDateLayout.error = null
            binding.etDietGenerateDateLayout.isErrorEnabled = false
        }
        // The error is set before the text because this setText triggers the watcher, and
        // validateForm must already see the current error to decide the button state.
        binding.etDietGenerateDateInformation.setText(format.format(calendar.time))
    }

    /**
     * Any emission of the last-weight state, whatever its value, hides the loader that
     * onViewCreated shows before requesting it.
     */
    val errorObserver = Observer<Any?> {
        binding.frameLoading.visibility = View.GONE
    }

    /**
     * Wires the header, back navigation and both observers, then pre-fills and hooks up each input
     * in turn, ending with the two buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.headerComponent.headerDoubleTextBinding.titleView.text =
            getString(R.string.txt_starts_label)
        binding.headerComponent.headerDoubleTextBinding.subtitleView.text =
            getString(R.string.txt_configure_your_diet)

        binding.toolbarComponent.toolbarBinding.ivBack
            .setOnClickListener {
                findNavController().popBackStack()
            }

        viewModel.generateDietState.observe(viewLifecycleOwner, stateObserver)
        viewModel.lastWeightState.observe(viewLifecycleOwner, errorObserver)
        // The loader stays visible until lastWeightState emits and errorObserver hides it.
        binding.frameLoading.visibility = View.VISIBLE
        viewModel.requestLastWeightData()
        //Configurar caja de Sexo
        val maleItem = getString(R.string.txt_male_gender)
        val femaleItem = getString(R.string.txt_female_gender)
        val valuesGender = arrayListOf(maleItem, femaleItem)

        // The stored value is the index itself: 0 selects the first item and 1 the second. Any
        // other value leaves the box empty and gender out of range until the user picks.
        gender = viewModel.settingsRepository.loadPersonalData().gender
        if(gender in 0..1)
            binding.tvDietGenerateSpinnerGender.setText(valuesGender[gender])
        binding.tvDietGenerateSpinnerGender.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                valuesGender
            )
        )
        // The clicked position becomes the selection, so it must stay in step with the order of
        // valuesGender.
        binding.tvDietGenerateSpinnerGender.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                gender = i
                validateForm()
            }

        //Configurar caja fecha nacimiento
        val dateText = viewModel.settingsRepository.loadPersonalData().birthdate
        // The stored birthdate is in yyyy-MM-dd and is shown in the regional pattern; for example,
        // 1990-04-15 becomes 15/04/1990 under dd/MM/yyyy. If parsing fails, the field keeps its
        // text, and the check below is skipped when that text is empty.
        try {
            binding.etDietGenerateDateInformation.setText(
                SimpleDateFormat(
                    viewModel.settingsRepository.loadRegionalConfiguration().date
                ).format(
                    SimpleDateFormat(
                        "yyyy-MM-dd"
                    ).parse(
                        dateText
                    )
                )
            )
        } catch (_: Exception) {
            //do nothing
        }

        // La fecha de nacimiento debe ser anterior a hoy
        if (!binding.etDietGenerateDateInformation.text.isNullOrEmpty() && SimpleDateFormat(
                viewModel.settingsRepository.loadRegionalConfiguration().date,
                Locale.getDefault()
            ).parse(
                binding.etDietGenerateDateInformation.text.toString()
            ).time >= SimpleDateFormat(
                viewModel.settingsRepository.loadRegionalConfiguration().date,
                Locale.getDefault()
            ).parse(
                SimpleDateFormat(
                    viewModel.settingsRepository.loadRegionalConfiguration().date,
                    Locale.getDefault()
                ).format(
                    Calendar.getInstance().time
                )
            ).time
        ) {
            // The same before-today check as in dateSetListener, applied here to the pre-filled
            // date, which never goes through the listener.
            binding.etDietGenerateDateLayout.error = getString(R.string.txt_date_of_birthday_question_right)
        } else {
            binding.etDietGenerateDateLayout.error = null
            binding.etDietGenerateDateLayout.isErrorEnabled = false
        }

        // Attached after the pre-fill, so setting the stored date does not trigger validateForm;
        // later edits and picker results do.
        binding.etDietGenerateDateInformation.addTextChangedListener(validationWatcher)
        binding.etDietGenerateDateInformation.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The picker always opens at the stored birthdate, not at a date picked earlier in
            // this session. It falls back to today if parsing fails or yields null.
            try {
                SimpleDateFormat("yyyy-MM-dd").parse(dateText)?.let { calendar.time = it }
            } catch (_: Exception) {
                //do nothing
            }
            DatePickerDialog(
                requireContext(),
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Medidas Internacionales al Imperial
        val imperial = viewModel.settingsRepository.loadRegionalConfiguration().centimetersText != "cm"

        //Configurar caja altura
        val personalData = viewModel.settingsRepository.loadPersonalData()
        // Any unit text other than "cm" switches to separate feet and inches fields. validateForm
        // repeats the same test, so both places must agree.
        if (imperial) {
            binding.lyDietGenerateImperialHeight.visibility = View.VISIBLE
            binding.etDietGenerateHeightLayoutInternacional.visibility = View.GONE
            // These watchers are attached before the pre-fill below, so those setText calls
            // already run validateForm, before activity level, goal and schedule are loaded from
            // storage in this pass.
            binding.etDietGenerateHeightFeetInformation.addTextChangedListener(validationWatcher)
            binding.etDietGenerateHeightInchesInformation.addTextChangedListener(validationWatcher)
            // The stored height is converted to feet, rounded to two decimals and formatted. The
            // separator is detected afterwards because the formatted text may use either a point
            // or a comma.
            val numberFormatted = PriceFormatter.format(
                PriceFormatter.round(
                    PriceFormatter.toFeet(personalData.height),
                    2
                )
            )
            // La parte entera son los pies y la decimal las pulgadas
            val splitType = if (numberFormatted.contains(".")) {
                "."
            } else if (numberFormatted.contains(",")) {
                ","
            } else {
                ""
            }
            // With "5.11", the feet field gets 5 and the inches field gets 11. With no separator,
            // as for a whole number, neither field is filled. A failure to read the inches part is
            // ignored and leaves only the feet set.
            if (splitType.isNotEmpty()) {
                binding.etDietGenerateHeightFeetInformation.setText(
                    numberFormatted.split(splitType)[0].toInt().toString()
                )
                try {
                    binding.etDietGenerateHeightInchesInformation.setText(
                        numberFormatted.split(splitType)[1].toInt().toString()
                    )
                } catch (_: Exception) {
                    //do nothing
                }
            }
        } else {
            // The metric hint joins the height label with the unit text from the regional
            // configuration.
            val heightText = String.format(
                "%s %s",
                getString(R.string.txt_height),
                viewModel.settingsRepository.loadRegionalConfiguration().centimetersText
            )
            binding.etDietGenerateHeightLayoutInternacional.hint = heightText
            binding.etDietGenerateHeightLayoutInternacional.visibility = View.VISIBLE
            binding.lyDietGenerateImperialHeight.visibility = View.GONE
            binding.etDietGenerateHeightInternacionalInformation.addTextChangedListener(validationWatcher)
            // A stored height of zero or less counts as unset and leaves the field empty for the
            // user.
            if (personalData.height > 0.0)
                binding.etDietGenerateHeightInternacionalInformation.setText(
                    PriceFormatter.format(
                        PriceFormatter.round(
                            personalData.height,
                            2
                        )
                    )
                )
        }

        // CONFIGURAR NIVEL DE ACTIVIDAD
        val activityLevelItems = arrayListOf(
            getString(R.string.txt_answers_training_frecuency_1),
            getString(R.string.txt_answers_training_frecuency_2),
            getString(R.string.txt_answers_training_frecuency_3),
            getString(R.string.txt_answers_training_frecuency_4)
        )
        // Stored values 1..4 map to indices 0..3. A stored 0 gives -1, which leaves the box empty
        // and the form invalid.
        activityLevel = viewModel.settingsRepository.loadPersonalData().activityLevel - 1
        if(activityLevel in 0..3)
            binding.spinnerActivityLevel.setText(activityLevelItems[activityLevel])
        binding.spinnerActivityLevel.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                activityLevelItems
            )
        )
        binding.spinnerActivityLevel.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                activityLevel = i
                validateForm()
            }

        // ELECCION OBJETIVO
        val fitnessGoalItems = arrayListOf(
            getString(R.string.txt_lose_fat),
            getString(R.string.txt_gain_muscle)
        )

        // Same one-based to zero-based shift as activity level: stored 1 selects the first goal
        // item.
        fitnessGoal = viewModel.settingsRepository.loadPersonalData().fitnessGoal - 1
        if(fitnessGoal in 0..1)
            binding.spinnerObjective.setText(fitnessGoalItems[fitnessGoal])
        binding.spinnerObjective.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                fitnessGoalItems
            )
        )
        binding.spinnerObjective.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                fitnessGoal = i
                validateForm()
            }

        // HORA DE ENTRENAR
        val BIG = arrayListOf(
            getString(R.string.txt_in_the_morning),
            getString(R.string.txt_afternoon)
        )

        // Same shift again: stored 1 or 2 selects the first or second time item; anything else
        // leaves the box empty.
        workoutSchedule = viewModel.settingsRepository.loadPersonalData().workoutSchedule - 1
        if(workoutSchedule in 0..1)
            binding.spinnerWhenTraining.setText(BIG[workoutSchedule])
        binding.spinnerWhenTraining.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                BIG
            )
        )
        binding.spinnerWhenTraining.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                workoutSchedule = i
                validateForm()
            }
        //peso input
        binding.etDietGenerateWeight.addTextChangedListener(validationWatcher)
        // generateDiet does not validate again; it sends the values stored by the last
        // validateForm run.
        binding.btnDietGenerateDiet.setOnClickListener {
            generateDiet()
        }
        binding.btnDietGenerateCancel.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root is attached by the fragment framework.
        binding = FragmentGenerateDietBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    /**
     * Both observers are detached before the view goes away, because their callbacks touch binding
     * views.
     */
    override fun onDestroyView() {
        viewModel.generateDietState.removeObserver(stateObserver)
        viewModel.lastWeightState.removeObserver(errorObserver)
        super.onDestroyView()
    }

    /**
     * Checks stop at the first failure and disable the button. The order is: the four selections,
     * the date (empty or flagged), the weight text, the weight range, then the height. Because of
     * the early returns, a height error is only refreshed once the weight passes. Weight and
     * height are stored into fields as a side effect.
     */
    fun validateForm() {
        if (
            gender in 0..1 &&
            activityLevel in 0..3 &&
            fitnessGoal in 0..1 &&
            workoutSchedule in 0..1
        ) {
            if (binding.etDietGenerateDateInformation.text.isNullOrEmpty() ||
                binding.etDietGenerateDateLayout.error != null
            ) {
                disableGenerateButton(); return
            }
            if (binding.etDietGenerateWeight.text.isNullOrEmpty()) {
                disableGenerateButton(); return
            }
            // MEDIDAS INTERNACIONALES A IMPERIAL
            val imperial = viewModel.settingsRepository.loadRegionalConfiguration().centimetersText != "cm"
            // The imperial flag lets getDoubleUnit read the field in the user's unit system before
            // the range check.
            weight = getDoubleUnit(
                binding.etDietGenerateWeight,
                imperial
            )

            if (weight !in ChartRanges.defaults) {
                binding.etDietGenerateWeightLayout.error = getString(R.string.txt_correct_weight_error)
                disableGenerateButton(); return
            } else {
                binding.etDietGenerateWeightLayout.error = null
                binding.etDietGenerateWeightLayout.isErrorEnabled = false
            }
            if (imperial) {
                // Only both fields empty blocks here. One empty field, such as feet with no
                // inches, still goes on to getIntFeaturesUs.
                if (binding.etDietGenerateHeightFeetInformation.text.isNullOrEmpty() &&
                    binding.etDietGenerateHeightInchesInformation.text.isNullOrEmpty()
                ) {
                    disableGenerateButton(); return
                }
                height = binding.etDietGenerateHeightFeetInformation.getIntFeaturesUs(
                    binding.etDietGenerateHeightInchesInformation
                )
                // Both unit systems check the computed height against the same ChartRanges.bounds.
                if (height !in ChartRanges.bounds) {
                    binding.etDietGenerateHeightLayoutFeet.error = getString(R.string.txt_correct_height_error)
                    disableGenerateButton(); return
                } else {
                    binding.etDietGenerateHeightLayoutFeet.error = null
                    binding.etDietGenerateHeightLayoutFeet.isErrorEnabled = false
                }
            } else {
                if (binding.etDietGenerateHeightInternacionalInformation.text.isNullOrEmpty()) {
                    disableGenerateButton(); return
                }
                height = binding.etDietGenerateHeightInternacionalInformation.getIntFeatures()
                if (height !in ChartRanges.bounds) {
                    binding.etDietGenerateHeightLayoutInternacional.error = getString(R.string.txt_correct_height_error)
                    disableGenerateButton(); return
                } else {
                    binding.etDietGenerateHeightLayoutInternacional.error = null
                    binding.etDietGenerateHeightLayoutInternacional.isErrorEnabled = false
                }
            }
            // Reached only when every selection, the date, the weight and the height have passed.
            binding.btnDietGenerateDiet.isEnabled = true
            return
        }
        disableGenerateButton()
    }

    /**
     * Shows the loader and builds the request from the stored fields. The date is sent as the
     * displayed text in the regional pattern, not yyyy-MM-dd. Activity level, goal and schedule
     * are shifted back to one-based, so index 0 is sent as 1, while gender goes unchanged.
     */
    fun generateDiet() {
        binding.frameLoading.visibility = View.VISIBLE
        val dietParams = GenerateDiet(
            gender,
            binding.etDietGenerateDateInformation.text.toString(),
            height,
            weight,
            activityLevel + 1,
            fitnessGoal + 1,
            workoutSchedule + 1
        )
        viewModel.generateDiet(dietParams)
    }

    private fun disableGenerateButton() {
        binding.btnDietGenerateDiet.isEnabled = false
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
