/*
 * Runs the birthdate step of sign-up: a date picker supplies the date, a minimum age of five is
 * enforced, and the chosen date goes into the registration data before moving on to the height
 * step. onCreateView stores the binding, and onViewCreated then calls setupViews, which wires the
 * listeners and starts the Next button disabled. Each date the user picks reaches onDateSet, which
 * fills the text field, sets or clears birthdate and refreshes Next. The Next listener then reads
 * birthdate, so the two share that field as their only state.
 */
package com.zalnerix.login.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.proyecto.fitnessone.R
import datebinding.ContentBinding
import app.login.StepsDateBirthdayFragmentArgs
import app.login.ActionStepsBirthdateToStepsHeight
import app.center.ui.ClickHandler
import org.koin.android.ext.android.get
import app.repository2.SettingsRepository
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class StepsDateBirthdayFragment : Fragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        private const val INITIAL_VALUE = 0
    }

    /**
     * Navigation arguments; their registerData and centerToken are passed on unchanged to the
     * height step.
     */
    private val viewModel by navArgs<StepsDateBirthdayFragmentArgs>()
    private var bindingNav: NavController? = null
    private lateinit var binding: ContentBinding
    private val userLazy by lazy { get<SettingsRepository>() }

    /**
     * Null until a date passes the age check; it gates the Next button and is copied into
     * registerData when Next is tapped.
     */
    private var birthdate: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ContentBinding.inflate(layoutInflater, container, false).run {
        // setupViews reads binding, so it must be set here before onViewCreated runs.
        binding = this
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
    }

    private fun setupViews(view: View) {
        // Requires the view to sit inside a navigation host, or this lookup throws.
        bindingNav = Navigation.findNavController(view)
        with(binding) {
            headerComponent.headerDoubleTextBinding.subtitleView.text = getString(R.string.txt_steps_sign_up, 2, 3)
            headerComponent.headerDoubleTextBinding.titleView.text = getString(R.string.txt_date_of_birthday_question)

            etLoginSignUpBirthdate.setOnClickListener {
                // The dialog always opens on today's date, not on the date picked before.
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val dialog = DatePickerDialog(
                    requireContext(),
                    this@StepsDateBirthdayFragment,
                    year,
                    month,
                    day
                )
                dialog.show()
            }

            btnLoginSignUpBirthdateNext.setOnClickListener {
                // The !! holds because updateNextButton enables Next only for a non-empty
                // birthdate, and a failed age check sets it back to null.
                viewModel.registerData.birthday = birthdate!!
                bindingNav?.navigate(ActionStepsBirthdateToStepsHeight(viewModel.registerData, viewModel.centerToken))
            }

            view.findViewById<View>(R.id.iv_back)?.setOnClickListener {
                bindingNav?.popBackStack()
            }

            tvLoginWhyNeedData.setOnClickListener(ClickHandler(this@StepsDateBirthdayFragment, 23))
        }
        // Runs once at setup so that Next starts disabled while birthdate is still null.
        updateNextButton()
    }

    private fun updateNextButton() {
        binding.btnLoginSignUpBirthdateNext.isEnabled = !birthdate.isNullOrEmpty()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The calendar starts at the current instant, so the hour, minute and second of now end up
        // in formattedDate with the picked day.
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val c = cal.time
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val formattedDate = df.format(c)
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // Formatting and then parsing back drops the milliseconds, so strDate is the picked day at
        // second precision.
        val strDate = sdf.parse(formattedDate)
        val currentDate = Date()
        // Age is the count of calendar years since the birthdate, less one if this year's
        // birthday has not yet been reached. A null parse falls back to 0,
        // which fails the age check.
        val age: Int = strDate?.let {
            val now = Calendar.getInstance().apply { time = currentDate }
            val birth = Calendar.getInstance().apply { time = it }
            var years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
            // For example, a birthdate 15 calendar years back but later in the year than today
            // gives 15; moved forward 15 years it lies after now, so the age drops to 14.
            birth.add(Calendar.YEAR, years)
            if (birth.after(now)) years--
            years
        } ?: INITIAL_VALUE
        // Shown in the user's regional order; the stored value keeps the full pattern
        val pattern = if (viewModel.centerToken.isImperialMetric) "MM/dd/yyyy" else "dd/MM/yyyy"
        val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val formatter = SimpleDateFormat(pattern)
        // The field shows the picked date even when the age check then fails, so a rejected date
        // stays visible beside the error.
        binding.etLoginSignUpBirthdate.setText(formatter.format(parser.parse(formattedDate)))
        // Under 5 shows an error, clears any earlier birthdate and disables Next.
        if (age < 5) {
            binding.etLoginSignUpBirthdateLayout.error =
                getString(R.string.txt_date_of_birthday_question_right)
            birthdate = null
            updateNextButton()
        } else {
            binding.etLoginSignUpBirthdateLayout.error = null
            // A non-null birthdate is assigned only here, so it always passed the age check and
            // always has the full ISO-like pattern.
            birthdate = formattedDate
            updateNextButton()
        }
    }
}
