/*
 * Tests the sign-in routes that end with choosing one account among several: a deep link carrying
 * a partner token and api key, the e-mail sign-in that leads to an account selector, and the
 * Compose account switcher opened from the center tab. It also checks the register form's country
 * prefix picker. Each sign-in route is judged by what it leaves in LoginPreferences and
 * SelectedCenterPreferences (member id, access token, center id) and by the activity it starts.
 * Screens are driven by clicks followed by Launcher.settle, and the Compose switcher is driven
 * through its semantics tree by tapText.
 */
package login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalnerix.center.activities.AccountSelectorActivity
import com.zalnerix.center.ui.MainCenterFragment
import androidx.recyclerview.widget.RecyclerView
import app.login.adapter.AccountSelectorAdapter
import app.login.adapter.AccountViewHolder
import com.google.gson.Gson
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList
import app.login.LoginFragment
import app.login.RegisterFragment
import app.observers.CountryCodeFragment
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.repository2.LoginRepository
import app.ui.search.BooleanCallback
import center.viewmodel.AccountSelectorViewModel
import center.viewmodel.SaveCenterSelectedFunction
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.home.HomeActivity
import com.zalnerix.login.fragment.LoginActivity
import com.zalnerix.login.fragment.SelectorCenterFragment
import com.zalnerix.login.fragment.SignUpLoginFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher
import java.time.Duration

/**
 * Auto-login from a partner app's link (choosing a center when the member has two), signing in with an e-mail that has an account in two centers and
 * choosing one, switching to the other center's account, and the phone prefix list of the register form.
 * Marta (seed.json) is a member of center 1 (id 103) and of center 2 (id 104) with one e-mail and password.
 */
@RunWith(RobolectricTestRunner::class)
class AccountChoiceTest : BackendTest() {

    /**
     * A getter rather than a stored value: each access builds a new LoginPreferences, so the
     * assertions read whatever was written during the test.
     */
    private val prefs get() = LoginPreferences(RuntimeEnvironment.getApplication())
    /**
     * The center id is read as a string, which is why the tests compare it with "1" and "2".
     */
    private val selectedCenter get() = SelectedCenterPreferences(RuntimeEnvironment.getApplication()).getCenterId()

    /**
     * Builds a VIEW intent aimed explicitly at LoginActivity, with the token and key as query
     * parameters, then sets it up and settles for 3000 ms while the link is checked against the
     * backend.
     */
    private fun openLink(token: String, apiKey: String): LoginActivity {
        // The token and key go in unencoded, so they must hold only characters that are valid in a
        // query, as the test values do.
        val link = Uri.parse("fitnessone://login?authentication_token=$token&api_key=$apiKey")
        val intent = Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        Launcher.settle(3000)
        return activity
    }

