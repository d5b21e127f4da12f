/*
 * Renders a rounded, outlined message card in Compose. The card holds an optional leading icon, a
 * text column and an optional trailing close button. The preset overload only takes its default
 * container color and icon from LumiMessageViewPreset and forwards every argument to the general
 * overload, which draws the row. TextColumn picks which text parts appear, and Title, Message and
 * Link each pass their string to LumiTextView.BasicFormatted with their own color, weight and type
 * style. A private helper also turns a small HTML subset into an AnnotatedString wrapped in
 * Result2.
 */
package com.jallenex.mobile.uicomponent.lumiMessage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.jsoup.Jsoup

import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.core.utils.toErr
import com.jallenex.mobile.core.utils.toOk
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals

import kotlin.collections.firstOrNull

import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

/**
 * Shared by background and border so the fill and the 1dp outline use the same 8dp corners.
 */
private val Shape = RoundedCornerShape(8.dp)
val LumiMessageViewErrorIcon: @Composable () -> Unit = ComposableSingletonsLumiMessageViewKt.errorIcon
val LumiMessageViewWarningIcon: @Composable () -> Unit = ComposableSingletonsLumiMessageViewKt.warningIcon
val LumiMessageViewReminderIcon: @Composable () -> Unit = ComposableSingletonsLumiMessageViewKt.reminderIcon
val LumiMessageViewNotificationIcon: @Composable () -> Unit = ComposableSingletonsLumiMessageViewKt.notificationIcon
/**
 * Public lambdas, so callers can pass them as the icon or closeButton argument. The close button
 * receives the click handler as its parameter instead of capturing it.
 */
val LumiMessageViewCloseButton: @Composable ((onClick: (() -> Unit)?) -> Unit) = ComposableSingletonsLumiMessageViewKt.closeButton

/**
 * Preset defaults apply only when an argument is omitted. Passing icon = null explicitly removes
 * the preset icon, and passing containerColor replaces the preset color.
 */
@Composable
fun LumiMessageView(
    modifier: Modifier = Modifier,
    preset: LumiMessageViewPreset,
    message: String,
    onMessageLinkClick: ((InlineLinkClick) -> Unit)? = null,
    containerColor: Color = preset.containerColor,
    icon: @Composable (() -> Unit)? = preset.icon,
    title: String? = null,
    onTitleLinkClick: ((InlineLinkClick) -> Unit)? = null,
    link: String? = null,
    onLinkClick: (() -> Unit)? = null,
    closeButton: @Composable ((onClick: (() -> Unit)?) -> Unit)? = LumiMessageViewCloseButton,
    onCloseClick: (() -> Unit)? = null
) {
    LumiMessageView(
        modifier = modifier,
        icon = icon,
        title = title,
        onTitleLinkClick = onTitleLinkClick,
        message = message,
        onMessageLinkClick = onMessageLinkClick,
        link = link,
        onLinkClick = onLinkClick,
        closeButton = closeButton,
        onCloseClick = onCloseClick,
        containerColor = containerColor
    )
}

