package start

import backend.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File

/**
 * The start command (mvn test -Dtest=StartApp): starts the back end's stand-in (on port 8085,
 * where the app's base URLs point), lets Robolectric create the real App from the manifest, opens the launcher activity, lets it settle
 * and prints what the screen shows; the screen is saved to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = BackendStub()
        val port = backend.start()
        try {
            println("Back-end stand-in on http://localhost:$port/")
            val activity = Launcher.open().get()
            val destination = Launcher.navController(activity).currentDestination
            println("Activity: ${activity.javaClass.name}")
            println("Destination: ${destination?.label} (${destination?.let { activity.resources.getResourceEntryName(it.id) }})")
            println("Fragment on screen: ${Launcher.currentFragment(activity)?.javaClass?.name}")
            println("Texts on screen: ${Launcher.visibleTexts(activity.window.decorView)}")
            val root = activity.window.decorView
            val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(shot))
            File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/start-screen.png")
        } finally {
            backend.stop()
            stopKoin()
        }
    }
}
