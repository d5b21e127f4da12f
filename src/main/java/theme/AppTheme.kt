package theme

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.jallenex.tsp.R

/**
 * Semantic colour resource ids of the booking screens (resolved with colorResource), named by
 * role rather than by palette entry.
 */
class AppColors(
    @ColorRes val textPrimary: Int,
    @ColorRes val textSecondary: Int,
    @ColorRes val secondaryText: Int,
    @ColorRes val textDisabled: Int,
    @ColorRes val textSelected: Int,
    @ColorRes val textLink: Int,
    @ColorRes val linkColor: Int,
    @ColorRes val backgroundSecondary: Int,
    @ColorRes val hintBackground: Int,
    @ColorRes val divider: Int,
    @ColorRes val outline: Int,
    @ColorRes val statusDefaultBackground: Int,
    @ColorRes val statusSelectedBackground: Int,
    @ColorRes val statusSelectedText: Int,
    @ColorRes val tabBarBackground: Int,
    @ColorRes val tabIndicator: Int,
    @ColorRes val tabSelectedText: Int,
    @ColorRes val tabUnselectedText: Int,
)

/**
 * Text styles of the booking screens by role.
 */
class AppTextStyles(
    val title: TextStyle,
    val body: TextStyle,
    val caption: TextStyle,
    val link: TextStyle,
)

val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { createAppColors() }

val LocalAppTextStyles: ProvidableCompositionLocal<AppTextStyles> = staticCompositionLocalOf { createAppTextStyles() }

/**
 * Entry point of the semantic theme; like [Theme] it reads composition locals, so it works only
 * inside composition.
 */
object AppTheme {
    val colors: AppColors
        @Composable
        get() = LocalAppColors.current

    val textStyles: AppTextStyles
        @Composable
        get() = LocalAppTextStyles.current
}

private fun createAppColors() = AppColors(
    textPrimary = R.color.text_primary,
    textSecondary = R.color.text_secondary,
    secondaryText = R.color.text_secondary,
    textDisabled = R.color.text_disable,
    textSelected = R.color.text_active,
    textLink = R.color.text_active,
    linkColor = R.color.text_active,
    backgroundSecondary = R.color.background_secondary,
    hintBackground = R.color.background_secondary,
    divider = R.color.line_primary,
    outline = R.color.border_primary,
    statusDefaultBackground = R.color.background_primary,
    statusSelectedBackground = R.color.background_selected_light,
    statusSelectedText = R.color.text_active,
    tabBarBackground = R.color.background_primary,
    tabIndicator = R.color.text_active,
    tabSelectedText = R.color.text_active,
    tabUnselectedText = R.color.text_secondary,
)

private fun createAppTextStyles(): AppTextStyles {
    val gt = FontFamilies2.gtFontFamily
    val rb = FontFamilies2.robotoFontFamily
    return AppTextStyles(
        title = TextStyle(fontFamily = gt, fontSize = 18.sp, fontWeight = FontWeight.Bold),
        body = TextStyle(fontFamily = rb, fontSize = 14.sp),
        caption = TextStyle(fontFamily = rb, fontSize = 12.sp),
        link = TextStyle(fontFamily = rb, fontSize = 14.sp, textDecoration = TextDecoration.Underline),
    )
}
