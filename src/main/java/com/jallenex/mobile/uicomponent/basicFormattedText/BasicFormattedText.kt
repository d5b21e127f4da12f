/*
 * Renders a small HTML subset as styled Compose text and reports taps on inline links.
 * parseHtmlString turns the Jsoup-parsed body's top-level nodes into an AnnotatedString, in which
 * each link carries "text" and "url" string annotations plus a bold brand-colored span.
 * BasicFormattedText merges the explicit parameters into a style and passes the text to
 * CustomClickableText. CustomClickableText keeps the latest layout result and maps a released
 * pointer position to a character offset. The onClick lambda then looks up both annotations at
 * that offset and raises onInlineLinkClick only when both are found.
 */
package com.jallenex.mobile.uicomponent.basicFormattedText

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

import org.jsoup.Jsoup

import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.core.utils.toErr
import com.jallenex.mobile.core.utils.toOk
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

@androidx.compose.runtime.Composable
public fun BasicFormattedText(
  html: kotlin.String,
  modifier: androidx.compose.ui.Modifier = Modifier,
  color: androidx.compose.ui.graphics.Color = Color.Unspecified,
  fontSize: androidx.compose.ui.unit.TextUnit = TextUnit.Unspecified,
  fontStyle: androidx.compose.ui.text.font.FontStyle? = null,
  fontWeight: androidx.compose.ui.text.font.FontWeight? = null,
  fontFamily: androidx.compose.ui.text.font.FontFamily? = null,
  letterSpacing: androidx.compose.ui.unit.TextUnit = TextUnit.Unspecified,
  textDecoration: androidx.compose.ui.text.style.TextDecoration? = null,
  textAlign: androidx.compose.ui.text.style.TextAlign? = null,
  lineHeight: androidx.compose.ui.unit.TextUnit = TextUnit.Unspecified,
  overflow: androidx.compose.ui.text.style.TextOverflow = TextOverflow.Clip,
  softWrap: kotlin.Boolean = true,
  maxLines: kotlin.Int = Int.MAX_VALUE,
  onTextLayout: ((TextLayoutResult) -> Unit)? = null,
  style: androidx.compose.ui.text.TextStyle = LocalTextStyle.current,
  onInlineLinkClick: ((InlineLinkEvent) -> Unit)? = null,
) {
  // Parsing is not wrapped in remember, so the HTML is parsed again on every recomposition.
  val string = parseHtmlString(DesignSystem.colors, html)
  val annotatedText =
      when (string) {
          is Ok -> string.value
          is ErrResult -> {
              // The raw markup, tags included, is shown as plain text with no annotations, so no
              // tap can match a link.
              AnnotatedString(html)  // fallback
          }
      }
  // Explicit parameters override style only when they are specified; Unspecified or null values
  // keep the values from style.
  val mergedStyle =
      style.merge(TextStyle(
          color = color,
          fontSize = fontSize,
          fontWeight = fontWeight,
          fontStyle = fontStyle,
          fontFamily = fontFamily,
          letterSpacing = letterSpacing,
          textDecoration = textDecoration,
          textAlign = textAlign ?: TextAlign.Unspecified,
          lineHeight = lineHeight
      ))
  CustomClickableText(
      text = annotatedText,
      modifier = modifier,
      style = mergedStyle,
      softWrap = softWrap,
      overflow = overflow,
      maxLines = maxLines,
      onTextLayout = onTextLayout ?: { _ -> },
      onClick = { offset ->
        val stringAnnotationUrl =
            annotatedText.getStringAnnotations("url", offset, offset).firstOrNull()?.item
        val stringAnnotationText =
            annotatedText.getStringAnnotations("text", offset, offset).firstOrNull()?.item
        if (stringAnnotationUrl != null && stringAnnotationText != null) {
          // The lambda returns true whenever both annotations exist at the offset, even if
          // onInlineLinkClick is null, so the up event is still consumed. In the preview, only the
          // characters of "you" carry both annotations.
          onInlineLinkClick?.invoke(
              InlineLinkEvent(url = stringAnnotationUrl, text = stringAnnotationText)
          )
          true
        } else false
      }
  )
}

