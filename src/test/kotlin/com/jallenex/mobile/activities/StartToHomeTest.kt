package com.jallenex.mobile.activities

import android.app.Activity
import android.content.Intent
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.mobile.module.home.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/** A clean start against the local stand-in of the back end: language and terms accepted, the program reaches the home screen. */
@RunWith(Launcher.Runner::class)
// The JDK's own ciphers, as in the launcher (the app's storage uses 16-byte GCM IVs, which Robolectric's Conscrypt refuses).
@ConscryptMode(ConscryptMode.Mode.OFF)
class StartToHomeTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun cleanStartReachesHome() {
        val (screens, next) = followToHome()
        assertEquals("after $screens", MainActivity::class.java.name, next?.component?.className)
    }

    companion object {
        /** The language and terms screens wait for the member: press once they have settled a second (the launcher waits longer, for its screenshots). */
        const val PRESS_AFTER = 1000L

        /**
         * Starts the app through the local back end and follows its screens from the splash screen, pressing on those that
         * wait for the member, until one asks for MainActivity: the screens passed, and the request that ends them.
         * [shown] sees each screen after the splash screen once it has settled, before the press.
         */
        fun followToHome(shown: (Activity) -> Unit = {}): Pair<List<String>, Intent?> {
            Launcher.startOnLocalBackend(RuntimeEnvironment.getApplication())
            val screens = mutableListOf<String>()
            var next = Launcher.follow(SplashScreenActivity::class.java, null, PRESS_AFTER)
            while (next != null && next.component?.className != MainActivity::class.java.name && screens.size < Launcher.MAX_SCREENS) {
                screens += next.component!!.className
                next = Launcher.follow(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next, PRESS_AFTER, shown)
            }
            return screens to next
        }
    }
}
