package login

import app.preferences.LoginPreferences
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
        val center = register.centersList.value!!.first()

        val signUp = viewModel<SignUpTermsConditionsViewModel>()
        val data = RegisterData("1990-05-01", "eva@fitnessone.test", 2, 168, 1, "Eva", "Ruiz", "", "", "600000000", "secret123")
        data.terms = Terms(true)
        runBlocking {
            SignUpData(signUp, CenterRegisterInfo(center.id, center.name, center.publicToken, "", false), data)()
        }
        assertEquals(true, signUp.signUpResult.value)
        val member = backend.member("eva@fitnessone.test")
        val prefs = LoginPreferences(RuntimeEnvironment.getApplication())
        assertEquals(member.get("id").asInt, prefs.getSocioId())
        assertEquals(member.get("accessToken").asString, prefs.getAccessToken())

        val verify = viewModel<VerifyViewModel>()
        verify.resendEmailVerifyToken()
        Launcher.settle(1000)
        assertEquals(true, verify.newEmailSent.value)
        assertEquals(1, member.get("verificationEmailsSent").asInt)
    }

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

    @Test
    fun aTemporaryPasswordIsReplacedThenTheTermsFollow() {
        val permission = backend.member("luis@fitnessone.test").getAsJsonObject("settings").getAsJsonObject("memberPermission")
        permission.addProperty("isTemporalPassword", true)
        Launcher.openWithSession(backend, "luis@fitnessone.test")
        val viewModel = viewModel<CreateNewPasswordViewModel>()
        viewModel.checkPasswords("newpass123", "newpass124")
        assertEquals(CreateNewPasswordViewModel.UiState.IncorrectPassword, viewModel.uiState.value)
        viewModel.checkPasswords("new1", "new1")
        assertEquals(CreateNewPasswordViewModel.UiState.MinimumLength, viewModel.uiState.value)

        viewModel.checkPasswords("newpass123", "newpass123")
        Launcher.settle(1500)
        assertEquals(true, viewModel.passwordChanged.value)
        assertEquals("newpass123", backend.member("luis@fitnessone.test").get("password").asString)
        viewModel.routeNavigation()
        assertEquals(NavigationDestination.TERMS_CONDITION, viewModel.navigation.value)
    }
}
