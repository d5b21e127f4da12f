/*
 * Builds a bottom sheet that shows a title bar with a close icon, an optional notice, scrollable
 * HTML content and one call-to-action button. SMMibeNiaBottomSheet gives a CXBottomSheetLayout its
 * sheet body and the caller's layout content, and it resolves theme colors that it passes down
 * with the uiModel fields and callbacks. BottomSheetContent reads the available height and splits
 * it among TopBar, SeatFeatureContent and BottomCTA, with a ContentDivider between sections.
 * Private semantics helpers at the end supply the test tags, the heading flag and the button role.
 */
package app.seatmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.CXBottomSheetLayout
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.htmlText.HtmlText
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.tl.uicomponent.R
import app.theme.TravelUIComponentTheme

@Composable
fun SMMibeNiaBottomSheet(
    modifier: Modifier = Modifier,
    uiModel: SMMibeNiaBottomSheetUiModel,
    content: @Composable (CXBottomSheetLayoutContentProp) -> Unit,
    onClose: () -> Unit,
    onHtmlLinkClick: (String, String) -> Unit = { _, _ -> },
    onCta: () -> Unit = {}
) {
    // The layout's own top bar, close button and divider are switched off because
    // BottomSheetContent draws its own. The sheetContent lambda ignores its argument, and the
    // caller's content is passed through unchanged as sheetLayoutContent.
    CXBottomSheetLayout(
        modifier = modifier.wrapContentHeight(),
        showTopBar = false,
        showCloseButton = false,
        showDivider = false,
        sheetContent = { _ ->
            BottomSheetContent(
                uiModel = uiModel,
                onClose = onClose,
                onHtmlLinkClick = onHtmlLinkClick,
                onCta = onCta,
                dividerColor = colorResource(TravelUIComponentTheme.colors.divider),
                titleColor = colorResource(TravelUIComponentTheme.colors.title),
                messageColor = colorResource(TravelUIComponentTheme.colors.notice),
            )
        },
        sheetLayoutContent = content
    )
}

@Composable
fun BottomSheetContent(
    modifier: Modifier = Modifier,
    uiModel: SMMibeNiaBottomSheetUiModel,
    onClose: () -> Unit,
    onHtmlLinkClick: (String, String) -> Unit,
    onCta: () -> Unit,
    dividerColor: Color,
    titleColor: Color,
    messageColor: Color,
) {
    // The scroll state is remembered across recompositions, so the scroll position of the middle
    // section survives a recompose. Only that section scrolls.
    val scrollState = rememberScrollState()
    // These fixed heights are applied to TopBar and BottomCTA below and are also subtracted in
    // maxContentHeight. If one changes, the others must change with it, or the sheet will overflow
    // or leave a gap.
    val topBarWidgetHeight = 58.dp
    val bottomCTAHeight = 108.dp

    // BoxWithConstraints exposes the incoming maxHeight. For example, with 600.dp available the
    // content area gets 600 - (58 + 108 + 2 + 16) = 416.dp.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Height left for the scrollable content once the top bar, the CTA area, the two 1.dp
        // dividers and the 16.dp spacer are laid out
        val maxContentHeight = maxHeight - (topBarWidgetHeight + bottomCTAHeight + 1.dp * 2 + 16.dp)

        // wrapContentHeight(unbounded = true) lets the column measure at its natural height,
        // ignoring the parent's limit. heightIn then caps it again at maxHeight, so a short sheet
        // hugs its content and a long one stops at the available space.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(unbounded = true)
                .heightIn(max = maxHeight)
        ) {
            TopBar(
                modifier = Modifier.height(topBarWidgetHeight).fillMaxWidth(),
                title = uiModel.title,
                color = titleColor,
                onClose = onClose
            )
            ContentDivider(color = dividerColor)

            // heightIn comes before verticalScroll, so the visible height is capped. Long HTML
            // then scrolls inside the sheet instead of pushing the CTA off screen.
            SeatFeatureContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxContentHeight)
                    .verticalScroll(scrollState),
                contentHtml = uiModel.contentHtml,
                extraReminderText = uiModel.extraReminderText,
                onHtmlLinkClick = onHtmlLinkClick,
                textColor = messageColor
            )
            ContentDivider(color = dividerColor)
            Spacer(modifier = Modifier.height(16.dp))
            BottomCTA(
                modifier = Modifier.fillMaxWidth().height(bottomCTAHeight),
                text = uiModel.ctaButtonText,
                onClick = onCta
            )
        }
    }
}

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String,
    color: Color,
    onClose: () -> Unit
) {
    // The title takes whatever width the spacers and icon leave, through weight(1f), and centers
    // its text within that span.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(24.dp))
        // The image has a null contentDescription, and closeSemantics adds only a test tag, so
        // this call gives the close control no spoken label.
        Image(
            painter = painterResource(R.drawable.ic_close_outlined_dark),
            contentDescription = null,
            modifier = Modifier
                .semantics {closeSemantics()}
                .clickable(onClick = onClose)
        )

        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .semantics {headerSemantics()},
            textAlign = TextAlign.Center,
            style = TravelUIComponentTheme.typography.title.copy(
                color = color,
                fontWeight = FontWeight.Bold,
                lineHeight = 26.sp
            )
        )
        Spacer(modifier = Modifier.width(48.dp))
    }
}

