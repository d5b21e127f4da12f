package dependencies

import defaults.DefaultValues

/**
 * The application name the OTP requests carry.
 */
object BusSearchData {
    @JvmStatic
    fun defaultApplicationName(): String = DefaultValues.applicationName()
}
