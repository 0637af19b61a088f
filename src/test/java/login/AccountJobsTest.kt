/*
 * Drives the account flows through their view models and, in several tests, through the real
 * screens under Robolectric, then compares the observable values with the member JSON that
 * backend.member returns. Each test starts the app with Launcher, either without a session (open)
 * or signed in (openWithSession), then triggers an action. Results that come back from backend are
 * read only after a Launcher.settle call. The registerForm helper fills the register tab and picks
 * the first center, and two tests build on it. Session data written by sign-up is read back
 * through LoginPreferences on the Robolectric application.
 */
package login

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ObligationDialog
import app.login.RegisterFragment
import app.preferences.LoginPreferences
import com.google.android.material.tabs.TabLayout
import com.zalnerix.login.activity.MainStepsSignUpActivity
import com.zalnerix.login.activity.VerifyEmailActivity
import com.zalnerix.login.fragment.LoginActivity
import com.zalnerix.login.fragment.SignUpTermsConditionsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.Terms
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import kotlinx.coroutines.runBlocking
import app.navigation.NavigationDestination
import login.viewmodel.CreateNewPasswordViewModel
import login.viewmodel.LoginErrorType
import login.viewmodel.RegisterViewModel
import login.viewmodel.ResetPasswordViewModel
import login.viewmodel.SignUpData
import login.viewmodel.SignUpTermsConditionsViewModel
import login.viewmodel.TermsConditionsViewModel
import login.viewmodel.VerifyViewModel
import org.junit.Assert.assertEquals
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.BackendTest
import start.Launcher

