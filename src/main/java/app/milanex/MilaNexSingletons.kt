/*
 * Holds two composable lambdas. The overlay lambda ignores its animation scope and back-stack
 * entry, and wraps the screen lambda in LumiOverlayLayout.
 */
package app.milanex

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.jallenex.cxmobile.lrp_profile_aos.composable.milaNex.MilaNexScreen
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout

object MilaNexSingletons {

    /**
     * The lambda reads showContent only when it runs, after the object has finished initializing.
     */
    val overlayContent = @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
        LumiOverlayLayout(showContent)
    }

    val showContent: @Composable () -> Unit = @Composable {
        MilaNexScreen()
    }
}
