/*
 * Bundles one set of color values and maps the role names that screens read onto them;
 * LocalColorTokens fills it with color resource IDs and TravelUIComponentTheme hands it out.
 */
package app.theme

/**
 * Private tokens can be reached only through the role getters below, or not at all; several, such
 * as textWarning and fillSkeleton, have no getter.
 */
class ColorTokens(
    val backgroundPrimary: Int,
    val backgroundSecondary: Int,
    val backgroundTertiary: Int,
    private val backgroundLabelPrimary: Int,
    private val backgroundLabelSecondary: Int,
    private val backgroundLabelTertiary: Int,
    private val backgroundActive: Int,
    private val backgroundDisable: Int,
    val backgroundAlert: Int,
    private val backgroundSelectedDark: Int,
    private val backgroundSelectedLight: Int,
    private val backgroundLightOrange: Int,
    private val backgroundDialog: Int,
    val textPrimary: Int,
    val textSecondary: Int,
    val textTertiary: Int,
    private val textLabelPrimary: Int,
    private val textLabelSecondary: Int,
    private val textLabelTertiary: Int,
    val textDark: Int,
    val textLight: Int,
    private val textActive: Int,
    private val textWarning: Int,
    private val textPromotion: Int,
    private val textDisable: Int,
    private val textStrong: Int,
    private val textInactive: Int,
    val linePrimary: Int,
    private val lineSecondary: Int,
    private val lineTertiary: Int,
    private val borderPrimary: Int,
    val borderSecondary: Int,
    private val borderTertiary: Int,
    private val borderWarning: Int,
    private val fillPrimary: Int,
    private val fillSecondary: Int,
    private val fillSkeleton: Int,
    val shadowPrimary: Int
) {
    // Role names the Compose screens read; each points at the token of that role.
    val text: Int get() = textPrimary
    /**
     * title and totalPriceText both resolve to textStrong, so changing that token changes both
     * roles.
     */
    val title: Int get() = textStrong
    val notice: Int get() = textSecondary
    val divider: Int get() = linePrimary
    val background: Int get() = backgroundPrimary
    val linkTextColor: Int get() = textActive
    /**
     * iconTint and contentNeutralPrimary both return textDark, which is also public directly.
     */
    val iconTint: Int get() = textDark
    val screenBackground: Int get() = backgroundSecondary
    /**
     * cardBackground and confirmationCardBackground expose private tokens, backgroundDialog and
     * backgroundLabelPrimary, that have no public field.
     */
    val cardBackground: Int get() = backgroundDialog
    val confirmationCardBackground: Int get() = backgroundLabelPrimary
    val totalPriceText: Int get() = textStrong
    val borderNeutral: Int get() = borderPrimary
    val contentNeutralPrimary: Int get() = textDark
}
