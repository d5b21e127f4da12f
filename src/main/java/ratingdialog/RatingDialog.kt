/*
 * Renders a rating dialog that slides in from below, with a header and close icon, a row of five
 * tappable stars, an optional feedback field and a submit button. RatingDialog handles the
 * animation and centering, and hands a navy Surface to RatingDialogContent. RatingDialogContent
 * keeps all interaction state in remembered values and passes it to stateless child composables as
 * values and callbacks. A star tap rebuilds the star list, records the rating, shows the feedback
 * field for low ratings and reveals submit. Submit passes the feedback text and star count to the
 * caller's onSubmit.
 */
package ratingdialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.utils.debounceClickable

import com.jallenex.mobile.tl.uicomponent.R

import app.theme.TravelUIComponentTheme

/**
 * The dialog shows only while isVisible is true. onDismiss and onSubmit do not change that flag
 * here, so the caller must set it to false to hide the dialog.
 */
@Composable
fun RatingDialog(
    state: RatingDialogState,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onSubmit: (feedback: String, ratingCount: Int) -> Unit
) {
    // The lambdas { it } return the full content height, so the dialog enters from one full height
    // below its resting place and exits the same way.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            targetOffsetY = { it }
        )
    ) {
        // fillMaxSize is applied first and the caller's modifier is chained after it with then, so
        // caller modifiers add to the full-size box rather than replacing it.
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
                content = {
                    RatingDialogContent(
                        state = state,
                        onDismiss = onDismiss,
                        onSubmit = onSubmit
                    )
                }
            )
        }
    }
}

/**
 * All rating state is held with remember, so it lasts only while this content is in composition.
 * Once AnimatedVisibility finishes its exit, the state is dropped, and showing the dialog again
 * starts with no stars filled and empty feedback.
 */
@Composable
fun RatingDialogContent(
    state: RatingDialogState,
    onDismiss: () -> Unit,
    onSubmit: (feedback: String, ratingCount: Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Holds five entries. Taps replace the whole list instead of mutating it, so
        // mutableStateOf sees a new reference and recomposes the star row; an in-place change
        // would not redraw.
        val starList = remember {
            mutableStateOf(MutableList(5) { RatingStar.UNFILLED })
        }
        val isFeedbackVisible = remember {
            mutableStateOf(false)
        }
        val feedbackText = remember {
            mutableStateOf("")
        }
        val ratingCount = remember {
            // -1 marks that no star has been chosen. It is read only in the submit callback, which
            // exists only after a tap has set it to a value from 1 to 5.
            mutableIntStateOf(-1)
        }
        // This becomes true on the first star tap and is never set back to false here, so the
        // submit button stays visible after that.
        val isSubmitEnabled = remember {
            mutableStateOf(false)
        }
        // Dialog header & close button
        DialogHeader(
            text = state.title,
            onDismiss = onDismiss
        )
        // 5-star Rating icons
        StarRatingRow(
            starList = starList.value,
            onStarSelected = { index ->
                starList.value = MutableList(5) { starIndex ->
                    val color = if (starIndex <= index) RatingStar.FILLED else RatingStar.UNFILLED
                    // Stars up to and including the tapped index are filled. For example, tapping
                    // index 2 gives FILLED, FILLED, FILLED, UNFILLED, UNFILLED, and ratingCount
                    // becomes 3.
                    color
                }
                isFeedbackVisible.value = index <= 2
                ratingCount.intValue = (index + 1)

                isSubmitEnabled.value = true
            }
        )

        // Feedback text field for ratings of three stars or fewer
        if (isFeedbackVisible.value) {
            // This shows when the last tapped index is 2 or less, which means ratings 1 to 3.
            // Tapping a fourth or fifth star hides the field but does not clear feedbackText, and
            // that earlier text is still passed to onSubmit.
            FeedbackTextField(
                state = state,
                value = feedbackText.value,
                onValueChange = {
                    if (it.length <= 1000) {
                        // An edit that would exceed 1000 characters is dropped entirely. A paste
                        // that goes past the limit leaves the previous text unchanged rather than
                        // being truncated.
                        feedbackText.value = it
                    }
                }
            )
        }

        // Submit button
        if (state.submitBtnText != null && isSubmitEnabled.value) {
            // This needs both a non-null submitBtnText and at least one star tap. If submitBtnText
            // is null, the button never appears and only dismissal remains.
            SubmitButton(
                text = state.submitBtnText,
                onClick = {
                    onSubmit(feedbackText.value, ratingCount.intValue)
                }
            )
        }
    }
}

