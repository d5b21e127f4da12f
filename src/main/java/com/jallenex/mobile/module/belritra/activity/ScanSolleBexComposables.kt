/*
 * Builds the Compose pieces for the scan page's top bar: a back icon, a scan-tips icon and a
 * centred title. Each piece exists as a @Composable function and as a stored lambda that only
 * calls it, so it can be handed over wherever a composable slot value is expected. Both icons set
 * tint to Color.Unspecified and so draw their drawables in their own colours. The title text is
 * looked up from LocalizedStrings by key each time it is composed.
 */
package com.jallenex.mobile.module.belritra.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.LocalizedStrings

object ScanSolleBexComposables {
    /**
     * The three lambdas are created once with the object, so the same instance is reused on every
     * access.
     */
    val backIconLambda: @Composable () -> Unit = {
        backIconContent()
    }

    val scanTipsIconLambda: @Composable () -> Unit = {
            scanTipsIconContent()
        }


    val profileTitleLambda: @Composable () -> Unit = {
        profileTitleContent()
    }

    @Composable
    fun scanTipsIconContent() {
        // 24dp, larger than the 16dp back icon.
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.icon_doc_scan_tips),
            contentDescription = "",
            tint = Color.Unspecified
        )    }


    @Composable
    fun backIconContent() {
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = R.drawable.icon_lrp_general_back),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }

    @Composable
    fun profileTitleContent() {
        // The full-width Box lets Center alignment place the title in the middle of the bar rather
        // than at the start.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The key is resolved through LocalizedStrings at composition, with a fixed 18sp size
            // and bundled font.
            Text(
                text = LocalizedStrings.getString("olci.hub.profileSolleBex.scanPageTitle"),
                color = colorResource(id = R.color.grey_2d2d2d),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.gt_walsheim_regular))
            )
        }
    }
}
