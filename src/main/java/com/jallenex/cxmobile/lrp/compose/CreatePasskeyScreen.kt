package com.jallenex.cxmobile.lrp.compose

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.cxmobile.lrp.R.color as LrpColor
import com.jallenex.cxmobile.lrp.R.drawable
import com.jallenex.cxmobile.lrp.utils.LrpImage
import com.jallenex.cxmobile.lrp.utils.OnResumeEffect
import com.jallenex.cxmobile.lrp.viewmodel.PasskeyViewModelBase
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * The entry page of the passkey creation screens: the background image, a card with the passkey
 * icon, the header and the description, the create button and, when the view model has a skip
 * label, the skip link. The texts and images come from the view model's loadContent.
 */
@Composable
fun CreatePasskeyScreen(viewModel: PasskeyViewModelBase) {
    val context = LocalContext.current
    val enabled = viewModel.enabledState.observeAsState(true).value

    // Runs on every resume, so the page view is tracked again each time the member returns.
    OnResumeEffect { viewModel.onScreenShown(context) }

    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxHeight(0.666f)
                .fillMaxWidth()
        ) {
            LrpImage(Modifier.fillMaxHeight().fillMaxWidth(), viewModel.bgImageUrl, drawable.passkey_default_image)
        }
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .navigationBarsPadding()
                .align(Alignment.BottomCenter)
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
                    CreatePasskeyCard(viewModel, context)
                }
                PrimaryCtaButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 32.dp),
                    enabled = enabled,
                    text = viewModel.confirmBtnText,
                    onClick = { viewModel.onPrimaryClick(context) }
                )
                // A blank skip label leaves the link out; the Spacer keeps the same bottom gap.
                if (viewModel.skipBtnText.isNotBlank()) {
                    AndroidView(
                        ::CustomTextView,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 16.dp, bottom = 44.dp),
                        update = { bindSkipText(viewModel, context, it) })
                } else {
                    Spacer(modifier = Modifier.height(44.dp))
                }
            }
        }
    }
}

@Composable
private fun CreatePasskeyCard(viewModel: PasskeyViewModelBase, context: Context) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LrpImage(
            Modifier.padding(top = 28.dp, bottom = 20.dp).size(48.dp),
            viewModel.passkeyIconUrl,
            drawable.passkey_filled
        )
        AndroidView(
            ::CustomTextView,
            modifier = Modifier.padding(bottom = 16.dp),
            update = {
                it.text = viewModel.dialogHeader
                it.setTypeface(it.context.getString(R.string.font_gt_walsheim_regular))
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                it.lineHeight = CommonUtils.dp2px(context, 32f)
                it.setTextColor(context.getColor(LrpColor.lrp_text))
            }
        )
        AndroidView(
            ::CustomTextView,
            modifier = Modifier.padding(bottom = 24.dp),
            update = {
                it.text = viewModel.dialogDesc
                it.setTypeface(it.context.getString(R.string.font_regular))
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                it.lineHeight = CommonUtils.dp2px(context, 22f)
                it.setTextColor(context.getColor(LrpColor.lrp_text))
            }
        )
    }
}

private fun bindSkipText(viewModel: PasskeyViewModelBase, context: Context, view: CustomTextView) {
    view.text = viewModel.skipBtnText
    view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    view.setTextColor(context.getColor(R.color.sun_button_secondary_text))
    view.setOnClickListener { viewModel.onSkipClick() }
}
