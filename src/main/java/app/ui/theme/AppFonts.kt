package app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.jallenex.mobile.uicomponent.R

/**
 * Provides centralized font assets used throughout the application.
 *
 * This object encapsulates font families, ensuring a consistent
 * typography system and simplifying font management across UI components.
 */
internal object AppFonts {

    // Sans font family in light, regular, medium and bold weights
    val cathaySans = FontFamily(
        Font(R.font.cathay_sans_light, FontWeight.Light),
        Font(R.font.cathay_sans_regular, FontWeight.Normal),
        Font(R.font.cathay_sans_medium, FontWeight.Medium),
        Font(R.font.cathay_sans_bold, FontWeight.Bold)
    )
    /**
     * Walsheim family has no medium weight, so FontWeight.Medium text resolves to the nearest
     * provided weight instead of a dedicated face.
     */
    val gtWalsheim =
        FontFamily(
            Font(R.font.gt_walsheim_light, FontWeight.Light),
            Font(R.font.gt_walsheim_regular, FontWeight.Normal),
            Font(R.font.gt_walsheim_bold, FontWeight.Bold)
        )
}
