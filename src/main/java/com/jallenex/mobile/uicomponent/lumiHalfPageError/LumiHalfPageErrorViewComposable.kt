package com.jallenex.mobile.uicomponent.lumiHalfPageError

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.basicFormattedText.BasicFormattedText
import com.jallenex.mobile.uicomponent.basicFormattedText.InlineLinkEvent
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.shimmerBlock.LumiShimmerBlockView
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * LumiHalfPageError View
 *
 * @param modifier Modifier to be applied to the layout.
 * @param graphic Lumi graphic shown on top of the view.
 * @param title The title text shown on the half page error view. If null or empty, the title view will be hidden.
 * @param body The body text shown on the half page error view. If null or empty, the body view will be hidden.
 * @param onInlineLinkClick A callback invoked when user taps onto an inline link in the body text.
 * e.g. call a [#InlineLinkEvent.href] to show web view.
 * @param primaryButtonText primary button text. If not set/displayable, the primary button will be hidden.
 * @param primaryEnabled true to enable tap on primary button.
 * @param secondaryButtonText secondary button text. If not set/displayable, the secondary button will be hidden.
 * @param secondaryEnabled true to enable tap on secondary button.
 * @param primaryAction lambda function for primary button tapping event.
 * @param secondaryAction lambda function for secondary button tapping event.
 */
@Composable
fun LumiHalfPageErrorView(
    modifier: Modifier = Modifier,
    graphic: Graphic = LumiHalfPageErrorView.DefaultGraphic,
    title: String? = null,
    body: String? = null,
    onInlineLinkClick: ((InlineLinkEvent) -> Unit)? = null,
    primaryButtonText: String? = null,
    primaryEnabled: Boolean = false,
    secondaryButtonText: String? = null,
    secondaryEnabled: Boolean = false,
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Content is always emitted, even when graphic, title and body are all absent, so the
        // column keeps a zero-height first child.
        Content(graphic,title,body,onInlineLinkClick)
        // The button column is skipped when neither text is displayable, so no empty column adds a
        // 24 dp gap below the content; each button still checks its own text separately.
        if(primaryButtonText.isDisplayable() || secondaryButtonText.isDisplayable()){
            Buttons(primaryButtonText,primaryEnabled,secondaryButtonText,secondaryEnabled,primaryAction,secondaryAction)
        }
    }
}

@Composable
private fun Content(
    graphic: Graphic? = null,
    title: String? = null,
    body: String? = null,
    onInlineLinkClick: ((InlineLinkEvent) -> Unit)? = null
){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The public function never passes null, since its graphic defaults to defaultGraphic;
        // null only matters for other callers of Content.
        graphic?.let { TopImage(it) }
        // Title is capped at three lines and ellipsized, while the body below has no line limit.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                color = DesignSystem.colors.contentNeutralPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamilies.gtWalsheim,
                textAlign = TextAlign.Center,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                lineHeight = 32.sp
            )
        }
        if (!body.isNullOrEmpty()) {
            BasicFormattedText(
                html = body,
                color = DesignSystem.colors.contentNeutralPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamilies.roboto,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                onInlineLinkClick = onInlineLinkClick
            )
        }
    }
}

@Composable
private fun Buttons(
    primaryButtonText: String?,
    primaryEnabled: Boolean,
    secondaryButtonText: String?,
    secondaryEnabled: Boolean,
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?,
){
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ){
        // Uses isNullOrEmpty rather than isDisplayable, so a text that passes the outer check may
        // still be hidden here, and a blank but non-empty text renders a button.
        if (!primaryButtonText.isNullOrEmpty()) {
            PrimaryCtaButton(
                enabled = primaryEnabled,
                text = primaryButtonText,
                onClick = primaryAction ?: { },
                modifier = Modifier.fillMaxWidth()
            )
        }
        if (!secondaryButtonText.isNullOrEmpty()) {
            SecondaryCtaButton(
                enabled = secondaryEnabled,
                text = secondaryButtonText,
                onClick = secondaryAction ?: { },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun TopImage(graphic: Graphic){
    val loadable = graphic.rememberAsLocalGraphic()
    GraphicContainer(contentDescription = graphic.contentDescription) {
        // Loading and Ready share the same 48 dp inset and 3:2 box, so the shimmer reserves the
        // space the image will take and the layout does not jump when it arrives.
        when(loadable){
            is Loading -> Box(modifier = Modifier
                .padding(horizontal = 48.dp)
                .fillMaxWidth()
                .aspectRatio(150f/100f)) {
                // Clipping to 8 dp corners gives the shimmer the rounded outline of the graphic
                // area.
                LumiShimmerBlockView(modifier = Modifier.clip(shape = RoundedCornerShape(8.dp)))
            }
            is Ready -> {
                // Assumes a Ready result from rememberAsLocalGraphic always holds a Graphic.Local;
                // any other subtype throws ClassCastException here.
                val local = loadable.value as Graphic.Local
                Box(modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .fillMaxWidth()
                    .aspectRatio(150f/100f)) {
                    LocalGraphicRenderer(graphic = local)
                }
            }
            is Failed -> loadable.error
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun MyPreview(){
    // Scaffold's content padding is ignored here, which the SuppressLint above allows.
    Scaffold{
        // All defaults apply: only the default graphic shows, with no title, body or buttons.
        LumiHalfPageErrorView()
    }
}
