package start

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import backend.BackendStub
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalnerix.home.HomeActivity
import com.proyecto.fitnessone.R
import com.zalnerix.login.fragment.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** Opens the launcher activity as the start command does and lets it settle (main looper and network). */
object Launcher {

    fun open(settleMillis: Long = 3000): ActivityController<LoginActivity> {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        settle(settleMillis)
        return controller
    }

    /** Stores the member's session as sign-in leaves it, then opens the launcher, which loads the member's settings. */
    fun openWithSession(backend: BackendStub, email: String): ActivityController<LoginActivity> {
        val member = backend.member(email)
        val context = RuntimeEnvironment.getApplication()
        LoginPreferences(context).apply {
            setSocioId(member.get("id").asInt)
            setAccessToken(member.get("accessToken").asString)
        }
        SelectedCenterPreferences(context).setCenterId(member.get("centerId").asString)
        return open()
    }

    /** Opens the launcher with the member's session, then the home screen it starts (on the given bottom tab, if any). */
    fun openHome(backend: BackendStub, email: String, tab: Int? = null): ActivityController<HomeActivity> {
        val next = shadowOf(openWithSession(backend, email).get()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        settle(3000)
        if (tab != null) {
            home.get().findViewById<BottomNavigationView>(R.id.home_bottom_nav_view)!!.selectedItemId = tab
            settle(3000)
        }
        return home
    }

    /** The home screen's navigation host, whose destinations are the bottom tabs. */
    fun homeHost(home: HomeActivity): NavHostFragment =
        home.supportFragmentManager.findFragmentById(R.id.home_nav_fragment) as NavHostFragment

    /** What the current tab holds under the id: the tab's own navigation host, or its screen. */
    fun inTab(home: HomeActivity, id: Int): Fragment? =
        homeHost(home).childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentById(id)

    /** Taps the view as a user can (shown, enabled, laid out with a size, showing an image or a word), then lets the app settle. */
    fun tap(view: View, settleMillis: Long = 0) {
        assertTrue("${view.isShown} ${view.isEnabled} ${view.width}x${view.height}", view.isShown && view.isEnabled && view.width > 0 && view.height > 0)
        assertTrue("$view shows no image or word", showsSomething(view))
        view.performClick()
        if (settleMillis > 0) settle(settleMillis)
    }

    private fun showsSomething(view: View): Boolean = view.isShown && when (view) {
        is ImageView -> view.drawable != null
        is CompoundButton -> true // its box or switch shows
        is TextView -> view.text.isNotBlank()
        is ViewGroup -> view.children.any(::showsSomething)
        else -> true
    }

    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
    }

    fun navController(activity: LoginActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.entryNavigation) as NavHostFragment).navController

    fun currentFragment(activity: LoginActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.entryNavigation) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Texts of the visible TextViews under a view. */
    fun visibleTexts(view: View?): List<String> {
        if (view == null || !view.isShown) return emptyList()
        if (view is TextView) return listOf(view.text.toString())
        if (view is android.view.ViewGroup) return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        return emptyList()
    }
}
