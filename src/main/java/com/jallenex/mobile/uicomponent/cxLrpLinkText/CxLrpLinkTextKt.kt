/*
 * Renders a tappable link as a Compose-hosted CustomTextView, optionally with a tinted 24dp icon
 * placed before or after the title. The composable keeps the icon in a remembered ObjectRef and,
 * when the config has no drawable, loads one from a URL through Glide. A finished load bumps a
 * counter state so that AndroidView's update block runs again. computeStyle then restyles the view
 * on each update: text, font, icon span, touch feedback, padding and special-icon conversion.
 * resizeDrawable rasterizes a drawable to a fixed dp size.
 */
package com.jallenex.mobile.uicomponent.cxLrpLinkText

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.MotionEvent

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.convertSpecialIcon
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.ConvertSpecialIconUtils

import kotlin.jvm.internal.Ref

@SuppressLint("ResourceAsColor")
@Composable
fun CXLrpLinkText(
    modifier: Modifier = Modifier,
    config: CXLrpLinkTextConfig = CXLrpLinkTextConfig(),
    onPress: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current

    // The count's value carries no meaning. It only acts as a trigger, since incrementing it
    // invalidates the update block that reads it.
    val iconLoadCount = remember { mutableStateOf(0) }
    // Keyed on both icon sources, so changing either gives a fresh holder. Writes to the ObjectRef
    // do not trigger recomposition, which is why the Glide callback also bumps the count.
    // newDrawable().mutate() gives a separate copy, so tinting does not change the config's
    // drawable.
    val iconDrawable = remember(config.iconImage, config.iconUrlString) {
        Ref.ObjectRef<Drawable?>().apply {
            element = config.iconImage?.constantState?.newDrawable()?.mutate()
        }
    }
    val isFunctionalRight = config.linkStyle == LinkStyle.FUNCTIONAL_RIGHT
    // FUNCTIONAL_RIGHT puts the icon after the title and every other style puts it at the start.
    // The index is taken from the trimmed title, the same text the icon is inserted into.
    val iconInsertionIndex = if (isFunctionalRight) config.title.trim().length else 0
    // Placeholder text that is covered by the icon span
    val iconPlaceholder = "{{HOLDER}}"
    // Converted to pixels in resizeDrawable, so at density 3.0 the icon becomes a 72x72 bitmap.
    val iconSizeDp = 24f
    val iconTextSpacingDp = 4f
    val paddingScale = 2.5f

    iconDrawable.element?.let { d -> DrawableCompat.setTint(d, context.getColor(R.color.lrp_link_with_icon_green)) }

    // The URL is used only when the config supplies no drawable. This check runs on every
    // recomposition while the holder is still empty.
    if (iconDrawable.element == null && config.iconUrlString.isNotEmpty()) {
        Glide.with(context)
            .load(config.iconUrlString)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The holder is set before the count is incremented, so the update this
                    // triggers already finds the drawable.
                    iconDrawable.element = resource
                    DrawableCompat.setTint(resource, context.getColor(R.color.lrp_link_with_icon_green))
                    iconLoadCount.value++
                    return false
                }
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the holder stays empty and the view shows only the title.
                    iconDrawable.element = null
                    return false
                }
            })
            .submit()
    }

    AndroidView(
        factory = { ctx -> CustomTextView(ctx) },
        modifier = modifier.wrapContentHeight().wrapContentHeight(),
        update = { view ->
            // Reading the count makes a finished icon load run update again.
            iconLoadCount.value
            computeStyle(
                view,
                config,
                iconDrawable,
                context,
                iconSizeDp,
                iconTextSpacingDp,
                iconInsertionIndex,
                iconPlaceholder,
                paddingScale,
                onPress,
                onClick
            )
        }
    )
}