@Composable
fun SeatFeatureContent(
    modifier: Modifier = Modifier,
    contentHtml: String,
    extraReminderText: String?,
    onHtmlLinkClick: (String, String) -> Unit,
    textColor: Color,
) {
    Column(
        modifier = modifier.padding(
            horizontal = 24.dp,
            vertical = 16.dp
        )
    ) {
        // When extraReminderText is null, both the notice and its 10.dp spacer are skipped, so the
        // HTML starts directly under the top padding.
        extraReminderText?.let { text ->
            ExtraReminder(text = text, color = textColor)
            Spacer(modifier = Modifier.height(10.dp))
        }

        // An empty HTML string renders nothing. The column then holds only its padding and any
        // reminder. Link taps are forwarded with both string arguments to onHtmlLinkClick.
        if (contentHtml.isNotEmpty()) {
            HtmlText(
                html = contentHtml,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .semantics { contentSemantics() },
                onUrlClick = onHtmlLinkClick
            )
        }
    }
}

@Composable
fun BottomCTA(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit) {
    Row(
        modifier = modifier.padding(
            horizontal = 24.dp,
        )
    ) {

        // The button is a fixed 52.dp tall inside the 108.dp row. Since Row aligns children to the
        // top by default, the remaining height is empty space below the button.
        CXCtaButton(
            modifier = Modifier.height(52.dp)
                .fillMaxWidth()
                .semantics { ctaSemantics() },
            theme = ButtonTheme.PRIMARY,
            text = text,
            onClick = onClick
        )
    }
}

@Composable
fun ContentDivider(
    modifier: Modifier = Modifier,
    color: Color
) {
    Divider(
        modifier = modifier,
        thickness = 1.dp,
        color = color
    )
}

@Composable
fun ExtraReminder(
    modifier: Modifier = Modifier,
    text: String,
    color: Color
) {
    // The notice is shown with the Notification preset and tagged through noticeSemantics.
    LumiMessageView(
        modifier = modifier.semantics { noticeSemantics() },
        preset = LumiMessageViewPreset.Notification,
        message = text,
    )
}

// region semantics
private fun SemanticsPropertyReceiver.headerSemantics() {
    // heading() lets accessibility services jump to the title as a heading. All tags share the
    // SM_REMINDER_BOTTOM_SHEET prefix so UI tests can find each part of the sheet.
    heading()
    testTag = "SM_REMINDER_BOTTOM_SHEET_HEADER"
}

private fun SemanticsPropertyReceiver.closeSemantics() {
    testTag = "SM_REMINDER_BOTTOM_SHEET_CLOSE"
}

private fun SemanticsPropertyReceiver.contentSemantics() {
    testTag = "SM_REMINDER_BOTTOM_SHEET_CONTENT"
}

private fun SemanticsPropertyReceiver.ctaSemantics() {
    // Role.Button makes accessibility services announce the CTA as a button, in addition to its
    // test tag.
    role = Role.Button
    testTag = "SM_REMINDER_BOTTOM_SHEET_CTA"
}

private fun SemanticsPropertyReceiver.noticeSemantics() {
    testTag = "SM_REMINDER_BOTTOM_SHEET_NOTICE"
}
// endregion semantics
