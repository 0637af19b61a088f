/*
 * Exercises the center's secondary features under Robolectric: the advert dialog on home, browsing
 * and searching virtual classes, an external online activity, and a partner app opened from the
 * center menu's list. Screens are reached either by building activities from intents Robolectric
 * recorded or by navigating home's tabs. Each check reads views, adapters or view-model state
 * after Launcher.settle. Seed JSON is edited before home opens, and startedIntents is called with
 * its result ignored to clear earlier intents before the action under test.
 */
package center

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import com.zalnerix.dalvotix.ui.fragment.DalvoTixFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CommercialAdDialogFragment
import app.preferences.AdsPreferences
import com.google.gson.JsonArray
import com.proyecto.fitnessone.R
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.dalvotix.ui.activity.DalvoTixActivity
import com.zalnerix.dalvotix.ui.fragment.DalvoTixDetailsFragment
import com.zalnerix.externalactivities.ui.activities.NavExternalActivities
import com.zalnerix.externalactivities.ui.fragment.ExternalActivityFragment
import com.zalnerix.home.HomeActivity
import dalvotix.DalvoTixObjectiveAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The center's other jobs: the advert pop-up, virtual classes, an external activity, a partner app from the secondary menu. */
@RunWith(RobolectricTestRunner::class)
class CenterExtrasTest : BackendTest() {

    /**
     * The diary tab's NavHostFragment, whose child fragment manager holds the advert dialog.
     */
    private fun diaryHost(home: HomeActivity) = Launcher.inTab(home, R.id.diary_nav_fragment) as NavHostFragment

