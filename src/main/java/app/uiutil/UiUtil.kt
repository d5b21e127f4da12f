/*
 * Computes system-bar sizes and a bottom padding as Float values for composable callers. Each
 * composer-taking method opens its body with u_2.X and closes it with u_2.W only when u_2.P()
 * holds, so the pair stays balanced. getAdaptiveBottomPadding reads getSystemBarBottomHeight,
 * tests it with hasNavigationBar, and picks between the measured height and a fixed padding.
 */
package app.uiutil

import androidx.compose.foundation.layout.a2_2
import androidx.compose.foundation.layout.d2_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.y1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u_2
import androidx.compose.ui.platform.j1_2
import k1.h
import uicomponent.extensions.ModifierExtensionsKt

object UiUtil {
    fun getStatusBarHeight(composer: Composer?, `$changed`: Int): Float {
        if (u_2.P()) {
            u_2.X(
                1153900113,
                `$changed`,
                -1,
                "com.jallenex.cxmobile.tl.uicomponent.utils.UiUtil.getStatusBarHeight (UiUtil.kt:17)"
            )
        }
        // composer is force-unwrapped here, so a null Composer throws NullPointerException; toDp
        // then turns the value read into the returned Float.
        val linkedPixel = e2_2.e(y1_2.Companion, composer, 6).b(composer!!.p(j1_2.f()))
        val s = ModifierExtensionsKt.toDp(linkedPixel, composer, 0)
        if (u_2.P()) {
            u_2.W()
        }
        return s
    }

    fun getSystemBarBottomHeight(composer: Composer?, `$changed`: Int): Float {
        if (u_2.P()) {
            u_2.X(
                -2119777601,
                `$changed`,
                -1,
                "com.jallenex.cxmobile.tl.uicomponent.utils.UiUtil.getSystemBarBottomHeight (UiUtil.kt:22)"
            )
        }
        val navHeight =
            a2_2.g(
                a2_2.j(
                    e2_2.f(y1_2.Companion, composer, 6),
                    d2_2.Companion.e(),
                ),
                composer, 0
            )
                .a()
        if (u_2.P()) {
            u_2.W()
        }
        return navHeight
    }

    fun getAdaptiveBottomPadding(
        defaultBottomPadding: Float,
        composer: Composer?,
        `$changed`: Int,
        `$default`: Int,
    ): Float {
        // Bit 0 of the default mask means the caller left the padding at its default
        val bottomPadding = if ((`$default` and 1) != 0) h.g(40f) else defaultBottomPadding
        if (u_2.P()) {
            u_2.X(
                -185186963,
                `$changed`,
                -1,
                "com.jallenex.cxmobile.tl.uicomponent.utils.UiUtil.getAdaptiveBottomPadding (UiUtil.kt:32)"
            )
        }
        // The caller's mask is shifted right 3 bits and kept to bits 1 to 3; for example, $changed
        // 80 (0b1010000) becomes 0b1010, which is 10.
        val navHeight = getSystemBarBottomHeight(composer, `$changed` shr 3 and 0b1110)
        val hasNavigationBar = hasNavigationBar(navHeight)
        // With a navigation bar the padding follows the bar height plus h.g(16f); otherwise, as
        // for an inset of 10 under the 24 threshold, it is the caller's padding or h.g(40f).
        val value =
            if (hasNavigationBar) {
                h.g(navHeight + h.g(16f))
            } else {
                bottomPadding
            }
        if (u_2.P()) {
            u_2.W()
        }
        return value
    }

    // A bottom inset taller than 24dp is treated as a navigation bar
    fun hasNavigationBar(navHeight: Float): Boolean {
        return h.f(navHeight, h.g(24f)) > 0
    }
}