private fun computeStyle(
    view: CustomTextView,
    config: CXLrpLinkTextConfig,
    iconDrawable: Ref.ObjectRef<Drawable?>,
    context: Context,
    iconSizeDp: Float,
    iconTextSpacingDp: Float,
    iconInsertionIndex: Int,
    iconPlaceholder: String,
    paddingScale: Float,
    onPress: () -> Unit,
    onClick: () -> Unit
) {
    // The plain title is set first and is replaced later only if an icon is ready.
    view.text = config.title
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    view.setTextColor(view.context.getColor(R.color.cx_lrp_link))
    view.setLineHeight(CommonUtils.dp2px(view.context, 22f))
    // Only INLINE uses the bold font, and every other style uses the regular one.
    if(config.linkStyle == LinkStyle.INLINE) {
        view.setTypeface(view.context.getString(R.string.font_bold))
    } else {
        view.setTypeface(view.context.getString(R.string.font_regular))
    }
    // Replaces the held drawable with a bitmap copy of exactly the icon size.
    iconDrawable.element = iconDrawable.element?.let { d ->
        resizeDrawable(context, d, iconSizeDp, iconSizeDp)
    }

    iconDrawable.element?.let { readyIcon: Drawable ->
        val sb = StringBuilder(config.title.trim())
        // For example, with the title " Learn more " trimmed to "Learn more" (10 characters),
        // FUNCTIONAL_RIGHT gives index 10 and the text "Learn more{{HOLDER}}". Other styles insert
        // at index 0.
        sb.insert(iconInsertionIndex, iconPlaceholder)
        val withIcon = SpannableString(sb.toString()).apply {
            // The span covers exactly the 10 placeholder characters, from index to index+10.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            setSpan(
                CenteredImageSpan(readyIcon, CommonUtils.dp2px(context, iconTextSpacingDp)),
                iconInsertionIndex,
                iconInsertionIndex + iconPlaceholder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        view.text = withIcon
    }

    view.isClickable = true
    // Returning true on ACTION_DOWN keeps the gesture, so UP or CANCEL arrive here. Other actions
    // return false.
    view.setOnTouchListener { v, event ->
        when (event.action) {
            // Press feedback shows on touch-down. onClick and onPress wait for the finger to
            // lift.
            MotionEvent.ACTION_DOWN -> {
                view.setTextColor(context.getColor(R.color.button_primary_pressed))
                iconDrawable.element?.let { DrawableCompat.setTint(it, context.getColor(R.color.button_primary_pressed)) }
                true
            }
            MotionEvent.ACTION_UP -> {
                view.setTextColor(context.getColor(R.color.lrp_link_with_icon_green))
                iconDrawable.element?.let { DrawableCompat.setTint(it, context.getColor(R.color.lrp_link_with_icon_green)) }
                // performClick keeps the view's standard click handling. onClick then runs before
                // onPress.
                v.performClick()
                onClick()
                onPress()
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture restores the colours but calls neither callback.
                view.setTextColor(context.getColor(R.color.lrp_link_with_icon_green))
                iconDrawable.element?.let { DrawableCompat.setTint(it, context.getColor(R.color.lrp_link_with_icon_green)) }
                true
            }
            else -> false
        }
    }
    // Only bottom padding is set, 2.5dp converted to pixels.
    view.setPadding(0, 0, 0, CommonUtils.dp2px(context, paddingScale))
    // This runs last, so it sees the final text, including any icon span.
    if(ConvertSpecialIconUtils.containsAny(view.text)) {
        view.convertSpecialIcon()
    }
}

/**
 * Each size is dp times density, truncated to int, so 24dp at density 2.625 gives 63px. The source
 * drawable's bounds are changed as a side effect.
 */
fun resizeDrawable(context: Context, drawable: Drawable, widthDp: Float, heightDp: Float): Drawable {
    val bitmap = Bitmap.createBitmap(
        (widthDp * context.resources.displayMetrics.density).toInt(),
        (heightDp * context.resources.displayMetrics.density).toInt(),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return BitmapDrawable(context.resources, bitmap)
}
