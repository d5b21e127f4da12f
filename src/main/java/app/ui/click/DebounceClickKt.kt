package app.ui.click

import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import java.util.concurrent.atomic.AtomicLong

/**
 * Top-level function for debounced click with default 300ms delay
 * Rules:
 * - Does NOT require a Composable context
 * - Does NOT require Scaffold
 * - Does NOT require any Navigation dependency
 */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
fun Modifier.debouncedClickable(
    onClickLabel: String? = null,
    onClick: () -> Unit
): Modifier = this.composed {
    // The shared gate below spans every debounced modifier, so one tap blocks clicks on any other
    // such element for the delay.
    Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null, // no-effect click
        onClickLabel = onClickLabel,
        onClick = {
            if (isClickAllowed()) {
                onClick.invoke()
            }
        }
    )
}

/**
 * Checks if a click should be allowed based on debounce delay
 *
 * @param delayMillis Debounce delay in milliseconds
 * @return true if click is allowed, false if it should be debounced
 */
fun isClickAllowed(delayMillis: Long = DEFAULT_DEBOUNCE_DELAY_MS): Boolean {
    // elapsedRealtime is monotonic, so wall-clock changes cannot open or stall the gate.
    val currentTime = SystemClock.elapsedRealtime()
    val lastClickTime = globalLastClickTime.get()
    // Strictly greater: with 300 ms, a click at 1000 after one at 700 is rejected, while one at
    // 1001 passes. The starting value of 0 lets the first click through.
    val isAllowed = currentTime - lastClickTime > delayMillis
    if (isAllowed) {
        // Update the last click time atomically
        if (!globalLastClickTime.compareAndSet(lastClickTime, currentTime)) {
            // If another thread updated the time, this click should be debounced
            return false
        }
    }
    // A rejected click leaves the stored time unchanged, so repeated taps do not extend the
    // window.
    return isAllowed
}

/**
 * Default debounce delay in milliseconds
 */
private const val DEFAULT_DEBOUNCE_DELAY_MS = 300L

/**
 * Global last click time tracker shared across all debounced clicks
 * Using AtomicLong to ensure thread safety across different components
 */
private val globalLastClickTime = AtomicLong(0L)
