/*
 * Draws a heart icon whose drawable is chosen by HeartIconStatus, selected or unselected, and
 * passes taps to an optional callback. The drawable keeps its own colors because the tint is
 * unspecified, and the icon is marked with the button role for accessibility.
 */
package app.ui.favoriteflightinfocard

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.jallenex.tsp.R
import lanneTor.HeartIconStatus
import modifiers.clickableWithoutEffect

@Composable
fun HeartIcon(
    modifier: Modifier = Modifier,
    status: HeartIconStatus,
    onClick: (() -> Unit)? = null
) {
    val resId =
        when (status) {
            HeartIconStatus.SELECTED -> R.drawable.ic_flight_card_heart_selected
            HeartIconStatus.UNSELECTED -> R.drawable.ic_flight_card_heart_unselected
        }
    val imagePainter = painterResource(resId)
    // A null onClick still yields a lambda, so the icon stays clickable and a tap simply does
    // nothing.
    val onClickAction: () -> Unit = { onClick?.invoke() }
    val updatedModifier =
        modifier.semantics(mergeDescendants = false) { role = Role.Button }
            .clickableWithoutEffect(onClick = onClickAction)
    Icon(
        painter = imagePainter,
        contentDescription = null,
        modifier = updatedModifier,
        tint = Color.Unspecified
    )
}
