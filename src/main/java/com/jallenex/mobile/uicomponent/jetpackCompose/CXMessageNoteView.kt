/*
 * Wraps the CXMessageNote composable in a classic Android view so it can be placed in XML layouts.
 * The constructor reads the font, content, underline and text colour attributes into plain fields,
 * and Content() passes those fields to ShowMessageNote on each composition. The fields are not
 * Compose state, so the two setters follow each change with ComposeUiUtils.reCreateContent, while
 * a direct field assignment does not trigger recomposition on its own.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.theme.MessageNoteTheme
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import com.jallenex.mobile.uicomponent.utility.ComposeUiUtils

class CXMessageNoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AbstractComposeView(context, attrs, defStyle) {
    var fontName: String? = ""
    var content = ""
    /**
     * Holds a colour resource id, not a colour value, and is the fallback when the layout sets no
     * text colour.
     */
    var contentTextColor =  R.color.text_field_text_color
    var isDisplayUnderline = true
    var cXLrpLinkClickInterface: CXLrpLink.CXLrpLinkClickInterface? = null
    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.CxMessageNoteView, 0, 0)
        val customFont = attr.getString(R.styleable.CxMessageNoteView_messageNoteCustomFont)
        // A missing or empty font attribute falls back to the font_regular string resource.
        fontName = if (customFont.isNullOrEmpty()) {
            context.getString(R.string.font_regular)
        } else {
            customFont
        }
        // This local shadows the property; a null attribute leaves the property empty because the
        // setter ignores null.
        val content = attr.getString(R.styleable.CxMessageNoteView_messageNoteContent)
        setMessageNoteContent(content)
        val isDisplayUnderline =
            attr.getBoolean(R.styleable.CxMessageNoteView_messageDisplayUnderline, true)
        setIsDisplayUnderline(isDisplayUnderline)
        // getResourceId returns -1 when the attribute is absent, so getColorId keeps the current
        // id; for example, getColorId(-1, id) gives id.
        this.contentTextColor = getColorId(
            attr.getResourceId(
                R.styleable.CxMessageNoteView_messageNoteTextColor,
                -1
            ),
            contentTextColor
        )
        attr.recycle()
    }


    @Composable
    override fun Content() {
        MessageNoteTheme {
            val cxMessageNote = CXMessageNote()
            cxMessageNote.ShowMessageNote(
                messageNote = content,
                textColorId = contentTextColor,
                fontFamily = fontName,
                isEnableUnderline = isDisplayUnderline,
                buttonListener = cXLrpLinkClickInterface
            )
        }
    }

    /* returns the color for colorId, or defaultColor when colorId is -1 */
    fun getColorById(colorId: Int, defaultColor: Color): Color {
        val colorInt = Color(colorId)
        return if (colorId != -1) colorInt else defaultColor
    }
    fun getColorId(colorId: Int, defaultColorId: Int) = if (colorId != -1) colorId else defaultColorId


    /**
     * Null is ignored; otherwise the flag is stored and the content is recreated, since the field
     * is not Compose state.
     */
    fun setIsDisplayUnderline(isDisplay: Boolean?) {
        isDisplay?.let {
            this.isDisplayUnderline = it
            ComposeUiUtils.reCreateContent(this)
        }
    }
    fun setMessageNoteContent(appContent: String?) {
        appContent?.let {
            this.content = it
            ComposeUiUtils.reCreateContent(this)
        }
    }
}
