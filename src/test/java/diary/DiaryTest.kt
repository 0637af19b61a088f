/*
 * Checks the diary under Robolectric in two ways: through its view models, with results read after
 * running or settling, and through HomeActivity opened on the diary tab, whose MainDiaryFragment
 * feed is scrolled card by card. Each test first edits the backend's member and center JSON
 * (onboarding tasks, appointments, bookings, diet, ads, polls) and only then opens the session, so
 * the screens load the edited data. Helpers find the diary fragment in its tab, collect a view
 * tree's views of a type, and reach the agenda card's inner list; the detail screens its rows open
 * are built from the home activity's next started Intent. Appointment dates are built from today,
 * so they stay in the future.
 */
package diary

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zalnerix.chat.ui.activities.ScheduledVideoCallActivity
import androidx.navigation.fragment.NavHostFragment
import app.dialog.ResultScreenFragment
import app.diary.ui.RecyclerFragment
import com.zalnerix.externalactivities.ui.activities.NavExternalActivities
import com.zalnerix.externalactivities.ui.fragment.ExternalActivityFragment
import diary.DiaryActivityAdapter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import app.externalactivity.viewmodel.ExternalActivityViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.proyecto.fitnessone.R
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import diary.viewmodels.LastWeightViewModel
import diary.viewmodels.YourAssistantViewModel
import diary.viewmodels.YourDiaryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.zalnerix.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/** The diary's cards (through the view models as Koin builds them, and as the home screen's diary tab shows them) and the service appointment one of them opens. */
@RunWith(RobolectricTestRunner::class)
class DiaryTest : BackendTest() {

    /** A date in the center's time as the stand-in sends it: in UTC. */
    private fun sent(local: String) =
        LocalDateTime.parse(local).atZone(ZoneId.of("Europe/Madrid")).withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "Z"

    @Test
    fun theCardsShowTheInductionProgressTheAgendaAndTheLastWeighing() {
        // The pending induction task already has an appointment in two days; a third task is still to do.
        val scheduled = "${LocalDate.now().plusDays(2)}T10:00:00"
        // The second onboarding task gets its appointment two days ahead at 10:00.
        backend.member("ana@fitnessone.test").getAsJsonArray("onboardingTasks")[1].asJsonObject.addProperty("dateTimeScheduled", scheduled)
        addOnboardingTasks("ana@fitnessone.test", 0)
        Launcher.openWithSession(backend, "ana@fitnessone.test")

        val assistant = viewModel<YourAssistantViewModel>()
        // runBlocking lets loadAssistantProgress finish before assistantProgress is read.
        runBlocking { assistant.loadAssistantProgress() }
        // With 1 of 3 tasks done, 33.3% comes back as 34.
        val progress = assistant.assistantProgress.value!!
        // Rounded up, as the task list rounds it.
        assertEquals(listOf(1, 3, 34), listOf(progress.completedTasks, progress.totalTasks, progress.percentageProgress))
        assertEquals("FitnessOne Centro", progress.name)

        val agenda = viewModel<YourDiaryViewModel>()
        val weight = viewModel<LastWeightViewModel>()
        agenda.refreshData()
        weight.loadLastWeight()
        Launcher.settle(1500)
        // single() fails unless the agenda holds exactly the induction appointment.
        val item = agenda.diaryResult.value!!.single()
        // The date comes back in the form sent() builds: 10:00 in Madrid in summer, at UTC+2, is
        // sent as 08:00:00Z.
        assertEquals(listOf<Any>(DiaryActivityActions.INDUCTION_TASK.id, "Valoración", sent(scheduled)), listOf(item.action, item.name, item.date))
        // A delta of 0.0 requires the weight exactly.
        assertEquals(59.0, weight.currentWeight.value!!.weight, 0.0)
    }

