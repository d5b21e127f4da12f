/*
 * Holds one composable lambda that draws a 20 dp clickable gray arrow image and hands that same
 * lambda out to callers, who supply the click handler when they invoke it.
 */
package ui.selectedflightinfobar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R

object SelectedFlightInfoBarSingletons {
    /**
     * Built once when the object is first used, so every getArrowIcon call returns this same
     * lambda instance.
     */
    private val arrowIcon: @Composable (onArrowClick: () -> Unit) -> Unit = { onArrowClick -> ArrowIcon(onArrowClick) }

    fun getArrowIcon(): @Composable (onArrowClick: () -> Unit) -> Unit = arrowIcon
}

@Composable
fun ArrowIcon(onArrowClick: () -> Unit) {
    Image(
        painter = painterResource(R.drawable.icon_gray_arrow),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .clickable(onClick = onArrowClick)
    )
}