/** Forgot password, register and sign-up, verify e-mail and the terms after sign-in, through the view models as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : BackendTest() {

    /**
     * Three cases, in this order. A malformed address sets error_email and is asserted with no
     * settle, so errorMessage is expected to be set synchronously. A known address gives
     * Pair(address, true) and sets passwordResetRequested on that member. An unknown address gives
     * Pair(address, false).
     */
    @Test
    fun forgotPasswordChecksTheAddressAndAsksForTheEmail() {
        Launcher.open()
        val viewModel = viewModel<ResetPasswordViewModel>()
        viewModel.sendEmailToResetPassword("not an address")
        assertEquals(R.string.error_email, viewModel.errorMessage.value)

        viewModel.sendEmailToResetPassword("ana@fitnessone.test")
        Launcher.settle(1500)
        assertEquals(Pair("ana@fitnessone.test", true), viewModel.emailResult.value)
        assertTrue(backend.member("ana@fitnessone.test").get("passwordResetRequested").asBoolean)

        viewModel.sendEmailToResetPassword("nobody@fitnessone.test")
        Launcher.settle(1500)
        assertEquals(Pair("nobody@fitnessone.test", false), viewModel.emailResult.value)
    }

    /**
     * The e-mail check runs twice: first with an address backend already holds, expecting
     * EMAIL_IN_USED, then with a free one, expecting EMAIL_VALIDATE. The free address must still
     * be unused here, so both checks come before SignUpData creates the account below.
     */
    @Test
    fun registerChecksTheEmailThenSignUpCreatesTheAccount() {
        Launcher.open()
        val register = viewModel<RegisterViewModel>()
        register.validateEmail("ana@fitnessone.test", "secret123")
        Launcher.settle(1000)
        assertEquals(LoginErrorType.EMAIL_IN_USED, register.emailValidationState.value)
        register.validateEmail("eva@fitnessone.test", "secret123")
        Launcher.settle(1000)
        assertEquals(LoginErrorType.EMAIL_VALIDATE, register.emailValidationState.value)
        register.getListCenters()
        Launcher.settle(1000)
        // The first center of the loaded list feeds the CenterRegisterInfo below. The !! fails the
        // test at once if the centers never arrive.
        val center = register.centersList.value!!.first()

        val signUp = viewModel<SignUpTermsConditionsViewModel>()
        // The e-mail and password match the ones validated above. The terms are set on the object
        // after construction, with Terms(true).
        val data = RegisterData("1990-05-01", "eva@fitnessone.test", 2, 168, 1, "Eva", "Ruiz", "", "", "600000000", "secret123")
        data.terms = Terms(true)
        // SignUpData is invoked as a function inside runBlocking, so the suspending sign-up
        // finishes before the next line and no settle is needed.
        runBlocking {
            SignUpData(signUp, CenterRegisterInfo(center.id, center.name, center.publicToken, "", false), data)()
        }
        assertEquals(true, signUp.signUpResult.value)
        val member = backend.member("eva@fitnessone.test")
        val prefs = LoginPreferences(RuntimeEnvironment.getApplication())
        // The stored session must equal the id and accessToken that backend gave the new member
        // record.
        assertEquals(member.get("id").asInt, prefs.getSocioId())
        assertEquals(member.get("accessToken").asString, prefs.getAccessToken())

        // A fresh VerifyViewModel resends the verification e-mail. The member's
        // verificationEmailsSent counter must then read exactly 1.
        val verify = viewModel<VerifyViewModel>()
        verify.resendEmailVerifyToken()
        Launcher.settle(1000)
        assertEquals(true, verify.newEmailSent.value)
        assertEquals(1, member.get("verificationEmailsSent").asInt)
    }

    /**
     * While signed in, sendTerms(true, true) must report lopdResult true and write isAcceptedLOPD
     * under settings.memberPreference.terms.
     */
    @Test
    fun termsAcceptedAfterSignInAreStored() {
        Launcher.openWithSession(backend, "luis@fitnessone.test")
        val viewModel = viewModel<TermsConditionsViewModel>()
        viewModel.sendTerms(true, true)
        Launcher.settle(1500)
        assertEquals(true, viewModel.lopdResult.value)
        val preference = backend.member("luis@fitnessone.test").getAsJsonObject("settings").getAsJsonObject("memberPreference")
        assertTrue(preference.getAsJsonObject("terms").get("isAcceptedLOPD").asBoolean)
    }

    /**
     * isTemporalPassword is set on the member's memberPermission before openWithSession, so the
     * session opens with that flag already present.
     */
    @Test
    fun aTemporaryPasswordIsReplacedThenTheTermsFollow() {
        val permission = backend.member("luis@fitnessone.test").getAsJsonObject("settings").getAsJsonObject("memberPermission")
        permission.addProperty("isTemporalPassword", true)
        Launcher.openWithSession(backend, "luis@fitnessone.test")
        val viewModel = viewModel<CreateNewPasswordViewModel>()
        // Two checks that need no settle: mismatched entries give IncorrectPassword, and a
        // matching four-character pair gives MinimumLength.
        viewModel.checkPasswords("newpass123", "newpass124")
        assertEquals(CreateNewPasswordViewModel.UiState.IncorrectPassword, viewModel.uiState.value)
        viewModel.checkPasswords("new1", "new1")
        assertEquals(CreateNewPasswordViewModel.UiState.MinimumLength, viewModel.uiState.value)

        // Only a valid matching pair reaches backend. The member's password field then holds the
        // new value, and routeNavigation afterwards must point to TERMS_CONDITION.
        viewModel.checkPasswords("newpass123", "newpass123")
        Launcher.settle(1500)
        assertEquals(true, viewModel.passwordChanged.value)
        assertEquals("newpass123", backend.member("luis@fitnessone.test").get("password").asString)
        viewModel.routeNavigation()
        assertEquals(NavigationDestination.TERMS_CONDITION, viewModel.navigation.value)
    }

    /** The start's register tab, filled in with the given e-mail and password and the first center of its picker. */
    private fun registerForm(email: String, password: String): Pair<LoginActivity, RegisterFragment> {
        val activity = Launcher.open().get()
        val host = Launcher.currentFragment(activity)!!
        // Tab index 1 of tabs_sign_up_login holds the register form. The settle comes before
        // RegisterFragment is looked up in initViewPager.
        host.requireView().findViewById<TabLayout>(R.id.tabs_sign_up_login)!!.getTabAt(1)!!.select()
        Launcher.settle(3000)
        // The cast fails the test if the page shown in initViewPager is not a RegisterFragment.
        val register = host.childFragmentManager.findFragmentById(R.id.initViewPager) as RegisterFragment
        with(register.binding) {
            nameInput.setText("Eva")
            lastNameInput.setText("Ruiz")
            directionInput.setText("Calle Mayor 1")
            nifInput.setText("12345678Z")
            phoneInput.setText("600000000")
            emailInput.setText(email)
            passwordInput.setText(password)
            // Clicking the spinner opens the center picker. It is found by its tag
            // SIGN_UP_SELECTOR_CENTER only after the settle that follows.
            spinnerInput.performClick()
        }
        Launcher.settle(1000)
        val picker = register.childFragmentManager.findFragmentByTag("SIGN_UP_SELECTOR_CENTER") as DialogFragment
        // Picks the row at adapter position 0, then confirms with btn_center_selector.
        // findViewHolderForAdapterPosition returns null for a row not laid out, and the !! turns
        // that into a test failure.
        picker.requireView().findViewById<RecyclerView>(R.id.recycler_center_selector)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.requireView().findViewById<View>(R.id.btn_center_selector)!!.performClick()
        Launcher.settle(500)
        // The activity is returned too, so callers can read the activities it starts.
        return activity to register
    }

    /**
     * Uses an address backend already holds, with a three-character password. The first Next must
     * put txt_format_password_not_valid on passwordLayout. After the password is fixed, the second
     * Next must show the EMAIL_IN_USED dialog and start no activity.
     */
    @Test
    fun theRegisterFormRefusesAShortPasswordAndAUsedEmail() {
        val (activity, register) = registerForm("ana@fitnessone.test", "abc")
        register.binding.nextButton.performClick()
        Launcher.settle(500)
        assertEquals(activity.getString(R.string.txt_format_password_not_valid), register.binding.passwordLayout.error?.toString())

        register.binding.passwordInput.setText("secret123")
        register.binding.nextButton.performClick()
        Launcher.settle(1500)
        assertNotNull(register.childFragmentManager.findFragmentByTag("EMAIL_IN_USED"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Types a part of a center's name, then clears the search. The expected lists assume backend
     * holds exactly these two centers, listed in this order once the filter is empty.
     */
    @Test
    fun theCenterPickerFindsACenterByPartOfItsNameAndListsAllOnceCleared() {
        val activity = Launcher.open().get()
        val host = Launcher.currentFragment(activity)!!
        host.requireView().findViewById<TabLayout>(R.id.tabs_sign_up_login)!!.getTabAt(1)!!.select()
        Launcher.settle(3000)
        val register = host.childFragmentManager.findFragmentById(R.id.initViewPager) as RegisterFragment
        register.binding.spinnerInput.performClick()
        Launcher.settle(1000)
        val picker = register.childFragmentManager.findFragmentByTag("SIGN_UP_SELECTOR_CENTER") as DialogFragment
        val search = picker.requireView().findViewById<EditText>(R.id.et_center_selector_search)!!
        val list = { Launcher.visibleTexts(picker.requireView().findViewById<RecyclerView>(R.id.recycler_center_selector)) }
        search.setText("Norte")
        Launcher.settle(500)
        assertEquals(listOf("Fitnessone Norte"), list())
        search.setText("")
        Launcher.settle(500)
        assertEquals(listOf("Fitnessone Centro", "Fitnessone Norte"), list())
    }

    @Test
    fun aNewMemberSignsUpThroughTheSteps() {
        // First with a taken e-mail: after the dialog's "Understood", Next takes a free one
        val (activity, register) = registerForm("ana@fitnessone.test", "secret123")
        Launcher.tap(register.binding.nextButton, 1500)
        Launcher.tap((register.childFragmentManager.findFragmentByTag("EMAIL_IN_USED") as ObligationDialog).binding.primaryButton, 300)
        register.binding.emailInput.setText("eva@fitnessone.test")
        Launcher.tap(register.binding.nextButton, 1500)
        // The intent that Next started is passed to Robolectric.buildActivity, so
        // MainStepsSignUpActivity receives the same extras the register screen sent.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainStepsSignUpActivity::class.java.name, next?.component?.className)
        val steps = Robolectric.buildActivity(MainStepsSignUpActivity::class.java, next).setup().get()
        Launcher.settle(1000)
        val host = steps.supportFragmentManager.findFragmentById(R.id.fragment_nav_host_sign_up) as NavHostFragment
        // screen reads the primary navigation fragment on every call, because each step navigates
        // to a new fragment and an earlier view would be stale.
        val screen = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }

        screen().findViewById<View>(R.id.btn_steps_gender_option)!!.performClick()
        Launcher.settle(500)
        // birthdate opens the field's DatePickerDialog, sets the date and presses the positive
        // button. monthValue - 1 turns java.time's 1–12 month into the dialog's 0–11 month, so May
        // (5) is passed as 4.
        val birthdate = { date: LocalDate ->
            screen().findViewById<View>(R.id.et_login_sign_up_birthdate)!!.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            Launcher.settle(300)
        }
        birthdate(LocalDate.of(1990, 5, 1))
        // A later pick of a three-year-old's birthdate turns Next off until an adult's is picked again
        birthdate(LocalDate.now().minusYears(3))
        assertFalse(screen().findViewById<View>(R.id.btn_login_sign_up_birthdate_next)!!.isEnabled)
        birthdate(LocalDate.of(1990, 5, 1))
        screen().findViewById<View>(R.id.btn_login_sign_up_birthdate_next)!!.performClick()
        Launcher.settle(500)
        // Height is typed as the text 168. The final check reads it as an int under
        // settings.personalData.height.
        screen().findViewById<TextView>(R.id.et_login_sign_up_height)!!.text = "168"
        screen().findViewById<View>(R.id.btn_login_sign_up_height_next)!!.performClick()
        Launcher.settle(500)
        // After height, the terms step must be the primary navigation fragment; the cast fails
        // otherwise. Only the general-terms switch is turned on before Create account is pressed.
        val terms = host.childFragmentManager.primaryNavigationFragment as SignUpTermsConditionsFragment
        terms.binding.contentTermsConditions.switchTermsGeneral.isChecked = true
        terms.binding.createAccountButton.performClick()
        Launcher.settle(2000)

        // The new member record must carry the last name typed on the register form and the height
        // from the steps. The steps activity must then have started VerifyEmailActivity.
        val member = backend.member("eva@fitnessone.test")
        assertEquals("Ruiz", member.get("lastName").asString)
        assertEquals(168, member.getAsJsonObject("settings").getAsJsonObject("personalData").get("height").asInt)
        assertEquals(VerifyEmailActivity::class.java.name, shadowOf(steps).nextStartedActivity?.component?.className)
    }

    /**
     * Signing in as this member must land on termsConditionsFragment. Accepting the general terms
     * with the push/e-mail switch off must store isAcceptedLOPD true and
     * notifications.wantPreference false.
     */
    @Test
    fun termsAcceptedOnTheScreenWithNoticesOffAreStoredSo() {
        val activity = Launcher.openWithSession(backend, "luis@fitnessone.test").get()
        assertEquals(R.id.termsConditionsFragment, Launcher.navController(activity).currentDestination?.id)
        val terms = Launcher.currentFragment(activity)!!.requireView()
        terms.findViewById<SwitchCompat>(R.id.switch_login_terms_conditions_general)!!.isChecked = true
        terms.findViewById<SwitchCompat>(R.id.switch_login_terms_conditions_push_email)!!.isChecked = false
        terms.findViewById<View>(R.id.btn_login_terms_conditions)!!.performClick()
        Launcher.settle(2000)
        val preference = backend.member("luis@fitnessone.test").getAsJsonObject("settings").getAsJsonObject("memberPreference")
        assertTrue(preference.getAsJsonObject("terms").get("isAcceptedLOPD").asBoolean)
        assertFalse(preference.getAsJsonObject("notifications").get("wantPreference").asBoolean)
    }
}
