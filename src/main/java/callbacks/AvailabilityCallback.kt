package callbacks

import android.content.Context

/**
 * Callback interface for availability changes.
 */
interface AvailabilityCallback {
    /**
     * Reports the new availability state together with the context it applies to.
     */
    fun onAvailabilityChanged(context: Context, isAvailable: Boolean)
}
