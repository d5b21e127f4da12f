package cn.ixtafen.cxmobile

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.pluginapi.config.GlobalConfigProvider
import java.io.File
import java.time.Duration

/**
 * Starts the program as Android would: the Application of the manifest (or -Dlaunch.application),
 * then the launcher activity (or -Dlaunch.activity), following the activities that each screen
 * starts. Prints the texts of each screen it reaches and writes a PNG of it to target/screenshots.
 *   mvn -q test -Dtest=Launcher [-Dlaunch.activity=...] [-Dlaunch.application=...]
 */
@RunWith(Launcher.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    /** Takes the Application from -Dlaunch.application, or the manifest's when it is in the build. */
    class Runner(cls: Class<*>) : RobolectricTestRunner(
        cls, defaultInjector().bind(GlobalConfigProvider::class.java, GlobalConfigProvider { globalConfig() }).build()
    ) {
        init {
            // Android's runtime always has a default handler (it reports the crash and ends the process).
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("launcher: uncaught in ${t.name}"); e.printStackTrace() }
            }
        }
    }

    @Test
    fun launch() {
        val name = System.getProperty("launch.activity").orEmpty().ifEmpty { LAUNCHER_ACTIVITY }
        if (!loadable(name)) {
            println("launcher: the activity $name is not in the build yet (see excluded-sources.txt)")
            return
        }
        installProviders(RuntimeEnvironment.getApplication())
        @Suppress("UNCHECKED_CAST")
        var cls: Class<out Activity>? = Class.forName(name) as Class<out Activity>
        var intent: Intent? = null
        var hops = 0
        while (cls != null && hops++ < MAX_SCREENS) {
            val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
            val activity = controller.setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SETTLE_SECONDS))
            runStartedServices(activity.application)
            println("screen ${cls.name}: finishing=${activity.isFinishing}")
            texts(activity.window.decorView).forEach { println("  text: $it") }
            capture(activity, cls.simpleName)
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
            val target = next?.component?.className
            if (target == null) break
            println("  starts $target")
            if (!loadable(target)) {
                println("launcher: $target is not in the build yet")
                break
            }
            @Suppress("UNCHECKED_CAST")
            cls = Class.forName(target) as Class<out Activity>
            intent = next
        }
    }

    /** Runs the services that the screen started, as Android would, and lets their results arrive. */
    private fun runStartedServices(app: Application) {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val name = intent.component?.className ?: continue
            if (!loadable(name)) {
                println("  service $name is not in the build yet")
                continue
            }
            println("  runs service $name")
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(name) as Class<out Service>, intent).create().startCommand(0, 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SETTLE_SECONDS))
        }
    }

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> semanticTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticTexts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            n.children.flatMap { semanticTexts(it) }

    private fun capture(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("screenshot.dir", "target/screenshots"), "$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${out.absolutePath} ${bmp.width}x${bmp.height}")
    }

    /** Stands for the manifest's Application while that is not in the build. */
    class PlainApplication : Application()

    companion object {
        const val MANIFEST_APPLICATION = "com.jallenex.mobile.CXMobileApplication"
        const val LAUNCHER_ACTIVITY = "com.jallenex.mobile.activities.SplashScreenActivity"
        const val MAX_SCREENS = 4
        const val SETTLE_SECONDS = 5L

        fun globalConfig(): Config {
            val name = System.getProperty("launch.application").orEmpty().ifEmpty { MANIFEST_APPLICATION }
            if (loadable(name)) {
                @Suppress("UNCHECKED_CAST")
                return Config.Builder().setApplication(Class.forName(name, false, Launcher::class.java.classLoader) as Class<out Application>).build()
            }
            println("launcher: the Application $name is not in the build yet; starting on a plain Application")
            return Config.Builder().setApplication(PlainApplication::class.java).build()
        }

        /** Creates the manifest's content providers, as Android does when the process starts (Robolectric does not). */
        fun installProviders(app: Application) {
            val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
            for (p in providers) {
                if (!loadable(p.name)) {
                    println("launcher: the provider ${p.name} is not in the build yet")
                    continue
                }
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(p.name) as Class<out ContentProvider>, p.authority)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun loadable(name: String) = try {
            Class.forName(name, false, Launcher::class.java.classLoader); true
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: LinkageError) {
            false
        }
    }
}
