/*
 * Hosts the LinkBlock composable inside an Android view configured from XML attributes. Content,
 * icon and click listener are Compose state, so changing them after construction recomposes the
 * block. The colours, text colour id and font name are plain fields, read only when Content()
 * composes. The constructor starts from resource defaults, lets each attribute override them, and
 * then recycles the TypedArray.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.AbstractComposeView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.theme.LinkBlockTheme

class LinkBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AbstractComposeView(context, attrs, defStyle) {

    /**
     * These are defaults from resources, replaced in the constructor when the matching colour
     * attribute is set.
     */
    var pressColor = Color(context.resources.getColor(R.color.link_block_bg_dark_green_press))
    var unPressColor = Color(context.resources.getColor(R.color.link_block_bg_dark_green))
    /**
     * This is a colour resource id passed as textColorId, not a colour value.
     */
    var contentTextColor = R.color.cx_white
    var iconId by mutableStateOf(R.drawable.icon_arrow)
    var fontName: String? = ""
    var content by mutableStateOf("")
    var cxLinkBlockClickInterface: LinkBlock.CXLinkBlockClickInterface? by mutableStateOf<LinkBlock.CXLinkBlockClickInterface?>(null)

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.LinkBlockView, 0, 0)
        val customFont = attr.getString(R.styleable.LinkBlockView_linkBlockCustomFont)
        fontName = if (customFont.isNullOrEmpty()) {
            context.getString(R.string.font_regular)
        } else {
            customFont
        }
        // The current iconId is the attribute default, so without linkBlockIconId the arrow icon
        // stays.
        setLinkBlockIcon(attr.getResourceId(R.styleable.LinkBlockView_linkBlockIconId, iconId))

        val content = attr.getString(R.styleable.LinkBlockView_linkBlockContent)
        // Unlike the message note view, setting content here does not rebuild the composition;
        // later changes recompose the view.
        setLinkBlockContent(content)

        // When a color attribute is not set, the color loaded from resources is kept.
        pressColor = Color(attr.getColor(R.styleable.LinkBlockView_linkBlockPressColor, pressColor.toArgb()))
        unPressColor = Color(attr.getColor(R.styleable.LinkBlockView_linkBlockUnPressColor, unPressColor.toArgb()))
        // Falls back to cx_white when the attribute is missing.
        contentTextColor =  attr.getResourceId(R.styleable.LinkBlockView_linkBlockTextColor, contentTextColor)
        attr.recycle()
    }

    @Composable
    override fun Content() {
        LinkBlockTheme {
            val linkBlock = LinkBlock()
            linkBlock.ShowLinkBlock(
                msg = content,
                pressedBGColor = pressColor,
                bgColor = unPressColor,
                defaultIconRes =  iconId,
                textColorId = contentTextColor,
                cxlbci = cxLinkBlockClickInterface,
                textTypeFace = fontName
            )
        }
    }

    /* returns the color for colorId, or defaultColor when colorId is -1 */
    fun getColorById(colorId: Int, defaultColor: Color): Color {
        // Color(Int) reads colorId as an ARGB value even when it is then discarded; for example,
        // getColorById(-1, Color.Red) returns Color.Red.
        val colorInt = Color(colorId)
        return if (colorId != -1) colorInt else defaultColor
    }
    fun getColorId(colorId: Int, defaultColorId: Int) = if (colorId != -1) colorId else defaultColorId

    /**
     * Null input leaves the current content unchanged; a non-null value updates the state, which
     * recomposes the view.
     */
    fun setLinkBlockContent(appContent: String?) {
        appContent?.let {
            this.content = it
        }
    }
    fun setLinkBlockIcon(icon: Int) {
        this.iconId = icon
    }
}
