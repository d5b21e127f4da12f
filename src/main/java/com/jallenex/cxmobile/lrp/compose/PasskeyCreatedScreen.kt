/*
 * Renders a passkey success screen whose image and texts all come from the
 * CreatePasskeyViewModel's suc fields. A full-size column has two parts. The upper part scrolls
 * and holds a square image, a header, a description and a reminder note. The lower part is a fixed
 * bar with a divider and a continue button that calls viewModel.onContinueClick. The text blocks
 * are hosted views embedded through AndroidView and restyled in their update blocks, and success
 * tracking is handed to OnResumeEffect.
 */
package com.jallenex.cxmobile.lrp.compose

import android.util.TypedValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.utils.OnResumeEffect
import com.jallenex.cxmobile.lrp.utils.LrpImage
import com.jallenex.cxmobile.lrp.viewmodel.CreatePasskeyViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.jetpackCompose.CXMessageNoteView
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.utility.CommonUtils

@Composable
internal fun PasskeyCreatedScreen(viewModel: CreatePasskeyViewModel) {
    val context = LocalContext.current
    // The tracking lambda uses the context captured from the composition above; OnResumeEffect
    // decides when it runs.
    OnResumeEffect { viewModel.trackSuccess(context) }

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this column only the height left after the bottom Box is measured. The
        // button bar therefore stays on screen, and only the content above it scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            // aspectRatio(1f) makes the image area a square as tall as the column is wide, so a
            // 360dp-wide screen gets a 360dp-tall image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            ) {
                LrpImage(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    imageUrl = viewModel.sucBgImageUrl,
                    defaultImageRes = R.drawable.passkey_default_image
                )
            }

            // The update block runs after the factory creates the view and again when state it
            // reads changes, so styling is reapplied before each text bind. Text size is 24sp,
            // while the 32dp line height is converted to pixels with dp2px.
            AndroidView(
                modifier = Modifier.padding(top = 32.dp).padding(horizontal = 24.dp),
                factory = ::CustomTextView,
                update = {
                    it.setTypeface(it.context.getString(UiComponentR.string.font_gt_walsheim_regular))
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                    it.setLineHeight(CommonUtils.dp2px(context, 32f))
                    it.setTextColor(context.resources.getColor(R.color.lrp_text))
                    TextBinder.setHtmlLinkText(it, viewModel.sucDialogHeader, isDisplayUnderline = false)
                }
            )

            // Uses the header's styling pattern at 14sp with a 22dp line height. setHtmlLinkText
            // is called without isDisplayUnderline, so its default applies here.
            AndroidView(
                modifier = Modifier.padding(top = 16.dp).padding(horizontal = 24.dp),
                factory = ::CustomTextView,
                update = {
                    it.setTypeface(it.context.getString(UiComponentR.string.font_cathay_sans_regular))
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    it.setLineHeight(CommonUtils.dp2px(context, 22f))
                    it.setTextColor(context.resources.getColor(R.color.lrp_text))
                    TextBinder.setHtmlLinkText(it, viewModel.sucDialogDesc)
                }
            )

            // The reminder goes into a CXMessageNoteView with underline display turned off, like
            // the header.
            AndroidView(
                modifier = Modifier.padding(top = 16.dp).padding(horizontal = 24.dp),
                factory = ::CXMessageNoteView,
                update = {
                    it.setIsDisplayUnderline(false)
                    it.setMessageNoteContent(viewModel.sucReminderMsg)
                }
            )
        }
        // This bar sits outside the scrolling column, and its 44dp bottom padding keeps the button
        // off the lower edge.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 44.dp)) {

            // The divider is drawn at the top of the Box. The button's 16dp top padding places it
            // below this line rather than over it.
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(id = UiComponentR.color.header_divider_line_grey),
                thickness = 1.dp,
                startIndent = 0.dp,
            )

            PrimaryCtaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 24.dp),
                text = viewModel.sucConfirmBtnText,
                onClick = { viewModel.onContinueClick() },
            )
        }
    }
}
