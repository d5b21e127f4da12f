/*
 * Wraps one shared Optimizely manager for feature flags, variables, decisions and event tracking.
 * initialize stores the user id and attributes, then builds the manager only if the app config
 * holds an Optimizely section. Every other call goes through client, which is null until then:
 * flags read false, variables and decisions are null, and tracking does nothing. The stored id and
 * attributes are the defaults for each call.
 */
package optimizely.flags

import android.content.Context
import app.apiconfig.AppApiConfig
import com.optimizely.ab.OptimizelyUserContext
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.optimizelydecision.OptimizelyDecision

class OptimizelyClient {
    private var optimizelyManager: OptimizelyManager? = null
    private var userId: String = ""
    private var userAttributes: Map<String, Any?> = mapOf()

    companion object {
        // Singleton pattern
        val instance: OptimizelyClient by lazy {
            OptimizelyClient()
        }
    }

    fun initialize(context: Context, userId: String, userAttributes: Map<String, Any?>) {
        this.userId = userId
        this.userAttributes = userAttributes

        // A missing key, or a value that is not a map, leaves optimizelyManager null.
        val optimizelyConfigMap = AppApiConfig.appConfigMap["OptimizelyConfiguration"]
            ?.let { it as? MutableMap<String, Any> }

        optimizelyConfigMap?.let {
            val sdkKey = it["sdkKey"] as? String
            optimizelyManager = OptimizelyManager.builder()
                .withSDKKey(sdkKey)
                .build(context)
                ?.apply {
                    // The SDK calls onReady when its client is ready; onReady is empty, so nothing
                    // here signals readiness to callers.
                    initialize(context, null, ::onReady)
                }
        }
    }

    private fun onReady(optimizely: com.optimizely.ab.android.sdk.OptimizelyClient) {
        // Optional: Do anything after initialize success
    }

    @JvmOverloads
    fun isFeatureEnabled(
        featureKey: String,
        userId: String = this.userId,
        userAttributes: Map<String, Any?> = this.userAttributes
    ): Boolean {
        // Returns false both when the flag is off and when no client exists yet.
        return client?.isFeatureEnabled(featureKey, userId, userAttributes) ?: false
    }

    @JvmOverloads
    fun getFeatureVariableString(
        featureKey: String,
        variableKey: String,
        userId: String = this.userId,
        userAttributes: Map<String, Any?> = this.userAttributes
    ): String? {
        return client?.getFeatureVariableString(featureKey, variableKey, userId, userAttributes)
    }

    val client: com.optimizely.ab.android.sdk.OptimizelyClient?
        get(){
            return optimizelyManager?.optimizely
        }

    fun setAttribute(key: String, value: Any) {
        // Copies into a new map, so the stored map is swapped rather than changed in place.
        val currentAttributes = userAttributes.toMutableMap()
        currentAttributes[key] = value
        userAttributes = currentAttributes
        applyUserAttributes()
    }

    @JvmOverloads
    fun trackCurrentUserEvent(eventName: String) {
        client?.track(eventName, userId,userAttributes)
    }

    @JvmOverloads
    fun trackEvent(
        eventName: String,
        userId: String = this.userId,
        userAttributes: Map<String, Any?> = this.userAttributes,
        eventTags: Map<String, Any?> = emptyMap() // Optional tags
    ) {
        client?.track(eventName, userId, userAttributes, eventTags)
    }

    fun applyUserAttributes() {
        // Returns early when there is no manager or client, so this does nothing before initialize
        // succeeds.
        val sdk: com.optimizely.ab.android.sdk.OptimizelyClient = optimizelyManager?.optimizely ?: return
        val userContext = sdk.createUserContext(userId, userAttributes)
        userContext?.run {
            val attributesToApply = this.attributes
            for ((key, value) in attributesToApply) {
                setAttribute(key, value)
            }
        }
    }

    @JvmOverloads
    fun decide(flagKey: String): OptimizelyDecision? {
        // Reads the client through the shared instance, not through this object's property.
        val userContext: OptimizelyUserContext? = instance.client?.createUserContext(userId, userAttributes)
        val decision = userContext?.decide(flagKey)
        // A disabled flag and a missing client both yield null.
        return if (decision?.enabled == true) {
            decision
        } else {
            null // 如果未啟用
        }
    }
}
