package app.seatmap

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jallenex.mobile.tl.uicomponent.R

/**
 * Composable lambdas used by the seat preference bottom sheet.
 */
object MibeNiaSheetComposables {

    /** Stable reusable lambda for the notification bell slot. */
    val bellIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_notification_bell_brown),
            contentDescription = null
        )
    }
}
