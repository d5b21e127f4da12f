/*
 * Renders the checked-in baggage information screen as a scrolling Compose column. The column
 * holds a Glide-loaded image, the weight limits, the size limits and an HTML tip text with links.
 * CheckInBaggageInfoContent builds a CheckInBaggageInfoContentModel from the state unless one is
 * passed in. It hands that model to WeightLimitView, SizeLimitView and the tip view in a fixed
 * order, with dividers between them. The tip is a CustomTextView hosted through AndroidView:
 * createInfoTextView sets its layout, size and text color once, and bindLinkText restyles it and
 * rebinds the tips on each update, sending link taps to the optional onLinkClick lambda.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.baggage.ui

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomSpacer
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.extensions.toPx
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.tsp.R.drawable
import app.baggage2.CheckInBaggageInfoContentModel
import app.baggage2.CheckInBaggageInfoState
import theme.AppTheme
import theme.Theme

/**
 * Styles the tip text view and binds the HTML tip text with its link callback.
 */
private fun bindLinkText(
    linkTextColor: Int,
    data: CheckInBaggageInfoContentModel,
    linkClickHandler: BasicHyperlinkCallback,
    customTextView: CustomTextView,
) {
    // Typeface and link color are applied on every update pass, not just when the view is created,
    // so they follow the link color computed at that composition.
    customTextView.setTypeface(customTextView.context.getString(R.string.font_cathay_sans_regular))
    customTextView.setLinkTextColor(linkTextColor)
    // The two boolean flags are passed positionally as they stand; link taps go to
    // linkClickHandler, which CheckInBaggageInfoContent wires to its onLinkClick lambda.
    customTextView.setHtmlLinkText(
        data.tips,
        true,
        false,
        callback = linkClickHandler
    )
}

/**
 * Emits its children straight into the caller's layout with no container of its own, so it relies
 * on the enclosing Column to stack them; the adult block is always shown, the infant block only
 * when state.hasInfant is true.
 */
