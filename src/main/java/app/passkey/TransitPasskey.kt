/*
 * Records a passkey's creation and last-use times, its device name and platform, and maps a device
 * name to a platform by keyword.
 */
package app.passkey

import java.time.Instant
import java.util.Locale

data class TransitPasskey constructor(
    val createTime: Instant,
    private val lastUsedTime: Instant,
    private val platform: Platform,
    val deviceName: String
) {
    /**
     * Gives read access to the private platform, while lastUsedTime has no accessor.
     */
    val platformType: Platform get() = platform;
    enum class Platform {
        Apple, Windows, Other;
        companion object {
            /**
             * Lowercasing with Locale.ROOT keeps matches the same under any default locale; checks
             * run in order, so "iPhone Browser" gives Windows.
             */
            fun detectPlatform(deviceName: String): Platform {
                val deviceNameLowercase = deviceName.lowercase(Locale.ROOT)
                if (deviceNameLowercase.contains("browser")) {
                    return Platform.Windows;
                }
                if (deviceNameLowercase.contains("iphone")) {
                    return Platform.Apple;
                }
                if (deviceNameLowercase.contains("ipad")) {
                    return Platform.Apple;
                }
                // Empty or unmatched names end here.
                return Platform.Other;
            }
        }
    }
}
