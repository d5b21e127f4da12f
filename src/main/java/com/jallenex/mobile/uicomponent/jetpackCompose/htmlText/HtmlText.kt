/*
 * Renders an HTML string as clickable Compose text with inline network images. HtmlText has the
 * view model rewrite special characters and parse the markup into an AnnotatedString, then builds
 * inline image slots from the view model's imageDimensionsList flow. InnerHtmlClickableText draws
 * the text with BasicText and turns taps into character offsets, which handleUrlAnnotation maps to
 * URL callbacks. Each image is loaded by Glide in renderImage, and the listener attached in
 * applyImageListener reports its size back to the view model. A new dimensions list then rebuilds
 * the inline content.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.htmlText

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.LazyLoadingScopeImp
import com.jallenex.mobile.uicomponent.R
import com.google.gson.Gson

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    host: String = "",
    horizontalPadding: Dp = 0.dp,
    fontSize: TextUnit = 16.sp,
    lineHeight: TextUnit = 24.sp,
    viewModel: HtmlTextViewModel = viewModel(),
    onUrlClick: (url: String, title: String) -> Unit = { _, _ -> }
) {
    // Both settings are assigned on every recomposition, before the parse below, so the view model
    // already holds the caller's values when parseHtml first runs.
    val context = LocalContext.current

    // Initialize ViewModel settings
    viewModel.horizontalPadding = horizontalPadding
    viewModel.host = host

    // Parse HTML to annotated string
    val htmlText = remember(html) {
        // Special characters are rewritten before parsing. The remember key is html alone, so
        // changing only host or padding does not reparse.
        val replacedHtml = viewModel.replaceSpecialCharToHtmlTag(html)
        viewModel.parseHtml(replacedHtml)
    }

    val imageDimensionsList by viewModel.imageDimensionsList.collectAsState()

    // Each key joins url and imgId with an underscore, so url "a.png" with imgId 2 gives
    // "a.png_2". BasicText draws only the slots whose id in the annotated text equals such a key,
    // and imgId keeps two images with the same url apart.
    val inlineContent = remember(imageDimensionsList) {
        mutableStateMapOf<String, InlineTextContent>().apply {
            imageDimensionsList.forEach { imageData ->
                put(
                    "${imageData.url}_${imageData.imgId}",
                    InlineTextContent(
                        Placeholder(
                            width = imageData.width.sp,
                            height = imageData.height.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        // The Placeholder reserves space in the text layout, while renderImage
                        // draws the image into that space at the listed size.
                        renderImage(
                            width = imageData.width.dp,
                            height = imageData.height.dp,
                            url = imageData.url,
                            alt = imageData.alt,
                            isUpdated = imageData.updatedSize,
                            viewModel = viewModel,
                            imgId = imageData.imgId
                        )
                    }
                )
            }
        }
    }

    val textStyle = TextStyle(
        color = Color(ContextCompat.getColor(context, R.color.neutral_600)),
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilies.roboto,
        lineHeight = lineHeight
    )

    // Keyed on htmlText and onUrlClick, so the tap handler, and with it the pointerInput key,
    // changes only when the text or the callback changes.
    val onTextClick = remember(htmlText, onUrlClick) {
        { offset: Int ->
            handleUrlAnnotation(htmlText, onUrlClick, offset)
        }
    }

    InnerHtmlClickableText(
        text = htmlText,
        modifier = modifier,
        inlineContent = inlineContent,
        style = textStyle,
        onClick = onTextClick
    )
}

@Composable
private fun InnerHtmlClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (offset: Int) -> Unit = {}
) {
    // Holds the latest layout. It stays null until the first onTextLayout call, so taps made
    // before the first layout are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on onClick, so the tap detector restarts with the new handler whenever onClick
    // changes. getOffsetForPosition maps the tap point to a character offset.
    val pressIndicator = Modifier.pointerInput(onClick) {
        detectTapGestures { pos ->
            layoutResult.value?.let { layoutResultValue ->
                onClick(layoutResultValue.getOffsetForPosition(pos))
            }
        }
    }
    
    // Wraps onTextLayout so that each new layout is saved for tap hit-testing before the caller's
    // own callback runs.
    val processedOnTextLayout = remember(onTextLayout) {
        { layoutResultValue: TextLayoutResult ->
            layoutResult.value = layoutResultValue
            onTextLayout(layoutResultValue)
        }
    }
    
    BasicText(
        modifier = modifier.then(pressIndicator),
        text = text,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = processedOnTextLayout
    )
}

/**
 * Sample markup with headings, lists, indented paragraphs, an image, bold, italic and underline, a
 * link, brace-delimited tokens and plain URLs, passed to HtmlText with default settings.
 */
