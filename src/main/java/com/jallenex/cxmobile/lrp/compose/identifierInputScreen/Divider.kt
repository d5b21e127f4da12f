/*
 * Draws a horizontal divider with a text label in its centre. Two 1dp neutral_300 lines, each with
 * weight 1f, split the Row's leftover width equally on either side of the Body1 label. A 12dp gap
 * separates each line from the label, and all three are vertically centred.
 */
package com.jallenex.cxmobile.lrp.compose.identifierInputScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.uicomponent.jetpackCompose.Body1

@Composable
fun Divider(text: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(colorResource(R.color.neutral_300))
        )
        // The label keeps its natural width, so a longer label shortens both lines by the same
        // amount.
        Body1(text)
        Box(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(colorResource(R.color.neutral_300))
        )
    }
}
