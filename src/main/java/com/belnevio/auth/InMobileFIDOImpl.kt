package com.belnevio.auth

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.belnevio.InMobileException
import com.belnevio.auth.api.AFAServerApi
import com.belnevio.auth.api.AuthenticatorSiteConfig
import com.belnevio.sse.core.CoreHelper
import com.belnevio.sse.core.api.ApiCore
import com.belnevio.sse.core.api.Entitlements
import com.belnevio.sse.core.api.EntitlementsService
import com.belnevio.sse.logging.Bio
import java.util.Properties
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * FIDO Authentication is not available if device is not entitled.
 */
class InMobileFIDOImpl(private val apiCore: ApiCore, private val entitlementService: EntitlementsService) :
    InMobileFIDO {
    /**
     * This deferred is completed from the same load result as the remote API below.
     */
    private val siteConfigDeferred = CompletableDeferred<AuthenticatorSiteConfig>()
    private val afaRemoteApiDeferred = CompletableDeferred<AFAServerApi>()

    //Lifecycle state.  This can only be accessed on the main Thread.
    private var lifecycleScope: LifecycleCoroutineScope? = null
    private var fidoAgent: LifecycleAwareFidoAgent? = null

    //Was the setup() method called?  Will be set to true asynchronously, so make it volatile.
    @Volatile
    private var setupIsComplete: Boolean = false

    /**
     * This method is called from the Public factory method, after Authenticator has been
     * instantiated.
     * @param activity The calling Activity
     * @param callback Authenticator callback (via interface method)
     */
    private fun bindToLifecycle(activity: ComponentActivity, callback: InMobileFIDO.Callback) {
        lifecycleScope = activity.lifecycleScope

        //If not done already, lazy-load the remote API config and AFA remote API instance.  These
        // "Deferred" instances will eventually resolve to a success or Exception value.
        if (!afaRemoteApiDeferred.isCompleted) {
            activity.lifecycleScope.launch {
                //Derive the 2 values needed by the LifecycleAwareFidoAgent from the same method
                // call.
                val result = runCatching { loadSiteConfig(activity) }

                // Both deferreds are completed from this single load, so the agent never sees a
                // site config and a remote API built from different reads.
                siteConfigDeferred.completeWith(result)
                // The remote API is derived from the same result, so a failure to load the site
                // config completes both deferreds with that exception, and setup() rethrows it
                // from await().
                afaRemoteApiDeferred.completeWith(
                    //Derive the Remote API configuration, making sure to yield any Exception from
                    // loading the site configuration...
                    result.mapCatching { cfg ->
                        //Then create the remote API instance...
                        AFAServerApi(cfg)
                    }
                )
            }
        }

        //If the Activity is already started, we cannot establish the lifecycle binding...
        val currentLifecycleState = activity.lifecycle.currentState
        // The agent takes the activityResultRegistry, so it has to be built while the Activity is
        // not yet STARTED. Once STARTED, creation fails with an illegal-state exception.
        if (currentLifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
            throw InMobileFidoException.illegalState(
                "Activity $activity is attempting to create an InMobileFIDO instance while current state is " +
                    "$currentLifecycleState. Activities must call InMobileFIDO.create(...) before they are STARTED."
            )
        }

        //Otherwise, create the platform implementation of InMobileFIDO which handles the actual
        // logic, holding onto a reference to it, which we nullify when the lifecycle ends.
        fidoAgent = LifecycleAwareFidoAgent(
            activity,
            activity,
            activity.activityResultRegistry,
            callback,
            afaRemoteApiDeferred,
            siteConfigDeferred
        )

        // ON_DESTROY drops both references so the instance keeps no hold on a destroyed Activity.
        // Later start calls then fail in requireLifecycleScope() or requireActivityBinding().
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                fidoAgent = null
                lifecycleScope = null
            }
        })
    }

    /**
     * The blocking setup() must not run on the main Thread.
     */
    private fun assertNotMainThread() {
        val isMainThread = Looper.getMainLooper().thread === Thread.currentThread()
        if (isMainThread) {
            throw InMobileFidoException.illegalState("This method cannot be called from the main Thread")
        }
    }

    private fun requireLifecycleScope(): LifecycleCoroutineScope {
        return lifecycleScope
            ?: throw InMobileFidoException.illegalState(
                "This InMobileFIDO instance is not bound to an active Activity lifecycle"
            )
    }

    /**
     * If the agent is null, this yields once so other pending work can run, then checks a second
     * time and throws if it is still null.
     */
    private suspend fun requireActivityBinding(): LifecycleAwareFidoAgent {
        if (fidoAgent == null) {
            //Couldn't find the Activity lifecycle binding... yield once so it can become available.
            yield()
        }

        //OK, so did it become available?
        return fidoAgent ?: throw InMobileFidoException.illegalState(
            "This InMobileFIDO instance is not bound to an active Activity lifecycle"
        )
    }

    private fun requireEntitlement() {
        // A missing FIDO entitlement is reported as an InMobileException with a license code, not
        // as an illegal-state exception.
        if (!entitlementService.hasEntitlement(Entitlements.FIDO)) {
            throw InMobileException(
                "SDK_LICENSE: INMOBILEFIDO_NOT_PROVISIONED",
                "SDK_LICENSE: INMOBILEFIDO_NOT_PROVISIONED",
                "Entitlement for InMobileFIDO could not be confirmed"
            )
        }
    }

    private fun requireSetupComplete() {
        if (!setupIsComplete) {
            throw InMobileFidoException.illegalState(
                "InMobileFIDO.setup() was not called, or did not complete"
            )
        }
    }

    private fun requireRegistered() {
        apiCore.requireRegistered() //Throws exception if device is not registered.
    }

    /**
     * Called by InMobileFIDO to confirm the device registration, the FIDO entitlement and the
     * Activity binding, and to wait for the remote API to be initialized.
     */
    @Throws(InMobileException::class, InterruptedException::class)
    override fun setup() {
        assertNotMainThread() //Synchronous blocking call.
        // A second call after success skips every check and returns at once. A call that threw
        // leaves the flag false, so it can be retried.
        if (!setupIsComplete) {
            // Blocking here is allowed only because assertNotMainThread() has already rejected the
            // main Thread; awaiting the deferred on the main Thread could stall the very
            // lifecycleScope that completes it.
            runBlocking(Dispatchers.IO) {
                requireRegistered() //Throws exception if device is not registered.
                requireEntitlement() //Throws exception if device is not provisioned for FIDO.
                // This runs before the await, so an instance whose Activity binding was cleared on
                // ON_DESTROY fails fast instead of waiting on the deferred.
                requireActivityBinding()
                //Wait for the remote API to be initialized.
                afaRemoteApiDeferred.await()
                //By this point, SDK is fully initialized, and ready.
                setupIsComplete = true
            }
        }
    }

    /** Called by InMobileFIDO to start passkey authentication flow. Confirm setupIsComplete. */
    override fun startAuthentication(challenge: ByteArray) {
        // This only checks that setup() finished once. The Activity binding is checked again
        // inside the launched block, because it may have been cleared since.
        requireSetupComplete() //Throws an exception if setup() has not completed.
        requireLifecycleScope().launch {
            val fidoAgent = requireActivityBinding()
            fidoAgent.passkeyStartAuthentication(challenge)
        }
    }

    /** Called by InMobileFIDO to start passkey registration flow. */
    override fun startRegistration(challenge: ByteArray, userId: String, userName: String) {
        // As with authentication, setup() must have completed, and the binding is looked up again
        // when the block runs.
        requireSetupComplete() //Throws an exception if setup() has not completed.
        requireLifecycleScope().launch {
            val fidoAgent = requireActivityBinding()
            fidoAgent.passkeyStartRegistration(challenge, userId, userName)
        }
    }

    companion object {
        private fun assertMainThread() {
            val isOnMainThread = Looper.getMainLooper().thread === Thread.currentThread()
            if (!isOnMainThread) {
                throw InMobileFidoException.illegalState("This method must be called from the main Thread")
            }
        }

        /**
         * Create an instance of InMobileFIDO and bind it to the lifecycle of the given Activity.
         *
         * @param activity The Parent Activity from which InMobileFIDO is initialized.
         * @param callback The callback is used to notify the client of FIDO registration/authentication results.
         * @return The newly created instance.
         */
        @Throws(InMobileException::class)
        fun create(activity: ComponentActivity, callback: InMobileFIDO.Callback): InMobileFIDOImpl {
            // Main Thread only, because bindToLifecycle reads lifecycle state and adds an
            // observer, and lifecycleScope and fidoAgent are meant to be touched only on the main
            // Thread.
            assertMainThread()

            //Start up the core SDK.
            val core = CoreHelper.coreStartup(activity)

            //Instantiate the class.
            val authenticator = InMobileFIDOImpl(core.api, core.entitlements)
            // Binding throws if the Activity is already STARTED, so no instance is returned in
            // that case.
            authenticator.bindToLifecycle(activity, callback)
            return authenticator
        }

        /**
         * Loads the SDK config values from the static configuration file.  The values are returned as a
         * [AuthenticatorSiteConfig] object.
         *
         * @param context A Context instance from which an asset manager can be acquired.
         * @return AuthenticatorSiteConfig instance with configuration loaded
         * @throws illegalState if an error occurs reading the configuration.
         */
        private suspend fun loadSiteConfig(context: Context): AuthenticatorSiteConfig {
            // Asset reading and property parsing run on the IO dispatcher, not on the caller's
            // lifecycleScope dispatcher.
            return withContext(Dispatchers.IO) {
                try {
                    //Load the site config (ie: properties) from the assets file.
                    val properties = Properties()
                    context.assets.open("inmobile.properties").use { inStream -> properties.load(inStream) }
                    // Each of the three keys has to be present and non-blank for a config to be
                    // built.
                    val registrationUrl =
                        properties.getNonBlankProperty("fido.passkeyRegistrationURL")
                    val authenticationUrl =
                        properties.getNonBlankProperty("fido.passkeyAuthenticationURL")
                    val relyingPartyDomain =
                        properties.getNonBlankProperty("fido.relyingPartyDomain")
                    AuthenticatorSiteConfig(
                        registrationUrl, authenticationUrl, relyingPartyDomain
                    )
                } catch (e: Throwable) {
                    Bio.e("Error loading config from inmobile.properties")
                    Bio.e(e)
                    throw InMobileFidoException.illegalState(
                        "Error loading config from inmobile.properties: ${e.message}"
                    )
                }
            }
        }
    }
}
