/*
 * Draws one cell of a seat map by choosing a composable for each kind of cabin row content: a
 * seat, a facility, an exit, an aisle or a blank. Seats show their image and, when selected,
 * loading or set to show a column letter, an overlay. The overlay is either a looping Lottie
 * animation or a text label. calculateSeatLabelConfig builds that label from the seat's flags.
 * Only available seats react to taps, and only when a callback is given.
 */
package app.seatmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.seatmap4.Availability
import seatmap.state.CabinRowContent
import seatmap.state.CabinRowContent.Aisle
import seatmap.state.CabinRowContent.BlankItem
import seatmap.state.CabinRowContent.Exit
import seatmap.state.CabinRowContent.Facility
import seatmap.state.CabinRowContent.Seat
import app.theme.TravelUIComponentTheme
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Corner radius shared by the exit row clip and the facility background, so both have the same
 * rounded shape.
 */
private val FACILITY_CORNER_RADIUS = 4.dp
/**
 * Negative, so the exit row is drawn 2dp higher than its cell.
 */
private val EXIT_Y_OFFSET_ADJUSTMENT = (-2).dp
/**
 * Used as the fixed height of the facility box, whatever height the cell has.
 */
private val FACILITY_HEIGHT_ADJUSTMENT = 24.dp

/**
 * Fills the cell the caller sizes through modifier and places the element inside it. A BlankItem
 * leaves the box empty, but the box still takes up the full cell.
 */
@Composable
fun SMCabinElement(
    modifier: Modifier = Modifier,
    element: CabinRowContent,
    onSeatClick: ((Seat) -> Unit)?
) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        when (element) {
            is Seat -> SeatElement(seat = element, onSeatClick = onSeatClick)
            is Facility -> FacilityLayout(element)
            is Exit -> ExitElement(element)
            is Aisle -> AisleElement(element)
            is BlankItem -> {}
        }
    }
}

/**
 * A null onSeatClick makes every seat non-clickable, even available ones.
 */
@Composable
fun SeatElement(
    seat: Seat,
    onSeatClick: ((Seat) -> Unit)?
) {
    // Unavailable seats are drawn dimmed
    val alpha = remember(seat.status) { if (seat.status == Availability.AVAILABLE) 1f else 0.2f }
    // An unavailable seat gets no clickable modifier, so it shows no ripple and never calls
    // onSeatClick.
    val clickModifier = if ((seat.status == Availability.AVAILABLE) && onSeatClick != null) {
        Modifier.clickable { onSeatClick(seat) }
    } else {
        Modifier
    }

    Box(
        modifier = Modifier.then(clickModifier)
    ) {
        // The image fills the seat box and is cropped to it, so the seat's size comes only from
        // the modifier given to SMCabinElement.
        Image(
            painter = painterResource(seat.imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alpha = alpha
        )

        // Overlay for the row label, the loading animation or the seat code
        if (seat.isSelected || seat.isLoading || seat.displayColumnLetter) {
            SeatOverlayContent(seat = seat)
        }
    }
}

/**
 * Extends BoxScope so the animation and the text can be centred in the seat box with align.
 */
@Composable
fun BoxScope.SeatOverlayContent(
    seat: Seat
) {
    // The composition and its looping progress are set up on every composition of the overlay,
    // whether or not the seat is loading.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottieAnimation/dot_loading.json"))
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)

    // Loading takes precedence, so a seat that is both loading and selected shows only the
    // animation.
    if (seat.isLoading) {
        // Size comes before aspectRatio, so the 16dp square is narrowed by the ratio.
        // graphicsLayer rotates only the drawing, leaving the layout and the offset position
        // unchanged.
        LottieAnimation(
            composition = composition,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(16.dp)
                .aspectRatio(1.45f)
                .align(Alignment.Center)
                .offset(seat.lottieOffsetX, seat.lottieOffsetY)
                .graphicsLayer(rotationZ = seat.lottieRotation),
            progress = { progress }
        )
    } else {
        // Get the seat label configuration
        val labelConfig = calculateSeatLabelConfig(seat)

        // Display text for empty space or seat code
        Text(
            text = labelConfig.text,
            textAlign = TextAlign.Center,
            style = labelConfig.textStyle,
            modifier = Modifier
                .align(Alignment.Center)
                .offset(seat.textOffsetX, seat.textOffsetY)
                .graphicsLayer(rotationZ = seat.textRotation, alpha = labelConfig.alpha)
        )
    }
}

