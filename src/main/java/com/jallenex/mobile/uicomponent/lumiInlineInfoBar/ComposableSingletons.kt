package com.jallenex.mobile.uicomponent.lumiInlineInfoBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

/** Sample bars covering icons, sizes, backgrounds and inline markup in the content text. */
internal val lumiInlineInfoBarSamples: @Composable () -> Unit = {
    LumiInlineInfoBarView(title = "Title (OPTIONAL)", body = "Content body display", background = LumiInlineInfoBarView.Background.Solid(DesignSystem.colors.backgroundNeutralYellow), onClick = {})
    LumiInlineInfoBarView(title = "Title with Icon", body = "Content body display with icon", graphic = Graphic("", "Image icon"), background = LumiInlineInfoBarView.Background.Gradient(DesignSystem.gradients.membershipGreen), onClick = {})
    LumiInlineInfoBarView(title = "No Arrow", body = "Content body without arrow", graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), "Image icon"), textColor = DesignSystem.colors.contentNeutralInverse, color = null, background = LumiInlineInfoBarView.Background.Gradient(DesignSystem.gradients.membershipDiamond), onClick = {})
    LumiInlineInfoBarView(title = "Small", body = "Small size bar", graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), "Image icon", ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary)), size = LumiInlineInfoBarView.BarSize.Small, background = LumiInlineInfoBarView.Background.Gradient(DesignSystem.gradients.membershipDiamondPlus), onClick = {})
    LumiInlineInfoBarView(body = "Content body display without title", graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), "Image icon", ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary)), onClick = {})
    LumiInlineInfoBarView(title = "Gradient", body = "Content with gradient background", graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), "Image icon", ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary)), background = LumiInlineInfoBarView.Background.Gradient(DesignSystem.gradients.pillarWellnessLight), onClick = {})
    LumiInlineInfoBarView(title = "Long Content", body = "This is a very long content body that should be truncated after three rows. ".repeat(5), graphic = Graphic(painterResource(R.drawable.ic_3_0_image_filled), "Image icon", ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary)), onClick = {})
    LumiInlineInfoBarView(title = "All Tags Test", body = "Text with <b>bold</b>, <i>italic</i>, <u>underline</u>, and <s>strikethrough</s>. Also has <a href=\"https://example.com\" data-mobile-use=\"open\">a link</a>.", onClick = {})
    LumiInlineInfoBarView(title = "Nested Tags", body = "Text with <b><i>bold italic</i></b> and <u><b>bold underline</b></u> combinations.", onClick = {})
    LumiInlineInfoBarView(title = "Multiple Links", body = "First <a href=\"https://airline.example/checkin\" data-mobile-use=\"open\">check in</a> link. Second <a href=\"https://airline.example/promotions\" data-mobile-use=\"open\">promotions</a> link.", onClick = {})
    LumiInlineInfoBarView(title = "Formatted Link", body = "Click <a href=\"https://airline.example\" data-mobile-use=\"open\"><b>here</b></a> for <i>more</i> <u>information</u>.", onClick = {})
    LumiInlineInfoBarView(title = "Consecutive Tags", body = "<b>Bold</b><i>Italic</i><u>Underline</u><s>Strike</s> all together.", onClick = {})
    LumiInlineInfoBarView(title = "Empty Tags Test", body = "Text with <b></b> empty bold, <i></i> empty italic, and <a href=\"https://example.com\" data-mobile-use=\"open\"></a> empty link.", onClick = {})
    LumiInlineInfoBarView(title = "Malformed Tags", body = "Text with <b>unclosed bold, <i>nested unclosed italic</i>, and <u>proper underline</u>.", onClick = {})
    LumiInlineInfoBarView(title = "Link Attributes", body = "Link <a data-mobile-use=\"open\">without href</a> and <a href=\"https://airline.example\">without data-mobile-use</a>.", onClick = {})
    LumiInlineInfoBarView(title = "Special Characters", body = "Price: <s>\$299</s> <b>\$199</b>. Discount: <i>30%</i> off. Contact: <a href=\"mailto:support@airline.example\" data-mobile-use=\"open\">support@airline.example</a>.", onClick = {})
    LumiInlineInfoBarView(body = "Body only: <b>Bold</b> <i>Italic</i> <u>Underline</u> <s>Strike</s> <a href=\"https://airline.example\" data-mobile-use=\"open\">Link</a>.", onClick = {})
    LumiInlineInfoBarView(title = "Complex Nesting", body = "Start with <b>bold containing <i>italic</i> and <u>underline</u></b>. Then <i>italic with <b>bold</b> and <s>strike</s></i>. Link: <a href=\"https://airline.example\" data-mobile-use=\"open\"><b><i>Bold Italic Link</i></b></a>.", onClick = {})
}
