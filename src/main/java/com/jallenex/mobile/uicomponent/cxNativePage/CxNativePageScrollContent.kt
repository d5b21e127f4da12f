/*
 * Returns the page body as a composable lambda that takes the outer padding values. The body is a
 * vertically scrolling column of the main image, an optional subtitle, the title, campaign info,
 * the description and an optional caller-supplied bottom slot. The image's positioning listener
 * receives bgPhotoHeight, and that state, together with statusBarHeight and the column's
 * scrollState, decides which of two overlaid headers is drawn. The two visibility conditions are
 * exact complements, so outside the 100 ms fades only one header is visible. For example, with
 * bgPhotoHeight 240 and statusBarHeight 24 the threshold is 240 − 24 − 44 = 172, so a scroll value
 * of 180 after toDp shows CxNativeBackgroundContent and hides the status-bar row. Link clicks in
 * the HTML blocks go to handlers built from the view model.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.htmlText.HtmlText

// Page body: scrollable image and text column, plus the two header variants that swap
// once the image has scrolled up under the status bar
@OptIn(ExperimentalGlideComposeApi::class)
internal fun CxNativePageScrollContent(
         scrollState: ScrollState,
         nativeContentViewModel: CxNativeContentViewModel,
         bottomContent: (@Composable () -> Unit)? ,
         bgPhotoHeight: MutableIntState,
         campaignInfoText: MutableState<String>,
         statusBarHeight: MutableFloatState,
         mActivity: Activity,

    ): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(modifier = Modifier
        .wrapContentHeight()
        .verticalScroll(scrollState)
        .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // main image
        val image = nativeContentViewModel.imageUrl
        // The 6:4 aspect ratio fixes the image height at two thirds of its width; for example, 360
        // wide gives 240 tall. The listener built with bgPhotoHeight runs on each global
        // positioning, and the header threshold below reads that state. Loading and failure show
        // the same placeholder drawable.
        GlideImage(
            model =image,
            contentDescription ="",
            modifier = Modifier
                .aspectRatio(ratio = 6f / 4f,)
                .onGloballyPositioned(BgPhotoHeightListener(bgPhotoHeight)::invoke),

            contentScale = ContentScale.FillWidth,

            loading = placeholder(R.drawable.bg_loading_image_failed),
            failure = placeholder(R.drawable.bg_loading_image_failed)
        )

        // sub title
        if (nativeContentViewModel.subTitleText.isNullOrEmpty().not()) {
            // The subtitle view is added only when subTitleText is neither null nor empty. The
            // callback from SubTitleViewInit is passed as AndroidView's update step, so it is
            // applied to the CustomTextView the factory creates.
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp),
                    update = SubTitleViewInit(nativeContentViewModel)::invoke
            )
        }


        // The title view is always present. CxNativeTitleStyle is passed directly as its update
        // callback.
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = when(nativeContentViewModel.subTitleText.isNullOrEmpty()){
                    // This uses the same emptiness test as the subtitle check, inverted. With no
                    // subtitle, the title takes the 16 dp top gap itself. Below a subtitle, which
                    // already has 16 dp above it, only 4 dp is added.
                    true -> 16.dp
                    else -> 4.dp
                })
                .padding(horizontal = 24.dp),
            update = CxNativeTitleStyle(nativeContentViewModel)

            )

        // campaign info: the loaded text, falling back to the view model's value
        if (nativeContentViewModel.isCampaign) {
            // The loaded text wins whenever it is non-empty. An empty campaignInfoText falls back
            // to the view model's campaignInfo, and a null there becomes an empty string. For
            // example, a value of "" with campaignInfo "<b>Sale</b>" displays the latter.
            val displayCampaignInfo = when(val campaignInfo = campaignInfoText.value){
                "" -> nativeContentViewModel.campaignInfo ?: ""
                else -> campaignInfo
            }
            // If both sources are empty, the campaign block is left out entirely, including its
            // vertical padding.
            if (displayCampaignInfo.isNotEmpty()) {
                // host and 24.dp are passed to HtmlText positionally. Each link click builds a
                // fresh CxNativeLinkClickHandler from the view model and calls it with the title
                // first and the url second.
                HtmlText(html = displayCampaignInfo,
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .padding(top = 16.dp, bottom = 16.dp),
                        nativeContentViewModel.host,
                        24.dp,
                        onUrlClick = { url, title -> CxNativeLinkClickHandler(nativeContentViewModel)(title, url) },

                        )
            }
        }
        // desc info
        HtmlText(html =
        nativeContentViewModel.descText,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 24.dp),
            nativeContentViewModel.host,
            24.dp,
            nativeContentViewModel.descTextSize,

            onUrlClick = { url, title -> CxNativeDescClickHandler(nativeContentViewModel)(title, url) },

        )

        // The optional bottom slot is the last child of the scrolling column, so it scrolls with
        // the page; a null slot adds nothing.
        bottomContent?.invoke()
    }

    val over_and_over_descText_50_dpBy_animatedVisibility = scrollState.value.toDp >= (bgPhotoHeight.intValue - statusBarHeight.floatValue - 44)
    AnimatedVisibility(visible = over_and_over_descText_50_dpBy_animatedVisibility,
        enter = fadeIn(
            animationSpec = tween(durationMillis = 100, easing = LinearOutSlowInEasing)
        ),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 100, easing = LinearOutSlowInEasing)
        ),
        content = { CxNativeBackgroundContent(statusBarHeight, nativeContentViewModel, mActivity)(this) });// if scroll down


    val less_than_descText_50_dpBy_animatedVisibility =
        scrollState.value.toDp < (bgPhotoHeight.intValue - statusBarHeight.floatValue - 44)

    AnimatedVisibility(visible = less_than_descText_50_dpBy_animatedVisibility,
        enter = fadeIn(
            animationSpec = tween(durationMillis = 100, easing = LinearOutSlowInEasing)
        ),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 100, easing = LinearOutSlowInEasing)
        ),
        content = CxNativePageStatusBarContent(statusBarHeight,nativeContentViewModel, mActivity))// if scroll top

}
