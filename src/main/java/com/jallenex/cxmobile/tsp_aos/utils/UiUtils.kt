package com.jallenex.cxmobile.tsp_aos.utils

import android.os.SystemClock
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import modifiers.pxToDp
import app.services.AppServiceLocator
import java.util.concurrent.atomic.AtomicLong

/**
 * Shared click-debounce state and inset-based padding helpers for composables.
 */
object UiUtils {

    /**
     * One timestamp shared by every caller, so a click anywhere blocks clicks everywhere for the
     * delay window.
     */
    private val globalLastClickTime = AtomicLong(0)

    /**
     * Prevents multiple rapid click events across all composables using this utility.
     *
     * @return `true` if the debounce time has elapsed since the last click on any view.
     */
    fun isGlobalClickAllowed(delayMillis: Long = 300L): Boolean {
        val now = SystemClock.elapsedRealtime()
        val lastTime = globalLastClickTime.get()
        // The difference must strictly exceed the delay, so a click exactly delayMillis later is
        // rejected.
        if ((now - lastTime) > delayMillis) {
            // compareAndSet lets only one of two concurrent callers win the same window; the loser
            // gets false even though the time has elapsed.
            return globalLastClickTime.compareAndSet(lastTime, now)
        }
        return false
    }

    /**
     * Calculates the adaptive bottom padding for composables.
     */
    @Composable
    fun getAdaptiveBottomPadding(defaultPadding: Dp = 40.dp): Dp {
        val systemNavHeight = getSystemBarBottomHeight()
        val fragmentNavHeight = getFragmentNavigationBarHeight()
        // When the system reports no bottom inset, the custom bar's height decides whether a
        // button bar is present.
        val actualNavHeight = if (systemNavHeight == 0.dp) fragmentNavHeight else systemNavHeight
        return when {
            // Fragment has nav bar but system reports 0 -> 16dp
            systemNavHeight == 0.dp && isButtonNavBar(actualNavHeight) -> 16.dp
            // System has nav bar -> height + 16dp
            systemNavHeight != 0.dp && isButtonNavBar(actualNavHeight) -> systemNavHeight + 16.dp
            // No nav bar or gesture mode -> default padding
            else -> defaultPadding
        }
    }

    /**
     * Gets the height of the custom fragment navigation bar.
     */
    @Composable
    fun getFragmentNavigationBarHeight(): Dp {
        // Falls back to 0dp when the service or its height is null, which leads
        // getAdaptiveBottomPadding to the default padding.
        return AppServiceLocator.getUiContextService()?.height?.pxToDp() ?: 0.dp
    }

    @Composable
    fun getStatusBarHeight(): Dp {
        val density = LocalDensity.current
        return WindowInsets.statusBars.getTop(density).pxToDp()
    }

    @Composable
    fun getSystemBarBottomHeight(): Dp {
        return WindowInsets.navigationBars
            .only(WindowInsetsSides.Bottom)
            .asPaddingValues()
            .calculateBottomPadding()
    }

    /**
     * Heuristic to distinguish gesture navigation from a button nav bar: heights above 24dp count as button navigation.
     */
    @Composable
    fun isButtonNavBar(heightDp: Dp): Boolean = heightDp > 24.dp

    /**
     * Prevents multiple rapid click events for a single composable.
     *
     * @return a lambda returning `true` if the debounce time has elapsed since the last click.
     */
    @Composable
    fun rememberDebounceClick(debounceTimeMillis: Long = 300L): () -> Boolean {
        // Kept per composition, so each caller debounces independently of the global timestamp.
        var lastClickTime by remember { mutableLongStateOf(0L) }
        // Keyed on the delay so a changed delay rebuilds the lambda; the click time survives
        // because it lives in the outer remember.
        return remember(debounceTimeMillis) {
            {
                val now = SystemClock.elapsedRealtime()
                val isClickAllowed = (now - lastClickTime) > debounceTimeMillis
                if (isClickAllowed) {
                    lastClickTime = now
                }
                isClickAllowed
            }
        }
    }
}
