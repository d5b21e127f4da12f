/*
 * Builds client error tags as "ERROR::CLIENT::app::pillar::code"; the internal builder returns an
 * empty string when app or pillar is null.
 */
package app.pages

// builds the tag error code.
fun buildErrorCodeString(app: String, pillar: String, errorCode: String): String {
    return buildClientErrorCode(app, pillar, errorCode)
}

internal fun buildClientErrorCode(app: String?, pillar: String?, errorCode: String): String {
    return if (app != null && pillar != null) {
        "ERROR::CLIENT::$app::$pillar::$errorCode"
    } else ""
}