@Composable
fun TestHtmlText() {
    val html = "<h1>Header 1</h1>" +
            "<h2><b>Header 2</b></h2>" +
            "<h3>Header 3</h3>" +
            "<ul><li>Bullet point 1</li><li>Bullet point 2</li></ul>" +
            "<ol><li>Numbered point 1</li><li>Numbnered point 2</li></ol>" +
            "<p style=\"margin-left: 40.0px;\">Indented</p>" +
            "<p style=\"margin-left: 80.0px;\">More indented</p>" +
            "<p style=\"margin-left: 80.0px;\">&nbsp;</p>" +
            "<p style=%\"text-align: left;%\">Below is an image</p>" +
            "<p style=%\"text-align: left;\">" +
            "<img src=\"https://www.w3schools.com/html/images/13_html_images.webp\" " +
            "data-assetref=\"ccsi_created@3x-1742348019217\"></p>" +
            "<p><b>Bold</b></p>" +
            "<p><i>Italic</i></p>" +
            "<p><u>Underlined</u></p>" +
            "<p>Below is line break</p>" +
            "<p>&nbsp;</p>" +
            "<p>Above is line break</p>" +
            "<p><a href=\"https://www.airline.example/en_HK.html\">Inline CTA</a></p>" +
            "<p>{{memberid}} =&nbsp;memberid</p>" +
            "<p>{{maskedmemberid}} =&nbsp;maskedmemberid</p>" +
            "<p>{{email}} =&nbsp;email</p>" +
            "<p>{{maskedemail}} =&nbsp;maskedemail</p>" +
            "<p>{{firstname}} =&nbsp;firstname</p>" +
            "<p>{{lastname}} =&nbsp;lastname</p>" +
            "<p>{{tm}}</p>" +
            "<p>{{c}}</p>" +
            "<p>{{r}}</p>" +
            "<p>#amicon#</p>" +
            "<p>{{amicon}}</p>" +
            "<p>https://www.airline.example/en_HK.html</p>" +
            "<p>CTA URL field exampleapp://latest_news_list</p>"

    HtmlText(html = html)
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun renderImage(
    width: Dp,
    height: Dp,
    url: String,
    alt: String,
    isUpdated: Boolean,
    viewModel: HtmlTextViewModel,
    imgId: Int
) {
    // Centers the image with the align modifier from LazyLoadingScopeImp and fixes its size to the
    // listed width and height in dp.
    val modifier = with(LazyLoadingScopeImp) { Modifier.align(Alignment.Center) }.size(width, height)
    
    // Remembered on the listener's inputs, so the same transform is reused until one of them
    // changes.
    val requestBuilder = remember(isUpdated, viewModel, url, imgId) {
        { builder: com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> ->
            applyImageListener(builder, isUpdated, viewModel, url, imgId)
        }
    }
    
    // The same placeholder drawable shows while loading and after a failure, and the fixed-size
    // modifier keeps the slot the same size in both cases.
    GlideImage(
        model = url,
        contentDescription = alt,
        modifier = modifier,
        contentScale = ContentScale.Fit,
        loading = placeholder(R.drawable.native_content_placeholder),
        failure = placeholder(R.drawable.native_content_placeholder),
        requestBuilderTransform = requestBuilder
    )
}

private fun applyImageListener(
    builder: com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable>,
    isUpdated: Boolean,
    viewModel: HtmlTextViewModel,
    url: String,
    imgId: Int
): com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> {
    // Glide calls the attached listener when the load finishes, and that call is how the decoded
    // size reaches the view model.
    return builder.listener(
        ImageSizeRequestListener(
            isUpdated = isUpdated,
            viewModel = viewModel,
            url = url,
            imgId = imgId
        )
    )
}

// Passes the URL and title (or content, if the title is empty) of the tapped URL annotation to onUrlClick
private fun handleUrlAnnotation(
    htmlText: AnnotatedString,
    onUrlClick: (String, String) -> Unit,
    offset: Int,
) {
    // The range offset..offset returns only the URL-tagged annotations that cover the tapped
    // character. If several overlap, the first is used, and a tap outside any link does nothing.
    htmlText
        .getStringAnnotations("URL", offset, offset)
        .firstOrNull()?.let {
            // The annotation item holds UrlData as JSON, and Gson throws if that JSON is
            // malformed.
            val urlData =
                Gson().fromJson(it.item, UrlData::class.java)
            // For example, an empty title with content "Inline CTA" passes "Inline CTA", while any
            // non-empty title is passed as is.
            onUrlClick(urlData.url, urlData.title.takeIf { title -> title.isEmpty().not() } ?: urlData.content)
        }
}
