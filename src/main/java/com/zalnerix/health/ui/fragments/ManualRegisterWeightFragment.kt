/*
 * Collects one manual weight record (date, height, weight, IMC, grease percentage and muscle mass)
 * and passes the parsed values to the view model's saveWeight. onCreateView inflates the binding.
 * onViewCreated sets the hints from the regional configuration, shows either the imperial or the
 * metric height inputs, fills in today's date and any stored height, and wires the listeners. The
 * save button runs validateAndSave, which checks every field, sets or clears each layout error,
 * and starts the save only when all checks pass. The loading frame shown at that point stays up
 * until weightSaved emits.
 */
package com.zalnerix.health.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.proyecto.fitnessone.R
import com.zalnerix.common.ui.ToolbarComponent
import databinding.ManualWeightBinding
import extensions.getDoubleFeatures
import extensions.getDoubleUnit
import extensions.getIntFeatures
import extensions.getIntFeaturesUs
import formatting.format
import formatting.roundTo
import formatting.toGround
import formatting.toImperial
import androidx.navigation.NavController
import androidx.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.format.SizeRanges
import validation.RangeValidator
import app.bascule.ManualRegisterWeightViewModel as ManualWeightViewModel
import app.weight.ui.WeightTextWatcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Fragment responsable del registro manual de peso y medidas biométricas del usuario.
 *
 * Permite ingresar fecha, talla, peso, IMC, porcentaje de grasa y masa muscular.
 * Realiza validaciones de rango según unidades imperiales o métricas, formatea entradas
 * y guarda los datos enviando una petición a través del ViewModel correspondiente.
 */
class ManualRegisterWeightFragment : Fragment() {

