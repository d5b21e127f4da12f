/*
 * Builds two font families once, each pairing a regular font file with a bold one, and returns the
 * same instances from its two functions.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.jallenex.mobile.tl.uicomponent.R

object FontFamilies2 {
    /**
     * This is built when the object initialises, so every caller of gtFontFamily shares this one
     * FontFamily.
     */
    private val GtFontFamily: FontFamily = FontFamily(
        Font(R.font.gt_walsheim_regular, FontWeight.Normal),
        Font(R.font.gt_walsheim_bold, FontWeight.Bold)
    )

    private val RobotoFontFamily: FontFamily = FontFamily(
        Font(R.font.roboto_regular, FontWeight.Normal),
        Font(R.font.roboto_bold, FontWeight.Bold)
    )

    fun gtFontFamily(): FontFamily {
        return GtFontFamily
    }

    fun robotoFontFamily(): FontFamily {
        return RobotoFontFamily
    }
}
