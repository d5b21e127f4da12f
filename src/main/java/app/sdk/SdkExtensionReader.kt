/*
 * Returns one SdkExtensions version, with readVersion delegating to the nested Version object.
 */
package app.sdk

import android.os.ext.SdkExtensions

internal object SdkExtensionReader {

    fun readVersion(): Int = Version.readVersion()

    object Version {
        // 1000000 is the extension id SdkExtensions.AD_SERVICES
        fun readVersion(): Int = SdkExtensions.getExtensionVersion(1000000)
    }
}
