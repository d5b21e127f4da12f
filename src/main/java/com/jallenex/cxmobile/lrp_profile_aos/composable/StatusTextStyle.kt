/*
 * Maps each status text variant to a DesignSystem typography style and a color resource id.
 * Callers pick a constant and call both methods. SpecialRate and SectionTitle share subtitle1 but
 * differ in color: SectionTitle uses the benefits header color, while the other three use
 * neutral_600.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppFonts
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal enum class StatusTextStyle {
    SpecialRate{
        override fun resolveTextStyle(): TextStyle {
            return DesignSystem.typography.subtitle1
        }
        override fun getTextColorRes(): Int {
            return R.color.neutral_600
        }
    }, 
    BenefitHighlight{
        override fun resolveTextStyle(): TextStyle {
            // copy keeps every other body3 attribute and overrides only the weight and the font
            // family.
            return DesignSystem.typography.body3.copy(fontWeight = FontWeight.Normal, fontFamily = AppFonts.cathaySans)
        }
        override fun getTextColorRes(): Int {
            return R.color.neutral_600
        }
    }, 
    CardTitle{
        override fun resolveTextStyle(): TextStyle {
            return DesignSystem.typography.header3
        }
        override fun getTextColorRes(): Int {
            return R.color.neutral_600
        }
    }, 
    SectionTitle{
        override fun resolveTextStyle(): TextStyle {
            return DesignSystem.typography.subtitle1
        }
        override fun getTextColorRes(): Int {
            return R.color.benefits_detail_page_header_color
        }
    };

    public abstract fun resolveTextStyle(): TextStyle

    /**
     * Returns an R.color resource id rather than a color value, so callers must resolve it against
     * a Context before drawing.
     */
    public abstract fun getTextColorRes(): Int
}
