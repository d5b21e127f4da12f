/*
 * Base for request models, where subclasses pass an action type and each instance records its
 * creation time and carries flags that default to false.
 */
package app.booking.model

import java.time.ZonedDateTime

abstract class RequestModelBase(var actionType: String) {

    // Creation time in epoch seconds
    private var timestamp: Long = ZonedDateTime.now().toInstant().toEpochMilli() / 1000

    var signinID: String? = null
    var isPostSigninCacheDetails = false
    var isRequireCache = false
    var isDisruptionAcceptRefresh = false
    var isDeepLinkOCCIFlow = false
}