@Composable
fun LumiMessageView(
    modifier: Modifier = Modifier,
    message: String,
    onMessageLinkClick: ((InlineLinkClick) -> Unit)? = null,
    containerColor: Color = Color.White,
    icon: @Composable (() -> Unit)? = null,
    title: String? = null,
    onTitleLinkClick: ((InlineLinkClick) -> Unit)? = null,
    link: String? = null,
    onLinkClick: (() -> Unit)? = null,
    closeButton: @Composable ((onClick: (() -> Unit)?) -> Unit)? = LumiMessageViewCloseButton,
    onCloseClick: (() -> Unit)? = null
) {
    // Fixed outline color, independent of containerColor and of any preset.
    val outlineColor = Color(230, 231, 232, 255)
    // The caller's modifier comes first, so padding the caller adds lies outside the card.
    // Background and border come before the inner padding, so they cover the padded area.
    Row(
        modifier = modifier
            .background(containerColor, Shape)
            .border(1.dp, outlineColor, Shape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A null icon emits nothing, and spacedBy then puts its 4dp gap only between the children
        // that are present.
        icon?.invoke()
        TextColumn(
            title = title,
            titleLink = onTitleLinkClick,
            message = message,
            messageLink = onMessageLinkClick,
            link = link,
            linkClick = onLinkClick
        )
        // Called even when onCloseClick is null, so the default button is still drawn and gets a
        // null handler. Only closeButton = null hides it.
        closeButton?.invoke(onCloseClick)
    }
}

@Composable
private fun RowScope.TextColumn(
    title: String?,
    titleLink: ((InlineLinkClick) -> Unit)? = null,
    message: String,
    messageLink: ((InlineLinkClick) -> Unit)? = null,
    link: String?,
    linkClick: (() -> Unit)?
) {
    // weight(1f) gives the column the width left after the icon and close button are measured, so
    // long text wraps and does not push the close button out of the row.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty title is treated like null, so no blank bold line is drawn.
        if (!title.isNullOrEmpty()) {
            Title(title, titleLink)
        }

        // The message is always rendered, even when it is empty.
        Message(message, messageLink)

        // The link line appears only for a non-empty string. A null linkClick still leaves the
        // text clickable, and a tap does nothing.
        if (!link.isNullOrEmpty()) {
            Link(link, linkClick)
        }
    }
}

@Composable
private fun Title(title: String, onClick: ((InlineLinkClick) -> Unit)? = null) {
    LumiTextView.BasicFormatted(
        text = title,
        visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary,
            fontWeight = FontWeight.Bold),
        style = DesignSystem.typography.subtitle1,
        onInlineLinkClick = onClick
    )
}
@Composable
private fun Message(message: String, onClick: ((InlineLinkClick) -> Unit)? = null) {
    LumiTextView.BasicFormatted(
        text = message,
        visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary,
            fontWeight = FontWeight.Normal),
        style = DesignSystem.typography.body3,
        onInlineLinkClick = onClick
    )
}
@Composable
private fun Link(link: String, onClick: (() -> Unit)?) {
    // TagFormatting.Ignored is passed for the link text, unlike Title and Message. The whole text
    // is the click target.
    LumiTextView.BasicFormatted(
        text = link,
        visuals = TextVisuals(color = DesignSystem.colors.contentBrandJadeDefault,
            fontWeight = FontWeight.SemiBold),
        style = DesignSystem.typography.body3,
        htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            onClick?.invoke()
        }
    )
}

@Preview
@Composable
private fun Preview() {
    LumiMessageView(preset = LumiMessageViewPreset.Error, message = "My Message", title = "My Title")
}

// Only top-level text, <b> (first child) and <br> nodes of the body are converted.
private fun parseHtmlString(htmlString: String): Result2<AnnotatedString, Exception> {
    // Any exception thrown while parsing or building is returned through toErr, not thrown to the
    // caller.
    return try {
        val document = Jsoup.parse(htmlString)
        buildAnnotatedString {
            // Jsoup.parse places the input inside a body element, so these are the top-level
            // nodes. For example, "Hi <b>Bob</b><br>there" gives "Hi ", then "Bob" in bold, a
            // newline, and "there". Other tags such as <i> are dropped together with their
            // content.
            document.body().childNodes().forEach { node ->
                when (node) {
                    is TextNode -> {
                        append(node.text())
                    }
                    is Element -> {
                        when (node.tagName()) {
                            "b" -> {
                                // A <b> with no children appends nothing. Only the first child is
                                // kept, so "<b>a<i>b</i></b>" keeps just "a".
                                node.childNodes().firstOrNull()?.let { boldNode ->
                                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                        // toString gives the node's serialized HTML rather than
                                        // its plain text. A nested element such as <i>x</i> is
                                        // therefore appended with its tags, in bold.
                                        append(boldNode.toString())
                                    }
                                }
                            }
                            "br" -> append("\n")
                        }
                    }
                }
            }
        }.toOk()
    } catch (e: Exception) {
        e.toErr()
    }
}
