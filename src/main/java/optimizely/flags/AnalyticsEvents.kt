package optimizely.flags

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The analytics attributes of the current user and booking that experiments and banners are
 * targeted by. Each value set here is kept, handed to the Optimizely user attributes, and every
 * change is announced on [getEventFlow] so that targeted content (the home banners) refreshes.
 */
object AnalyticsEvents {

    /** Single flags reported on their own. */
    object Key {
        const val NEED_PASSKEY_CREATE = "need_passkey_create"
        const val MOBILE_PUSH_TOGGLE_STATUS = "mobile_push_toggle_status"
    }

    /** The current booking shown on the home screen. */
    object EventParameter {
        const val ORIGIN = "origin"
        const val DESTINATION = "destination"
        const val HAS_BOOKING = "has_booking"
        const val HAS_HOTEL_BOOKING = "has_hotel_booking"
        const val SEGMENT_TYPE = "segment_type"
        const val CABIN_CLASS = "cabin_class"
        const val HAS_REGISTERED_FLIGHT_TOKEN = "has_registered_flight_token"
        const val STAFF_BOOKING = "staff_booking"
    }

    /** The member profile, the last search and the push preference. */
    object AnalyticsParam {
        const val IS_SCB_HOLDER = "is_scb_holder"
        const val SIGNED_IN = "signed_in"
        const val HAS_COBRANDED_CARD = "has_cobranded_card"
        const val COBRANDED_CARD = "cobranded_card"
        const val CURRENT_TIER_CODE = "current_tier_code"
        const val CURRENT_MILES = "current_miles"
        const val STATUS_POINTS = "status_points"
        const val MEMBER_DOB = "member_dob"
        const val IS_ADULT = "is_adult"
        const val IS_MFA = "is_mfa"
        const val HAS_RECENT_SEARCH = "has_recent_search"
        const val LAST_SEARCH_ORIGIN = "last_search_origin"
        const val LAST_SEARCH_DESTINATION = "last_search_destination"
        const val LAST_SEARCH_DEPT_DATE = "last_search_dept_date"
        const val IS_MKT_PUSH_OPT_IN = "is_mkt_push_opt_in"
        const val MOBILE_PUSH_TOGGLE_STATUS = "mobile_push_toggle_status"
    }

    object AttributeKey {
        const val SIGNED_IN = AnalyticsParam.SIGNED_IN
    }

    object ParamKey {
        const val LOCALE = "locale"
        const val APP_VERSION = "app_version"
    }

    /** Attributes that are cleared together when the member signs out. */
    enum class AttributeGroup(val keys: Set<String>) {
        PROFILE(
            setOf(
                AnalyticsParam.IS_SCB_HOLDER, AnalyticsParam.HAS_COBRANDED_CARD,
                AnalyticsParam.COBRANDED_CARD, AnalyticsParam.CURRENT_TIER_CODE,
                AnalyticsParam.CURRENT_MILES, AnalyticsParam.STATUS_POINTS,
                AnalyticsParam.MEMBER_DOB, AnalyticsParam.IS_ADULT, AnalyticsParam.IS_MFA
            )
        )
    }

    /** Attributes that are reset together when the current booking goes away. */
    enum class Type(val keys: Set<String>) {
        BOOKING(
            setOf(
                EventParameter.ORIGIN, EventParameter.DESTINATION, EventParameter.HAS_BOOKING,
                EventParameter.HAS_HOTEL_BOOKING, EventParameter.SEGMENT_TYPE,
                EventParameter.CABIN_CLASS, EventParameter.HAS_REGISTERED_FLIGHT_TOKEN,
                EventParameter.STAFF_BOOKING
            )
        )
    }

    private val attributes = LinkedHashMap<String, Any?>()
    private val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits once after every change of the attributes. */
    @JvmStatic
    fun getEventFlow(): SharedFlow<Unit> = events.asSharedFlow()

    @JvmStatic
    fun getAttributes(): Map<String, Any?> = synchronized(attributes) { LinkedHashMap(attributes) }

    @JvmStatic
    fun track(values: Map<String, Any?>) = setAttributes(values)

    @JvmStatic
    fun trackParams(values: Map<String, Any?>) = setAttributes(values)

    @JvmStatic
    fun setAttributes(values: Map<String, Any?>) {
        synchronized(attributes) { attributes.putAll(values) }
        for ((key, value) in values) {
            if (value != null) OptimizelyClient.instance.setAttribute(key, value)
        }
        events.tryEmit(Unit)
    }

    @JvmStatic
    fun clearAttributes(group: AttributeGroup) = remove(group.keys)

    @JvmStatic
    fun reset(type: Type) = remove(type.keys)

    private fun remove(keys: Set<String>) {
        synchronized(attributes) { keys.forEach { attributes.remove(it) } }
        events.tryEmit(Unit)
    }
}

/** Sends conversion events (sign-in, registration) of the current user to Optimizely. */
class OptimizelyEventTracker private constructor() {

    fun trackEvent(eventName: String) {
        OptimizelyClient.instance.trackEvent(eventName)
    }

    companion object {
        private val INSTANCE by lazy { OptimizelyEventTracker() }

        @JvmStatic
        fun getInstance(): OptimizelyEventTracker = INSTANCE
    }
}
