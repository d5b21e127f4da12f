/*
 * Creates a single process-wide SDK core that builds every service once from the application
 * context and passes them to the public facades. During construction it sets the app context on
 * lifecycle events and starts stats processing. It then launches a coroutine that registers data
 * providers before running flavor initialization. The companion stores the Application once
 * through initializeCore, and a lazy factory reads it to create the instance, so reaching
 * getInstance before initializeCore throws. The initialized and registered flags share the
 * instance lock, and registered can be true only while initialized is true.
 */
package com.belnevio.sse.core

import android.app.Application
import android.content.Context
import com.belnevio.FlavorHelper
import com.belnevio.InMobileException
import com.belnevio.MMEControllerSuspendable
import com.belnevio.MMENetworking
import com.belnevio.MMESuspendable
import com.belnevio.MMEWrapperSuspendable
import com.belnevio.sse.MMECommon
import com.belnevio.sse.MMEControllerSuspendableImpl
import com.belnevio.sse.MMENetworkingImpl
import com.belnevio.sse.MMENetworkingSuspendableImpl
import com.belnevio.sse.MMESuspendableImpl
import com.belnevio.sse.MMEWrapperCommon
import com.belnevio.sse.MMEWrapperSuspendableImpl
import com.belnevio.sse.core.api.ApiCore
import com.belnevio.sse.core.api.EntitlementsService
import com.belnevio.sse.core.crypto.ICrypto
import com.belnevio.sse.core.crypto.SseKeystoreCryptoImpl
import com.belnevio.sse.core.events.SdkLifecycleEvents
import com.belnevio.sse.core.ids.DeviceIdRepository
import com.belnevio.sse.core.payload.OpaqueObjectCore
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.datacollection.core.CoreProvidersFactory
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.networking.NetworkRequestService
import com.belnevio.sse.serialization.JsonSerializationService
import com.belnevio.sse.utilities.ApiStats
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The main MME Core class with references to all necessary services
 */
class MMECore private constructor(val appContext: Context) {
    /**
     * Default dispatcher with a SupervisorJob, so one failing child coroutine does not cancel the
     * scope shared by networking, storage, stats and init work.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    val dataManager: DataManager = DataManager()
    internal val network: NetworkRequestService =
        NetworkRequestService(scope)
    val serializer: JsonSerializationService =
        JsonSerializationService()
    val crypto: ICrypto = SseKeystoreCryptoImpl()
    /**
     * Storage takes the same scope and crypto instance, and ids, entitlements, the opaque object
     * core, the api and mmeCommon all read from this one storage.
     */
    val storage: SecurePreferencesImpl =
        SecurePreferencesImpl(
            scope = scope,
            context = appContext,
            crypto = crypto,
        )
    val ids: DeviceIdRepository =
        DeviceIdRepository(
            context = appContext,
            storage = storage,
        )
    val entitlements: EntitlementsService =
        EntitlementsService(
            storage = storage,
            serializer = serializer,
        )
    /**
     * Properties initialize top to bottom, so each service must be declared after every service it
     * is given, or it would receive an unassigned field.
     */
    internal val opaqueObjectCore: OpaqueObjectCore =
        OpaqueObjectCore(
            context = appContext,
            crypto = crypto,
            serializer = serializer,
            storage = storage,
            ids = ids,
            dataManager = dataManager,
            entitlementsService = entitlements,
        )
    val api: ApiCore =
        ApiCore(
            appContext = appContext,
            cryptoService = crypto,
            opaqueObjectCore = opaqueObjectCore,
            serializationService = serializer,
            storage = storage,
            deviceIds = ids,
            dataManager = dataManager,
            entitlements = entitlements,
            appScope = scope,
        )
    val mmeNetworking: MMENetworking =
        MMENetworkingImpl(scope, network)
    /**
     * Wraps the networking service in a new suspending adapter rather than reusing mmeNetworking.
     */
    val mmeSuspendable: MMESuspendable =
        MMESuspendableImpl(
            api,
            MMENetworkingSuspendableImpl(network),
        )
    /**
     * One shared delegate serves both the controller and the wrapper common below.
     */
    internal val mmeCommon: MMECommon =
        MMECommon(
            networkService = network,
            apiCore = api,
            serializer = serializer,
            securePreferences = storage,
        )
    val mmeControllerSuspendable: MMEControllerSuspendable =
        MMEControllerSuspendableImpl(
            core = api,
            delegate = mmeCommon,
        )
    val mmeWrapperCommon: MMEWrapperCommon =
        MMEWrapperCommon(
            context = appContext,
            delegate = mmeCommon,
        )
    val mmeWrapperSuspendable: MMEWrapperSuspendable =
        MMEWrapperSuspendableImpl(mmeWrapperCommon)
    private var initialized: Boolean = false

