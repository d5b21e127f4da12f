/*
 * Renders an infant passenger's name beside an outlined infant icon inside a top-aligned column,
 * with a 2.dp gap above the row. Two private semantics extensions attach test tags built from
 * paxRefId to the icon and the name, and a null paxRefId leaves both untagged. isMe switches the
 * name to bold, and maxLines caps wrapping with an ellipsis.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TravelUIComponentTheme
import com.jallenex.mobile.tl.uicomponent.R

/** Test tag for the infant name label, derived from the passenger reference. */
private fun SemanticsPropertyReceiver.infantNameSemantics(paxRefId: String?) {
    // The tag is the reference followed directly by the suffix with no separator, so "P1" yields
    // "P1SM_PAX_INFANT_NAME_LABEL".
    paxRefId?.let { testTag = paxRefId + "SM_PAX_INFANT_NAME_LABEL" }
}

/** Test tag for the leading passenger icon, derived from the passenger reference. */
private fun SemanticsPropertyReceiver.legendIconSemantics(paxRefId: String?) {
    // Both tags come from one paxRefId, so the icon and the name differ only by suffix.
    paxRefId?.let { testTag = paxRefId + "SM_LEGEND_ICON" }
}
/**
 * maxLines has no default, so every caller must choose it. Sizes here are literals rather than
 * PassengerCardTokens, so token changes do not reach this component.
 */
@Composable
fun SMBabyNameWithIcon(
    modifier: Modifier = Modifier,
    infantName: String,
    isMe: Boolean = false,
    maxLines: Int,
    paxRefId: String? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(2.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_passenger_infant_outlined),
                contentDescription = null,
                modifier = Modifier
                    .semantics { legendIconSemantics(paxRefId) }
                    .size(20.dp)
                    .align(Alignment.Top),
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = infantName,
                style = TravelUIComponentTheme.textStyles.body.copy(
                    color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                    fontWeight = if (isMe) FontWeight.Bold else FontWeight.Normal,
                    lineHeight = 16.sp,
                ),
                modifier = Modifier.semantics { infantNameSemantics(paxRefId) },
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
