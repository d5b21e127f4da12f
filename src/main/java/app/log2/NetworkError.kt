/*
 * Lists network failure kinds; each entry holds one Throwable, created once with a fixed message,
 * that every use shares.
 */
package app.log2

enum class NetworkError(val throwable: Throwable) {
    BodyParsing(Throwable("[Parsing] HTTP Status in Successful, but failed to parse the response")),
    JSONParsing(Throwable("[JsonSyntaxException] failed to parse the JOSN response")),
    IOException(Throwable("[IOException] on error body")),
    NullResponse(Throwable("[Response] Response is null")),
    ErrorListenerNotInit(Throwable("Please init OnErrorListener"))
}
