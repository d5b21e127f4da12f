/*
 * Holds the app's text styles, one per font and size, and maps the role names screens read onto
 * them through getters with no backing field, so each role always returns the current constructor
 * argument it names.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

class TextStyles(
    val gt10: TextStyle,
    val gt11: TextStyle,
    val gt12: TextStyle,
    val gt13: TextStyle,
    val gt14: TextStyle,
    val gt16: TextStyle,
    val gt18: TextStyle,
    val gt20: TextStyle,
    val gt24: TextStyle,
    val gt28: TextStyle,
    val gt32: TextStyle,
    val rb10: TextStyle,
    val rb12: TextStyle,
    val rb14: TextStyle,
    val rb16: TextStyle,
    val rb18: TextStyle,
    val rb20: TextStyle
) {
    /** Role names the screens read, mapped to sizes as app.theme.TextStyles maps them. */
    val title: TextStyle get() = gt20
    val body: TextStyle get() = rb14
    val caption: TextStyle get() = rb12
    val headline: TextStyle get() = gt24
    /**
     * Several roles share one style: titleSmall and button both return gt14, labelStyle and
     * caption both return rb12, and headline and valueStyle both return gt24, so changing one of
     * those arguments changes every role that reads it.
     */
    val titleStyle: TextStyle get() = gt16
    val labelStyle: TextStyle get() = rb12
    val valueStyle: TextStyle get() = gt24
    /**
     * bodyBold builds a fresh copy of rb14 on each read, so it follows rb14's size and font but
     * always forces the bold weight.
     */
    val bodyBold: TextStyle get() = rb14.copy(fontWeight = FontWeight.Bold)
    val labelMedium: TextStyle get() = gt12
    val titleSmall: TextStyle get() = gt14
    val button: TextStyle get() = gt14
    val heading: TextStyle get() = gt18
}
