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
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.pluginapi.config.GlobalConfigProvider
import java.io.File
import java.time.Duration

/**
 * Starts the program as Android would: the Application of the manifest (or -Dlaunch.application),
 * then the launcher activity (or -Dlaunch.activity), following the activities that each screen
 * starts. Prints the texts of each screen it reaches and writes a PNG of it to target/screenshots.
 * The app's back end is the local stand-in (stubs/localbackend), started on the port of assets/prod/local.json,
 * the environment selected before the app reads its config; screens that wait for the member get their
 * confirm control pressed (PRESSES).
 *   mvn -q test -Dtest=Launcher [-Dlaunch.activity=...] [-Dlaunch.application=...]
 */
@RunWith(Launcher.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The JDK's own ciphers, as lenient as Android's provider (Robolectric's Conscrypt build refuses the 16-byte GCM IVs the app's storage uses).
@ConscryptMode(ConscryptMode.Mode.OFF)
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
            // Conscrypt and Kotlin, shared by all sandboxes, each look once at the JVM's own android.os.Build, which fails to set up:
            // Conscrypt copes only when it looks first. Let it, or after a test without it (ConscryptMode OFF) no later test could start it.
            Class.forName("org.conscrypt.Platform", true, Runner::class.java.classLoader)
        }
    }

    @Test
    fun launch() {
        val name = System.getProperty("launch.activity").orEmpty().ifEmpty { LAUNCHER_ACTIVITY }
        if (!loadable(name)) {
            println("launcher: the activity $name is not in the build yet (see excluded-sources.txt)")
            return
        }
        startOnLocalBackend(RuntimeEnvironment.getApplication())
        @Suppress("UNCHECKED_CAST")
        var cls: Class<out Activity>? = Class.forName(name) as Class<out Activity>
        var intent: Intent? = null
        var hops = 0
        while (cls != null && hops++ < MAX_SCREENS) {
            val next = follow(cls, intent) { activity ->
                println("screen ${activity.javaClass.name}: finishing=${activity.isFinishing}")
                // Drawing first lets Compose run its pending measure (lazy lists compose their items there).
                capture(activity, "$hops-${activity.javaClass.simpleName}")
                texts(activity.window.decorView).forEach { println("  text: $it") }
            }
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

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> semanticTexts(view.semanticsOwner.unmergedRootSemanticsNode).filter { it.isNotBlank() } +
            (view as ViewGroup).let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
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
        // A screen shows frame after frame: what Compose settles while drawing one (text sized to fit its space) shows in the next.
        root.draw(Canvas(bmp))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        bmp.eraseColor(0)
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
        const val MAX_SCREENS = 6
        const val SETTLE_SECONDS = 5L
        const val WAIT_SECONDS = 30L
        /** The environment (assets/prod/) that points the app at the local stand-in of its back end. */
        const val LOCAL_ENVIRONMENT = "local.json"
        /** The control a member presses on the screens that wait for them (view id names). */
        val PRESSES = mapOf(
            "com.jallenex.mobile.activities.SelectLanguageDialogActivity" to "ctvConfirm",
            "com.jallenex.mobile.activities.AcceptTermsOfUseActivity" to "ctaButton",
        )
        /** The stand-in of this run, once started. */
        var backend: localbackend.LocalBackend? = null
            private set

        /**
         * Retrofit delivers its callbacks on Android's main thread, on other JVMs on OkHttp's threads: it looks at
         * java.vm.name once, when its Platform class is set up. Let it see Android's VM name then.
         */
        fun retrofitOnAndroid() {
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform", true, Launcher::class.java.classLoader)
            } finally {
                System.setProperty("java.vm.name", vm)
            }
        }

        /**
         * Starts the stand-in of the app's back end (stubs/localbackend) on the port of the local environment's
         * bffDomain and selects that environment, as the app's environment picker does, before the providers
         * (AppInitializer) read the app config.
         */
        fun startLocalBackend(app: Application) {
            val env = app.assets.open("prod/$LOCAL_ENVIRONMENT").bufferedReader().use { it.readText() }
            val url = java.net.URI(com.google.gson.JsonParser.parseString(env).asJsonObject["bffDomain"].asString)
            if (backend == null) {
                try {
                    backend = localbackend.LocalBackend(File("stubs/localbackend/data")).start(url.port)
                    println("launcher: local back end on $url")
                } catch (e: java.io.IOException) {
                    println("launcher: local back end not started on $url: $e")
                }
            }
            app.getSharedPreferences("cxAppConfigPreference", android.content.Context.MODE_PRIVATE).edit()
                .putString("configEnvironment", LOCAL_ENVIRONMENT).commit()
        }

        /** The start through the local back end: Retrofit told it runs on Android, the stand-in started and selected, the manifest's providers created, the manifest's permissions granted. */
        fun startOnLocalBackend(app: Application) {
            retrofitOnAndroid()
            // Robolectric never destroys an earlier test's screens: a new default EventBus keeps them from taking this run's events.
            org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
            startLocalBackend(app)
            installProviders(app)
            // The member allows what the screens ask for (camera, NFC, notifications), as on a device.
            shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        }

        /** Stops the stand-in of the back end (its port is fixed), so that the next start can have it. */
        fun stopLocalBackend() {
            backend?.stop()
            backend = null
        }

        /**
         * Opens the screen [cls] (with [intent]), lets it work and, when it waits for the member, presses its control of
         * PRESSES after [pressAfter] ms; [shown] sees the screen before that. Returns the intent of the activity it starts
         * (null: none started).
         */
        fun follow(cls: Class<out Activity>, intent: Intent?, pressAfter: Long = SETTLE_SECONDS * 1000, shown: (Activity) -> Unit = {}): Intent? {
            val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
            val activity = controller.setup().get()
            val press = PRESSES[cls.name]
            var next = waitForNext(activity, if (press != null) pressAfter else SETTLE_SECONDS * 1000)
            shown(activity)
            if (next == null && press != null) {
                // The screen waits for the member: press its confirm/accept control with the defaults selected.
                println("  presses R.id.$press")
                activity.findViewById<View>(activity.resources.getIdentifier(press, "id", activity.packageName))!!.performClick()
                next = waitForNext(activity, WAIT_SECONDS * 1000)
            }
            return next
        }

        /**
         * Lets the screen work: idles the main looper, runs the services it starts and waits (real time, for the
         * answers that OkHttp/Retrofit deliver on their own threads) until it starts the next activity or [millis] pass.
         */
        fun waitForNext(activity: Activity, millis: Long): Intent? {
            val end = System.currentTimeMillis() + millis
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                runStartedServices(activity.application)
                val next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
                if (next != null || System.currentTimeMillis() > end) return next
                Thread.sleep(100)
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
