// Stand-in for Salesforce Marketing Cloud's SFMCSdk (com.salesforce.marketingcloud:marketingcloudsdk
// is not served by any registry): only the members this app calls. configure() builds the push
// module from its config; requestSdk() listeners get the SDK once configure has run, on the main
// thread, as does the initialization status.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class SFMCSdk private constructor(private val pushModule: MarketingCloudSdk?) {

    /** Hands the push module to the listener; without a push module config there is none. */
    fun mp(listener: PushModuleReadyListener) {
        pushModule?.let { listener.ready(it) }
    }

    /** Called with the SDK once it is configured. */
    fun interface SFMCSdkReadyListener {
        fun ready(sdk: SFMCSdk)
    }

    companion object {
        private const val TAG = "~\$SFMCSdk"
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private val waiting = ArrayList<SFMCSdkReadyListener>()
        private var instance: SFMCSdk? = null
        private var logLevel: LogLevel? = null
        private var logListener: LogListener? = null

        @JvmStatic
        fun setLogging(level: LogLevel, listener: LogListener) {
            logLevel = level
            logListener = listener
        }

        @JvmStatic
        @JvmOverloads
        fun configure(
            context: Context,
            config: SFMCSdkModuleConfig,
            listener: ((InitializationStatus) -> Unit)? = null,
        ) {
            val status = try {
                val pushModule = config.pushModuleConfig?.let {
                    MarketingCloudSdk.init(context.applicationContext ?: context, it)
                }
                val sdk = SFMCSdk(pushModule)
                val ready = synchronized(waiting) {
                    instance = sdk
                    ArrayList(waiting).also { waiting.clear() }
                }
                ready.forEach { waiter -> mainHandler.post { waiter.ready(sdk) } }
                log(LogLevel.DEBUG, "SFMCSdk configured", null)
                InitializationStatus(InitializationStatus.SUCCESS)
            } catch (e: RuntimeException) {
                log(LogLevel.ERROR, "SFMCSdk configuration failed", e)
                InitializationStatus(InitializationStatus.FAILURE, e)
            }
            listener?.let { mainHandler.post { it(status) } }
        }

        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            val sdk = synchronized(waiting) {
                instance ?: run {
                    waiting.add(listener)
                    null
                }
            } ?: return
            mainHandler.post { listener.ready(sdk) }
        }

        private fun log(level: LogLevel, message: String, throwable: Throwable?) {
            val minimum = logLevel ?: return
            if (level.priority >= minimum.priority) {
                logListener?.out(level, TAG, message, throwable)
            }
        }
    }
}
