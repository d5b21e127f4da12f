/*
 * Draws a fixed two-line text block inside a top-start column with 16 dp padding on the start, top
 * and end and 12 dp at the bottom. Both texts come from LocalizedStrings by key. lambda wraps
 * belneLorContent as a composable function value so it can be passed wherever a composable lambda
 * is expected.
 */
package com.jallenex.mobile.olss.mmb.belneLor.compose.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.R
import localization.LocalizedStrings

object BelneLorPageSingletons {
    @Composable
    fun belneLorContent() {
        Column(
            modifier = Modifier.
            padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            val paxDetails = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelor")
            // The FontFamily is built inside composition, so a new instance is made on every
            // recomposition.
            val gtwalsheimregular = FontFamily(Font(R.font.gt_walsheim_regular))
            // The title is dark grey, 18 sp on a 26 sp line height.
            Text(
                text = paxDetails,
                color = Color(0xFF2D2D2D),
                fontFamily = gtwalsheimregular,
                fontSize = 18.sp,
                lineHeight = 26.sp,
            )
            val belnelorDescription = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorOnRequest")
            val cathaySans = FontFamily(Font(R.font.cathay_sans_regular))
            // The description is lighter grey and smaller, 12 sp on an 18 sp line height.
            Text(
                text = belnelorDescription,
                color = Color(0xFF66686A),
                fontFamily = cathaySans,
                fontSize = 12.sp,
                lineHeight = 18.sp,
            )
        }
    }
    /**
     * This is set once when the object is initialised, so all callers share one composable value.
     */
    val lambda = @Composable {
        belneLorContent()
    }
}
