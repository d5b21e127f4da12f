/*
 * Draws the full-screen identity verification page in Compose and hands each tap to
 * VerifyIdentityViewModel. A square header box loads an image through Glide from a localized
 * string, shows a bundled drawable in its place while loading or after a failure, and lays a back
 * icon on top. A localized title and description follow. A weighted spacer then pushes the
 * divider, the passkey button and the optional OTP link to the bottom of the screen. The page
 * keeps no state of its own; whether the OTP link appears depends only on the view model's
 * hasJourneyIdentifier result.
 */
package com.jallenex.cxmobile.lrp.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.viewmodel.verifyIdentityPage.VerifyIdentityViewModel
import com.jallenex.mobile.uicomponent.R as UiR
import com.jallenex.mobile.uicomponent.cxLrpLinkText.CXLrpLinkText
import com.jallenex.mobile.uicomponent.cxLrpLinkText.CXLrpLinkTextConfig
import com.jallenex.mobile.uicomponent.cxLrpLinkText.LinkStyle
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import localization.LocalizedStrings

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun VerifyIdentityPage(
    viewModel: VerifyIdentityViewModel,
    journeyId: Int? = null
) {
    // Page-view tracking runs only when a journeyId is passed. Keying the effect on that id makes
    // it fire once per id rather than on every recomposition, and again if a different id arrives.
    journeyId?.let {
        LaunchedEffect(key1 = it) {
            viewModel.trackPageView()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The value of this localized key is used as the Glide model, so the header image can
        // change with the locale.
        val lottieUrl = LocalizedStrings.getString("ccsi.common.verifyIdentity.image")
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The slot lambda is recomposed as the request state changes, so the header swaps from
            // the placeholder to the loaded image without any extra state here.
            GlideSubcomposition(model = lottieUrl) {
                // Placeholder image while loading or after a failed load
                when (state) {
                    // Loading and failure share one branch, so the bundled drawable stays on
                    // screen after a failed request instead of leaving the box empty.
                    RequestState.Loading, RequestState.Failure -> {
                        Image(
                            painter = painterResource(R.drawable.passkey_default_image),
                            contentDescription = "",
                            contentScale = ContentScale.Crop
                        )
                    }

                    is RequestState.Success -> {
                        // Success draws the image with a separate GlideImage call, passing the
                        // same model again.
                        GlideImage(
                            model = lottieUrl,
                            contentDescription = "image",
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
            // This is declared after the Glide content, so it is drawn above the header image.
            // statusBarsPadding is applied before the fixed padding, so the 24dp and 12dp offsets
            // start below the status bar.
            Image(
                painter = painterResource(R.drawable.ic_nav_back),
                contentDescription = "back",
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 24.dp, top = 12.dp)
                    .size(24.dp)
                    .align(Alignment.TopStart)
                    .clickable {
                        // The back icon only calls closeVerification; any navigation or result
                        // handling happens in the view model.
                        viewModel.closeVerification()
                    }
            )
        }

        // Fixed sp sizes and line heights, with fonts loaded from the shared UI component module,
        // keep the title and description in the shared text style.
        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp),
            text = LocalizedStrings.getString("ccsi.common.verifyIdentity.title"),
            color = colorResource(UiR.color.cx_lrp_text_color_black),
            fontSize = 24.sp,
            fontFamily = FontFamily(
                Font(UiR.font.gt_walsheim_regular)
            ),
            lineHeight = 32.sp
        )

        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp),
            text = LocalizedStrings.getString("ccsi.common.verifyIdentity.description"),
            color = colorResource(UiR.color.cx_lrp_text_color_black),
            fontSize = 14.sp,
            fontFamily = FontFamily(
                Font(UiR.font.cathay_sans_regular)
            ),
            lineHeight = 22.sp
        )

        // Weight 1f takes all leftover height in the column, which pins everything below it to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        // Bottom padding leaves a 16dp gap between the divider and the passkey button.
        Divider(
            modifier = Modifier
                .padding(end = 0.dp, bottom = 16.dp)
                .height(1.dp)
                .fillMaxWidth(),
            color = colorResource(UiR.color.header_divider_line_grey)
        )

        // The passkey button is always shown and is the primary action, while OTP is offered only
        // as a secondary link.
        CXCtaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            theme = ButtonTheme.PRIMARY,
            text = LocalizedStrings.getString("ccsi.common.verifyIdentity.continuePasskey.cta"),
            startIcon = painterResource(R.drawable.passkey_filled),
            onClick = {
                viewModel.onPasskeyClicked()
            }
        )

        // The OTP option and its 16dp spacer appear only when the view model reports a journey
        // identifier. This check is separate from the journeyId parameter used for tracking.
        if (viewModel.hasJourneyIdentifier()) {
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .fillMaxWidth()
            )
            // Centered on its own, unlike the left-aligned title and description above it.
            CXLrpLinkText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                config = CXLrpLinkTextConfig(
                    linkStyle = LinkStyle.STANDALONE,
                    title = LocalizedStrings.getString("ccsi.common.verifyIdentity.continueOTP.cta")
                ),
                onClick = {
                    viewModel.onOtpClicked()
                }
            )
        }

        // Ends the column with a bottom spacer so the last control does not touch the screen edge.
        Spacer(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .navigationBarsPadding()
        )
    }
}