    /**
     * Runs after every property initializer above, so all services exist when these calls and the
     * launched coroutine use this instance.
     */
    init {
        SdkLifecycleEvents.onAppContextSet(appContext)
        ApiStats.startEventProcessing(scope = scope, securePreferences = storage)
        // Launched asynchronously, so the constructor can return before providers are registered
        // or flavor init has run.
        scope.launch {
            // Providers are registered before the flavor initialization runs
            initProviders()
            FlavorHelper.onInit(this@MMECore)
        }
    }

    private suspend fun initProviders() {
        // The factory receives the whole core, whose fields are all assigned because the init
        // block comes after them.
        dataManager.registerProviders(CoreProvidersFactory.buildProviders(this))
    }

    @Synchronized
    fun isInitialized(): Boolean {
        return initialized
    }

    private var registered: Boolean = false

    @Synchronized
    fun isRegistered(): Boolean {
        return registered
    }

    /**
     * Clearing initialized also clears registered, while setting it true leaves registered
     * unchanged.
     */
    @Synchronized
    fun setInitialized(value: Boolean) {
        this.initialized = value
        if (!value) {
            setRegistered(false)
        }
    }

    @Synchronized
    fun setRegistered(value: Boolean) {
        // For example, calling setRegistered(true) while initialized is false stores false, so it
        // must be called again after setInitialized(true).
        registered = value && initialized
    }

    companion object {
        /**
         * Set only once by initializeCore; later calls with another context keep the first
         * Application.
         */
        private var application: Application? = null

        /**
         * Kotlin's default lazy mode is synchronized, so the factory result is cached after the
         * first success, and a throwing attempt is retried on the next access.
         */
        private val instanceLazy: Lazy<MMECore> = lazy(CoreInstanceFactory)

        /**
         * Retrieving the MMECore instance assumes that [initializeCore] has already been called
         */
        internal fun getInstance(): MMECore {
            return instanceLazy.value
        }

        /**
         * Initializes the MMECore singleton instance. Uses double-checked locking so that
         * the application is only set once.
         * @param context [Context] of the app
         * @return [MMECore] singleton instance of the main SDK class
         */
        internal fun initializeCore(context: Context): MMECore {
            val applicationContext = context.applicationContext
            if (application == null) {
                synchronized(this) {
                    if (application == null) {
                        // The cast throws ClassCastException if the application context is not an
                        // Application.
                        application = applicationContext as Application
                    }
                }
            }
            // If the instance already exists, it is returned unchanged, whatever context was
            // passed.
            return getInstance()
        }

        /**
         * Topmost [MMECore] constructor when the application has been set via [initializeCore]
         * @see [MMECore.getInstance]
         * @return [MMECore] singleton instance of the main SDK class
         */
        object CoreInstanceFactory : () -> MMECore {
            override fun invoke(): MMECore {
                val app =
                    synchronized(MMECore.Companion) {
                        application
                    } ?: throw InMobileException(
                        "SDK_NOT_INITIALIZED",
                        "1513",
                        "initializeCore() was not called",
                    )
                return MMECore(app.applicationContext)
            }
        }
    }
}
