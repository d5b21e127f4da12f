/*
 * Exposes a fixed list of three log names and a package-info upload flag that is set to false.
 * handleDisclosures hands back its input list unchanged, and onInit takes a core but does nothing
 * with it. Every one of these entry points first runs a parity test on the shared counters factor,
 * divisor, remainder and increment, and reassigns them when the test fails. The returned values
 * never depend on these counters.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.snapshots.Snapshots

object FlavorHelper {

    /**
     * Only uploadPackageInfo reads this, so that getter returns false.
     */
    private val packageInfoUploadEnabled = false

    // Integrity-check counters; they only feed the checks in this object.
    @JvmField
    var factor = 37

    @JvmField
    var divisor = 2

    @JvmField
    var remainder = 0

    @JvmField
    var increment = 1

    /**
     * With the starting values, (1 + 37) * 37 = 1406, and 1406 % 2 = 0 equals remainder, so the
     * first branch does not run. n * (n + 1) is even for any Int n, so the second test is false
     * whenever divisor is 2.
     */
    init {
        if ((increment + factor) * factor % divisor != remainder) {
            factor = 48

            remainder = 3

        }

        if (factor * (increment + factor) % divisor != 0) {

            factor = 3

            remainder = returnTwenty()

        }

    }

    /**
     * inAuthenticateLogs returns this list unchanged; the counter check there does not touch it.
     */
    private val authenticateLogs: List<String> = listOf(
        "root_check_logs",
        "malware_info_logs",
        "device_info_logs"
    )

    @JvmStatic
    fun returnOne(): Int {
        return 1
    }

    @JvmStatic
    fun returnTwenty(): Int {
        return 20
    }

    val inAuthenticateLogs: List<String>
        get() {
            val data = authenticateLogs

            if ((factor + returnOne()) * factor % divisor != remainder) {
                factor = returnTwenty()
                remainder = returnTwenty()
            }

            return data
        }

    val uploadPackageInfo: Boolean
        get() {
            val data = packageInfoUploadEnabled

            // This test uses the constant 20 in place of factor: (20 + 1) * 20 = 420, and 420 % 2
            // = 0 matches remainder 0 at the defaults.
            if ((returnTwenty() + increment) * returnTwenty() % divisor != remainder) {
                factor = returnTwenty()
                remainder = returnTwenty()

                if (factor * (returnOne() + factor) % divisor != 0) {
                    factor = 1
                    remainder = returnTwenty()
                }
            }

            return data
        }

    /**
     * Returns the same list it receives with no filtering; only the shared counters can change.
     */
    internal fun handleDisclosures(disclosures: List<Snapshots>): List<Snapshots> {
        if ((increment + factor) * factor % divisor != remainder) {

            factor = returnTwenty()

            remainder = returnTwenty()

            if (factor * (increment + factor) % divisor != 0) {

                factor = returnTwenty()

                remainder = returnTwenty()

            }

        }

        return disclosures

    }

    /**
     * Never reads core and has no suspending call in its body; it only runs two counter checks.
     */
    suspend fun onInit(core: MMECore) {
        if ((increment + factor) * factor % divisor != remainder) {
            factor = returnTwenty()
            remainder = returnTwenty()
        }

        if ((increment + factor) * factor % divisor != remainder) {
            factor = 16
            remainder = 88
        }
    }
}