@androidx.compose.runtime.Composable
private fun CustomClickableText(
  text: AnnotatedString,
  modifier: Modifier = Modifier,
  style: TextStyle = TextStyle.Default,
  softWrap: Boolean = true,
  overflow: TextOverflow = TextOverflow.Clip,
  maxLines: Int = Int.MAX_VALUE,
  onTextLayout: (TextLayoutResult) -> Unit = {},
  onClick: (offset: Int) -> Boolean
) {
  // This is null until the first layout pass, and any tap that arrives before then is ignored.
  val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
  val pressIndicator =
      Modifier.pointerInput(text, onClick) {
        awaitEachGesture {
          // Passing requireUnconsumed = false lets a gesture start even when another handler has
          // already consumed the down event.
          awaitFirstDown(requireUnconsumed = false)
          // This returns null if the gesture is cancelled, for example when the pointer leaves the
          // bounds or its change is consumed elsewhere, and then no click is reported.
          val upChange = waitForUpOrCancellation() ?: return@awaitEachGesture
          // The offset is taken from where the pointer is released, not from where it first went
          // down.
          layoutResult.value?.let { layoutResult ->
            // The up event is consumed only when the click was handled
            if (onClick(layoutResult.getOffsetForPosition(upChange.position))) {
              upChange.consume()
            }
          }
        }
        detectTapGestures(
            onTap = {
              layoutResult.value?.let { layoutResult ->
                onClick(layoutResult.getOffsetForPosition(it))
              }
            }
        )
      }

  // The layout result is stored before it is forwarded, so the pointer handler and the caller both
  // see the same layout.
  BasicText(
      text = text,
      modifier = modifier.then(pressIndicator),
      style = style,
      onTextLayout = {
        layoutResult.value = it
        onTextLayout(it)
      },
      overflow = overflow,
      softWrap = softWrap,
      maxLines = maxLines
  )
}

@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
private fun MyPreview() {
  // Clicking the link replaces the trailing text with the event's string form, which exercises
  // re-parsing with new HTML.
  val toolTipText = remember { mutableStateOf("hey") }
  BasicFormattedText(
      html = """What about <a href="https://www.w3schools.com">you</a> """ + toolTipText.value,
      onInlineLinkClick = { toolTipText.value = it.toString() }
  )
}

/**
 * Text and element nodes give their normalized text, while any other node, such as a comment,
 * gives its toString form.
 */
private fun nodePlainText(node: org.jsoup.nodes.Node): String =
    when (node) {
      is TextNode -> node.text()
      is Element -> node.text()
      else -> node.toString()
    }

// Handles text, <br>, <b> and <a> nodes at the top level of the body
private fun parseHtmlString(
  colors: DesignSystem.Colors,
  htmlString: String
): Result2<AnnotatedString, Exception> {
  // Any Exception raised while parsing or building is returned as an Err rather than thrown.
  return try {
    val document = Jsoup.parse(htmlString)
    val builder = AnnotatedString.Builder()
    // Only direct children of body are read. Top-level elements other than br, b and a, such as p
    // or i, are dropped together with their contents.
    document.body().childNodes().forEach { node ->
      when (node) {
        is TextNode -> builder.append(node.text())
        is Element ->
            when (node.tagName()) {
              "br" -> builder.append("\n")
              "b" ->
                  node.childNodes().firstOrNull()?.let { child ->
                    builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                      // Only the first child of <b> is used. For example, with <b>x<i>y</i></b>
                      // only "x" is kept; nodePlainText gives the node's plain text.
                      append(nodePlainText(child))
                    }
                  }
              "a" ->
                  node.childNodes().firstOrNull()?.let { child ->
                    val linkStyle =
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            color = colors.contentBrandJadeDefault
                        )
                    // When the href attribute is absent, Jsoup returns an empty string, which is
                    // still non-null, so a tap still raises the event.
                    val href = node.attr("href")
                    val linkText = nodePlainText(child)
                    // Both annotations cover exactly the appended link text, so a lookup at any
                    // offset inside the link finds both. An <a> with no child nodes adds nothing.
                    builder.withAnnotation("text", linkText) {
                      withAnnotation("url", href) {
                        withStyle(linkStyle) { append(linkText) }
                      }
                    }
                  }
            }
      }
    }
    // Styles and annotations are all closed by the with-blocks, so the builder holds no open
    // ranges at this point.
    builder.toAnnotatedString().toOk()
  } catch (e: Exception) {
    e.toErr()
  }
}
