/*
 * Carries the data for a full-page error screen: title, content, whether back is allowed, an
 * optional graphic and up to two buttons. Companion presets fill in localized text for a generic
 * error and two promotion errors. The promotion presets reuse the generic primary button with
 * replaced text. All preset strings are looked up once, when the companion is first initialized,
 * and not on each use.
 */
package app.error

import com.jallenex.mobile.uicomponent.graphic.Graphic
import localization.LocalizedStrings

data class FullPageErrorArgument(
    val title: String = "",
    val content: String = "",
    val canBack: Boolean = false,
    var graphic: Graphic? = null,
    val primaryButton: Button? = null,
    val secondaryButton: Button? = null
) {
    /**
     * text may be null and action is optional; isLoading defaults to false.
     */
    data class Button(
        val text: String?,
        val isLoading: Boolean = false,
        val action: (() -> Unit)? = null
    ) {
        companion object {
            /**
             * Sets only the localized text, with no action, so any preset copied from it also has
             * no action until one is supplied through copy.
             */
            val primary: Button = Button(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.genericError.primaryButton")
            )
        }
    }

    companion object {
        /**
         * Generic preset: canBack stays false, with no graphic and no secondary button.
         */
        val default: FullPageErrorArgument = FullPageErrorArgument(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.genericError.title"),
            content = LocalizedStrings.getLocalizedString("tsp.mobile.genericError.description"),
            primaryButton = Button.primary
        )
        /**
         * Title and content are passed by position, so they fill the first two parameters in that
         * order.
         */
        val promotionFullQuota = FullPageErrorArgument(
            LocalizedStrings.getLocalizedString("tsp.mobile.promotion.quotaCheckError.title"),
            LocalizedStrings.getLocalizedString("tsp.mobile.promotion.quotaCheckError.description"),
            primaryButton = Button.primary.copy(
                text = LocalizedStrings
                    .getLocalizedString("tsp.mobile.promotion.quotaCheckError.primaryButton")
            )
        )
        val promotionExpired = FullPageErrorArgument(
            LocalizedStrings.getLocalizedString("tsp.mobile.promotion.expiredError.title"),
            LocalizedStrings.getLocalizedString("tsp.mobile.promotion.expiredError.description"),
            primaryButton = Button.primary.copy(
                text = LocalizedStrings
                    .getLocalizedString("tsp.mobile.promotion.expiredError.primaryButton")
            )
        )
    }
}
