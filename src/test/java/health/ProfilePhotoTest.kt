package health

import androidx.navigation.fragment.NavHostFragment
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.DialogFragment
import app.fit.ChangeProfilePictureDialog
import com.proyecto.fitnessone.R
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.home.HomeActivity
import com.zalnerix.profile.ui.fragments.EditPhotoProfileActivity
import com.zalnerix.profile.ui.fragments.MainProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.annotation.GraphicsMode
import start.BackendTest
import start.Launcher
import java.io.File
import kotlin.math.abs
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.OutputStream
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The profile photo changed from the profile tab: a picture from the gallery or the camera, cropped in the editor, uploaded and shown in the header. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProfilePhotoTest.JdkIoBridge::class])
class ProfilePhotoTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    /** Robolectric closes Android's file descriptors by reflection into java.io, which this build's test JVM doesn't open to it: closed the JDK's way. */
    @Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
    class JdkIoBridge {
        companion object {
            @Implementation
            @JvmStatic
            fun closeAndSignalBlockedThreads(fd: FileDescriptor?) {
                if (fd != null && fd.valid()) FileOutputStream(fd).close()
            }
        }
    }

    @Test
    fun withoutAPhotoTheHeaderShowsTheNoPhotoImage() {
        val home = Launcher.openHome(backend, email, R.id.action_profile).get()
        val profile = (Launcher.inTab(home, R.id.profile_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainProfileFragment
        assertNotNull(profile.binding.header.headerAssistantBinding.ivProfileAssistant.drawable)
        // The center tab loads its header's photo again each time it is shown.
        Launcher.tap(home.findViewById(R.id.action_center)!!, 3000)
        val center = (Launcher.inTab(home, R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainCenterFragment
        assertNotNull(center.binding.headerAssistantMainCenter.headerAssistantBinding.ivProfileAssistant.drawable)
    }

    /** Opens the home's profile tab and the photo choice from the header's edit button. */
    private fun openChoice(): Pair<HomeActivity, MainProfileFragment> {
        val home = Launcher.openHome(backend, email, R.id.action_profile).get()
        val profile = (Launcher.inTab(home, R.id.profile_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainProfileFragment
        Launcher.tap(profile.binding.header.headerAssistantBinding.imageAssistantEdit, 500)
        return home to profile
    }

    private fun choose(home: HomeActivity, button: Int) {
        val choice = home.supportFragmentManager.findFragmentByTag(ChangeProfilePictureDialog.TAG) as DialogFragment
        Launcher.tap(choice.requireView().findViewById(button)!!, 500)
    }

    /** A 400x300 picture in one colour, with a 100x100 square of another in its middle. */
    private fun jpeg(color: Int, out: OutputStream, square: Int = color) =
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(color)
            setPixels(IntArray(100 * 100) { square }, 0, 100, 150, 100, 100, 100)
        }.compress(Bitmap.CompressFormat.JPEG, 90, out)

    /** The member's photo address, as the stand-in holds it. */
    private fun photo() = backend.member(email).getAsJsonObject("settings").getAsJsonObject("personalData").get("photo")

    /** Saves the crop in the editor the profile opened and hands its result back; gives the picture the header shows. */
    private fun saveInEditor(home: HomeActivity, profile: MainProfileFragment, editing: ShadowActivity.IntentForResult): Bitmap {
        // The cropper asks the GPU (EGL, which Robolectric lacks) for its largest texture; a phone's answer
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        val editor = Robolectric.buildActivity(EditPhotoProfileActivity::class.java, editing.intent).setup().get()
        Launcher.settle(1500)
        Launcher.tap(editor.binding.btnEditPhotoSave, 3000)
        assertTrue(editor.isFinishing)
        shadowOf(home).receiveResult(editing.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        Launcher.settle(3000)

        val photo = photo().asString
        assertTrue(photo, photo.contains("/files/avatars/101/"))
        return (profile.binding.header.headerAssistantBinding.ivProfileAssistant.drawable as BitmapDrawable).bitmap
    }

    @Test
    fun cancelClosesTheChoiceAndStartsNothing() {
        val (home, _) = openChoice()
        val before = photo()?.toString()
        val started = shadowOf(home).peekNextStartedActivityForResult()
        choose(home, R.id.btn_cancel)
        assertNull(home.supportFragmentManager.findFragmentByTag(ChangeProfilePictureDialog.TAG))
        assertSame(started, shadowOf(home).peekNextStartedActivityForResult())
        assertEquals(before, photo()?.toString())
    }

    @Test
    fun aGalleryPictureIsCroppedUploadedAndShown() {
        // The header's edit button opens the choice; the gallery hands back a 4:3 picture, a yellow square on purple
        val (home, profile) = openChoice()
        choose(home, R.id.btn_change_profile_choose_photo_gallery)
        val picture = File(home.cacheDir, "gallery.jpg").apply { outputStream().use { jpeg(Color.rgb(128, 0, 128), it, Color.YELLOW) } }
        val gallery = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // The editor opens on it; saving crops, uploads and closes, and the header shows the uploaded picture, fetched from its address
        val shown = saveInEditor(home, profile, shadowOf(home).nextStartedActivityForResult)
        // The editor's window is square, so the square keeps its shape
        val yellow = { x: Int, y: Int -> shown.getPixel(x, y).let { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) < 80 } }
        val wide = (0 until shown.width).count { yellow(it, shown.height / 2) }
        val tall = (0 until shown.height).count { yellow(shown.width / 2, it) }
        assertTrue("$wide x $tall", wide > 0 && abs(wide - tall) * 10 <= wide)
    }

    @Test
    fun aCameraPictureIsCroppedUploadedAndShown() {
        // The camera writes its picture into the file the app shares through its provider, and the editor opens on it
        val (home, profile) = openChoice()
        choose(home, R.id.btn_change_profile_take_photo)
        val camera = shadowOf(home).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.proyecto.fitnessone.provider", output.authority)
        home.contentResolver.openOutputStream(output)!!.use { jpeg(Color.RED, it) }
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null)

        val editing = shadowOf(home).nextStartedActivityForResult
        assertEquals(output, editing.intent.data)
        val shown = saveInEditor(home, profile, editing)
        val middle = shown.getPixel(shown.width / 2, shown.height / 2)
        assertTrue(Color.red(middle) > 200 && Color.blue(middle) < 60 && Color.green(middle) < 60)
    }
}
