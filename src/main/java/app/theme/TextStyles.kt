/*
 * Holds seventeen text styles and maps the role names screens read onto them;
 * TravelUIComponentTheme returns one instance under both textStyles and typography.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Private styles such as gt28 and rb18 have no role getter, so nothing outside the class reads
 * them.
 */
class TextStyles(
    private val gt10: TextStyle,
    private val gt11: TextStyle,
    val gt12: TextStyle,
    private val gt13: TextStyle,
    val gt14: TextStyle,
    val gt16: TextStyle,
    val gt18: TextStyle,
    val gt20: TextStyle,
    val gt24: TextStyle,
    private val gt28: TextStyle,
    private val gt32: TextStyle,
    val rb10: TextStyle,
    val rb12: TextStyle,
    val rb14: TextStyle,
    val rb16: TextStyle,
    private val rb18: TextStyle,
    private val rb20: TextStyle
) {
    // Role names the Compose screens read (also through TravelUIComponentTheme.typography).
    val title: TextStyle get() = gt20
    val heading2: TextStyle get() = gt24
    val sectionTitle: TextStyle get() = gt16
    /**
     * body and feeLabel share rb14, and indicatorLabel and labelMedium share gt12, so editing one
     * style changes two roles.
     */
    val body: TextStyle get() = rb14
    val caption: TextStyle get() = rb12
    val feeLabel: TextStyle get() = rb14
    val feeValue: TextStyle get() = rb16
    val indicatorLabel: TextStyle get() = gt12
    val heading: TextStyle get() = gt18
    val labelLarge: TextStyle get() = gt14
    val labelMedium: TextStyle get() = gt12
}