    /**
     * Pops recorded intents until nextStartedActivity returns null. The queue is consumed, so a
     * later call sees only intents started after this one.
     */
    private fun startedIntents(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /**
     * Depth-first search of the view tree for the first view of the given type that passes test.
     * Returns null when no view does.
     */
    private fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean): T? {
        // A matching view is returned before its children are looked at. type.cast hands the
        // predicate a typed view.
        if (type.isInstance(view) && test(type.cast(view)!!)) return type.cast(view)
        // The non-local return inside forEach returns the first match found in any child subtree
        // straight out of find.
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i), type, test)?.let { return it } }
        return null
    }

    @Test
    fun theAdvertPopsUpOnHomeOnceAndClosing() {
        // Moves the first advert's end date a year past today, so it counts as running on whatever
        // day the test runs.
        backend.center(1).getAsJsonArray("ads")[0].asJsonObject.addProperty("endDate", "${java.time.LocalDate.now().plusYears(1)}T00:00:00Z") // running past today
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        // The cast fails if the dialog is missing, so this line also checks that the advert popped
        // up.
        val dialog = diaryHost(home).childFragmentManager.findFragmentByTag("COMMERCIAL_AD") as CommercialAdDialogFragment
        assertEquals("Nuevas clases de yoga", dialog.ad!!.text)
        assertTrue(Launcher.visibleTexts(dialog.requireView()).contains("Ver"))

        (dialog.binding.content as ToolbarComponent).toolbarBinding.ivClose.performClick()
        Launcher.settle(1000)
        assertNull(diaryHost(home).childFragmentManager.findFragmentByTag("COMMERCIAL_AD"))
        val prefs = AdsPreferences(RuntimeEnvironment.getApplication())
        // Closing stores the advert's id, 1, under idAdsKey. The -1 passed here is only returned
        // when nothing is stored.
        assertEquals(1, prefs.preferences.getInt(prefs.idAdsKey, -1))

        // The next start does not show the advert already closed.
        val again = Robolectric.buildActivity(HomeActivity::class.java, home.intent).setup().get()
        Launcher.settle(3000)
        assertNull(diaryHost(again).childFragmentManager.findFragmentByTag("COMMERCIAL_AD"))
    }

    @Test
    fun aVirtualClassIsPickedFromTheListItsDetailShownAndPlayed() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val activity = Robolectric.buildActivity(DalvoTixActivity::class.java).setup().get()
        Launcher.settle(2000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        // The list is found by its adapter type, not by a view id.
        val videos = find(activity.window.decorView, RecyclerView::class.java) { it.adapter is DalvoTixObjectiveAdapter }!!
        assertEquals(listOf("Yoga 1", "Yoga 2"), (videos.adapter as DalvoTixObjectiveAdapter).videos.map { it.title })

        // A tap on the category's first class opens its detail.
        videos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Launcher.settle(1000)
        val details = host.childFragmentManager.primaryNavigationFragment as DalvoTixDetailsFragment
        assertEquals("Yoga para principiantes", details.binding.labelView.text.toString())

        details.binding.image.performClick()
        Launcher.settle(500)
        // single fails unless exactly one ACTION_VIEW intent was started, so the tap makes exactly
        // one playback request.
        val play = startedIntents(activity).single { it.action == Intent.ACTION_VIEW }
        assertEquals("http://localhost:8085/videos/yoga-1.mp4", play.dataString)
    }

    @Test
    fun anExternalActivityAboutToStartShowsItsDetailAndOpensItsOnlineAccess() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        // A UTC formatter in the same form as the seed's dates. The start is set five minutes from
        // now, which the test treats as about to start.
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val start = utc.format(Date(System.currentTimeMillis() + 5 * 60_000))
        // As the center's and the diary's rows hand a web activity to NavExternalActivities.
        val action = BookingAction(
            idTask = 7, name = "Pilates online", type = BookingActionType.CANCEL_APPOINTMENT, room = "", duration = 50,
            url = "https://meet.fitnessone.test/pilates", staff = "Marta", date = start, idType = DiaryActivityActions.ACTIVITY_TO_WEB.id
        )
        // The activity reads the booking from the bookingAction extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), NavExternalActivities::class.java).putExtra("bookingAction", action)
        val activity = Robolectric.buildActivity(NavExternalActivities::class.java, intent).setup().get()
        Launcher.settle(1000)
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ExternalActivityFragment
        val texts = Launcher.visibleTexts(screen.requireView())
        assertTrue(texts.containsAll(listOf("Pilates online", "Marta", activity.getString(R.string.txt_service_online))))
        // For this online booking, btnCancelExternalActivity carries the online-access label, and
        // tapping it below opens the activity's url.
        assertEquals(activity.getString(R.string.btn_txt_external_activities_online_access), screen.binding.btnCancelExternalActivity.text.toString())

        screen.binding.btnCancelExternalActivity.performClick()
        val online = startedIntents(activity).single { it.action == Intent.ACTION_VIEW }
        assertEquals("https://meet.fitnessone.test/pilates", online.dataString)
    }

    @Test
    fun aPartnerAppOfTheSecondaryMenuIsOpened() {
        // A center without highlighted options shows its menu as the secondary list.
        backend.center(1).getAsJsonObject("optionsMenu").add("highlightMenuOptions", JsonArray())
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        Launcher.homeHost(home).navController.navigate(R.id.action_center)
        Launcher.settle(2000)
        val centerHost = Launcher.inTab(home, R.id.fragment) as NavHostFragment
        val center = centerHost.childFragmentManager.primaryNavigationFragment as MainCenterFragment
        val list: ListView = center.binding.itemsOptionMainCenter
        assertEquals(View.VISIBLE, list.visibility)
        val titles = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertEquals(listOf("Notificaciones", "Cuestionarios", "Clases virtuales", "PartnerFit"), titles)
        // Clears the intents started so far, so that single() below sees only the one started by
        // this tap.
        startedIntents(home)

        val position = titles.indexOf("PartnerFit")
        // performItemClick needs an item view, so the adapter builds one for that position.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        Launcher.settle(1500)
        // The launch data carries the member's seeded external token.
        assertEquals(backend.member("ana@fitnessone.test").get("externalToken").asString, center.mainViewModel.externalAppLiveData.value!!.token)
        // The partner app is not installed here: its store page opens.
        assertEquals("market://details?id=com.partnerfit.app", startedIntents(home).single().dataString)
    }

    @Test
    fun theVirtualClassesAreSearchedByTitle() {
        // As in the partner-app test, emptying the highlighted options moves the virtual classes
        // into the secondary list.
        backend.center(1).getAsJsonObject("optionsMenu").add("highlightMenuOptions", JsonArray())
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        Launcher.homeHost(home).navController.navigate(R.id.action_center)
        Launcher.settle(2000)
        val center = (Launcher.inTab(home, R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainCenterFragment
        val list: ListView = center.binding.itemsOptionMainCenter
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == "Clases virtuales" }
        // Clears earlier intents, so the last one recorded after the tap belongs to the virtual
        // classes.
        startedIntents(home)
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        val activity = Robolectric.buildActivity(DalvoTixActivity::class.java, startedIntents(home).last()).setup().get()
        Launcher.settle(2000)
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as DalvoTixFragment
        // The search field is reached through the search binding and cast to EditText.
        val search = screen.binding.searchBinding.satisfactionImage as EditText
        // Settles, then reads the filtered videos' titles for as many positions as the recycler's
        // adapter reports.
        val titles = { Launcher.settle(300); (0 until screen.binding.groupsRecycler.adapter!!.itemCount).map { screen.adapter!!.filteredVideos[it].title } }

        // Matching ignores case: the lowercase query finds Yoga 2 and nothing else.
        search.setText("yoga 2")
        assertEquals(listOf("Yoga 2"), titles())
        search.setText("pilates")
        assertEquals(emptyList<String>(), titles())
        // An empty result shows the no-results text.
        assertTrue(Launcher.visibleTexts(screen.requireView()).contains("No results"))
    }
}
