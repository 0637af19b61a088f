/*
 * Exercises video calls under Robolectric, with the Twilio Video library connecting Room objects
 * for both sides of a call. Helpers add an incoming call to the backend's videoCalls array and
 * read it through RoomActivePoller, join the room as the professional through Video.connect,
 * accept the call through VideoCallIncomingViewModel, and open VideoCallActivity with the camera
 * and microphone granted. Tests call carlosCalls first, since it opens the session, and then let
 * the professional join before or after accepting and opening the call; assertions read the
 * professional's Room to see the member arrive or leave. Other tests cover skipping a call, the
 * camera and microphone buttons, asking for permissions again, the group call screen and a booked
 * consultation's access.
 */
package chat

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import org.robolectric.shadows.ShadowCamera
import chat.viewmodels.GetVideoCallServiceDataAccessCoroutine
import chat.viewmodels.RoomActivePoller
import chat.viewmodels.ScheduledVideoCallViewModel
import chat.viewmodels.VideoCallIncomingViewModel
import com.google.gson.JsonObject
import com.proyecto.fitnessone.R
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.VideoCapturer
import com.twilio.video.VideoView
import com.twilio.video.ktx.Video
import com.twilio.video.ktx.createLocalVideoTrack
import app.videocall.VideoCallManager
import com.zalnerix.chat.ui.fragments.VideoCallFragment
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.BackendTest
import start.Launcher
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Video calls: a professional's incoming call (skip, accept), the call screens in the call's room, a booked video consultation. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest : BackendTest() {

    /**
     * A getter, so each use fetches the current test's application instead of keeping one across
     * tests.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Center 1's pending calls; carlosCalls adds to this array, and accepting or skipping must
     * leave it empty.
     */
    private fun videoCalls() = backend.center(1).getAsJsonArray("videoCalls")

    /** Carlos (501) calls Ana from his room; the inbox's poller shows the call's card. */
    private fun carlosCalls(): Pair<RoomActivePoller, RoomActive> {
        // The session is opened before the call is stored and before the poller is created, so its
        // first poll already sees the call.
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        // A pending call from staff 501 to member 101 whose expiry is still ahead.
        videoCalls().add(JsonObject().apply {
            addProperty("idMember", 101)
            addProperty("idStaff", 501)
            addProperty("room", "RM" + System.nanoTime()) // rooms live on across tests in this process
            addProperty("expireDate", "2026-12-31T23:59:59Z")
        })
        // The poller is created here; after settling, its roomActive must hold the call's card.
        val poller = viewModel<RoomActivePoller>()
        Launcher.settle(1500)
        // The !! throws if the poller found no call; the poller is returned too, so a test can
        // make it poll again.
        return poller to poller.roomActive.value!!
    }

    /** A professional waiting in the room (the call's other side). */
    private fun joinAsProfessional(roomName: String): Room = Video.connect(context, "staff", object : Room.Listener {
        override fun onConnected(room: Room) = Unit
        override fun onConnectFailure(room: Room, twilioException: TwilioException) = Unit
        override fun onReconnecting(room: Room, twilioException: TwilioException) = Unit
        override fun onReconnected(room: Room) = Unit
        override fun onDisconnected(room: Room, twilioException: TwilioException?) = Unit
        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) = Unit
        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) = Unit
        override fun onRecordingStarted(room: Room) = Unit
        override fun onRecordingStopped(room: Room) = Unit
    }) { this.roomName = roomName }

    /** The card's accept button (MyChatJoinRoomAction): the room's token, and the call taken. */
    private fun accept(room: RoomActive): String {
        // A fresh incoming-call view model answers the card's accept button.
        val incoming = viewModel<VideoCallIncomingViewModel>()
        incoming.joinRoom(room.idRoom)
        Launcher.settle(1500)
        // Accepting removes the pending call from the backend, so the card cannot come back.
        assertEquals(0, videoCalls().size())
        // result pairs the room id with a token; the id must be the accepted room's, and a missing
        // token fails at the !!.
        return incoming.result.value!!.let { (id, token) -> assertEquals(room.idRoom, id); token!! }
    }

    /** The call screen as the app opens it (isOneToOne, roomToken, roomId), with the camera and microphone allowed. */
    private fun openCall(token: String, roomId: String, oneToOne: Boolean = true): ActivityController<VideoCallActivity> {
        // Granted before the activity is built, so its creation already finds both permissions
        // held; the denied-camera test shows the screen without them.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The three extras are those named in the comment above; oneToOne picks between the
        // one-to-one and group screens.
        val call = Robolectric.buildActivity(VideoCallActivity::class.java,
            Intent().putExtra("isOneToOne", oneToOne).putExtra("roomToken", token).putExtra("roomId", roomId)).setup()
        // Lets the member's connection to the room complete before the caller asserts on it.
        Launcher.settle(1500)
        return call
    }

    @Test
    fun theIncomingCallIsSkipped() {
        // Starts with the call's card shown, as the poller reads it.
        val (poller, room) = carlosCalls()
        assertEquals("Carlos Ruiz", room.completeName)
        // The card's skip button (MyChatLeaveRoomAction)
        viewModel<VideoCallIncomingViewModel>().leaveRoom(room.idRoom)
        Launcher.settle(1500)
        // Skipping removes the pending call from the backend, as accepting does.
        assertEquals(0, videoCalls().size())
        // run() makes the poller query once more; with the call gone, roomActive must become null.
        poller.run()
        Launcher.settle(1500)
        assertNull(poller.roomActive.value)
    }

    @Test
    fun theAcceptedCallOpensTheCallScreenInTheProfessionalsRoomUntilHangingUp() {
        val (_, room) = carlosCalls()
        // The professional is in the room first, so the member joining afterwards shows up among
        // his remote participants.
        val carlos = joinAsProfessional(room.idRoom)
        val token = accept(room)
        // As ChatListObserver opens it
        val call = openCall(token, room.idRoom)
        // The member joins the room under the identity "member-101".
        assertEquals(listOf("member-101"), carlos.remoteParticipants.map { it.identity })
        assertEquals(View.GONE, call.get().findViewById<View>(R.id.frame_videocall_logo)!!.visibility) // the loading frame, once connected

        // The cancel button only finishes the activity; the member leaving the room is checked
        // after the lifecycle is driven through pause, stop and destroy.
        call.get().findViewById<View>(R.id.btn_videocall_cancel)!!.performClick()
        assertTrue(call.get().isFinishing)
        call.pause().stop().destroy()
        Launcher.settle(500)
        // The professional's room no longer lists the member, so the disconnection reached the
        // other side.
        assertTrue(carlos.remoteParticipants.isEmpty())
    }

    @Test
    fun theCameraButtonTurnsTheVideoOffAndTheMicrophoneButtonTheSoundWithoutLeaving() {
        // Gives Robolectric a front-facing camera with id 0 before the call screen starts.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val (_, room) = carlosCalls()
        val carlos = joinAsProfessional(room.idRoom)
        val call = openCall(accept(room), room.idRoom)
        // The tint color both buttons take when they are switched off.
        val off = ContextCompat.getColor(context, R.color.text_light_gray)
        val camera = call.get().findViewById<ImageView>(R.id.btn_videocall_mute)!!
        val microphone = call.get().findViewById<ImageView>(R.id.btn_videocall_hold)!!

        // Turning the camera off tints only the camera button; the microphone's tint is still
        // unset.
        camera.performClick()
        assertEquals(off, camera.imageTintList?.defaultColor)
        assertNull(microphone.imageTintList)
        microphone.performClick()
        // The microphone toggle is given time before its tint is read.
        Launcher.settle(500)
        assertEquals(off, microphone.imageTintList?.defaultColor)
        // After both toggles the member is still in the room, so neither button hangs up.
        assertEquals(listOf("member-101"), carlos.remoteParticipants.map { it.identity })
    }

    @Test
    fun theProfessionalJoiningAfterTheMemberIsShown() {
        val (_, room) = carlosCalls()
        // Here the member is in the room before the professional joins.
        val call = openCall(accept(room), room.idRoom)
        val carlos = joinAsProfessional(room.idRoom)
        Launcher.settle(500)
        // Publishes a video track from a capturer that overrides nothing, so the member's side
        // receives a remote video track.
        carlos.localParticipant!!.publishTrack(createLocalVideoTrack(context, true, object : VideoCapturer {}))
        Launcher.settle(500)
        val screen = (call.get().supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment as VideoCallFragment
        // The member's room, as the call screen's manager holds it
        val joined = VideoCallManager::class.java.getDeclaredField("room").apply { isAccessible = true }.get(screen.videoCallController) as Room
        // The late joiner's single video track must have exactly one sink, a VideoView, so the
        // screen renders the professional who came after the member.
        assertTrue(joined.remoteParticipants.single().remoteVideoTracks.single().remoteVideoTrack!!.sinks.single() is VideoView)
    }

    @Test
    fun aDeniedCameraIsAskedForAgainOnlyWhenTheMemberComesBack() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        // The camera and microphone are denied while the system's dialog covers the call screen
        val denied = Robolectric.buildActivity(VideoCallActivity::class.java, Intent().putExtra("roomToken", "t").putExtra("roomId", "r")).setup()
        // Robolectric records the request with its code and permissions; the same object is
        // answered below.
        val asked = shadowOf(denied.get()).lastRequestedPermission
        denied.pause()
        // Two denials, one for each requested permission, given while the activity is paused as
        // the system dialog would leave it.
        denied.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        denied.resume()
        // Resuming straight after the dialog must not ask again: the last request is still the
        // same object.
        assertSame(asked, shadowOf(denied.get()).lastRequestedPermission)
        // A stop and restart, as when the member leaves the app and comes back, makes the screen
        // record a new request.
        denied.pause().stop().restart().resume()
        assertNotSame(asked, shadowOf(denied.get()).lastRequestedPermission)
    }

    @Test
    fun aGroupCallSeesTheOthersInTheRoomAndHangsUp() {
        val (_, room) = carlosCalls()
        // Two professionals are in the room before the member accepts.
        val others = listOf(joinAsProfessional(room.idRoom), joinAsProfessional(room.idRoom))
        val token = accept(room)
        // A call whose kind is a group's opens the group call screen
        val call = openCall(token, room.idRoom, oneToOne = false)
        val host = call.get().supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is VideoCallGroupFragment)
        // Each professional must see the member among its remote participants.
        assertTrue(others.all { other -> other.remoteParticipants.any { it.identity == "member-101" } })

        call.get().findViewById<View>(R.id.btn_hang)!!.performClick()
        Launcher.settle(500)
        // Each professional then sees only the other one, so the member has left the room.
        assertTrue(others.all { it.remoteParticipants.size == 1 })
    }

    /**
     * Ana's video consultation with Carlos, a staff service booked as appointment 40 of task 9, [minutes] from now,
     * through ScheduledVideoCallFragment's view model (DiaryTest opens that screen from the diary, shows its date, joins and cancels).
     */
    private fun consultation(minutes: Long): ScheduledVideoCallViewModel {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        // Appointment 40 of task 9 for member 101 with staff 501, lasting 30, in center 1's
        // staffAssignTasks.
        backend.center(1).getAsJsonArray("staffAssignTasks").add(JsonObject().apply {
            addProperty("idStaffAssignTask", 40)
            addProperty("memberId", 101)
            addProperty("idTask", 9)
            addProperty("idStaff", 501)
            // A local time without zone or offset, the given number of minutes from now.
            addProperty("dateTime", LocalDateTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
            addProperty("duration", 30)
            addProperty("name", "Videoconsulta")
        })
        // viewModel() takes ScheduledVideoCallViewModel from the function's return type.
        return viewModel()
    }

    @Test
    fun theVideoConsultationIsEnteredInItsRoom() {
        // Five minutes ahead, inside the ten-minute window the access button needs.
        val viewModel = consultation(5)
        // The access button (under ten minutes to go) with the booking's idStaffAssignTask
        runBlocking { GetVideoCallServiceDataAccessCoroutine(viewModel, 40).execute() }
        val access = viewModel.dataAccessLiveData.value!!
        // access.identity names the room for both sides: the professional joins it and the call
        // screen gets it as roomId.
        val carlos = joinAsProfessional(access.identity)
        // As the screen's access observer opens the call with it
        openCall(access.accessToken, access.identity)
        assertEquals(listOf("member-101"), carlos.remoteParticipants.map { it.identity })
    }
}
