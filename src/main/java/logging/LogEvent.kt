package logging

/**
 * An event of the capture code: its kind, a count (e.g. the cameras found, -1 when the lookup
 * itself failed), the message and an optional detail line.
 */
data class LogEvent(
    val kind: Int,
    val count: Int,
    val message: String,
    val detail: String? = null
) {
    fun describe(): String =
        "[$kind] count=$count: $message" + (detail?.let { " $it" } ?: "")
}