    @Test
    fun aServiceAppointmentIsShownAndCancelled() {
        // Luis's appointment with Marta, moved to next week so that it can still be cancelled.
        val appointments = backend.center(1).getAsJsonArray("staffAssignTasks")
        // Center 1's first appointment, the member's as the comment above says.
        val appointment = appointments[0].asJsonObject
        val date = "${LocalDate.now().plusDays(7)}T10:30:00"
        // A week ahead, so the cancellation below is still allowed.
        appointment.addProperty("dateTime", date)
        Launcher.openWithSession(backend, "luis@fitnessone.test")
        val viewModel = viewModel<ExternalActivityViewModel>()
        viewModel.fetchServiceDetail(idStaffAssignTask = appointment.get("idStaffAssignTask").asInt)
        Launcher.settle(1500)
        val detail = viewModel.scheduleLiveData.value!!
        // role is nullable, so a missing role compares as null and fails instead of throwing.
        assertEquals(listOf("Valoración", "Marta", "Entrenadora", sent(date)), listOf(detail.task.name, detail.staff.name, detail.role?.name, detail.dateTime))

        viewModel.cancelActivity(
            idType = DiaryActivityActions.SERVICE.id,
            idTask = appointment.get("idTask").asInt,
            idStaffAssignTask = appointment.get("idStaffAssignTask").asInt
        )
        // Both the cancel result and the backend array are read after settling.
        Launcher.settle(1500)
        assertEquals(true, viewModel.cancelResultLiveData.value)
        // The array ends empty, so it held only this appointment and cancelling removed it from
        // the backend.
        assertEquals(0, appointments.size())
    }

