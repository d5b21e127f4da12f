package journey

import app.auth.flow.MessageSeverity
import com.jallenex.centricloginauth.journey.StepUpJourney.StepUpType

/**
 * A message a journey node or failure carries: its severity, the text shown to the member, and the
 * back end's error code and detail when there is one.
 */
data class TaggingMessage(
    val severity: MessageSeverity,
    val text: String = "",
    val code: String? = null,
    val detail: String? = null,
    /** The step-up journey the message came from, when it came from one. */
    val stepUpType: StepUpType? = null
) {
    /** The error code, under the name the tagging calls use. */
    val errorType: String? get() = code

    /** The severity, under the name the tagging calls use. */
    val messageType: MessageSeverity get() = severity

    /** The text, under the name the tagging calls use. */
    val messageText: String get() = text
}
