package chat

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.proyecto.fitnessone.R
import com.zalnerix.common.component.SearchComponent
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.settings.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.BackendTest
import start.Launcher

/** The chat inbox on home's chat tab (conversations, professionals' tab, name filter, refresh, unread badge), against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class InboxTest : BackendTest() {

    /** A conversation of Ana's with the professional, its one message from them (read or not). */
    private fun conversation(idStaff: Int, read: Boolean) = backend.center(1).getAsJsonArray("conversations").add(JsonParser.parseString(
        """{"id":"CH$idStaff","idService":"IS1","idMember":101,"idStaff":$idStaff,"memberLastRead":${if (read) 0 else -1},"messages":[{"body":"Hola","createDate":"2026-12-11T09:00:00Z","id":"IM$idStaff","idAuthor":"staff-$idStaff","idConversation":"CH$idStaff","index":0,"media":[]}]}"""))

    @Test
    fun theInboxListsFiltersAndRefreshesTheConversationsAndBadgesTheChatTab() {
        // Ana's conversation with Carlos read, and four more read ones with trainers (five show the name filter)
        val center = backend.center(1)
        center.getAsJsonArray("conversations")[0].asJsonObject.addProperty("memberLastRead", 2)
        val trainers = listOf("Elena Gil", "Jorge Sanz", "Nuria Vidal", "Pablo Ortega")
        trainers.forEachIndexed { i, name ->
            center.getAsJsonArray("professionalCategories")[0].asJsonObject.getAsJsonArray("staff").add(JsonParser.parseString(
                """{"idUser":${601 + i},"idCenter":1,"identity":"staff-${601 + i}","friendlyName":"$name","isOnline":false,"urlPhoto":""}"""))
            conversation(601 + i, read = true)
        }
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_chat).get()
        val list = home.findViewById<RecyclerView>(R.id.rv_main_chat)!!
        val badge = { home.findViewById<BottomNavigationView>(R.id.home_bottom_nav_view)!!.getBadge(R.id.action_chat)?.isVisible == true }
        assertTrue(Launcher.visibleTexts(list).containsAll(trainers + "Carlos Ruiz"))
        assertFalse(badge())

        // The professionals' tab lists the categories, the inbox tab the conversations again
        list.findViewById<TabLayout>(R.id.tabs_my_chat)!!.getTabAt(1)!!.select()
        Launcher.settle(500)
        assertTrue(Launcher.visibleTexts(list).containsAll(listOf("Entrenadores", "Nutricionistas")))
        list.findViewById<TabLayout>(R.id.tabs_my_chat)!!.getTabAt(0)!!.select()
        Launcher.settle(500)
        assertTrue(Launcher.visibleTexts(list).containsAll(trainers))

        // The name filter narrows the list
        list.findViewById<SearchComponent>(R.id.search_component_my_chat)!!.setText("ruiz")
        Launcher.settle(500)
        val shown = Launcher.visibleTexts(list)
        assertEquals(listOf("Carlos Ruiz"), (trainers + "Carlos Ruiz").filter { it in shown })
        list.findViewById<SearchComponent>(R.id.search_component_my_chat)!!.setText("")

        // Lucía writes: the swipe's refresh lists her conversation and the chat tab shows the unread badge
        conversation(502, read = false)
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipe_layout_my_chat)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Launcher.settle(2000)
        assertTrue(Launcher.visibleTexts(list).contains("Lucía Pérez"))
        assertTrue(badge())
    }

    @Test
    fun withoutConversationsTheChatTabOpensOnTheProfessionalsWithTheInboxTabDisabled() {
        // A member with no conversation yet: the categories, the inbox tab hidden and its note shown
        backend.center(1).getAsJsonArray("conversations").remove(0)
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_chat).get()
        val texts = Launcher.visibleTexts(home.findViewById(R.id.rv_main_chat))
        assertTrue(texts.containsAll(listOf("Entrenadores", "Nutricionistas", home.getString(R.string.txt_my_chat_inbox_disabled))))
        assertFalse(home.getString(R.string.txt_tab_inbox) in texts)
    }

    @Test
    fun theHeaderOpensSettingsTheQrAndTheWallet() {
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_chat).get()
        val header = home.findViewById<HeaderAssistant>(R.id.header_assistant_my_chat)!!.headerAssistantBinding
        Launcher.tap(header.imageAssistantLeft, 500)
        assertEquals(SettingsActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        Launcher.tap(header.imageAssistantRight, 500)
        assertEquals(QrActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        Launcher.tap(header.btnWallet, 1000)
        val chat = (Launcher.inTab(home, R.id.fragment_navHost_chat) as NavHostFragment).navController
        assertEquals(R.id.walletFragment, chat.currentDestination?.id)
        // Back from the wallet returns to the chat, in its tab.
        home.onBackPressedDispatcher.onBackPressed()
        Launcher.settle(1000)
        assertEquals(R.id.main_chat, chat.currentDestination?.id)
        assertEquals(R.id.action_chat, home.findViewById<BottomNavigationView>(R.id.home_bottom_nav_view)!!.selectedItemId)
    }
}
