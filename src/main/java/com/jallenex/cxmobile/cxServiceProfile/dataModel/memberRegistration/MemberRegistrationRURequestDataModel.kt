/*
 * Collects a member's registration inputs into one request object. The name fields are copied into
 * a string map, and the mail flag becomes a single comms preference entry.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.memberRegistration

class MemberRegistrationRURequestDataModel(
    private val enrolmentSource: String,
    username: String,
    title: String,
    familyName: String,
    givenName: String,
    private val prefCountryOfDeparture: String,
    isMobilePush: Boolean,
    isReceivingMail: Boolean,
    private val consentForServiceConvenience: Boolean
) {
    /**
     * Keys are username, title, familyName and givenName; as a HashMap, it does not keep their
     * order.
     */
    private val memberDetails = HashMap<String, String>()
    private val commsPreferences = ArrayList<CommsPreference>()

    init {
        with(memberDetails) {
            put("username", username)
            put("title", title)
            put("familyName", familyName)
            put("givenName", givenName)
        }

        with(commsPreferences) {
            // For example, isReceivingMail true gives emailNewsAndOffers with "Y", and false gives
            // "N".
            add(CommsPreference("emailNewsAndOffers", if (isReceivingMail) "Y" else "N"))
        }
    }

    inner class CommsPreference(private val category: String, private val preferenceOption: String)
}
