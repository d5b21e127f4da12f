/*
 * Renders a full-screen year-end promotional page from a YearEndState: a Glide-loaded background
 * image, a gradient band, a close button, two title-and-subtitle blocks, a Lottie animation and a
 * call-to-action button. One LaunchedEffect runs eight Animatables in parallel coroutines. The
 * first title block slides up, fades in, then fades out by 3600 ms, and the second block appears
 * in the same place after that. Both the close button and the CTA act through the hosting activity
 * taken from LocalContext. Subtitles are CustomTextViews hosted in AndroidView, styled by
 * bindSubtitle and bindSubtitle2 each time the view updates.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.cxmobile.lrp.sso.SsoUrlLauncher
import com.jallenex.cxmobile.lrp.sso.SsoViewModel
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.extension.screenWidth
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.extensions.toPx
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.SHAPE_8
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import rewards.voucher.YearEndState
import app.ui.theme.AppConstants

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun YearEndPage(yearEndState: YearEndState) {
    // The safe cast yields null when the composition's context is not an AppCompatActivity, and in
    // that case both the close tap and the CTA tap do nothing.
    val activity = LocalContext.current as? AppCompatActivity
    // The composition is null until the raw resource has loaded, and LottieAnimation accepts that
    // null, so the animation area stays empty until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.year_end_2026))
    // Each element has an alpha that starts at 0 (invisible) and a vertical offset that starts at
    // 30 dp below its resting place. Remembering them keeps their progress across recompositions.
    val titleAlphaAnimation = remember { Animatable(0f) }
    val titleOffsetAnimation = remember { Animatable(30f) }
    val subtitleAlphaAnimation = remember { Animatable(0f) }
    val subtitleOffsetAnimation = remember { Animatable(30f) }
    val title2AlphaAnimation = remember { Animatable(0f) }
    val title2OffsetAnimation = remember { Animatable(30f) }
    val subtitle2AlphaAnimation = remember { Animatable(0f) }
    val subtitle2OffsetAnimation = remember { Animatable(30f) }
    // These local extensions need a Density receiver, which the offset lambdas below provide. They
    // turn the current dp offset into whole pixels, so 30 dp at density 3 becomes IntOffset(0,
    // 90).
    fun Density.subtitleOffsetPx(): IntOffset {
        return IntOffset(0, subtitleOffsetAnimation.value.dp.roundToPx())
    }

    fun Density.titleOffsetPx(): IntOffset {
        return IntOffset(0, titleOffsetAnimation.value.dp.roundToPx())
    }

    fun Density.title2OffsetPx(): IntOffset {
        return IntOffset(0, title2OffsetAnimation.value.dp.roundToPx())
    }

    fun Density.subtitle2OffsetPx(): IntOffset {
        return IntOffset(0, subtitle2OffsetAnimation.value.dp.roundToPx())
    }
    // The constant key makes the effect start once, when the page enters composition. State
    // changes do not restart it, and leaving composition cancels every child coroutine.
    LaunchedEffect(key1 = "animation") {
        launch {
            // Each launch runs at the same time as the others, so each delayMillis is measured
            // from the effect's start. The title slides to its resting place between 0 and 1200
            // ms.
            titleOffsetAnimation.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 1200),
            )
        }
        launch {
            // The two animateTo calls run one after the other in this coroutine. The title fades
            // in from 100 to 700 ms.
            titleAlphaAnimation.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 600, delayMillis = 100),
            )
            // This delay counts from the end of the fade-in at 700 ms, so the fade-out runs from
            // 3000 to 3600 ms.
            titleAlphaAnimation.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 600, delayMillis = 2300),
            )
        }
        launch {
            // The subtitle slides up between 100 and 1500 ms, a little behind the title.
            subtitleOffsetAnimation.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 1400, delayMillis = 100),
            )
        }
        launch {
            // The subtitle fades in from 350 to 950 ms. The fade-out then waits 2050 ms, so it
            // runs from 3000 to 3600 ms and ends at the same moment as the title's.
            subtitleAlphaAnimation.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 600, delayMillis = 350),
            )
            // If the 2050 ms delay is changed, the subtitle stops fading out in step with the
            // title.
            subtitleAlphaAnimation.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 600, delayMillis = 2050),
            )
        }
        launch {
            // The second title's offset starts at 3400 ms. Its alpha is still 0 until 3600 ms, so
            // the slide is unseen until the first block has fully faded.
            title2OffsetAnimation.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 1200, delayMillis = 3400),
            )
        }
        launch {
            // The second title fades in from 3600 to 4200 ms and has no fade-out, so it stays
            // visible.
            title2AlphaAnimation.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 600, delayMillis = 3600),
            )
        }
        launch {
            // The second subtitle slides up between 3600 and 5000 ms.
            subtitle2OffsetAnimation.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 1400, delayMillis = 3600),
            )
        }
        // The second subtitle fades in from 3800 to 4400 ms, 200 ms after the second title begins
        // to appear.
        launch {
            subtitle2AlphaAnimation.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 600, delayMillis = 3800),
            )
        }
    }
    // Loading and failure both show the same bundled image, so a slow or failed download for
    // imageUrl still leaves a background. The image is emitted before the gradient and content
    // boxes.
    GlideImage(
        model = yearEndState.imageUrl,
        contentDescription = "background",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        loading = placeholder(R.mipmap.christchurch),
        failure = placeholder(R.mipmap.christchurch),
    )
    // The band height is screenWidth() halved and then tripled and read as dp, so a value of 400
    // gives a 600 dp band. The band is empty and only paints the vertical gradient.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height((screenWidth() / 2 * 3).dp)
            .background(
                Brush.verticalGradient(
                    colors =
                        listOf(
                            colorResource(R.color.year_end_banner_bg_gradient2),
                            colorResource(R.color.year_end_banner_bg_gradient1),
                        ),
                ),
            ),
    ) {}
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .align(Alignment.TopCenter)
                    .padding(horizontal = AppConstants.padding8),
        ) {
            // The 24 dp clickable box gives the 14 dp close icon a larger tap area.
            Box(
                modifier =
                    Modifier
                        .padding(top = AppConstants.padding24)
                        .size(24.dp, 24.dp)
                        .clickable {
                            // Finishing the activity closes the page. With a null activity the tap
                            // is ignored.
                            activity?.finish()
                        },
            ) {
                Icon(
                    painter = painterResource(id = com.jallenex.mobile.uicomponent.R.drawable.ic_close),
                    contentDescription = "close",
                    modifier =
                        Modifier
                            .size(14.dp, 14.dp)
                            .align(Alignment.Center),
                    tint = Color.White,
                )
            }
            // The second title block is laid over the first one and fades in after it.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Same top padding as the second Column, so both blocks start at the same point
                // inside the Box. The alpha modifier reads its animation value during composition,
                // while the offset lambda reads its value at placement.
                Column(
                    modifier = Modifier.padding(top = AppConstants.padding16),
                ) {
                    Text(
                        text = yearEndState.title,
                        modifier =
                            Modifier.alpha(titleAlphaAnimation.value)
                                .offset { titleOffsetPx() },
                        color = Color.White,
                        fontSize = AppConstants.font36,
                        fontFamily = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_bold)),
                        lineHeight = AppConstants.font40,
                    )
                    // The factory builds a CustomTextView from the context. update calls
                    // bindSubtitle whenever it runs, which reapplies the HTML text and the whole
                    // style.
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier =
                            Modifier.padding(top = AppConstants.paddingTextTop)
                                .alpha(subtitleAlphaAnimation.value)
                                .offset { subtitleOffsetPx() },
                        update = { view ->
                            bindSubtitle(yearEndState, view)
                        },
                    )
                }
                // Uses title2, subTitle2 and the second set of animations. Its alpha stays 0
                // during the first block's display.
                Column(
                    modifier = Modifier.padding(top = AppConstants.padding16),
                ) {
                    Text(
                        text = yearEndState.title2,
                        modifier =
                            Modifier.alpha(title2AlphaAnimation.value)
                                .offset { title2OffsetPx() },
                        color = Color.White,
                        fontSize = AppConstants.font36,
                        fontFamily = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_bold)),
                        lineHeight = AppConstants.font40,
                    )
                    // Styled exactly like the first subtitle, but bound to subTitle2 through
                    // bindSubtitle2.
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier =
                            Modifier.padding(top = AppConstants.paddingTextTop)
                                .alpha(subtitle2AlphaAnimation.value)
                                .offset { subtitle2OffsetPx() },
                        update = { view ->
                            bindSubtitle2(yearEndState, view)
                        },
                    )
                }
            }
        }
        // Aligned to the bottom of the full-size Box, so the Lottie animation sits above the CTA
        // button.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
        ) {
            LottieAnimation(
                composition = composition,
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(bottom = AppConstants.padding62),
            )
            // The modifier order matters. Padding comes before clip and background, so the white
            // rounded card is inset by that padding and also keeps a bottom margin. indication =
            // null removes the visual press feedback.
            Box(
                modifier =
                    Modifier
                        .padding(bottom = AppConstants.paddingButtonBottom)
                        .padding(horizontal = AppConstants.padding8)
                        .clip(RoundedCornerShape(SHAPE_8))
                        .background(Color.White)
                        .height(52.dp)
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // With no activity there is no context to start or launch anything, so
                            // the tap does nothing.
                            if (activity != null) {
                                when {
                                    // Only an exact "inapp_browser" value opens the in-app web
                                    // view. Any other value, including an empty one, takes the SSO
                                    // dialog branch below.
                                    yearEndState.destinationType == "inapp_browser" -> {
                                        // The web view opens with an empty title and the
                                        // controller bar hidden. It loads destinationUrl through
                                        // SSOInAppWebViewActivity with CredentialManagerImpl as
                                        // the credential handler.
                                        activity.startActivity(
                                            CxWebViewActivity.newIntent(
                                                context = activity,
                                                title = "",
                                                url = yearEndState.destinationUrl,
                                                isControllerBarVisible = false,
                                                activityClass = SSOInAppWebViewActivity::class.java,
                                                credentialManagerHandlerClass = CredentialManagerImpl::class.java,
                                            ),
                                        )
                                    }
                                    else -> {
                                        // Each tap builds a new SsoViewModel, which is not
                                        // remembered between taps. It is filled with the localized
                                        // dialog title, message and button labels, plus the target
                                        // URL, before being handed to the launcher.
                                        val viewModel =
                                            SsoViewModel(activity.application)
                                        viewModel.alertTitle =
                                            LocalizedStrings.getLocalizedString("lrp.externalBrowserPopUpSSO.member.title")
                                        viewModel.alertMessage =
                                            LocalizedStrings.getLocalizedString("lrp.externalBrowserPopUpSSO.member.content")
                                        viewModel.primaryButtonTitle =
                                            LocalizedStrings.getLocalizedString("lrp.externalBrowserPopUpSSO.member.CTA")
                                        viewModel.secondaryButtonTitle =
                                            LocalizedStrings.getLocalizedString("lrp.externalBrowserPopUpSSO.member.cancel")
                                        viewModel.targetUrl = yearEndState.destinationUrl

                                        // openWithDialog receives the activity and the prepared
                                        // view model, with isNeedSSO set to true.
                                        SsoUrlLauncher.openWithDialog(
                                            activity = activity,
                                            viewModel = viewModel,
                                            isNeedSSO = true,
                                        )
                                    }
                                }
                            }
                        },
                contentAlignment = Alignment.Center,
            ) {
                // maxLines = 1 keeps ctaBtnText on one line so it fits within the fixed 52 dp
                // button height.
                Text(
                    text = yearEndState.ctaBtnText,
                    color = colorResource(com.jallenex.mobile.uicomponent.R.color.button_secondary),
                    fontSize = AppConstants.font16,
                    fontFamily = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.cathay_sans_regular)),
                    lineHeight = AppConstants.font24,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Applies subTitle through setHtmlLinkText, then sets the regular walsheim typeface by resource
 * string, 28 sp text, a line height of 36.toPx and white color. It runs on every AndroidView
 * update.
 */
private fun bindSubtitle(
    yearEndState: YearEndState,
    textView: CustomTextView,
) {
    textView.setHtmlLinkText(yearEndState.subTitle)
    textView.setTypeface(textView.context.getString(com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular))
    // COMPLEX_UNIT_SP makes the 28 scale with the user's font-size setting.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
    textView.setLineHeight(36.toPx)
    textView.setTextColor(textView.context.getColor(R.color.white))
}

/**
 * Identical to bindSubtitle except that it reads subTitle2. Any style change has to be made in
 * both functions to keep the two blocks matching.
 */
private fun bindSubtitle2(
    yearEndState: YearEndState,
    textView: CustomTextView,
) {
    textView.setHtmlLinkText(yearEndState.subTitle2)
    textView.setTypeface(textView.context.getString(com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular))
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
    textView.setLineHeight(36.toPx)
    textView.setTextColor(textView.context.getColor(R.color.white))
}
