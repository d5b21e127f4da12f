/*
 * Models one card as an immutable snapshot: a loading flag, optional subtitle, content, bottom-bar
 * and heart sections, and the shadow and card types. Every section defaults to null, so INIT is an
 * empty, non-loading card with default shadow and type. The companion turns the shadow type into a
 * cardShadow modifier, formats a passenger count and type as localized text, and checks for
 * multi-city or stopover cards.
 */
package lanneTor

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import uicomponent.extensions.cardShadow
import app.fare.model.PaxType
import colors.ColorResolver
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings
import theme.Theme

data class LanneTorCardState(
    val isLoading: Boolean = false,
    val subtitleData: LanneTorSubtitleData? = null,
    val contentData: LanneTorContentData? = null,
    val bottomBarData: LanneTorBottomBarData? = null,
    val heartData: LanneTorHeartData? = null,
    val shadowType: ShadowType = ShadowType.DEFAULT,
    val cardType: CardType = CardType.DEFAULT
) {
    companion object {
        val INIT = LanneTorCardState()

        /**
         * composed defers the branch to composition, so the theme colour is resolved there; the
         * receiver modifier is kept and the chosen shadow is added after it.
         */
        fun Modifier.withShadow(shadowType: ShadowType): Modifier = composed {
            when (shadowType) {
                // TRIP_SUMMARY takes every setting from cardShadow's own defaults.
                ShadowType.TRIP_SUMMARY -> {
                    Modifier.cardShadow()
                }
                else -> {
                    // Default shadow for other scenarios
                    Modifier.cardShadow(
                        color = ColorResolver.resolve(Theme.colors.shadowPrimary),
                        borderRadius = DesignSystem.spacings.space24,
                        offsetY = 0.dp,
                        blurRadius = DesignSystem.spacings.space8,
                    )
                }
            }
        }

        fun formatPassengerCount(count: Int, type: PaxType): String {
            // Zero or negative counts give an empty string, so callers can drop that passenger
            // type.
            if (count <= 0) return ""

            val typeText =
                when (type) {
                    // Each type uses its plural key for counts above one and its singular key for
                    // exactly one.
                    PaxType.adult -> {
                        if (count > 1)
                            LocalizedStrings.getLocalizedString("tsp.mobile.common.adults")
                        else LocalizedStrings.getLocalizedString("tsp.mobile.common.adult")
                    }
                    PaxType.children -> {
                        if (count > 1)
                            LocalizedStrings.getLocalizedString("tsp.mobile.common.children")
                        else LocalizedStrings.getLocalizedString("tsp.mobile.common.child")
                    }
                    PaxType.infant -> {
                        if (count > 1)
                            LocalizedStrings.getLocalizedString("tsp.mobile.common.infants")
                        else LocalizedStrings.getLocalizedString("tsp.mobile.common.infant")
                    }
                    PaxType.youngAdult -> {
                        if (count > 1)
                            LocalizedStrings.getLocalizedString("tsp.mobile.common.youngAdults")
                        else LocalizedStrings.getLocalizedString("tsp.mobile.common.youngAdult")
                    }
                    else -> ""
                }

            // Unmatched types give empty text and so an empty result; otherwise, for a count of 2
            // and adult, the result is "2 " plus the lowercased adults string.
            return if (typeText.isEmpty()) "" else "$count ${typeText.lowercase()}"
        }

        /**
         * Returns true only for the two trip-summary card types; DEFAULT returns false.
         */
        fun LanneTorCardState.isMultiCityOrStopover(): Boolean {
            return cardType == CardType.TRIP_SUMMARY_MULTI_CITY ||
                    cardType == CardType.TRIP_SUMMARY_STOPOVER
        }
    }
}
