/*
 * Carries a search error's message, deep-link type, dialog kind and optional completed-segment
 * index, each with a default.
 */
package app.flight.segment

open class SearchErrorState(
    val errorMessage: String = "",
    val useDeepLinkType: DeepLinkType = DeepLinkType.NONE,
    val dialogType: DialogType = DialogType.NONE,
    val specialFlowCompletedSegmentIndex: Int? = null)