/**
 * Arrangement and child order depend on the same isExitLeft flag. A left exit is packed to the
 * start with the icon first, and a right exit is packed to the end with the icon last, so the icon
 * always sits at the outer edge.
 */
@Composable
fun ExitElement(exit: Exit) {

    val arrangement = if (exit.isExitLeft) {
        Arrangement.Start
    } else {
        Arrangement.End
    }

    // The offset comes after the clip in the chain, so the row is shifted up inside the clipped,
    // rounded bounds of the cell.
    Row(
        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(FACILITY_CORNER_RADIUS))
            .offset(y = EXIT_Y_OFFSET_ADJUSTMENT),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon sits on the side the exit points to
        if (exit.isExitLeft) {
            ExitImage(exit.imageResId)
            ExitText(exit.label)
        } else {
            ExitText(exit.label)
            ExitImage(exit.imageResId)
        }
    }
}

@Composable
fun ExitImage(resId: Int) {
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        contentScale = ContentScale.Fit
    )
}

@Composable
fun ExitText(text: String) {
    // Kept to one line with an ellipsis, so a long label cannot push the icon out of the row.
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TravelUIComponentTheme.typography.caption.copy(
            fontWeight = FontWeight.SemiBold,
            lineHeight = 18.sp,
            color = colorResource(TravelUIComponentTheme.colors.textSecondary)
        )
    )
}

@Composable
fun FacilityLayout(facility: Facility) {
    // The content is aligned to the bottom of a fixed-height box and then moved by
    // facility.yOffset, which may be negative to lift it.
    Box(
        modifier = Modifier
            .height(FACILITY_HEIGHT_ADJUSTMENT)
            .offset(y = facility.yOffset),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The inner box fills the width but wraps its height to the icon. The rounded secondary
        // background therefore sits at the bottom of the outer box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(FACILITY_CORNER_RADIUS))
                .background(colorResource(TravelUIComponentTheme.colors.backgroundSecondary)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(facility.imageResId),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Composable
fun AisleElement(aisle: Aisle) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = aisle.alignment
    ) {

        // A hidden row number is drawn transparent rather than left out, so the text still takes
        // up its space and the alignment stays the same between rows.
        val color = if (aisle.showRowNumber) colorResource(TravelUIComponentTheme.colors.textSecondary) else Color.Transparent

        Text(
            aisle.rowNumber,
            modifier = Modifier.offset(y = aisle.yOffset),
            style = TravelUIComponentTheme.typography.caption.copy(
                color = color,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 18.sp
            )
        )
    }
}

/**
 * Marked Composable because colorResource needs a composition. The branch order matters: selection
 * wins over the column letter. For example, a selected unavailable seat shows seatNumber in bold
 * caption at 0.5 alpha, drawn over an image at 0.2 alpha.
 */
@Composable
fun calculateSeatLabelConfig(seat: Seat): SeatLabelConfig {
    val typography = TravelUIComponentTheme.typography
    val seatLabelStyle = typography.body.copy(
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp,
        color = colorResource(seat.labelColor)
    )

    return when {
        seat.isSelected -> {
            SeatLabelConfig(
                text = seat.seatNumber,
                textStyle = typography.caption.copy(
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp,
                    color = colorResource(TravelUIComponentTheme.colors.textPrimary)
                ),
                alpha = if (seat.status == Availability.AVAILABLE) 1f else 0.5f
            )
        }

        // Reached only by unselected seats. An unavailable seat with displayColumnLetter set falls
        // through to the empty label below.
        seat.status == Availability.AVAILABLE && seat.displayColumnLetter -> {
            SeatLabelConfig(
                text = seat.columnDisplayLabel,
                textStyle = seatLabelStyle,
                alpha = if (seat.status == Availability.AVAILABLE) 1f else 0.2f
            )
        }

        else -> {
            // The empty text keeps the overlay's Text in place without showing anything.
            SeatLabelConfig(
                text = "",
                textStyle = seatLabelStyle,
                alpha = 1f
            )
        }
    }
}

/**
 * Text, style and alpha for a seat's overlay label. The alpha is applied through graphicsLayer,
 * separately from the seat image's alpha.
 */
data class SeatLabelConfig(
    val text: String,
    val textStyle: TextStyle,
    val alpha: Float = 1f
)
