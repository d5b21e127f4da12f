package ratingdialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TravelUIComponentTheme
import com.jallenex.mobile.tl.uicomponent.R

/**
 * Shown after the rating dialog is submitted, in the same place and style as [RatingDialog]: the
 * thank-you title with a close icon, the store line, and a button that asks to rate the app.
 */
@Composable
fun ThankYouDialog(
    state: ThankYouDialogState,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onRateIt: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(modifier),
            contentAlignment = Alignment.Center
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(4.dp),
                color = colorResource(id = R.color.cx_navy),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DialogHeader(text = state.title, onDismiss = onDismiss)
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = state.subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        style = TravelUIComponentTheme.typography.body.copy(
                            color = colorResource(id = TravelUIComponentTheme.colors.textLight),
                            lineHeight = 24.sp
                        )
                    )
                    SubmitButton(text = state.rateItBtnText, onClick = onRateIt)
                }
            }
        }
    }
}
