/*
 * Draws the screen that enforces mobile verification. A background image fills the top two-thirds.
 * A card anchored to the bottom overlaps it, holding an icon, a title and an HTML description with
 * tappable links. Below the card sit a primary button and an optional skip link. All text comes
 * from VerifyMobileViewModel and is drawn by CustomTextView instances hosted through AndroidView.
 * Each update lambda reapplies text, font, size, colour and listeners to its view. User actions go
 * back to the view model: screen shown, primary click followed by close, and skip.
 */
package com.jallenex.cxmobile.lrp.compose.enforceVerifyMobile

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.jallenex.cxmobile.lrp.R.color as LrpColor
import com.jallenex.cxmobile.lrp.R.drawable
import com.jallenex.cxmobile.lrp.utils.LrpImage
import com.jallenex.cxmobile.lrp.utils.OnResumeEffect
import com.jallenex.cxmobile.lrp.viewmodel.VerifyMobileViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.utility.CommonUtils

@Composable
fun EnforceVerifyMobileScreen(viewModel: VerifyMobileViewModel) {
    val context = LocalContext.current
    // The safe cast gives null when the composition's context is not itself an Activity. The link
    // callback then skips each link tap.
    val activity = context as? Activity

    // Each time this effect fires, the screen is reported to the view model as shown.
    OnResumeEffect { onScreenStart(viewModel, context)  }

    Box(modifier = Modifier.fillMaxSize()) {
        // The height fraction 0.666 limits the background to the top two-thirds of the outer Box.
        // The content Box below is declared later, so it draws over the image where the two
        // overlap.
        Box(
            modifier = Modifier
                .fillMaxHeight(0.666f)
                .fillMaxWidth()
        ) {

            LrpImage(Modifier.fillMaxHeight().fillMaxWidth(), viewModel.bgImageUrl, drawable.passkey_default_image)
        }
        // The Box wraps its content height and is aligned BottomCenter, so the card and buttons
        // sit at the bottom. navigationBarsPadding lifts them above the system navigation bar.
        Box(
            modifier = (
                Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            ).navigationBarsPadding().align(Alignment.BottomCenter)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Card(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = Color(context.getColor(LrpColor.lrp_card))
                ) {
                    EnforceVerifyMobileCard(viewModel, context, activity)
                }
                PrimaryCtaButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 32.dp),
                    text = viewModel.confirmBtnText,
                    onClick = { onPrimaryClick(viewModel, context) }
                )
                // A blank skip label removes the skip view. The 44dp spacer then keeps the same
                // bottom gap that the skip view's bottom padding would give.
                if (viewModel.skipBtnText.isNotBlank()) {
                    AndroidView(
                        ::CustomTextView,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 16.dp, bottom = 44.dp),
                        update = { bindSecondaryText(viewModel, context, it) })
                } else {
                    Spacer(modifier = Modifier.height(44.dp))
                }
            }
        }
    }
}

private fun onScreenStart(viewModel: VerifyMobileViewModel, context: Context) {
    viewModel.onScreenShown(context)
}

/**
 * The primary action reaches the view model before the close request.
 */
private fun onPrimaryClick(viewModel: VerifyMobileViewModel, context: Context) {
    viewModel.onPrimaryClick(context)
    viewModel.onCloseClick()
}

@Composable
private fun EnforceVerifyMobileCard(
    viewModel: VerifyMobileViewModel,
    context: Context,
    activity: Activity?
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Image(
            painter = painterResource(id = drawable.icon_security_protection),
            contentDescription = "",
            modifier = Modifier.padding(top = 28.dp, bottom = 20.dp),
            contentScale = ContentScale.Crop,
        )

        AndroidView(
            ::CustomTextView,
            modifier = Modifier.padding(bottom = 16.dp),
            update = { bindTitleText(viewModel, context, it) }
        )
        // Links in this description are routed to ActivityHyperlinkCallback through the nullable
        // activity.
        AndroidView(
            ::CustomTextView,
            modifier = Modifier.padding(bottom = 24.dp),
            update = {
                bindLinkText(context, viewModel, activity, it)
            }
        )
    }
}

/**
 * Styles the view and sets viewModel.dialogDesc as HTML with clickable links. Link colour comes
 * from link_text_color, and the rest of the text uses lrp_text.
 */
private fun bindLinkText(
    context: Context,
    viewModel: VerifyMobileViewModel,
    activity: Activity?,
    it: CustomTextView
) {
    it.setTypeface(it.context.getString(R.string.font_regular))
    // Sizes in SP follow the user's font scale. lineHeight takes pixels, so dp2px converts 22dp
    // first.
    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    it.lineHeight = CommonUtils.dp2px(context, 22f)
    it.setTextColor(context.resources.getColor(LrpColor.lrp_text))
    it.setLinkTextColor(ContextCompat.getColor(it.context, LrpColor.link_text_color))
    // Each update builds a new callback around the current activity.
    it.setHtmlLinkText(
        viewModel.dialogDesc,
        true,
        false,
        callback = ActivityHyperlinkCallback(activity)
    )
}

/**
 * The title uses 24sp text with a 32dp line height, converted to pixels with dp2px.
 */
private fun bindTitleText(
    viewModel: VerifyMobileViewModel,
    context: Context,
    it: CustomTextView
) {
    it.text = viewModel.dialogHeader
    it.setTypeface(it.context.getString(R.string.font_gt_walsheim_regular))
    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
    it.lineHeight = CommonUtils.dp2px(context, 32f)
    it.setTextColor(context.resources.getColor(LrpColor.lrp_text))
}

/**
 * Sets the skip label and its style.
 */
private fun bindSecondaryText(
    viewModel: VerifyMobileViewModel,
    context: Context,
    it: CustomTextView
) {
    it.text = viewModel.skipBtnText
    it.setTypeface(it.context.getString(R.string.font_cathay_sans_regular))
    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    it.setTextColor(context.getColor(R.color.sun_button_secondary_text))
    // Each update replaces the previous click listener, so only one listener is ever attached.
    it.setOnClickListener { onSecondaryClick(viewModel, it) }
}


/**
 * A tap on the skip label goes to onSkipClick.
 */
private fun onSecondaryClick(viewModel: VerifyMobileViewModel, view: View) {
    viewModel.onSkipClick()

}
