/*
 * Draws a full-width, 44 dp tall bar with rounded corners and the alert background, and the whole
 * bar acts as one button. A baggage icon, the given label and a forward icon sit in a single row.
 * A tap anywhere on the bar calls onClick through clickableWithoutEffect. Each part gets its own
 * test tag built from the testTag prefix, so tests can find the bar and each child separately.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.jallenex.tsp.R
import modifiers.clickableWithoutEffect
import theme.localColors
import theme.localTextStyles

/**
 * With the default empty testTag, the tags are only the bare suffixes, such as
 * BaggageCheckInfoButton.
 */
@Composable
fun DrareRiaInformationButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String = ""
) {
    val colors = localColors.current
    val textStyles = localTextStyles.current

    // A prefix of Outbound gives OutboundBaggageCheckInfoIcon, and the other three tags follow the
    // same pattern.
    val cd_icon = "${testTag}BaggageCheckInfoIcon"
    val cd_forwardIcon = "${testTag}BaggageCheckInfoForwardIcon"
    val cd_label = "${testTag}BaggageCheckInfoLabel"
    val cd_button = "${testTag}BaggageCheckInfoButton"

    // Clip comes before background so the fill is rounded. Padding comes after the click handler,
    // so the whole 44 dp area takes taps. 44 dp less 12 dp top and bottom leaves 20 dp, which is
    // the icon size.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(colors.backgroundAlert))
            .clickableWithoutEffect(onClick = { onClick() })
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .semantics {
                // The Button role lets accessibility services announce this Box as a button.
                role = Role.Button
                this.testTag = cd_button
            },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both icons have a null content description, so the label text is what describes the
            // button.
            Icon(
                painter = painterResource(R.drawable.ic_fare_card_baggage),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .semantics {
                        this.testTag = cd_icon
                    },
                tint = colorResource(colors.textActive)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Weight 1 makes the label take all the width left between the icons, which pushes the
            // forward icon to the right edge.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .semantics {
                        this.testTag = cd_label
                    },
                color = colorResource(colors.textPrimary),
                style = textStyles.gt14
            )
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                painter = painterResource(R.drawable.btn_fare_card_view_mixed_cabin_itinerary),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .semantics {
                        this.testTag = cd_forwardIcon
                    },
                tint = colorResource(colors.textActive)
            )
        }
    }

}
