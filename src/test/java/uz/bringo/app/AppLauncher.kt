package uz.bringo.app

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command: launches the app as the manifest declares it against the backend stand-in, lets the
 * splash run, prints the screen that is shown with its texts and saves a PNG of it (target/screen.png).
 * Excluded from the test run; started with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val activity = AppTestSupport.launch()
        AppTestSupport.settle(5_000)
        val root = activity.window.decorView
        val screen = AppTestSupport.shown(activity)
        println("Screen: ${screen?.javaClass?.simpleName}")
        AppTestSupport.texts(root).forEach { println("  $it") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("Dialog: ${AppTestSupport.texts(it.window!!.decorView)}") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }
}
