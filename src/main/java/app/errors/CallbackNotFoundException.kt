/*
 * API error whose message embeds code -101, the callback type and stage.
 */
package app.errors

class CallbackNotFoundException(
    callbackType: String,
    stage: String?
) : ApiException(
    "{\"code\":-101, reason:\"$callbackType not found for $stage\", \"message\":\"\"}"
)
