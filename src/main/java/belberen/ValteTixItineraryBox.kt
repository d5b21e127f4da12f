/*
 * Draws a full-width banner with 8 dp rounded corners: an alarm icon and a localized title grouped
 * at the start, and a second icon at the end. Taps anywhere on the inner row go through
 * clickableWithoutEffect to the optional onClick, and a null onClick makes them no-ops.
 */
package belberen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import modifiers.clickableWithoutEffect
import com.jallenex.tsp.R
import localization.LocalizedStrings
import theme.Theme

@Composable
fun ValteTixItineraryBox(onClick: (() -> Unit)? = null) {
    // Padding comes before clip, so the 1 dp top and 13.5 dp bottom spacing lies outside the
    // rounded area. Only the inner row's background is clipped to the corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 1.dp, bottom = 13.5.dp)
            .clip(RoundedCornerShape(8.dp))
    ) {
        // The background is set before the 12 by 8 dp padding, so the colour also fills the padded
        // margins.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(Theme.colors.background))
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .clickableWithoutEffect {
                    onClick?.invoke()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Wrapping the icon and title in their own row lets SpaceBetween treat them as one
            // start child, opposite the trailing image.
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // align(Alignment.Top) overrides the row's vertical centring and pins this 16 dp
                // icon to the top edge when the title is taller than it. A null contentDescription
                // marks the icon as decorative for accessibility.
                Image(
                    painter = painterResource(R.drawable.ic_alarm),
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Top),
                    contentDescription = null
                )
                Text(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.valteTixTitle"),
                    modifier = Modifier.padding(start = 9.dp),
                    style = Theme.textStyles.caption.copy(color = colorResource(Theme.colors.textPrimary))
                )

            }

            // The trailing icon is also pinned to the top of the outer row rather than centred,
            // and likewise has no content description.
            Image(
                painter = painterResource(R.drawable.btn_fare_card_view_mixed_cabin_itinerary),
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.Top),
                contentDescription = null
            )

        }
    }
}
