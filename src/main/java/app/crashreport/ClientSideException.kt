package app.crashreport

import java.util.regex.Pattern

/**
 * Wrapper exception for client side error reported to server side for investigation
 * @param requestUrl: request url which used to retrieve data from server side
 * @param errorMsg: Optional. Client side error message
 * @param throwable: Optional. If the exception is caused by throwable exception, then throwable exception should passed into this parameter.
 * @param logMessage: Optional. Additional message for debugging purpose
 */
class ClientSideException @JvmOverloads constructor(var requestUrl: String,
                          var errorMsg: String? = null,
                          var throwable: Throwable? = null,
                          var logMessage: String? = null) :
        Exception(CLIENT_SIDE_ERROR_MESSAGE + extractUrlSegment(requestUrl)){
    companion object {
        const val CLIENT_SIDE_ERROR_MESSAGE = "Client side error for "
        const val SLASH = "/"

        /**
         * Find the first hyphenated path segment (such as "/next-gen/") of given request url,
         * returned without its slashes.
         * e.g. for https://api.example/next-gen/v1/bookings "nextgen" string will be returned
         */
        fun extractUrlSegment(url: String?): String {
            // Runs before the superclass constructor, so it must not touch instance state; null or
            // empty urls get a fixed fallback text.
            return if (url.isNullOrEmpty()) {
                "network or data handling failed"
            } else {
                // The segment must be letters or digits, one hyphen, letters or digits, between
                // slashes; "/next-gen/" matches, "/a-b-c/" does not, and a hyphen-free path falls
                // through to the full url.
                val pattern = Pattern.compile("$SLASH[a-zA-Z0-9]+-[a-zA-Z0-9]+$SLASH")
                val matcher = pattern.matcher(url)
                if (matcher.find()) {
                    val segment = matcher.group(0)
                    // Only slashes are removed, so "/next-gen/" yields "next-gen"; the hyphen is
                    // kept.
                    segment.replace(SLASH, "")
                } else {
                    "requesting url:$url"
                }
            }
        }
    }

    /**
     * Lets callers pass a throwable without an error message; errorMsg is left null so reporting
     * falls back to the throwable class name.
     */
    @JvmOverloads
    constructor(requestUrl: String, throwable: Throwable, logMessage: String? = null):
            this(requestUrl, null, throwable, logMessage)
}
