/*
 * Defines two Compose font families, each pairing a regular and a bold font resource, so text set
 * to FontWeight.Normal or FontWeight.Bold uses the matching font file.
 */
package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.jallenex.tsp.R

object FontFamilies2 {
    val gtFontFamily = FontFamily(
        Font(resId = R.font.gt_walsheim_regular, weight = FontWeight.Normal),
        Font(resId = R.font.gt_walsheim_bold, weight = FontWeight.Bold)
    )
    val robotoFontFamily = FontFamily(
        Font(resId = R.font.roboto_regular, weight = FontWeight.Normal),
        Font(resId = R.font.roboto_bold, weight = FontWeight.Bold)
    )
}