/**
 * The title has weight 1f, so long titles wrap within the remaining width and the 24dp close icon
 * stays at the right edge.
 */
@Composable
fun DialogHeader(
    text: String,
    onDismiss: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f),
                style = TravelUIComponentTheme.typography.body.copy(
                    color = colorResource(id = TravelUIComponentTheme.colors.textLight),
                    lineHeight = 24.sp
                )
            )
            Icon(
                painter = painterResource(id = R.drawable.rating_dialog_close_btn),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // This only calls the callback; closing the dialog depends on the caller
                        // changing isVisible.
                        onDismiss()
                    },
                tint = Color.White
            )
        }
    )
}

/**
 * Draws one icon per list entry using its resId and reports the tapped zero-based index. The
 * caller decides which stars become filled.
 */
@Composable
fun StarRatingRow(
    starList: List<RatingStar>,
    onStarSelected: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .height(40.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            starList.forEachIndexed { index, ratingColor ->
                val painter = painterResource(id = ratingColor.resId)
                Icon(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp, bottom = 8.dp, end = 7.dp)
                        .debounceClickable {
                            // The index is zero-based, which is why the caller adds one to get the
                            // star count.
                            onStarSelected(index)
                        },
                    tint = Color.White
                )
            }
        }
    )
}

/**
 * Both the Spacer and the TextField are emitted into the caller's Column, so the Spacer gives a
 * 24dp gap between the stars and the field.
 */
@Composable
fun FeedbackTextField(
    state: RatingDialogState,
    value: String,
    onValueChange: (String) -> Unit
) {
    Spacer(modifier = Modifier.height(24.dp))
    // The field shows at least three and at most six lines of text.
    TextField(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (state.borderedFeedbackBg) {
                    // When borderedFeedbackBg is true, a 1dp rounded border is drawn over the same
                    // rounded background; otherwise only the background is drawn. The container
                    // colours are transparent, so this background is what shows.
                    Modifier
                        .background(
                            shape = RoundedCornerShape(4.dp),
                            color = colorResource(id = R.color.rating_dialog_edittext_bg_color)
                        )
                        .border(
                            shape = RoundedCornerShape(4.dp),
                            width = 1.dp,
                            color = colorResource(id = R.color.rating_dialog_edittext_border_color)
                        )
                }
                else {
                    Modifier.background(
                        shape = RoundedCornerShape(4.dp),
                        color = colorResource(id = R.color.rating_dialog_edittext_bg_color)
                    )
                }
            ),
        value = value,
        onValueChange = onValueChange,
        textStyle = TravelUIComponentTheme.typography.body.copy(
            color = colorResource(id = TravelUIComponentTheme.colors.textLight),
            lineHeight = 24.sp
        ),
        placeholder = {
            Text(
                text = state.feedbackHint,
                style = TravelUIComponentTheme.typography.body.copy(
                    color = colorResource(id = R.color.rating_dialog_edittext_tint_color)
                )
            )
        },
        singleLine = false,
        maxLines = 6,
        minLines = 3,
        colors = createTextFieldColors()
    )
}

/**
 * The Spacer and the button are both emitted into the caller's Column, giving a 26dp gap above the
 * button.
 */
@Composable
fun SubmitButton(
    text: String,
    onClick: () -> Unit
) {
    Spacer(modifier = Modifier.height(26.dp))
    RatingDialogButtonView(
        onClick = onClick,
        content = {
            Text(
                text = text,
                style = TravelUIComponentTheme.typography.body.copy(
                    color = colorResource(id = TravelUIComponentTheme.colors.textLight),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
            )
        }
    )
}

@Composable
fun createTextFieldColors(): TextFieldColors {
    // Transparent container and indicator colours leave the rounded background and optional border
    // from FeedbackTextField as the field's only frame. Text, cursor and placeholder keep the same
    // colours whether or not the field has focus.
    return TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        focusedTextColor = colorResource(id = TravelUIComponentTheme.colors.textLight),
        focusedIndicatorColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        unfocusedTextColor = colorResource(id = TravelUIComponentTheme.colors.textLight),
        unfocusedIndicatorColor = Color.Transparent,
        cursorColor = colorResource(id = TravelUIComponentTheme.colors.textLight),
        focusedPlaceholderColor = colorResource(id = R.color.rating_dialog_edittext_tint_color),
        unfocusedPlaceholderColor = colorResource(id = R.color.rating_dialog_edittext_tint_color)
    )
}