    @Test
    fun withoutPollsTheFeedComesStraightWithoutTheLoader() {
        // Without ads and with polls turned off, no card comes before the feed.
        backend.center(1).remove("ads")
        backend.member("ana@fitnessone.test").getAsJsonObject("settings").getAsJsonObject("memberPermission").addProperty("wantPolls", false)
        val diary = diaryScreen(Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_diary).get())
        // The loader is not shown once the feed has arrived.
        assertFalse(diary.binding.frameLoading.isShown)
        // The feed's seven cards, the same count the full diary-tab test checks.
        assertEquals(7, diary.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun theWeightSheetOpenWhenTheScreenTurnsClosesWithoutACrash() {
        backend.center(1).remove("ads")
        backend.member("ana@fitnessone.test").getAsJsonObject("settings").getAsJsonObject("memberPermission").addProperty("wantPolls", false)
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_diary)
        val feed = diaryScreen(home.get()).binding.recyclerView
        // RecyclerView binds only the holders in view, so each position is scrolled to and
        // settled; firstNotNullOf stops at the first card showing the weight button and throws if
        // none does.
        val record = (0 until feed.adapter!!.itemCount).firstNotNullOf { position ->
            feed.scrollToPosition(position)
            Launcher.settle(300)
            feed.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.btn_manual_register_weight)?.takeIf { it.isShown }
        }
        // Tapping the button opens the sheet as the category list fragment under the diary screen.
        Launcher.tap(record.findViewById(R.id.item_button_with_icon)!!, 500)
        assertTrue(diaryScreen(home.get()).childFragmentManager.findFragmentByTag(RecyclerFragment.CATEGORY_LIST_FRAGMENT)!!.isAdded)
        // recreate() rebuilds the activity as a configuration change such as turning the screen
        // does.
        home.recreate()
        Launcher.settle(1000)
        // After recreation the sheet is gone from the diary screen's fragments rather than
        // restored.
        assertNull(diaryScreen(home.get()).childFragmentManager.findFragmentByTag(RecyclerFragment.CATEGORY_LIST_FRAGMENT))
    }

    /**
     * Launcher.inTab gives the diary tab's NavHostFragment; the casts throw if that tab shows
     * another screen.
     */
    private fun diaryScreen(home: HomeActivity): MainDiaryFragment {
        return (Launcher.inTab(home, R.id.diary_nav_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainDiaryFragment
    }

    @Test
    fun theDiaryTabShowsTheMembersCards() {
        // Ana has an induction appointment and 3 of 5 tasks done, today's diet and a training plan two sessions in; no advert before the feed.
        val scheduled = "${LocalDate.now().plusDays(2)}T10:00:00"
        backend.member("ana@fitnessone.test").apply {
            // The second onboarding task gets its appointment two days ahead at 10:00.
            getAsJsonArray("onboardingTasks")[1].asJsonObject.addProperty("dateTimeScheduled", scheduled)
            addProperty("dietTermsAccepted", true)
            // Gives the member a diet and an empty day record, so the diet card has something to
            // show.
            add("diet", JsonParser.parseString("""{"caloriesObjetive":2000,"idDietRest":1011,"idDietWorkout":1012,"idMemberDiet":101}"""))
            add("dietDays", JsonObject())
        }
        addOnboardingTasks("ana@fitnessone.test", 2, 2, 0)
        backend.center(1).remove("ads")
        backend.center(1).remove("polls")
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_diary)
        val diary = diaryScreen(home.get())
        val feed = diary.binding.recyclerView
        // Scrolls a position into view and settles before taking its holder, which is null for
        // positions never bound.
        val card = { position: Int ->
            feed.scrollToPosition(position)
            Launcher.settle(300)
            feed.findViewHolderForAdapterPosition(position)!!.itemView
        }
        val texts = { position: Int -> Launcher.visibleTexts(card(position)) }
        // Seven cards: assistant, agenda, training, weight, diet, chat and shop, checked by
        // position below.
        assertEquals(7, feed.adapter!!.itemCount)
        assertFalse(diary.binding.frameLoading.isShown)
        // 3 of 5 tasks is exactly 60%, so nothing is rounded here.
        assertTrue(texts(0).toString(), texts(0).containsAll(listOf("FitnessOne Centro", "3/5", "60%")))
        assertTrue(texts(1).toString(), texts(1).containsAll(listOf("Valoración", "10:00")))
        assertTrue(texts(2).toString(), texts(2).contains("2 of 6 sessions completed"))
        assertTrue(texts(3).toString(), texts(3).contains("59.0"))
        assertTrue(texts(4).toString(), texts(4).contains("-2200 kcal"))
        val shop = card(6)
        assertTrue(Launcher.visibleTexts(shop).toString(), Launcher.visibleTexts(shop).contains("Proteína whey vainilla"))
        assertEquals(2, shop.findViewById<RecyclerView>(R.id.rv_shop_diary_products)!!.adapter!!.itemCount) // the whey and the gloves

        // The chat card opens the chat tab.
        card(5).findViewById<android.view.View>(R.id.cardview_item_chat)!!.performClick()
        Launcher.settle(1500)
        // The tab change is read from the home navigation controller's current destination.
        val nav = Launcher.homeHost(home.get()).navController
        assertEquals(R.id.action_chat, nav.currentDestination?.id)
    }

    /**
     * Depth first: the view itself comes before its descendants, and children in index order; an
     * empty list means nothing matched.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), type) } else emptyList())

    @Test
    fun theAgendasServiceAndWebActivityOpenTheirDetailsAndAreCancelled() {
        // Ana's appointments with Marta: a service in two days, an online class in three.
        val appointments = backend.center(1).getAsJsonArray("staffAssignTasks")
        // A service in two days with staff 1, id 5.
        appointments.add(JsonParser.parseString("""{"idStaffAssignTask":5,"memberId":101,"idTask":8,"idStaff":1,"dateTime":"${LocalDate.now().plusDays(2)}T12:00:00","duration":30,"name":"Fisioterapia"}"""))
        // An online class in three days, id 6, with a url.
        appointments.add(JsonParser.parseString("""{"idStaffAssignTask":6,"memberId":101,"idTask":9,"idStaff":1,"dateTime":"${LocalDate.now().plusDays(3)}T18:00:00","duration":50,"name":"Pilates online","url":"https://meet.fitnessone.test/pilates"}"""))
        backend.center(1).remove("ads")
        backend.center(1).remove("polls")
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_diary).get()
        val feed = diaryScreen(home).binding.recyclerView
        // The agenda is card 1 when no advert or poll comes before the feed.
        feed.scrollToPosition(1)
        Launcher.settle(300)
        // single() fails unless exactly one inner list uses DiaryActivityAdapter.
        val rows = find(feed.findViewHolderForAdapterPosition(1)!!.itemView, RecyclerView::class.java).single { it.adapter is DiaryActivityAdapter }
        // A row's tap only starts an Intent, which Robolectric records; the detail activity is
        // built from that Intent and its ExternalActivityFragment returned.
        val open = { position: Int ->
            rows.scrollToPosition(position)
            Launcher.settle(300)
            rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val activity = Robolectric.buildActivity(NavExternalActivities::class.java, shadowOf(home).nextStartedActivity).setup().get()
            Launcher.settle(1500)
            (activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment as ExternalActivityFragment
        }
        // Taps cancel, confirms with the dialog's yes button, and returns the view model's cancel
        // result, null if none arrived.
        val cancel = { screen: ExternalActivityFragment ->
            screen.binding.btnCancelExternalActivity.performClick()
            Launcher.settle(300)
            val dialog = screen.parentFragmentManager.fragments.filterIsInstance<ResultScreenFragment>().single()
            find(dialog.requireView(), Button::class.java).single { it.text == screen.getString(R.string.btn_txt_yes) }.performClick()
            Launcher.settle(1500)
            screen.viewModel.cancelResultLiveData.value
        }

        // Row 0 is the service and row 1 the online class, as their names confirm.
        val service = open(0)
        assertTrue(Launcher.visibleTexts(service.requireView()).toString(), Launcher.visibleTexts(service.requireView()).containsAll(listOf("Fisioterapia", "Marta López")))
        val web = open(1)
        assertTrue(Launcher.visibleTexts(web.requireView()).toString(), Launcher.visibleTexts(web.requireView()).containsAll(listOf("Pilates online", "Marta López")))
        assertEquals(true, cancel(web))
        // Cancelling the class removes 6, leaving appointment 1 from the backend data and 5.
        assertEquals(listOf(1, 5), appointments.map { it.asJsonObject.get("idStaffAssignTask").asInt })
        // Cancelled meanwhile elsewhere: the stand-in answers 404 and the cancellation is reported as failed.
        appointments.remove(1)
        // Index 1 held appointment 5, so the service's cancel now finds nothing and returns false.
        assertEquals(false, cancel(service))
    }

    /** The agenda card's rows, on the diary tab of a member with no advert or poll before the feed. */
    private fun agendaRows(home: HomeActivity): RecyclerView {
        val feed = diaryScreen(home).binding.recyclerView
        feed.scrollToPosition(1)
        Launcher.settle(300)
        // single() fails unless exactly one inner list uses DiaryActivityAdapter.
        return find(feed.findViewHolderForAdapterPosition(1)!!.itemView, RecyclerView::class.java).single { it.adapter is DiaryActivityAdapter }
    }

    @Test
    fun aBookedVideoConsultationOpensFromTheAgendaWithItsDateAndIsJoinedOrCancelled() {
        // Ana's video consultations with Carlos: one in five minutes, one in two days (the center's wall clock).
        val madrid = ZoneId.of("Europe/Madrid")
        // Nanos are zeroed so the interpolated time carries no fraction of a second.
        val soon = LocalDateTime.now(madrid).plusMinutes(5).withNano(0)
        val later = LocalDate.now(madrid).plusDays(2)
        val appointments = backend.center(1).getAsJsonArray("staffAssignTasks")
        // Appointment 41, five minutes ahead, is the first agenda row.
        appointments.add(JsonParser.parseString("""{"idStaffAssignTask":41,"memberId":101,"idTask":9,"idStaff":501,"dateTime":"$soon","duration":30,"name":"Videoconsulta","videoCall":true}"""))
        // Appointment 40, two days ahead at 10:00, is the second row.
        appointments.add(JsonParser.parseString("""{"idStaffAssignTask":40,"memberId":101,"idTask":9,"idStaff":501,"dateTime":"${later}T10:00:00","duration":30,"name":"Videoconsulta","videoCall":true}"""))
        backend.center(1).remove("ads")
        backend.center(1).remove("polls")
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_diary).get()
        val rows = agendaRows(home)
        // Taps a row and builds ScheduledVideoCallActivity from the Intent the home activity
        // started.
        val open = { position: Int ->
            rows.scrollToPosition(position)
            Launcher.settle(300)
            Launcher.tap(rows.findViewHolderForAdapterPosition(position)!!.itemView)
            val screen = Robolectric.buildActivity(ScheduledVideoCallActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            Launcher.settle(1500)
            screen
        }

        val joined = open(0)
        val join = joined.findViewById<Button>(R.id.btn_cancel_scheduled_videocall_reserved)!!
        // Five minutes ahead, the button with this id shows the access label.
        assertEquals(joined.getString(R.string.btn_txt_videocall_access), join.text.toString())
        Launcher.tap(join)
        Launcher.settle(1500)
        // The join starts the call screen with roomId "VC41".
        assertEquals("VC41", shadowOf(joined).nextStartedActivity.getStringExtra("roomId"))

        val cancelled = open(1)
        // The day is padded to two digits and the month written in lowercase English: day 5 of
        // March gives "05 of march" and then the year.
        val date = "%02d of %s %d".format(later.dayOfMonth, later.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH).lowercase(), later.year)
        assertEquals(cancelled.getString(R.string.txt_booking_asigned_msg, date), cancelled.findViewById<TextView>(R.id.tv_scheduled_videocall_date)!!.text.toString())
        Launcher.tap(cancelled.findViewById<Button>(R.id.btn_cancel_scheduled_videocall_reserved)!!)
        Launcher.settle(300)
        val fragment = (cancelled.supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment).childFragmentManager
        // The confirmation dialog sits among the nav host's child fragments.
        val dialog = fragment.fragments.filterIsInstance<ResultScreenFragment>().single()
        Launcher.tap(find(dialog.requireView(), Button::class.java).single { it.text == cancelled.getString(R.string.btn_txt_yes) })
        Launcher.settle(1500)
        // Cancelling removes 40, leaving 1 and 41.
        assertEquals(listOf(1, 41), appointments.map { it.asJsonObject.get("idStaffAssignTask").asInt })
        assertTrue(cancelled.isFinishing)
    }

    @Test
    fun theAgendaShowsABookedClassAtItsTime() {
        // Ana's booking of next Monday's 21:00 Pilates online (its session id as the stand-in numbers them).
        val monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        // The id is 21 times 100000 plus the Monday's epoch day less 20000: epoch day 20300 would
        // give 2100300.
        backend.center(1).add("bookings", JsonParser.parseString("""[{"scheduleId":${21 * 100000 + (monday.toEpochDay() - 20000)},"memberId":101}]"""))
        backend.center(1).remove("ads")
        backend.center(1).remove("polls")
        // The booking is the agenda's only row, at position 0.
        val row = agendaRows(Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_diary).get()).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(Launcher.visibleTexts(row).toString(), Launcher.visibleTexts(row).contains("21:00"))
    }

    @Test
    fun aFailedTrainingLoadRemovesItsCard() {
        backend.center(1).remove("ads")
        backend.center(1).remove("polls")
        // A plan the stand-in can't sum up: its resume answers 500.
        backend.member("ana@fitnessone.test").getAsJsonArray("workouts")[0].asJsonObject.remove("sessions")
        val feed = diaryScreen(Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_diary).get()).binding.recyclerView
        feed.scrollToPosition(2) // the training card, which loads as it is shown
        Launcher.settle(1500)
        // One card fewer than the seven the full feed holds.
        assertEquals(6, feed.adapter!!.itemCount)
        // The last weighing's card comes where the training card was.
        assertTrue(Launcher.visibleTexts(feed.findViewHolderForAdapterPosition(2)!!.itemView).contains("59.0"))
    }

    @Test
    fun theTrainingCardShowsTheWorkoutAndATapOpensTraining() {
        backend.center(1).remove("ads")
        backend.center(1).remove("polls")
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_diary).get()
        val feed = diaryScreen(home).binding.recyclerView
        // Card 2 is the training card when no advert or poll comes first.
        feed.scrollToPosition(2)
        Launcher.settle(300)
        val card = feed.findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(Launcher.visibleTexts(card).toString(), Launcher.visibleTexts(card).containsAll(listOf("Tres días de fuerza por semana, dos semanas", "Goal: Tonificación")))
        // The tap only records the started Intent; its target class is checked without launching
        // it.
        card.performClick()
        assertEquals(TrainingActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
