/*
 * Shows a scrollable locale-picking page inside a Scaffold whose bottom bar holds a divider and a
 * primary call-to-action button wired directly to onCtaClick. The body column applies the
 * Scaffold's inner padding, which keeps content clear of the bottom bar, and scrolls vertically. A
 * square, cropped Glide image heads the column, followed by centred title and subtitle texts and a
 * View-based dropdown embedded through AndroidView. The composable keeps no selection state: the
 * caller supplies inputText, handles onDropdownClick, and passes new values back in, which the
 * AndroidView update block then pushes into the view.
 */
package com.jallenex.mobile.uicomponent.locale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

/**
 * Landing screen for choosing the locale: an image, a title, a subtitle and a
 * dropdown field, with a call-to-action button pinned to the bottom bar.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LocaleSelectionLandingScreen(
    imageUrl: String = "",
    title: String = "",
    subtitle: String = "",
    fieldTitle: String = "",
    inputText: String = "",
    ctaText: String = "",
    onCtaClick: () -> Unit,
    onDropdownClick: () -> Unit
) {
    // Remembered across recompositions, so the scroll position survives when the caller passes new
    // texts after a selection.
    val scrollState = rememberScrollState()
    // The bottom bar stays fixed while the content scrolls, so the call-to-action button is
    // visible whatever the content length.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            Divider(
                thickness = 1.dp,
                color = colorResource(R.color.bottom_sheet_handle_color)
            )
            CXCtaButton(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 24.dp, vertical = 16.dp),
                theme = ButtonTheme.PRIMARY,
                text = ctaText,
                onClick = onCtaClick
            )
        }
        ,
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding).verticalScroll(scrollState).wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // fillMaxWidth followed by aspectRatio(1f) makes the height equal to the width,
                // for example 360 dp by 360 dp on a 360 dp wide screen, and Crop fills that square
                // by trimming overflow. The same drawable serves as both the loading and the
                // failure placeholder.
                GlideImage(
                    model = imageUrl,
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth()
                        .align(Alignment.CenterHorizontally).aspectRatio(1f),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.bg_content_card_load_fail),
                    failure = placeholder(R.drawable.bg_content_card_load_fail)
                )

                // The inner column adds 24 dp side margins and a 16 dp top gap below the
                // full-width image, which itself runs edge to edge.
                Column(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp).fillMaxWidth().fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // Explicit fontSize and lineHeight arguments take precedence over the matching
                    // values in the h5 style. maxLines = 2 cuts off longer titles.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = title,
                        fontSize = 24.sp,
                        lineHeight = 32.sp,
                        maxLines = 2,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5,
                        color = colorResource(R.color.cx_lrp_text_color_black)
                    )
                    // No maxLines is set, so a long subtitle wraps freely, and the page scroll
                    // absorbs the extra height.
                    Text(
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        text = subtitle,
                        fontSize = 14.sp,
                        lineHeight = 22.sp,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1,
                        color = colorResource(R.color.cx_lrp_text_color_black)
                    )
                    // The factory builds the CxLrpDropDown once. The update block runs after
                    // creation and again when the values it captures change, so every setter is
                    // reapplied each time. Re-setting the click listener means the view always
                    // calls the latest onDropdownClick.
                    AndroidView(
                        modifier = Modifier.padding(top = 16.dp).wrapContentHeight().fillMaxWidth(),
                        factory = { context ->
                            CxLrpDropDown(context)
                        },
                        update = {
                            it.setTextFieldInputText(inputText)
                            it.setTextFieldTitle(fieldTitle)
                            it.setPickerUseRoundConnerBackground()
                            it.setPickerCustomDownArrowStyle(
                                R.drawable.icon_locale_arrow_drop_down,
                                R.color.text_field_text_color
                            )
                            it.setOnClickListener { onDropdownClick() }
                        }
                    )
                }
            }
        }
    )
}
