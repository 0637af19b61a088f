package settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.callbacks.ProfileProgressTabFragment
import com.proyecto.fitnessone.R
import com.zalnerix.profile.ui.fragments.MainProfileFragment
import com.zalnerix.settings.ui.SettingsActivity
import numbers.PriceFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher

/** The settings menu's help pages (FAQ, privacy, terms of use) and the profile tab, as the app opens them for a stored session. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    @Test
    fun faqAndPrivacyOpenTheCenterPagesAndTermsOpenTheirScreen() {
        Launcher.openWithSession(backend, email)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        Launcher.settle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val menu = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The FAQ and privacy URLs the app should open come from this object in the center's data.
        val pages = backend.center(1).getAsJsonObject("settings").getAsJsonObject("centerSettingAndPermission").getAsJsonObject("centerSetting")

        menu.findViewById<View>(R.id.btn_settings_frecuent_questions)!!.performClick()
        // nextStartedActivity removes the intent it returns, so the next call sees only the
        // privacy intent.
        var opened = shadowOf(activity).nextStartedActivity
        // A view intent with the page URL hands the page to a browser rather than to a screen in
        // the app.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(pages.get("publicFAQUrl").asString, opened.dataString)

        menu.findViewById<View>(R.id.btn_settings_privacy_policy)!!.performClick()
        opened = shadowOf(activity).nextStartedActivity
        assertEquals(pages.get("publicLOPDUrl").asString, opened.dataString)

        menu.findViewById<View>(R.id.btn_settings_terms_of_use)!!.performClick()
        Launcher.settle(500)
        // Terms of use stays inside the app, as a destination of the settings navigation graph.
        assertEquals(R.id.termsOfUseSettingsFragment, host.navController.currentDestination?.id)
        val terms = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertTrue(Launcher.visibleTexts(terms).contains(activity.getString(R.string.btn_txt_terms_of_use)))
    }

    @Test
    fun personalInformationShowsTheLastWeighingsWeight() {
        // Opens home on the profile tab.
        val home = Launcher.openHome(backend, email, R.id.action_profile).get()
        val profile = (Launcher.inTab(home, R.id.profile_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainProfileFragment
        Launcher.tap(profile.binding.header.headerAssistantBinding.imageAssistantRight, 1500) // settings
        // The header tap only records the settings intent, so the activity is built from it here.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        Launcher.settle(1000)
        val host = settings.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        Launcher.tap(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.btn_settings_personal_information)!!, 1500)
        val weight = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<TextView>(R.id.tv_personal_information_weight)!!
        // Only the start of the text is compared, so anything shown after the formatted weight
        // isn't checked. The actual text is the failure message.
        assertTrue(weight.text.toString(), weight.text.startsWith(PriceFormatter.format(59.0, 1)))
    }

    @Test
    fun theProfileShowsTheMemberAndTheLastWeighing() {
        val home = Launcher.openHome(backend, email, R.id.action_profile).get()
        val profile = (Launcher.inTab(home, R.id.profile_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainProfileFragment

        val member = backend.member(email)
        // The header shows first name and last name joined by one space.
        assertEquals("${member.get("name").asString} ${member.get("lastName").asString}", profile.binding.nameView.text.toString())
        // maxBy on the date string picks the latest weighing, because the leading yyyy-MM-dd part
        // sorts in time order.
        val last = member.getAsJsonArray("weighings").map { it.asJsonObject }.maxBy { it.get("dateScale").asString }
        val progress = profile.tabsProfile[0] as ProfileProgressTabFragment
        // The expected footer is built from the last-weight string resource. The weight is
        // formatted by PriceFormatter, and the date is the day padded to two digits plus the first
        // three letters of the month's enum name, so day 7 of MARCH gives "07 MAR".
        assertEquals(
            home.getString(R.string.txt_last_weight, PriceFormatter.format(last.get("weight").asDouble),
                LocalDate.parse(last.get("dateScale").asString.take(10)).let { "%02d %s".format(it.dayOfMonth, it.month.name.take(3)) }),
            progress.binding.footerBinding.nameText.text.toString()
        )
    }
}
