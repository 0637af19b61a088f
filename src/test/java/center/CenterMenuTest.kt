package center

import androidx.navigation.fragment.NavHostFragment
import center.viewmodel.CenterViewModel
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.common.entities.api.OptionsMenu
import com.zalnerix.common.entities.api.TypeContact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher

/** Home's center tab (menu and what each option opens, contacts, a partner app), through its view model as Koin builds it, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class CenterMenuTest : BackendTest() {

    @Test
    fun theMenuTheContactsAndAPartnerAppLoad() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val viewModel = GlobalContext.get().get<CenterViewModel>()
        viewModel.obtainOptionsMenu()
        viewModel.obtainCenterUi()
        Launcher.settle(2000)
        assertEquals(listOf("Reservas", "Entrenamiento"), viewModel.optionsMenuLiveData.value!!.highlightMenuOptions.map { it.title })
        assertTrue(viewModel.optionsLoaded) // the center has virtual classes with videos
        val contacts = viewModel.centerContactsLiveData.value!!.associateBy { it.typeContact }
        assertEquals("+34 910 000 000", contacts.getValue(TypeContact.CALL).phoneNumber)
        assertEquals("hola@fitnessone.test", contacts.getValue(TypeContact.SEND_EMAIL).email)
        assertEquals("40.4168" to "-3.7038", contacts.getValue(TypeContact.LOCATION).let { it.lat to it.lng })
        assertEquals(true, viewModel.centerLoadedEvent.value)

        // A menu entry of a partner app asks for its launch data by scheme.
        viewModel.actionClickExternalApp("partnerfit")
        Launcher.settle(1500)
        val app = viewModel.externalAppLiveData.value!!
        assertEquals("com.partnerfit.app", app.packageAndroid)
        assertEquals(backend.member("ana@fitnessone.test").get("externalToken").asString, app.token)
        assertEquals(backend.center(1).get("apiKey").asString, app.apiKey)
    }

    @Test
    fun eachMenuOptionAndContactOpensItsScreen() {
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        Launcher.homeHost(home).navController.navigate(R.id.action_center)
        Launcher.settle(2000)
        val centerHost = Launcher.inTab(home, R.id.fragment) as NavHostFragment
        val center = centerHost.childFragmentManager.primaryNavigationFragment as MainCenterFragment
        val menu = Gson().fromJson(backend.center(1).get("optionsMenu"), OptionsMenu::class.java)
        // As the grid's and the list's taps hand each option over; what opens is an activity or the bookings screen
        val opened = (menu.highlightMenuOptions + menu.secondaryMenuOptions).filter { it.idOption != -1 }.map { option ->
            center.handleMenuOption(option)
            Launcher.settle(500)
            val screen = shadowOf(home).nextStartedActivity?.component?.className?.substringAfterLast('.')
                ?: centerHost.navController.currentDestination?.label.toString()
            centerHost.navController.popBackStack(R.id.main_center, false)
            option.title to screen
        }
        assertEquals(listOf("Reservas" to "Bookings", "Entrenamiento" to "TrainingActivity", "Notificaciones" to "NotificationHistoryActivity",
            "Cuestionarios" to "QuestionnairesActivity", "Clases virtuales" to "DalvoTixActivity"), opened)

        // Contacting the center: each contact row under the menu calls, writes or shows the map
        val contacts = center.binding.contactsContainer
        val started = (0 until contacts.childCount).mapNotNull { contacts.getChildAt(it).performClick(); shadowOf(home).nextStartedActivity?.dataString }
        assertTrue(started.toString(), started.containsAll(listOf("tel:+34 910 000 000", "mailto:hola@fitnessone.test")))
        assertTrue(started.toString(), started.any { it.startsWith("geo:40.4168,-3.7038") })
    }
}
