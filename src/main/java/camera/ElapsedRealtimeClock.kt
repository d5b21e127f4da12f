/*
 * Supplies SystemClock.elapsedRealtime, which is milliseconds since boot, as a Long-returning
 * function.
 */
package camera

import android.os.SystemClock

internal object ElapsedRealtimeClock : Function0<Long> {

    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
