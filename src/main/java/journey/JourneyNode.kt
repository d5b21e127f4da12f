package journey

import app.auth.flow.ScreenId

/**
 * One step of a journey as the UI sees it: which screen to show, the outputs the back end sent
 * for it, the messages to show on it and the choices it offers.
 */
data class JourneyNode(
    val screenId: ScreenId? = null,
    val outputs: Map<String, String> = emptyMap(),
    val messages: List<TaggingMessage> = emptyList(),
    val ui: List<String> = emptyList()
)