@Composable
fun SizeLimitView(
    data: CheckInBaggageInfoContentModel,
    state: CheckInBaggageInfoState,
) {
    Text(
        text = data.sizeLimitTitle,
        style = AppTheme.textStyles.body.copy(
            color = colorResource(Theme.colors.textPrimary),
            fontFamily = FontFamily(Font(R.font.cathay_sans_bold)),
            lineHeight = 24.sp,
        ),
        modifier = (Modifier.padding(top = 16.dp, bottom = 8.dp)).semantics { sizeLimitTitleTag() },
    )
    Row(
        modifier = (Modifier.height(height = 30.dp).fillMaxWidth()).padding(bottom = 4.dp)
            .semantics { adultSizeTitleTag() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty contentDescription leaves the icon without a spoken label, so accessibility
        // services read only the title text beside it.
        Image(
            painterResource(id = drawable.ic_baggage_check_in_info_adult),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )
        Text(
            text = data.adultSizeTitleText,
            modifier = Modifier.padding(start = 4.dp),
            style = AppTheme.textStyles.body.copy(
                color = colorResource(Theme.colors.textPrimary),
            ),
        )
    }
    Text(
        text = data.adultSizeLimitText,
        style = AppTheme.textStyles.body.copy(
            color = colorResource(Theme.colors.textPrimary),
            fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
            lineHeight = 24.sp,
        ),
        modifier = (Modifier.padding(bottom = 16.dp)).semantics { adultSizeContentTag() },
    )
    // When hasInfant is false the infant row and text are skipped and totalSummary follows the
    // adult size text directly, still with its own 8dp top padding.
    if (state.hasInfant) {
        Row(
            modifier = (Modifier.height(height = 30.dp).fillMaxWidth()).padding(bottom = 4.dp)
                .semantics { infantSizeTitleTag() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(id = drawable.ic_baggage_check_in_info_infant),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
            Text(
                text = data.infantSizeLimitTitle,
                modifier = Modifier.padding(start = 4.dp),
                style = AppTheme.textStyles.body.copy(
                    color = colorResource(Theme.colors.textPrimary),
                ),
            )
        }
        Text(
            text = data.infantSizeLimitText,
            modifier = (Modifier.padding(top = 4.dp)).semantics { infantSizeContentTag() },
            style = AppTheme.textStyles.body.copy(
                color = colorResource(Theme.colors.textPrimary),
                fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
                lineHeight = 24.sp,
            ),
        )
    }
    Text(
        text = data.totalSummary,
        modifier = (Modifier.padding(top = 8.dp, bottom = 16.dp)).semantics { totalSummaryTag() },
        style = AppTheme.textStyles.caption.copy(
            color = colorResource(Theme.colors.textSecondary),
            fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
            lineHeight = 18.sp,
        ),
    )
}

/**
 * Like SizeLimitView, it emits its two Text nodes into the caller's layout rather than wrapping
 * them in a container.
 */
@Composable
fun WeightLimitView(data: CheckInBaggageInfoContentModel) {
    Text(
        text = data.weightLimitTitle,
        style = AppTheme.textStyles.body.copy(
            color = colorResource(Theme.colors.textPrimary),
            fontFamily = FontFamily(Font(R.font.cathay_sans_bold)),
            lineHeight = 24.sp,
        ),
        modifier = (Modifier.padding(top = 16.dp, bottom = 8.dp)).semantics { weightLimitTitleTag() },
    )
    Text(
        text = data.weightLimitText,
        modifier = (Modifier.padding(bottom = 16.dp)).semantics { weightLimitContentTag() },
        style = AppTheme.textStyles.body.copy(
            color = colorResource(Theme.colors.textPrimary),
            fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
        ),
    )
}

/**
 * The data default is a call expression, so when a caller omits data the model is rebuilt from
 * state and context on every recomposition of this function.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CheckInBaggageInfoContent(
    state: CheckInBaggageInfoState,
    modifier: Modifier = Modifier,
    onLinkClick: ((String, String?, String) -> Unit)? = null,
    context: Context = LocalContext.current,
    data: CheckInBaggageInfoContentModel = CheckInBaggageInfoContentModel.create(state, context),
) {
    // Theme color resources are resolved to ARGB ints here because the classic view API takes raw
    // colors: toAppContext becomes the link color and toAppContext2 the plain text color.
    val toAppContext = ContextCompat.getColor(context, Theme.colors.textActive)
    val toAppContext2 = ContextCompat.getColor(context, Theme.colors.textPrimary)
    // A fresh callback object is built on each recomposition, and rememberUpdatedState keeps the
    // latest one so the bound text view forwards clicks using the current onLinkClick; when
    // onLinkClick is null, taps do nothing.
    val hyperlinkCallback by rememberUpdatedState(
        object : BasicHyperlinkCallback {
            override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                onLinkClick?.invoke(url, dataMobileUse, highlightText)
            }
        }
    )
    // Padding comes before verticalScroll, so the 24dp side and 16dp top insets stay fixed around
    // the scrolling content instead of scrolling with it.
    Column(
        modifier = (modifier.fillMaxSize()).padding(horizontal = 24.dp).padding(top = 16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Box(modifier = (Modifier.fillMaxWidth()).padding(16.dp)) {
            // aspectRatio requires a positive ratio, so data.imageAspectRatio must be greater than
            // zero or layout throws; the image fills the width, and Crop trims any excess from the
            // top-anchored picture.
            GlideImage(
                model = data.imageUrl,
                contentDescription = "CheckInBaggageInfo_BaggageImage",
                modifier = (Modifier.fillMaxWidth()).aspectRatio(data.imageAspectRatio),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        }
        // Sections appear in a fixed order (weight limit, size limit, then tip), each separated by
        // a 1dp divider.
        WeightLimitView(data)
        HorizontalDivider(thickness = 1.dp, color = colorResource(Theme.colors.linePrimary))
        SizeLimitView(data, state)
        HorizontalDivider(thickness = 1.dp, color = colorResource(Theme.colors.linePrimary))
        // factory runs once to create the view with its fixed text color; update runs after
        // creation and again whenever recomposition supplies a new update lambda, rebinding link
        // color, typeface and tips so a changed model or callback reaches the existing view.
        AndroidView(
            factory = { toAppContext3 -> createInfoTextView(toAppContext2, toAppContext3) },
            modifier = (Modifier.fillMaxWidth()).padding(top = 16.dp).semantics { tipTag() },
            update = {
                bindLinkText(
                    toAppContext,
                    data,
                    hyperlinkCallback,
                    customTextView = it,
                )
            },
        )
        BottomSpacer()
    }
}

/**
 * Takes the plain text color as an Int and the Context that AndroidView hands to its factory; only
 * layout, size and color are set here, while styling and content come later from bindLinkText.
 */
private fun createInfoTextView(toAppContext2: Int, toAppContext: Context): CustomTextView {
    return CustomTextView(toAppContext).apply {
        // MATCH_PARENT width with WRAP_CONTENT height lets the view span the Compose slot and grow
        // with the length of the tip text.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 16.sp.value yields the bare float 16f, dropping the sp unit type; line height is set
        // separately through 24.toPx to mirror the 24sp line height used by the Compose texts.
        textSize = 16.sp.value
        setLineHeight(24.toPx)
        setTextColor(toAppContext2)
    }
}

/**
 * Each of these helpers sets one testTag on the node whose semantics block calls it, giving UI
 * tests a fixed string to find that section; the strings must stay in sync with any test that
 * queries them.
 */
private fun SemanticsPropertyReceiver.sizeLimitTitleTag() {
    testTag = "CheckInBaggageInfo_SizeLimitTitle"
}

private fun SemanticsPropertyReceiver.adultSizeTitleTag() {
    testTag = "CheckInBaggageInfo_AdultSizeTitle"
}

private fun SemanticsPropertyReceiver.adultSizeContentTag() {
    testTag = "CheckInBaggageInfo_AdultSizeContent"
}

private fun SemanticsPropertyReceiver.infantSizeTitleTag() {
    testTag = "CheckInBaggageInfo_InfantSizeTitle"
}

private fun SemanticsPropertyReceiver.infantSizeContentTag() {
    testTag = "CheckInBaggageInfo_InfantSizeContent"
}

private fun SemanticsPropertyReceiver.tipTag() {
    // This tag is attached to the AndroidView's modifier, so it marks the hosting layout node
    // rather than anything inside the CustomTextView.
    testTag = "CheckInBaggageInfo_Tip"
}

private fun SemanticsPropertyReceiver.totalSummaryTag() {
    testTag = "CheckInBaggageInfo_TotalSummary"
}

private fun SemanticsPropertyReceiver.weightLimitTitleTag() {
    testTag = "CheckInBaggageInfo_WeightLimitTitle"
}

private fun SemanticsPropertyReceiver.weightLimitContentTag() {
    testTag = "CheckInBaggageInfo_WeightLimitContent"
}
