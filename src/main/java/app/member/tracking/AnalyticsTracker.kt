/*
 * Turns member-area impressions, clicks, screen views and client errors into attribute maps and
 * sends each one through TaggingManager.trackEvent. Every method builds a new HashMap and leaves
 * out keys whose optional argument is null. trackView sends a VIEW event and every other method
 * sends OTHER_CLICK. The page name defaults to TrackingSession.applicationCode, and methods
 * without a page name argument send an empty one. getInstance lazily creates one shared tracker.
 */
package app.member.tracking

import app.analytics.TaggingEvent
import app.analytics.TaggingManager
import app.analytics.TrackingSession
import app.api3.ErrorResponse
import kotlin.LazyThreadSafetyMode
import localization.LocalizedStrings

class AnalyticsTracker {

    /**
     * Tracks an impression
     */
    fun trackImpression(
        action: String? = null,
        pageName: String = TrackingSession.applicationCode,
        pillar: String = "MEMBER",
        impression: String? = null
    ) {
        val attributes = HashMap<String, Any>()
        // When action is null the event_action key is left out of the map rather than stored as
        // null.
        action?.let { attributes["event_action"] = it }
        
        // Page details
        attributes["page.name"] = pageName
        attributes["page.pillar"] = pillar
        
        // ListVar1 for the impression
        impression?.let { attributes["listVar1_impression"] = it }
        
        // Impressions use the same OTHER_CLICK type as clicks, so only the listVar1_impression key
        // tells them apart. Page name and pillar go both into the map and as arguments.
        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, attributes, pageName, pillar)
    }

    /**
     * Track list click (e.g. DM Membership name)
     */
    fun trackClick(
        action: String? = null,
        pageName: String = TrackingSession.applicationCode,
        pillar: String = "MEMBER",
        impression: String? = null
    ) {
        val attributes = HashMap<String, Any>()
        action?.let { attributes["event_action"] = it }
        
        // Page details
        attributes["page.name"] = pageName
        attributes["page.pillar"] = pillar
        
        // ListVar1 for the clicked list item
        impression?.let { attributes["listVar1"] = it }
        
        // Unlike trackImpression, this method stores the item under listVar1.
        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, attributes, pageName, pillar)
    }

    /**
     * Tracks an error
     */
    fun trackErrors(errors: List<ErrorResponse.ErrorItem>?) {
        // With applicationCode APP the category is ERROR::CLIENT::APP, and an item with code E1
        // gets the error_code ERROR::CLIENT::APP::E1.
        val category = String.format("ERROR::CLIENT::%s", TrackingSession.applicationCode)

        // A null or empty list sends no event at all.
        if (!errors.isNullOrEmpty()) {
            // Only the first error is tracked
            val error = errors.getOrNull(0)

            val errorDict = HashMap<String, Any>()
            errorDict["error_code"] = String.format("ERROR::CLIENT::%s::%s", 
                TrackingSession.applicationCode, 
                getErrorCode(error))
            errorDict["error_category"] = category
            errorDict["error_description"] = getErrorDescription(error)
            
            val attributes = HashMap<String, Any>()
            // The error fields are nested under a single errors key instead of sitting at the top
            // level of the map.
            attributes["errors"] = errorDict
            
            TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, attributes, "")
        }
    }
    /**
     * Tracks a generic analytics event with a category, action, label, and value
     */
    fun trackEvent(category: String, action: String, label: String, value: Int) {
        val attributes = HashMap<String, Any>()
        attributes["event_category"] = category
        attributes["event_action"] = action
        attributes["event_label"] = label
        attributes["event_value"] = value
        
        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, attributes, "")
    }

    /**
     * Same event as trackEvent, sent under the given page name.
     */
    fun trackInteraction(category: String, action: String, label: String, value: Int, pageName: String) {
        val attributes = HashMap<String, Any>()
        attributes["event_category"] = category
        attributes["event_action"] = action
        attributes["event_label"] = label
        attributes["event_value"] = value

        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, attributes, pageName)
    }

    /**
     * Track button click
     */
    fun trackButtonClick(label: String) {
        val category = String.format("USER-INTERACTIONS::%s", TrackingSession.applicationCode)
        // For the label CLAIM the action becomes MEMBER_LANDING::CLAIM_BUTTON::CLICK, and
        // event_value is fixed at 1.
        val action = String.format("MEMBER_LANDING::%s_BUTTON::CLICK", label)
        
        val attributes = HashMap<String, Any>()
        attributes["event_category"] = category
        attributes["event_action"] = action
        attributes["event_label"] = label
        attributes["event_value"] = 1
        
        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, attributes, "")
    }

    /**
     * Track screen view
     */
    fun trackView(
        category: String? = null,
        action: String,
        label: String? = null,
        value: Int? = 1,
        pageName: String,
        pillar: String = "MEMBER"
    ) {
        val attributes = HashMap<String, Any>()
        category?.let { attributes["event_category"] = it }
        attributes["event_action"] = action
        label?.let { attributes["event_label"] = it }
        // value defaults to 1, but an explicit null leaves event_value out. The page name is
        // passed only as an argument and is not put into the map.
        value?.let { attributes["event_value"] = it }
        
        // Page details
        attributes["page.pillar"] = pillar
        
        TaggingManager.trackEvent(TaggingEvent.VIEW, attributes, pageName)
    }

    companion object TealiumTrackerFactory {
        const val TAG = "TealiumUtil"
        const val TECHNICAL_ERROR = "TECHNICAL_ERROR"

        /**
         * SYNCHRONIZED mode means concurrent first calls to getInstance still build just one
         * tracker.
         */
        private val mInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AnalyticsTracker()
        }

        fun getInstance(): AnalyticsTracker {
            return mInstance.value
        }
    }
    
    // Helper functions
    fun getErrorCode(errorModel: ErrorResponse.ErrorItem?): String {
         // A null item or null code gives an empty string, so the error_code then ends in a bare
         // separator, as in ERROR::CLIENT::APP::.
         return errorModel?.code ?: ""
    }

    fun getErrorDescription(errorModel: ErrorResponse.ErrorItem?): String {
         var description = ""
         // The message is skipped for codes containing TECHNICAL_ERROR. That case, a null item and
         // a blank message all fall back to the localized generic server error text. For example,
         // code X_TECHNICAL_ERROR with message Timeout gives the generic text, while code E1 with
         // message Bad seat gives Bad seat.
         if (errorModel?.code?.contains(TECHNICAL_ERROR) != true) {
             description = errorModel?.message ?: ""
         }
         if (description.isBlank()) {
             description = LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
         }
         return description
    }
}
