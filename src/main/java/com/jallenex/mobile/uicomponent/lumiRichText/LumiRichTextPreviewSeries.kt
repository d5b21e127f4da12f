package com.jallenex.mobile.uicomponent.lumiRichText

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jallenex.mobile.uicomponent.CXTheme

/** Preview of a rich text sample inside the overlay layout, lifestyle (LS) look. */
@Preview(name = "LS", widthDp = 360, showBackground = true)
annotation class LumiOverlayLayoutLSPreview

/** Preview of a rich text sample on a travel shopping (TSP) page. */
@Preview(name = "TSP", widthDp = 360, showBackground = true)
annotation class TSPreviewLayout

/** Preview of a rich text sample on a travel (TL) page. */
@Preview(name = "TL", widthDp = 360, showBackground = true)
annotation class TLPreviewLayout

/** Theme the preview series is drawn in. */
internal val theme: CXTheme = CXTheme.CXMOBILE

/** Page of each sample set that the previews show. */
internal val pageIndex: Int = 0

/**
 * Sample rich texts for the previews; [pageIndex] picks one page of a set (wrapping around).
 */
class SeriesGenerator(val theme: CXTheme, val pageIndex: Int) {

    private fun page(pages: List<String>) = pages[Math.floorMod(pageIndex, pages.size)]

    @Composable
    fun LumiRichTextSampleSet() {
        LumiRichText(text = page(SAMPLE_PAGES))
    }

    @Composable
    fun LumiRichTextSampleSetRaytheon() {
        LumiRichText(
            text = page(SAMPLE_PAGES),
            h4Typography = LumiRichTextH4Typography.Subtitle1,
            bodyTypography = LumiRichTextBodyTypography.BodyText2
        )
    }

    @Composable
    fun LumiRichTextSampleSetP2() {
        LumiRichText(text = page(SAMPLE_PAGES_P2), bodyTypography = LumiRichTextBodyTypography.BodyText3)
    }

    @Composable
    fun LumiRichTextImageSample() {
        LumiRichText(text = "<h4>Image</h4><p><img src=\"/content/sample.jpg\" width=\"16\" height=\"9\"></p>")
    }

    private companion object {
        val SAMPLE_PAGES = listOf(
            "<h4>Heading 4</h4><h5>Heading 5</h5><p>Body text with <a href=\"https://www.airline.example\">a link</a>.</p>",
            "<h4>Lists</h4><ul><li>First item</li><li>Second item</li></ul><ol><li>One</li><li>Two</li></ol>"
        )
        val SAMPLE_PAGES_P2 = listOf(
            "<h5>Nested list</h5><ul><li>Item<ul><li>Sub item</li></ul></li></ul><p><b>Bold</b> and <i>italic</i>.</p>"
        )
    }
}