    companion object {
        /**
         * Index of the feet part after splitting the stored height string on its separator; the
         * inches part is read at index 1.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Both lateinit properties are assigned during view creation, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    lateinit var binding: ManualWeightBinding

    /**
     * ViewModel encargado de la lógica de registro de peso.
     */
    val manualWeightViewModel: ManualWeightViewModel by viewModel()

    /**
     * Observador para el estado de guardado de peso.
     */
    val weightStateObserver = Observer<Any?> {
        // Any emission, whatever its value, hides the loading frame that validateAndSave shows
        // before calling saveWeight.
        binding.loadingFrame.isVisible = false
    }

    /**
     * Escribe en el campo de fecha el día elegido con el formato configurado.
     */
    val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val calendar = Calendar.getInstance()
        // DatePickerDialog reports a zero-based month, which is what Calendar.set expects, so it
        // is passed through unchanged.
        calendar.set(year, month, dayOfMonth)
        val dateFormat = SimpleDateFormat(
            manualWeightViewModel.settingsRepository.loadRegionalConfiguration().date,
            Locale.getDefault()
        )
        binding.dateEdit.setText(dateFormat.format(calendar.time))
        // Choosing a date can complete the required fields, so the save button state is recomputed
        // here.
        updateSaveEnabled()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is replaced each time the view is created, and all later view access goes
        // through this instance.
        binding = ManualWeightBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation.findNavController throws if the view is not hosted inside a navigation graph.
        navController = Navigation.findNavController(view)
        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener {
            // Back is routed through the activity's dispatcher so that any registered back
            // callbacks handle it.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // A trailing asterisk marks the field as required, matching the legend built into
        // requiredFieldsText.
        val dateField = String.format("%s %s", getString(R.string.txt_register_date), "*")
        binding.dateLayout.hint = dateField

        // Only one height input is visible at a time, and validateAndSave reads from the same
        // side, based on isImperial.
        if (manualWeightViewModel.isImperial) {
            binding.internationalHeightLayout.isVisible = false
            binding.imperialHeightLayout.isVisible = true
        } else {
            binding.internationalHeightLayout.isVisible = true
            binding.internationalHeightLayout.hint = getString(
                R.string.txt_height_unit_label,
                manualWeightViewModel.settingsRepository.loadRegionalConfiguration().centimetersText
            )
            binding.imperialHeightLayout.isVisible = false
        }

        val heightField = String.format(
            "%s %s", getString(
                R.string.txt_weight_unit_label,
                manualWeightViewModel.settingsRepository.loadRegionalConfiguration().kilogramsText
            ),
            "*"
        )
        binding.weightLayout.hint = heightField

        // Unlike the date and weight hints, this one gets no asterisk, because validateAndSave
        // accepts an empty muscle mass field.
        val muscleMassField = getString(
            R.string.txt_muscle_mass_label_percentage,
            manualWeightViewModel.settingsRepository.loadRegionalConfiguration().kilogramsText
        )
        binding.muscleLayout.hint = muscleMassField

        val requiredField = String.format(
            "%s %s",
            "*",
            getString(R.string.txt_required_fields)
        )
        binding.requiredFieldsText.text = requiredField

        val calendar: Calendar = Calendar.getInstance()
        val dateFormat =
            SimpleDateFormat(manualWeightViewModel.settingsRepository.loadRegionalConfiguration().date, Locale.getDefault())
        // The initial "today" is formatted in the user's configured IANA zone, the same zone the
        // picker opens on and the future-date check compares against.
        dateFormat.timeZone =
            manualWeightViewModel.settingsRepository.loadTimeZoneData().getTimeZoneByIana()
        val today = dateFormat.format(calendar.time)
        // The date field is never empty at start, so only the weight field decides whether saving
        // is allowed.
        binding.dateEdit.setText(today)

        binding.dateEdit.setOnClickListener {
            showDatePickerDialog()
        }

        binding.etHealthWeightInformation.addTextChangedListener(WeightTextWatcher(this))

        // A stored height is prefilled only when it is positive; otherwise the height fields stay
        // empty, which validation accepts.
        if (manualWeightViewModel.settingsRepository.loadPersonalData().height > 0.0) {
            if (manualWeightViewModel.isImperial) {
                val height: String =
                    String.format(Locale.US, "%.2f", (manualWeightViewModel.settingsRepository.loadPersonalData().height).toGround())
                // La parte entera son los pies y la decimal las pulgadas
                val separator = if (height.contains(".")) {
                    "."
                } else if (height.contains(",")) {
                    ","
                } else {
                    ""
                }
                if (separator.isNotEmpty()) {
                    binding.etHealthHeightFeetInformation.setText(
                        height.split(separator)[DEFAULT_INDEX].toInt().toString()
                    )
                    // toInt drops leading zeros in the decimal part, so "5.07" fills the feet
                    // field with 5 and the inches field with 7.
                    binding.etHealthHeightInchesInformation.setText(
                        height.split(separator)[1].toInt().toString()
                    )
                }
            } else {
                // Metric height is rounded to two decimals before being shown.
                binding.etHeightInternacionalInformation.setText(
                    (manualWeightViewModel.settingsRepository.loadPersonalData().height).roundTo(2).format()
                )
            }
        }

        binding.saveButton.setOnClickListener {
            validateAndSave()
        }

        // Observing with viewLifecycleOwner ties delivery to this view; the observer is also
        // removed explicitly in onDestroyView.
        manualWeightViewModel.weightSaved.observe(viewLifecycleOwner, weightStateObserver)
    }

    override fun onDestroyView() {
        // The observer is detached before super.onDestroyView, while the view model is still
        // reachable.
        manualWeightViewModel.weightSaved.removeObserver(weightStateObserver)
        super.onDestroyView()
    }

    /**
     * Muestra el cuadro de diálogo para seleccionar la fecha de registro.
     */
    private fun showDatePickerDialog() {
        // The picker opens on the current day as seen in the configured IANA zone, not in the
        // device default zone.
        val calendar = Calendar.getInstance(
            manualWeightViewModel.settingsRepository.loadTimeZoneData().getTimeZoneByIana()
        )
        DatePickerDialog(
            requireContext(),
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Actualiza la habilitación del botón de guardar dependiendo
     * de si los campos requeridos tienen valores ingresados.
     */
    fun updateSaveEnabled() {
        // Only the date and weight are required; every other field may stay empty.
        binding.saveButton.isEnabled =
            binding.dateEdit.text.toString().isNotEmpty()
                    && binding.etHealthWeightInformation.text.toString().isNotEmpty()
    }

    /**
     * Valida las entradas del formulario al presionar el botón de guardar.
     * Ajusta la validación de altura según las unidades de medida seleccionadas (imperial o métrica)
     * y muestra mensajes de error correspondientes al usuario.
     */
    fun validateAndSave() {
        val dateText = binding.dateEdit.text.toString()
        val dateFormat = SimpleDateFormat(
            manualWeightViewModel.settingsRepository.loadRegionalConfiguration().date,
            Locale.getDefault()
        )
        dateFormat.timeZone =
            manualWeightViewModel.settingsRepository.loadTimeZoneData().getTimeZoneByIana()
        // Una fecha posterior a hoy no es válida; si no se puede leer se acepta
        val isFutureDate = try {
            // Today is formatted and parsed back through the same pattern, so both sides lose the
            // same precision. With a day-only pattern, both become midnight of that day, and an
            // entry for today is not treated as later.
            dateFormat.parse(dateText).time >
                    dateFormat.parse(dateFormat.format(Calendar.getInstance().time)).time
        } catch (e: Exception) {
            false
        }
        // Each check is stored in its own value before the combined test, so every invalid field
        // shows its error in the same pass instead of stopping at the first failure.
        val isDateValid = if (isFutureDate) {
            binding.dateLayout.error = getString(R.string.txt_date_registry_error)
            false
        } else {
            binding.dateLayout.error = null
            true
        }
        val kilometersRange = SizeRanges.widthRange
        // The weight is read through getDoubleUnit with the isImperial flag and tested against
        // kilometersRange.
        val isKilometersValid = if (RangeValidator.isInRange(
                kilometersRange,
                getDoubleUnit(binding.etHealthWeightInformation, manualWeightViewModel.isImperial)
            )
        ) {
            binding.weightLayout.error = null
            true
        } else {
            // In imperial mode the lower bound shown is toImperial of the start plus 0.01, rounded
            // to two decimals, and the upper bound is rounded to one. In metric mode both raw
            // bounds are rounded to one decimal.
            binding.weightLayout.error = getString(
                R.string.txt_incorrect_value,
                if (manualWeightViewModel.isImperial) {
                    (kilometersRange.start.toImperial() + 0.01).roundTo(2).format()
                } else {
                    (kilometersRange.start).roundTo(1).format()
                },
                if (manualWeightViewModel.isImperial) {
                    (kilometersRange.endInclusive.toImperial()).roundTo(1).format()
                } else {
                    (kilometersRange.endInclusive).roundTo(1).format()
                }
            )
            false
        }
        // Height is optional: it passes when its inputs are empty or when the read value lies in
        // SizeRanges.intRange. In imperial mode, filling only one of feet or inches makes the
        // inputs non-empty, so the combined value must be in range.
        val isHeightValid =
            if ((if (manualWeightViewModel.isImperial) {
                    binding.etHealthHeightInchesInformation.text.toString().isEmpty()
                            && binding.etHealthHeightFeetInformation.text.toString().isEmpty()
                } else {
                    binding.etHeightInternacionalInformation.text.toString().isEmpty()
                }) || (if (manualWeightViewModel.isImperial) {
                    val heightRangeUs = SizeRanges.intRange
                    val height = binding.etHealthHeightFeetInformation
                        .getIntFeaturesUs(binding.etHealthHeightInchesInformation)
                    height in heightRangeUs
                } else {
                    val heightRangeInt = SizeRanges.intRange
                    val heightInt = binding.etHeightInternacionalInformation.getIntFeatures()
                    heightInt in heightRangeInt
                })
            ) {
                binding.feetLayout.error = null
                binding.inchesLayout.error = null
                binding.internationalHeightLayout.error = null
                true
            } else if (manualWeightViewModel.isImperial) {
                // An imperial failure sets a generic message on the inches layout only, while a
                // metric failure shows the range bounds on the single height layout.
                binding.inchesLayout.error = getString(R.string.txt_are_you_sure_height)
                false
            } else {
                binding.internationalHeightLayout.error = getString(
                    R.string.txt_incorrect_value,
                    SizeRanges.intRange.first.toString(),
                    SizeRanges.intRange.last.toString()
                )
                false
            }
        val heightRangeDouble = SizeRanges.heightRange
        // An empty IMC passes; otherwise its value must lie in SizeRanges.heightRange.
        val isImcValid =
            if (binding.etHealthImcInformation.text.toString().isEmpty() || RangeValidator.isInRange(
                    heightRangeDouble,
                    binding.etHealthImcInformation.getDoubleFeatures()
                )
            ) {
                binding.imcLayout.error = null
                true
            } else {
                binding.imcLayout.error = getString(
                    R.string.txt_incorrect_value,
                    heightRangeDouble.start.roundTo(1).format(),
                    heightRangeDouble.endInclusive.roundTo(1).format()
                )
                false
            }
        val percentageRange = SizeRanges.sizeRange
        // An empty grease percentage passes; otherwise its value must lie in SizeRanges.sizeRange.
        val isPercentageValid =
            if (binding.etHealthPercentageGreaseInformation.text.toString().isEmpty() || RangeValidator.isInRange(
                    percentageRange,
                    binding.etHealthPercentageGreaseInformation.getDoubleFeatures()
                )
            ) {
                binding.greaseLayout.error = null
                true
            } else {
                binding.greaseLayout.error = getString(
                    R.string.txt_incorrect_value,
                    percentageRange.start.roundTo(1).format(),
                    percentageRange.endInclusive.roundTo(1).format()
                )
                false
            }
        val massRange = SizeRanges.weightRange
        // An empty muscle mass passes. Otherwise it goes through the same unit path and bound
        // formatting as the weight, against SizeRanges.weightRange.
        val isMusculeMassValid =
            if (binding.etHealthMuscleMassInformation.text.toString().isEmpty() || RangeValidator.isInRange(
                    massRange,
                    getDoubleUnit(binding.etHealthMuscleMassInformation, manualWeightViewModel.isImperial)
                )
            ) {
                binding.muscleLayout.error = null
                true
            } else {
                binding.muscleLayout.error = getString(
                    R.string.txt_incorrect_value,
                    if (manualWeightViewModel.isImperial) {
                        (massRange.start.toImperial() + 0.01).roundTo(2).format()
                    } else {
                        (massRange.start).roundTo(1).format()
                    },
                    if (manualWeightViewModel.isImperial) {
                        (massRange.endInclusive.toImperial()).roundTo(1).format()
                    } else {
                        (massRange.endInclusive).roundTo(1).format()
                    }
                )
                false
            }

        // If any check fails, nothing is sent, and the errors set above stay visible until the
        // next save attempt.
        if (isDateValid && isKilometersValid && isHeightValid && isImcValid && isPercentageValid && isMusculeMassValid) {
            // Shown before the request starts; only weightStateObserver hides it again.
            binding.loadingFrame.isVisible = true
            // The text is parsed with the regional pattern and written back out as yyyy-MM-dd. For
            // example, a dd/MM/yyyy entry with day 07 and month 03 becomes year-03-07. Both
            // formatters use the default zone, so the day does not shift.
            val date = SimpleDateFormat("yyyy-MM-dd")
                .format(
                    SimpleDateFormat(manualWeightViewModel.settingsRepository.loadRegionalConfiguration().date)
                        .parse(binding.dateEdit.text.toString())
                )
            // Height is read the same way as during validation, from the feet and inches pair or
            // from the metric field.
            val height = if (manualWeightViewModel.isImperial) {
                binding.etHealthHeightFeetInformation.getIntFeaturesUs(binding.etHealthHeightInchesInformation)
            } else {
                binding.etHeightInternacionalInformation.getIntFeatures()
            }
            val kilometers = getDoubleUnit(binding.etHealthWeightInformation, manualWeightViewModel.isImperial)
            val imc = binding.etHealthImcInformation.getDoubleFeatures()
            val percentage = binding.etHealthPercentageGreaseInformation.getDoubleFeatures()
            val muscleMass = getDoubleUnit(binding.etHealthMuscleMassInformation, manualWeightViewModel.isImperial)

            // Arguments are mapped by name: width gets the weight field, size the grease
            // percentage and weightRange the muscle mass.
            manualWeightViewModel.saveWeight(
                height = height,
                date = date,
                width = kilometers,
                imc = imc,
                size = percentage,
                weightRange = muscleMass
            )
        }
    }
}
