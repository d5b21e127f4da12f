package sdk

import android.app.Application

/**
 * Entry point of the bot-protection sensor SDK (Akamai), which this build does not hold: it keeps
 * the application and the base URL it was started with, and collects nothing.
 */
object SdkInitializer {

    @Volatile
    private var application: Application? = null

    @Volatile
    private var baseUrl: String? = null

    /** Starts the SDK for [application]; [baseUrl] is the domain whose requests carry the sensor header. */
    @JvmStatic
    fun initialize(application: Application, baseUrl: String?) {
        this.application = application
        this.baseUrl = baseUrl
    }

    @JvmStatic
    fun isInitialized(): Boolean = application != null

    /** Told about the SDK's challenge results. */
    interface Listener
}
