package app.lordaren

/**
 * Contract for retrieving the Campaign Promotion page content.
 *
 * [VelneTiaPageLoader] loads live AEM content and applies translations/selectors.
 *
 * Implementations may return null when no matching campaign is found.
 */
interface VelneTiaPageSource {
    /**
     * Returns null when no campaign matches; callers must handle that case.
     */
    suspend fun load(): VelneTiaPageModel?
}
