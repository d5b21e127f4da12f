/*
 * Draws the fixed-height top block of a lounge pass: a logo row, then a bold white title and a
 * smaller white subtitle, all centred. The file-level opt-in is needed because GlideImage is
 * marked experimental in Glide's Compose integration. Text is drawn with CustomTextView hosted in
 * AndroidView, so the app's view-based fonts and styles are reused inside Compose. Each update
 * block sets style and text again from state when the composable recomposes.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package com.jallenex.cxmobile.lrp_profile_aos.composable.loungePassesScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import app.ui.theme.AppConstants

import com.bumptech.glide.integration.compose.GlideImage
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.model.LoungePassState
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.FontCache

/**
 * Height of the header in dp. The column is fixed to this value, so the header does not grow when
 * the title or subtitle is long.
 */
const val HEADER_HEIGHT = 132

@Composable
fun LoungePassHeader(state: LoungePassState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(HEADER_HEIGHT.dp)
            .wrapContentWidth(
                align = Alignment.CenterHorizontally,
            ),
        Arrangement.Top,
        Alignment.Start,
    ) {
        // The row is 24dp tall, the same as the logo. Centring the wrapped row centres the logo
        // and the optional icon together as one group.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = AppConstants.padding24)
                .align(Alignment.CenterHorizontally)
                .height(24.dp),
            Arrangement.Start,
            Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.cathay_horizontal_white),
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp, 24.dp),
                contentScale = ContentScale.FillWidth,
            )

            // The remote icon is added only when iconUrl is neither null nor empty, so a pass
            // without one shows the logo alone, still centred.
            if (!state.iconUrl.isNullOrEmpty()) {
                GlideImage(
                    modifier = Modifier.padding(start = AppConstants.padding24),
                    model = state.iconUrl,
                    contentDescription = null,
                )
            }
        }

        // The title is styled by hand. The bold font is fetched through FontCache by its name
        // resource. textSize 20F is in sp, the TextView default unit. Line height is 30dp
        // converted to pixels, while the setPadding values are raw pixels, not dp.
        AndroidView(
            factory = { CustomTextView(it) },
            modifier = Modifier
                .padding(top = AppConstants.padding16)
                .align(Alignment.CenterHorizontally),
            update = {
                it.setTypeface(FontCache.getFont(it.context, it.context.getString(com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_bold)))
                it.textSize = 20F
                it.setLineHeight(CommonUtils.dp2px(it.context, 30f))
                it.setPadding(0, 3, 0, 8)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.white))
                it.text = state.title
            },
        )

        // The subtitle uses the shared Body_12 style instead of hand-set values and sits padding4
        // below the title.
        AndroidView(
            factory = { CustomTextView(it) },
            modifier = Modifier
                .padding(top = AppConstants.padding4)
                .align(Alignment.CenterHorizontally),
            update = {
                it.setCustomStyle(CustomTextView.CustomStyle.Body_12)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.white))
                it.text = state.subTtile
            },
        )
    }
}
