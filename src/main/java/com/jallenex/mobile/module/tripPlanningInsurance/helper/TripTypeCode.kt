/*
 * Trip type codes; AMT is compared with a plan link's utm_medium.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.helper

enum class TripTypeCode(val value: String) {
    AMT("AMT"),
    OW("OW"),
    RT("RT")
}
