/*
 * Draws a compact origin/destination panel: a title line, then a row with an origin box, a flight
 * icon and a destination box. MiniODSelection passes each box its text and tap callback.
 * MiniODSelectionBox stacks a label, a value and a hint, swapping in localized fallback text when
 * the value or hint is empty. It mirrors its alignment for the destination side. Taps go through
 * invokeIfNotNull, so a null callback leaves a box tappable but inert.
 */
package app.home.minibooking

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.ixtafen.cxmobile.R
import localization.LocalizedStrings
import theme.Theme
import modifiers.clickableWithoutEffect

/**
 * Both callbacks may be null. Each box still carries button semantics and a click handler, but a
 * tap on a box whose callback is null does nothing.
 */
@Composable
internal fun MiniODSelection(
    from: String,
    to: String,
    onClick: (() -> Unit)?,
    onSwap: (() -> Unit)?
) {

    // IntrinsicSize.Min measures the column at the minimum height its children need, so the
    // fixed-height row below largely sets the panel's height.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {

        Text(LocalizedStrings.getLocalizedString("newHomescreen.minibookingpanel.title"),
            modifier = Modifier.padding(bottom = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Theme.typography.titleStyle.copy(
                color = colorResource(Theme.colors.titleText),
                lineHeight = 20.sp
            )
        )

        // The two boxes both use weight(1f), so they split evenly whatever width the icon leaves.
        // For example, 360.dp minus 32.dp of column padding leaves 328.dp, and minus the 56.dp
        // icon slot that leaves 136.dp per box.
        Row(
            modifier = Modifier.fillMaxWidth().height(70.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The origin box receives an empty hint, so it shows the "leavingfrom" fallback under
            // the origin value.
            MiniODSelectionBox(value = from, hint = "", isFrom = true, modifier = Modifier.weight(1f), onClick = onClick)

            // The icon is decorative, so its null contentDescription keeps screen readers from
            // announcing it.
            Box(modifier = Modifier.padding(horizontal = 16.dp)){
                Image(painter = painterResource(R.drawable.ic_flight_oval),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }

            // The destination box gets `to` as its value (falling back to "search" when empty) and
            // an empty hint, so it shows the "destination" fallback; its tap goes to onSwap, not onClick.
            MiniODSelectionBox(value = to, hint ="", isFrom = false, modifier = Modifier.weight(1f), onClick = onSwap)
        }

    }
}

/**
 * fillMaxSize makes the box fill its weighted width and the 70.dp row height, and SpaceBetween
 * pushes the three texts to the top, middle and bottom. isFrom chooses start alignment for the
 * origin and end alignment for the destination.
 */
@Composable
private fun MiniODSelectionBox(modifier : Modifier = Modifier, value:String, hint: String, isFrom: Boolean, onClick: (() -> Unit)?){
    Column(modifier = modifier.fillMaxSize()
        .clickableWithoutEffect { onClick.invokeIfNotNull() }
        .semantics {
            role = Role.Button
        },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = if(isFrom){
            Alignment.Start
        }else{
            Alignment.End
        }){

        // The label key depends only on isFrom, not on the value shown.
        Text(LocalizedStrings.getLocalizedString(if (isFrom) {
            "newHomescreen.minibookingpanel.from"
        } else {
            "newHomescreen.minibookingpanel.to"
        }),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Theme.typography.labelStyle.copy(
                color = colorResource(Theme.colors.secondaryText),
                lineHeight = 16.sp
            )
        )

        // An empty value shows the localized search prompt instead of a blank line.
        Text(
            if (value.isEmpty()) {
                LocalizedStrings.getLocalizedString("newHomescreen.minibookingpanel.search")
            } else {
                value
            },
            modifier = Modifier.padding(top = 4.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Theme.typography.valueStyle.copy(
                color = colorResource(Theme.colors.primaryText),
                fontWeight = FontWeight.Bold,
                lineHeight = 32.sp
            )
        )

        // A non-empty hint is shown as given; otherwise isFrom picks which localized fallback
        // appears. This text sets its colour, size and font directly rather than through a theme
        // style.
        Text(
            if (hint.isEmpty()) {
                LocalizedStrings.getLocalizedString(
                    if (isFrom) {
                        "newHomescreen.minibookingpanel.leavingfrom"
                    } else {
                        "newHomescreen.minibookingpanel.destination"
                    }
                )
            } else {
                hint
            },
            color = colorResource(Theme.colors.secondaryText),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

}


/**
 * The ?. call skips invoke when the receiver is null, which turns a missing callback into a no-op.
 */
private fun Function0<Unit>?.invokeIfNotNull() {
    this?.invoke()
}
