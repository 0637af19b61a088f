package settings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ObligationDialog
import app.preferences.LoginPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.home.HomeActivity
import com.zalnerix.settings.ui.SettingsActivity
import languages.LanguageListAdapter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import settings.viewmodel.AssistantConfigViewModel
import settings.viewmodel.BasculeConfigViewModel
import settings.viewmodel.ChangeLanguageViewModel
import settings.viewmodel.NotificationNoticesSettingsViewModel
import settings.viewmodel.SaveBasculeConfigAction
import settings.viewmodel.ChangePasswordCoroutine
import settings.viewmodel.DataAccessSettingsViewModel
import settings.viewmodel.DataDownloadSettingsViewModel
import settings.viewmodel.DeleteAccountViewModel
import settings.viewmodel.PersonalInformationSettingsViewModel
import settings.viewmodel.SettingsViewModel
import settings.viewmodel.fetchPersonalData
import start.BackendTest
import start.Launcher

/** The settings menu's account jobs, through the view models as Koin builds them, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    /**
     * Reads the member again on each call, so assertions see the latest stored state; it returns
     * null once the account is deleted.
     */
    private fun member() = backend.member(email)

    @Test
    fun signOutEndsTheSessionHere() {
        Launcher.openWithSession(backend, email)
        val viewModel = viewModel<SettingsViewModel>()
        viewModel.signOff()
        Launcher.settle(1500)
        assertEquals(true, viewModel.signOffResultLiveData.value)
        // Reads the token from the login preferences of the application Robolectric runs.
        assertEquals("", LoginPreferences(RuntimeEnvironment.getApplication()).getAccessToken())
    }

    @Test
    fun passwordChangesOnlyWithTheCurrentOne() {
        Launcher.openWithSession(backend, email)
        val viewModel = viewModel<DataAccessSettingsViewModel>()
        // ChangePasswordCoroutine is a suspend extension, so runBlocking makes the result ready
        // before the assertions.
        runBlocking { viewModel.ChangePasswordCoroutine("not-my-pass1", "newpass123") }
        assertEquals(false, viewModel.changePasswordResult.value)
        // A wrong current password must leave the stored password unchanged.
        assertEquals("ana-pass-1", member().get("password").asString)

        runBlocking { viewModel.ChangePasswordCoroutine("ana-pass-1", "newpass123") }
        assertEquals(true, viewModel.changePasswordResult.value)
        assertEquals("newpass123", member().get("password").asString)
    }

    @Test
    fun languageChoiceIsSaved() {
        Launcher.openWithSession(backend, email)
        val viewModel = viewModel<ChangeLanguageViewModel>()
        viewModel.loadLanguages()
        Launcher.settle(1500)
        // The languages arrive in the order the back end lists them.
        assertEquals(listOf("es", "en"), viewModel.languagesState.value!!.map { it.codeLanguage })

        // Selecting a language only marks a pending change; nothing is sent until saveLanguage.
        viewModel.onLanguageSelected("en")
        assertEquals(true, viewModel.hasChanges.value)
        viewModel.saveLanguage()
        Launcher.settle(2000)
        assertEquals(true, viewModel.saveSuccess.value)
        assertEquals("en", member().get("language").asString)
    }

    @Test
    fun personalDataIsShown() {
        Launcher.openWithSession(backend, email)
        val viewModel = viewModel<PersonalInformationSettingsViewModel>()
        runBlocking { viewModel.fetchPersonalData() }
        assertEquals(email, viewModel.personalDataLiveData.value!!.email)
        assertNull(viewModel.errorMessageLiveData.value)
    }

    @Test
    fun myDataAreRequestedAndTheAccountIsDeleted() {
        Launcher.openWithSession(backend, email)
        val download = viewModel<DataDownloadSettingsViewModel>()
        download.sendData()
        Launcher.settle(1500)
        assertEquals(true, download.dataDownloadResult.value)
        assertTrue(member().get("dataDownloadRequested").asBoolean)

        val delete = viewModel<DeleteAccountViewModel>()
        delete.deleteAccount()
        Launcher.settle(1500)
        assertEquals(true, delete.deleteAccountResult.value)
        assertNull(backend.member(email))
    }

    @Test
    fun noticesPollsAssistantAndScaleChoicesAreSaved() {
        Launcher.openWithSession(backend, email)
        // A lambda, so each assertion re-reads the settings after the requests have been stored.
        val settings = { member().getAsJsonObject("settings") }
        val notices = viewModel<NotificationNoticesSettingsViewModel>()
        notices.changeMemberPreferenceNotificationValue(false)
        notices.setPollsNotificationState(false)
        Launcher.settle(1500)
        // The view model's own state must agree with what was stored.
        assertFalse(notices.getMemberPreferenceNotificationState())
        assertFalse(settings().getAsJsonObject("memberPreference").getAsJsonObject("notifications").get("wantPreference").asBoolean)
        assertFalse(settings().getAsJsonObject("memberPermission").get("wantPolls").asBoolean)

        val assistant = viewModel<AssistantConfigViewModel>()
        assistant.changeAssistantConfig(true)
        Launcher.settle(1500)
        assertEquals(true, assistant.assistantConfigState.value)
        assertTrue(settings().getAsJsonObject("memberPermission").get("isActiveOnBoarding").asBoolean)

        val scale = viewModel<BasculeConfigViewModel>()
        // SaveBasculeConfigAction is invoked as a function inside runBlocking, so the save
        // finishes before the checks.
        runBlocking { SaveBasculeConfigAction(scale, BasculeConfig("1990-05-01", 171, 2, 3))() }
        assertEquals(true, scale.saveResult.value)
        // The height passed in the config must reach the member's personal data.
        assertEquals(171, settings().getAsJsonObject("personalData").get("height").asInt)
    }

    /** The settings menu for the member's stored session, and the screen its host shows. */
    private fun openSettings(): Pair<SettingsActivity, () -> View> {
        // The session must be stored before the activity is built so that it loads this member's
        // settings.
        Launcher.openWithSession(backend, email)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        Launcher.settle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        // Returns a lambda rather than a view, because each navigation replaces the primary
        // fragment and each call must fetch the current screen.
        return activity to { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
    }

    @Test
    fun anotherLanguagePickedOnTheScreenIsSavedAndHomeOpensAgain() {
        val (activity, screen) = openSettings()
        screen().findViewById<View>(R.id.btn_settings_change_language)!!.performClick()
        Launcher.settle(1500)
        val list = screen().findViewById<RecyclerView>(R.id.recycler_language)!!
        // The position is looked up in the adapter's list, so the test doesn't depend on the order
        // of the languages.
        val english = (list.adapter as LanguageListAdapter).languages.indexOfFirst { it.codeLanguage == "en" }
        list.findViewHolderForAdapterPosition(english)!!.itemView.performClick()
        screen().findViewById<View>(R.id.btn_settings_change_language_save)!!.performClick()
        Launcher.settle(2000)
        assertEquals("en", member().get("language").asString)
        // Saving a language restarts home and finishes the settings activity.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun personalInformationShowsTheBirthDateAndItsBackArrowReturnsToTheMenu() {
        val (_, screen) = openSettings()
        // Launcher.tap clicks the view and then settles for the given milliseconds.
        Launcher.tap(screen().findViewById(R.id.btn_settings_personal_information)!!, 1500)
        assertEquals("12/03/1994", screen().findViewById<TextView>(R.id.tv_personal_information_birthdate)!!.text.toString())
        Launcher.tap(screen().findViewById(R.id.iv_back)!!, 1000)
        // The back arrow must pop back to the menu, where the personal-information row is shown
        // again.
        assertTrue(screen().findViewById<View>(R.id.btn_settings_personal_information)!!.isShown)
    }

    @Test
    fun theScaleRowOpensTheMembersScaleDataAndSavesThem() {
        // The scale row only matters when the member's scale permission is on, so it is set before
        // the settings open.
        member().getAsJsonObject("settings").getAsJsonObject("memberPermission").addProperty("isActiveScale", true)
        val (activity, screen) = openSettings()
        val row = screen().findViewById<View>(R.id.btn_settings_bascule_config)!!
        assertTrue(row.isShown)
        row.performClick()
        Launcher.settle(1000)
        // Ana's gender is 1 (female), the second choice of the picker.
        assertEquals(activity.getString(R.string.txt_female_gender), screen().findViewById<TextView>(R.id.et_settings_bascule_gender)!!.text.toString())
        val save = screen().findViewById<View>(R.id.btn_settings_bascule_save_data_access)!!
        // The form loads the stored data, so saving is enabled without any input.
        assertTrue(save.isEnabled)
        // With the height emptied, the dialog says the range to enter
        val height = screen().findViewById<TextView>(R.id.et_settings_bascule_height)!!
        // Keeps the loaded height so it can be restored after the empty-field check.
        val stored = height.text.toString()
        height.text = ""
        Launcher.tap(save, 500)
        // The dialog is a child of the current screen's fragment, found by its tag.
        val dialog = screen().findFragment<Fragment>().childFragmentManager.findFragmentByTag("HEIGHT_DIALOG_OBLIGATION") as ObligationDialog
        assertTrue("Enter your height in centimetres, between 100 and 290" in Launcher.visibleTexts(dialog.requireView()))
        // The primary button dismisses the dialog before the second save.
        Launcher.tap(dialog.binding.primaryButton, 300)
        height.text = stored
        save.performClick()
        Launcher.settle(1500)
        // Saving without touching the picker keeps the loaded gender.
        assertEquals(1, member().getAsJsonObject("settings").getAsJsonObject("personalData").get("gender").asInt)
    }

    @Test
    fun anImperialMembersHeightInFeetAndInchesIsSavedInCentimetres() {
        member().getAsJsonObject("settings").getAsJsonObject("memberPermission").addProperty("isActiveScale", true)
        // A centimetres text of "in" makes the scale form ask for feet and inches instead of
        // centimetres.
        backend.center(1).getAsJsonObject("regionalConfiguration").addProperty("centimetersText", "in")
        val (_, screen) = openSettings()
        Launcher.tap(screen().findViewById(R.id.btn_settings_bascule_config)!!, 1000)
        screen().findViewById<TextView>(R.id.et_settings_bascule_feet)!!.text = "5"
        screen().findViewById<TextView>(R.id.et_settings_bascule_inches)!!.text = "11"
        Launcher.tap(screen().findViewById(R.id.btn_settings_bascule_save_data_access)!!, 1500)
        // 5 ft 11 in is 71 inches; 71 × 2.54 = 180.34 cm, which must be stored as 180.
        assertEquals(180, member().getAsJsonObject("settings").getAsJsonObject("personalData").get("height").asInt)
    }
}