    @Test
    fun aPartnerLinkSignsInWithItsTokenAndKey() {
        // A key the backend does not know leaves the user on the sign-in screen and stores no
        // access token.
        val wrongKey = openLink("ext-ana-101", "not-a-key")
        assertEquals(R.id.login, Launcher.navController(wrongKey).currentDestination?.id)
        assertTrue(prefs.getAccessToken().isEmpty())

        // The valid key is read from center 1's backend data; with it the link stores member 101's
        // id and token and selects center 1.
        val activity = openLink("ext-ana-101", backend.center(1).get("apiKey").asString)
        assertEquals(101, prefs.getSocioId())
        assertEquals("token-ana-101", prefs.getAccessToken())
        assertEquals("1", selectedCenter)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aPartnerLinkForAMemberOfTwoCentersSignsInToTheChosenOne() {
        // The chain's key opens both centers Marta belongs to: the link shows the choice, and the picked center is signed in
        val activity = openLink("ext-marta-103", backend.center(1).get("apiKey").asString)
        // Because two centers match, routing stops at the center selector instead of starting the
        // home.
        assertEquals(R.id.selectorCenter, Launcher.navController(activity).currentDestination?.id)
        val selector = Launcher.currentFragment(activity) as SelectorCenterFragment
        // The adapter must list the two centers in this order, center 1 first.
        assertEquals(listOf(1 to "FitnessOne Centro", 2 to "FitnessOne Norte"), selector.adapter!!.items.map { it.id to it.name })
        // The first row is selected, and the confirm button below then signs in to that center.
        selector.requireView().findViewById<RecyclerView>(R.id.rv_selector_center)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        selector.requireView().findViewById<View>(R.id.btn_selector_center)!!.performClick()
        Launcher.settle(2000)
        assertEquals(103, prefs.getSocioId())
        assertEquals("token-marta-103", prefs.getAccessToken())
        assertEquals("1", selectedCenter)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** Marta, who has an account in each center, signs in on the sign-in screen. */
    private fun signInAsMarta(): LoginActivity {
        val activity = Launcher.open().get()
        // The sign-in form is the page currently attached in the initViewPager container inside
        // the current fragment.
        val screen = Launcher.currentFragment(activity)!!.childFragmentManager.findFragmentById(R.id.initViewPager) as LoginFragment
        screen.binding.emailInput.setText("marta@fitnessone.test")
        screen.binding.passwordInput.setText("marta-pass-3")
        screen.binding.signInButton.performClick()
        Launcher.settle(3000)
        return activity
    }

    @Test
    fun anEmailWithTwoAccountsSignsInToTheChosenOne() {
        val activity = signInAsMarta()
        // Two accounts under one e-mail send the user to the account selector rather than straight
        // home.
        assertEquals(R.id.accountSelectorFragment, Launcher.navController(activity).currentDestination?.id)

        val selector = Launcher.currentFragment(activity)!!.requireView()
        val list = selector.findViewById<RecyclerView>(R.id.rv_account_selector)!!
        val accounts = (list.adapter as AccountSelectorAdapter).accounts
        assertEquals(listOf(103 to "FitnessOne Centro", 104 to "FitnessOne Norte"), accounts.map { it.idUser to it.centerName })
        // The list's first row is its header.
        val row = list.findViewHolderForAdapterPosition(1 + accounts.indexOfFirst { it.centerId == 2 }) as AccountViewHolder
        row.binding.itemLoginClickAccountSelector.performClick()
        // The access button signs in with the selected row's account.
        selector.findViewById<View>(R.id.btn_login_access_to_account)!!.performClick()
        Launcher.settle(2000)
        assertEquals(104, prefs.getSocioId())
        assertEquals("token-marta-104", prefs.getAccessToken())
        assertEquals("2", selectedCenter)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun theAccountSelectorSwitchesToTheOtherCenter() {
        Launcher.openWithSession(backend, "marta@fitnessone.test")
        val login = viewModel<LoginRepository>()
        // runBlocking waits for the login call to finish before the view model is created and
        // reads the accounts.
        runBlocking { login.login("marta@fitnessone.test", "marta-pass-3") }
        val viewModel = viewModel<AccountSelectorViewModel>()
        // Moves the main looper's clock on by 300 ms so that delayed work the view model posted
        // can run before the settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Launcher.settle(1500)
        val accounts = viewModel.state.value.accounts
        // Sorted, so the check does not depend on the order the accounts arrive in.
        assertEquals(listOf(1, 2), accounts.map { it.centerId }.sorted())

        // What the screen does with the chosen row (AccountSelectorRoute's onSelect).
        val other = accounts.single { it.centerId == 2 }
        viewModel.loginRepository.saveDuplicateAccount(other)
        viewModel.centersRepository.saveCenter(CentersData(other.centerId, other.centerName))
        var closed = false
        // The function is called directly with a callback that records its Boolean; closed becomes
        // true only if the callback gets true.
        runBlocking { SaveCenterSelectedFunction(BooleanCallback { closed = it }, viewModel)() }
        assertTrue(closed)
        assertEquals(104, prefs.getSocioId())
        assertEquals("2", selectedCenter)
        // The center settings loaded after the switch must name the second center.
        assertEquals("FitnessOne Norte", viewModel.settingsRepository.loadCenterSettings().center?.name)
    }

    @Test
    fun theRegisterFormTakesAPrefixFromTheList() {
        val activity = Launcher.open().get()
        val host = Launcher.currentFragment(activity) as SignUpLoginFragment
        // Tab 1 is the register form; selecting it changes the pager page, which the settle then
        // lays out.
        host.requireView().findViewById<TabLayout>(R.id.tabs_sign_up_login)!!.getTabAt(1)!!.select()
        Launcher.settle(1000)
        val register = host.childFragmentManager.findFragmentById(R.id.initViewPager) as RegisterFragment
        // This is the prefix the form shows before the user makes any choice.
        assertEquals("+34", register.binding.countryCodeInput.text.toString())

        register.binding.countryCodeInput.performClick()
        Launcher.settle(1500)
        // The prefix list is a bottom sheet added to the host's child fragment manager under this
        // tag.
        val list = host.childFragmentManager.findFragmentByTag("CountryCodeBottomSheetFragment") as CountryCodeFragment
        // A lambda, so each read gets the adapter the recycler holds at that moment.
        val adapter = { list.binding.recyclerSignUpCountryCode.adapter as app.login.adapter.CountryCodeAdapter }
        // The expected list is parsed with Gson from the same prefix.json asset, so the adapter
        // must show every country in the asset's order.
        val asset = Gson().fromJson(activity.assets.open("prefix.json").reader(), CountryPhoneCodeList::class.java)
        assertEquals(asset.countries, adapter().countryCodes)
        // The search text filters the list down to exactly one country, which is then picked and
        // confirmed.
        list.binding.etLoginSearchCountryCode.setText("Portugal")
        Launcher.settle(500)
        assertEquals(listOf("Portugal"), adapter().countryCodes.map { it.name })
        list.binding.recyclerSignUpCountryCode.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.binding.btnLoginConfirmSelectorCountryCode.performClick()
        Launcher.settle(500)
        assertEquals("+351", register.binding.countryCodeInput.text.toString())
    }

    /** Taps the Compose node whose texts hold the given one, through its click action. */
    private fun tapText(activity: android.app.Activity, text: String) {
        // The cast expects the first child of the content view's first child to be the Compose
        // root view.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // rootSemanticsNode is the merged tree, so a clickable row carries the texts of the
        // children merged into it.
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        // Depth-first: a node matches only if it has an OnClick action and one of its Text entries
        // equals the text exactly; otherwise the first matching descendant in child order is
        // returned, or null.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
            else node.children.firstNotNullOfOrNull { find(it) }
        // Calls the click action directly instead of sending a touch; !! fails the test if no node
        // matches.
        find(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
        Launcher.settle(1000)
    }

    @Test
    fun theCenterTabHeaderSwitchesToTheOtherCentersAccount() {
        val activity = signInAsMarta()
        val selector = Launcher.currentFragment(activity)!!.requireView()
        val list = selector.findViewById<RecyclerView>(R.id.rv_account_selector)!!
        val accounts = (list.adapter as AccountSelectorAdapter).accounts
        (list.findViewHolderForAdapterPosition(1 + accounts.indexOfFirst { it.centerId == 1 }) as AccountViewHolder).binding.itemLoginClickAccountSelector.performClick()
        selector.findViewById<View>(R.id.btn_login_access_to_account)!!.performClick()
        Launcher.settle(2000)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        Launcher.settle(3000)
        // Setting selectedItemId navigates the bottom bar to the center tab as a tap on it would.
        home.findViewById<BottomNavigationView>(R.id.home_bottom_nav_view)!!.selectedItemId = R.id.action_center
        Launcher.settle(2000)
        val center = (Launcher.inTab(home, R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainCenterFragment
        Launcher.tap(center.binding.headerAssistantMainCenter.headerAssistantBinding.imageAssistantRight)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(AccountSelectorActivity::class.java.name, next?.component?.className)

        val switcher = Robolectric.buildActivity(AccountSelectorActivity::class.java, next).setup().get()
        Launcher.settle(2000)
        tapText(switcher, "FitnessOne Norte")
        // The second tap confirms with the access button, found by its label from the string
        // resources.
        tapText(switcher, switcher.getString(R.string.btn_txt_access_to_account))
        Launcher.settle(1000)
        // The switcher closes itself once the switch has been saved.
        assertTrue(switcher.isFinishing)
        assertEquals(104, prefs.getSocioId())
        assertEquals("token-marta-104", prefs.getAccessToken())
        assertEquals("2", selectedCenter)
    }
}
