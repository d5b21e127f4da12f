/*
 * Renders the screen shown after a mobile number is verified. A full-screen white Box holds a
 * top-aligned Column with a header image, a title and an HTML body text, plus a primary button
 * pinned to the bottom that calls the view model's onCloseClick. Every text and the image URL are
 * read from VerifyMobileViewModel's suc* properties. Whenever the OnResumeEffect block runs, it
 * reports the success through trackVerifySuccess with the current Context.
 */
package com.jallenex.cxmobile.lrp.compose.enforceVerifyMobile

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.utils.LrpImage
import com.jallenex.cxmobile.lrp.utils.OnResumeEffect
import com.jallenex.cxmobile.lrp.viewmodel.VerifyMobileViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton

@Composable
fun EnforceVerifyMobileSuccessScreen(viewModel: VerifyMobileViewModel) {
    // The Context is read here in the composable body so that the effect lambda can hand it to
    // completeVerification.
    val context = LocalContext.current
    OnResumeEffect {
        completeVerification(viewModel, context)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignSystem.colors.backgroundNeutralWhite),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An aspect ratio of 1.5 makes the image area two thirds as tall as it is wide; for
            // example, a 360dp width gives a 240dp height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f),
                contentAlignment = Alignment.TopStart
            ) {
                // The remote sucBgImageUrl is passed together with a bundled drawable as
                // defaultImageRes.
                LrpImage(
                    modifier = Modifier.fillMaxSize(),
                    imageUrl = viewModel.sucBgImageUrl,
                    defaultImageRes = R.drawable.passkey_default_image
                )
            }

            Text(
                modifier = Modifier
                    .padding(top = DesignSystem.spacings.space32)
                    .padding(horizontal = DesignSystem.spacings.space24),
                text = viewModel.sucDialogHeader,
                color = DesignSystem.colors.contentNeutralPrimary,
                style = DesignSystem.typography.header1,
            )
            // A view-based CustomTextView is used here so that TextBinder can bind sucDialogDesc
            // as HTML link text. The factory creates the view once from the Context, and update
            // reapplies the style, colour and text on first composition and whenever the state it
            // reads changes.
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .padding(top = DesignSystem.spacings.space16)
                    .padding(horizontal = DesignSystem.spacings.space24),
                update = { bindBodyLinkText(viewModel, it) },
            )
        }

        // The button is a sibling of the Column inside the outer Box, so it is aligned to the
        // Box's bottom edge rather than placed after the content. navigationBarsPadding keeps it
        // above the system navigation bar before the outer spacing is added.
        CXCtaButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(horizontal = 24.dp, vertical = DesignSystem.spacings.space40),
            theme = ButtonTheme.PRIMARY,
            text = viewModel.sucConfirmBtnText,
            onClick = viewModel::onCloseClick
        )
    }
}

private fun completeVerification(viewModel: VerifyMobileViewModel, context: Context) {
    viewModel.trackVerifySuccess(context)
}

/**
 * The Compose colour is converted with toArgb because the View's setTextColor takes an ARGB int.
 */
private fun bindBodyLinkText(viewModel: VerifyMobileViewModel, view: CustomTextView) = with(view) {
    setCustomStyle(CustomTextView.CustomStyle.Body_14)
    setTextColor(DesignSystem.colors.contentNeutralPrimary.toArgb())
    with(TextBinder) {
        // with(TextBinder) brings setHtmlLinkText into scope on the view. The null and false
        // arguments are passed through unchanged.
        setHtmlLinkText(viewModel.sucDialogDesc, null, false)
    }
}
