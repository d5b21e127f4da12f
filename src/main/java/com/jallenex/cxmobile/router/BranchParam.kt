/*
 * Mutable holder for link-origin and UTM values; medium and tag default to "NIL", the rest to
 * empty.
 */
package com.jallenex.cxmobile.router

data class BranchParam (
    var form: String = "",
    var isFromBranchLink: Boolean = false,
    var utmMedium: String = "NIL",
    var utmSource: String = "",
    var utmCampaign: String = "",
    var utmTag: String = "NIL"
)
