package com.jallenex.mobile.uicomponent.lumiInlineInfoBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

/** Sample bars covering icons, sizes, backgrounds and inline markup in the content text. */
internal val lumiInlineInfoBarSamples: @Composable () -> Unit = {
    LumiInlineInfoBarView(title = "Title (OPTIONAL)", content = "Content body display", background = LumiInlineInfoBarView.Background.Solid(DesignSystem.colors.backgroundNeutralYellow), onClick = {})
    LumiInlineInfoBarView(title = "Title with Icon", content = "Content body display with icon", leadingIcon = Graphic("", "Image icon"), background = LumiInlineInfoBarView.Background.Gradient(DesignSystem.gradients.membershipGreen), onClick = {})
    LumiInlineInfoBarView(title = "No Arrow", content = "Content body without arrow", leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), "Image icon"), contentColor = DesignSystem.colors.contentNeutralInverse, trailingIcon = null, background = LumiInlineInfoBarView.Background.Gradient(DesignSystem.gradients.membershipDiamond), onClick = {})
    LumiInlineInfoBarView(title = "Small", content = "Small size bar", leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), "Image icon", ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary)), barSize = LumiInlineInfoBarView.BarSize.Small, background = LumiInlineInfoBarView.Background.Gradient(DesignSystem.gradients.membershipDiamondPlus), onClick = {})
    LumiInlineInfoBarView(content = "Content body display without title", leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), "Image icon", ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary)), onClick = {})
    LumiInlineInfoBarView(title = "Gradient", content = "Content with gradient background", leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), "Image icon", ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary)), background = LumiInlineInfoBarView.Background.Gradient(DesignSystem.gradients.pillarWellnessLight), onClick = {})
    LumiInlineInfoBarView(title = "Long Content", content = "This is a very long content body that should be truncated after three rows. ".repeat(5), leadingIcon = Graphic(painterResource(R.drawable.ic_3_0_image_filled), "Image icon", ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary)), onClick = {})
    LumiInlineInfoBarView(title = "All Tags Test", content = "Text with <b>bold</b>, <i>italic</i>, <u>underline</u>, and <s>strikethrough</s>. Also has <a href=\"https://example.com\" data-mobile-use=\"open\">a link</a>.", onClick = {})
    LumiInlineInfoBarView(title = "Nested Tags", content = "Text with <b><i>bold italic</i></b> and <u><b>bold underline</b></u> combinations.", onClick = {})
    LumiInlineInfoBarView(title = "Multiple Links", content = "First <a href=\"https://airline.example/checkin\" data-mobile-use=\"open\">check in</a> link. Second <a href=\"https://airline.example/promotions\" data-mobile-use=\"open\">promotions</a> link.", onClick = {})
    LumiInlineInfoBarView(title = "Formatted Link", content = "Click <a href=\"https://airline.example\" data-mobile-use=\"open\"><b>here</b></a> for <i>more</i> <u>information</u>.", onClick = {})
    LumiInlineInfoBarView(title = "Consecutive Tags", content = "<b>Bold</b><i>Italic</i><u>Underline</u><s>Strike</s> all together.", onClick = {})
    LumiInlineInfoBarView(title = "Empty Tags Test", content = "Text with <b></b> empty bold, <i></i> empty italic, and <a href=\"https://example.com\" data-mobile-use=\"open\"></a> empty link.", onClick = {})
    LumiInlineInfoBarView(title = "Malformed Tags", content = "Text with <b>unclosed bold, <i>nested unclosed italic</i>, and <u>proper underline</u>.", onClick = {})
    LumiInlineInfoBarView(title = "Link Attributes", content = "Link <a data-mobile-use=\"open\">without href</a> and <a href=\"https://airline.example\">without data-mobile-use</a>.", onClick = {})
    LumiInlineInfoBarView(title = "Special Characters", content = "Price: <s>\$299</s> <b>\$199</b>. Discount: <i>30%</i> off. Contact: <a href=\"mailto:support@airline.example\" data-mobile-use=\"open\">support@airline.example</a>.", onClick = {})
    LumiInlineInfoBarView(content = "Body only: <b>Bold</b> <i>Italic</i> <u>Underline</u> <s>Strike</s> <a href=\"https://airline.example\" data-mobile-use=\"open\">Link</a>.", onClick = {})
    LumiInlineInfoBarView(title = "Complex Nesting", content = "Start with <b>bold containing <i>italic</i> and <u>underline</u></b>. Then <i>italic with <b>bold</b> and <s>strike</s></i>. Link: <a href=\"https://airline.example\" data-mobile-use=\"open\"><b><i>Bold Italic Link</i></b></a>.", onClick = {})
}
