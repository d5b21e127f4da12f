/*
 * Holds the app's colour tokens as Android colour resource ids and exposes role names over them,
 * so a screen asks for a role such as divider and gets whichever token that role points at. The
 * values are ids, not colours, so a caller still has to resolve them, for example with
 * colorResource, against the current resources. Role getters have no backing field: most re-read a
 * constructor token on each access, and a few return a fixed resource id.
 */
package theme

import androidx.annotation.ColorRes
import com.jallenex.tsp.R

/** Color resource ids used by the theme. */
class ThemeColors(
    @ColorRes val backgroundPrimary: Int,
    @ColorRes val backgroundSecondary: Int,
    @ColorRes val backgroundTertiary: Int,
    @ColorRes val backgroundLabelPrimary: Int,
    @ColorRes val backgroundLabelSecondary: Int,
    @ColorRes val backgroundLabelTertiary: Int,
    @ColorRes val backgroundActive: Int,
    @ColorRes val backgroundDisable: Int,
    @ColorRes val backgroundAlert: Int,
    @ColorRes val backgroundSelectedDark: Int,
    @ColorRes val backgroundSelectedLight: Int,
    @ColorRes val backgroundLightOrange: Int,
    @ColorRes val backgroundDialog: Int,
    @ColorRes val backgroundSuccess: Int,
    @ColorRes val backgroundDarkGray: Int,
    @ColorRes val backgroundPromotion: Int,
    @ColorRes val backgroundWarning: Int,
    @ColorRes val textPrimary: Int,
    @ColorRes val textSecondary: Int,
    @ColorRes val textTertiary: Int,
    @ColorRes val textLabelPrimary: Int,
    @ColorRes val textLabelSecondary: Int,
    @ColorRes val textLabelTertiary: Int,
    @ColorRes val textDark: Int,
    @ColorRes val textLight: Int,
    @ColorRes val textActive: Int,
    @ColorRes val textWarning: Int,
    @ColorRes val textPromotion: Int,
    @ColorRes val textDisable: Int,
    @ColorRes val textStrong: Int,
    @ColorRes val textInactive: Int,
    @ColorRes val linePrimary: Int,
    @ColorRes val lineSecondary: Int,
    @ColorRes val lineTertiary: Int,
    @ColorRes val borderPrimary: Int,
    @ColorRes val borderSecondary: Int,
    @ColorRes val borderTertiary: Int,
    @ColorRes val borderWarning: Int,
    @ColorRes val fillPrimary: Int,
    @ColorRes val fillSecondary: Int,
    @ColorRes val fillSkeleton: Int,
    @ColorRes val shadowPrimary: Int,
    @ColorRes val shadowSecondary: Int,
) {
    // Role names the Compose screens read; each points at the token of that role.
    @get:ColorRes val primaryText: Int get() = textPrimary
    @get:ColorRes val divider: Int get() = linePrimary
    @get:ColorRes val background: Int get() = backgroundPrimary
    // titleText reads textStrong rather than textPrimary, and priceTextColor reads the same token,
    // so titles and prices always share one colour.
    @get:ColorRes val titleText: Int get() = textStrong
    @get:ColorRes val secondaryText: Int get() = textSecondary
    @get:ColorRes val borderColor: Int get() = borderPrimary
    // Text field roles; these have their own colour resources rather than a theme token.
    @get:ColorRes val fieldBackground: Int get() = R.color.text_field_bg_white
    @get:ColorRes val borderFocused: Int get() = R.color.text_field_border_green
    @get:ColorRes val borderError: Int get() = R.color.text_field_border_red
    @get:ColorRes val labelText: Int get() = R.color.text_field_hint_color
    // Brand (jade) roles.
    @get:ColorRes val primary: Int get() = fillPrimary
    @get:ColorRes val accent: Int get() = backgroundActive
    @get:ColorRes val accentText: Int get() = textActive
    // contentBrandPrimary and accentText both return textActive, and primary,
    // contentBrandJadeDefault and selectedBorder all return fillPrimary, so changing either token
    // moves every role that reads it.
    @get:ColorRes val contentBrandPrimary: Int get() = textActive
    @get:ColorRes val contentBrandJadeDefault: Int get() = fillPrimary
    // Surfaces and the content on them.
    @get:ColorRes val surface: Int get() = backgroundDialog
    @get:ColorRes val onSurface: Int get() = textDark
    @get:ColorRes val contentNeutralPrimary: Int get() = textPrimary
    @get:ColorRes val textNeutral: Int get() = textTertiary
    // iconInverse and colorPureWhite both read textLight; the resource value, not the role name,
    // decides the actual colour.
    @get:ColorRes val iconInverse: Int get() = textLight
    @get:ColorRes val colorPureWhite: Int get() = textLight
    @get:ColorRes val colorOverlay: Int get() = shadowPrimary
    @get:ColorRes val contentBackground: Int get() = backgroundSecondary
    @get:ColorRes val cardBackground: Int get() = backgroundDialog
    @get:ColorRes val uiBackgroundTertiary: Int get() = backgroundTertiary
    @get:ColorRes val uiSeparatorLight: Int get() = lineSecondary
    // defFiltSort shares backgroundPrimary with background and unselectedBackground.
    @get:ColorRes val defFiltSort: Int get() = backgroundPrimary
    @get:ColorRes val seatText: Int get() = textDark
    @get:ColorRes val selectionBoxBackground: Int get() = backgroundLabelSecondary
    // Selection states.
    @get:ColorRes val selectedBackground: Int get() = backgroundSelectedLight
    @get:ColorRes val selectedBorder: Int get() = fillPrimary
    // Selected and unselected states differ in both background and border token, so a selection
    // toggle has to switch both getters together.
    @get:ColorRes val unselectedBackground: Int get() = backgroundPrimary
    @get:ColorRes val unselectedBorder: Int get() = borderPrimary
    // Labels and prices.
    @get:ColorRes val recommendedLabelBackground: Int get() = backgroundLabelPrimary
    @get:ColorRes val recommendedLabelText: Int get() = textLabelPrimary
    @get:ColorRes val featureTagSuccessBackground: Int get() = backgroundSuccess
    // textSuccess is a fixed resource like the text field roles, while its paired
    // featureTagSuccessBackground follows the backgroundSuccess token.
    @get:ColorRes val textSuccess: Int get() = R.color.status_message_success
    @get:ColorRes val priceTextColor: Int get() = textStrong
    // priceLabelTextColor reads textLabelSecondary, unlike priceTextColor, which reads textStrong.
    @get:ColorRes val priceLabelTextColor: Int get() = textLabelSecondary
}
