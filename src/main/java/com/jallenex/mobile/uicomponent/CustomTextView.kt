/*
 * Extends AppCompatTextView with font and style presets read from XML attributes, accessibility
 * metadata pushed through ViewBinder, inline icon insertion through an image span, and a mode that
 * shortens text past maxLines while keeping a trailing hyperlink visible.
 * setSupportHyperlinkOutOfMaxlines must be called first. It stores the HTML and derives
 * plainTextContent and hyperlinkList, which onLayout later reads once, guarded by
 * completeCalculation, to build shortened HTML for TextBinder. A separate flag makes onMeasure
 * temporarily cap a shared platform StaticLayout through reflection. Font names are turned into
 * typefaces through FontCache.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.DynamicLayout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.binder.ViewBinder
import com.jallenex.mobile.uicomponent.extensions.convertSpecialIcon
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.ConvertSpecialIconUtils
import com.jallenex.mobile.uicomponent.utility.CustomImageSpan
import com.jallenex.mobile.uicomponent.utility.FontCache
import com.orhanobut.logger.Logger
import java.lang.reflect.Field

/**
 * Custom textview to render custom fonts
 */
 open class CustomTextView : AppCompatTextView{
    /**
     * Font resource name behind the typeface. A non-Default style replaces the XML customFont
     * value, and an empty result falls back to font_light during construction.
     */
    private var fontName: String? = null
    /**
     * Last role description given to setupAccessibility, kept so later calls that omit it resend
     * the same value.
     */
    private var accessibilityRoleDesc: String? = null
    /**
     * Last class name given to setupAccessibility, resent the same way when a call omits it.
     */
    private var accessibilityClassName: String? = null
    /**
     * Nullable so that setupAccessibility can tell "never set" apart from false.
     */
    private var accessibilityHeading: Boolean? = null
    /**
     * Prefix for the view tag built in setAccessibilityIdPrefix. An empty XML value is stored as
     * null.
     */
    private var accessibilityIdPrefix: String? = null
    /**
     * Last preset passed to setCustomStyle. Null and Default apply nothing.
     */
    private var mCustomStyle : CustomStyle? = null
    /**
     * When true, onMeasure caps the shared StaticLayout at maxLines during measurement.
     */
    private var mMaxlinesSupportForSpannableStringBuilder: Boolean = false
    /**
     * Turns on the truncation in onLayout. It is set together with the HTML through
     * setSupportHyperlinkOutOfMaxlines.
     */
    private var isSupportHyperlinkOutOfMaxlines = false
    /**
     * Set once onLayout has rewritten the text, so later layouts do not truncate again. Only
     * setSupportHyperlinkOutOfMaxlines clears it.
     */
    private var completeCalculation = false
    /**
     * Passed to TextBinder.setHtmlLinkText when the truncated text is applied.
     */
    private var hyperlinkCallback: BasicHyperlinkCallback? = null
    private var hyperlinkMaxLine = 1
    /**
     * fullHtmlContent with each anchor replaced by its inner text. onLayout uses layout offsets
     * against this string, so it must match the text the layout was built from.
     */
    private var plainTextContent: String = ""
    /**
     * Raw HTML given to setSupportHyperlinkOutOfMaxlines, the source for plainTextContent and
     * hyperlinkList.
     */
    private var fullHtmlContent: String = ""
    /**
     * One entry per matched anchor, ordered from the last in the content to the first.
     */
    private val hyperlinkList: MutableList<HyperlinkIndexingModel> = ArrayList()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Runs after the superclass has applied the XML attributes, so a style preset overrides
        // the text size, padding and colour given there.
        setCustomTypeface(context, attrs)

        val staticLayout = this.layout as? StaticLayout
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setCustomTypeface(context, attrs)
    }

    constructor(context: Context) : super(context) {
        setCustomTypeface(context, null)
    }

    companion object {
        private const val CONST_VAL_0 = 0
        private const val CONST_VAL_2 = 2
        private const val CONST_VAL_3 = 3
        private const val CONST_VAL_4 = 4
        private const val CONST_VAL_5 = 5
        private const val CONST_VAL_6 = 6
        private const val CONST_VAL_7 = 7
        private const val CONST_VAL_8 = 8
        private const val CONST_VAL_9 = 9
        private const val CONST_VAL_10 = 10
        private const val CONST_VAL_11 = 11
        private const val CONST_VAL_12 = 12
        private const val CONST_VAL_14 = 14
        private const val CONST_VAL_16 = 16
        private const val CONST_VAL_18 = 18
        private const val CONST_VAL_20 = 20
        private const val CONST_VAL_22 = 22
        private const val CONST_VAL_24 = 24
        private const val CONST_VAL_26 = 26
        private const val CONST_VAL_28 = 28
        private const val CONST_VAL_32 = 32
        private const val CONST_VAL_36 = 36
        private const val CONST_VAL_40 = 40
        /**
         * Ten characters inserted into the text and then covered by the image span.
         */
        private const val PLACEHOLDER_SPAN_STRING_REPLACEMENT = "{{HOLDER}}"

        /**
         * Rebuilds the text as a plain String with the placeholder at index, so spans already on
         * the text are not carried into the new SpannableString. index must lie in 0..text.length,
         * or StringBuilder.insert throws. Example: "Pay now" with index 3 becomes "Pay{{HOLDER}}
         * now", and the span covers offsets 3 to 13.
         */
        @JvmStatic
        fun CustomTextView.insertIcon(
            index: Int,
            iconLeftPadding: Float,
            iconRightPadding: Float,
            icon: Drawable
        ) {
            val sb: StringBuilder = StringBuilder(
                this.text
            )

            sb.insert(index, PLACEHOLDER_SPAN_STRING_REPLACEMENT)
            val spannableString = SpannableString(sb.toString())

            // Paddings are given in dp and converted to pixels before the span is built.
            val span =
                CustomImageSpan(
                    icon,
                    CommonUtils.dp2px(
                        this.context,
                        iconLeftPadding
                    ),
                    CommonUtils.dp2px(
                        this.context,
                        iconRightPadding
                    )
                )
            // Exclusive bounds keep text inserted next to the placeholder out of the span.
            spannableString.setSpan(
                span, index,
                index + PLACEHOLDER_SPAN_STRING_REPLACEMENT.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.text = spannableString

        }

        /** The same insert, called with the text view as the first argument. */
        @JvmName("insertIconInto")
        fun insertIcon(
            textView: CustomTextView,
            index: Int,
            iconLeftPadding: Float,
            iconRightPadding: Float,
            icon: Drawable
        ) = textView.insertIcon(index, iconLeftPadding, iconRightPadding, icon)


        /**
         * Data binding calls this with any subset of the three attributes. A null argument keeps
         * the stored field, so binding one attribute does not clear the others. The Kotlin
         * defaults let code such as setAccessibilityHeading pass a single value.
         */
        @BindingAdapter(
            requireAll = false,
            value = arrayOf("accessibilityClassName", "accessibilityRoleDesc", "accessibilityHeading")
        )
        @JvmStatic
        fun CustomTextView.setupAccessibility(
            accessibilityClassName: String? = this.accessibilityClassName,
            accessibilityRoleDesc: String? = this.accessibilityRoleDesc,
            accessibilityHeading: Boolean? = this.accessibilityHeading
        ) {
            if (accessibilityRoleDesc != null) this.accessibilityRoleDesc = accessibilityRoleDesc
            if (accessibilityClassName != null) this.accessibilityClassName = accessibilityClassName
            if (accessibilityHeading != null) this.accessibilityHeading = accessibilityHeading

            // ViewBinder receives the merged state of all three fields, not only the arguments of
            // this call.
            ViewBinder.setupAccessibility(
                this,
                this.accessibilityClassName,
                this.accessibilityRoleDesc,
                this.accessibilityHeading
            )
        }
    }

    /**
     * Presets applied by setCustomStyle. The XML CustomStyle integer is used as an ordinal into
     * this list, so reordering entries changes which preset existing layouts get.
     */
    enum class CustomStyle {
        H1, H2, H3, H4, H5, Body_14, Body_14_bold, Body_12, Body_SUN_14,
        GT_Body_Bold_16, GT_Body_Bold_14, Body_12_bold, Default
    }

    /**
     * Load custom font based on enum Style list.
     */
    private fun setCustomTypeface(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTextView, 0, 0
        )
        fontName = ta.getString(R.styleable.CustomTextView_customFont)
        val accessibilityPrefix = ta.getString(R.styleable.CustomTextView_accessibilityIdPrefix)
        accessibilityIdPrefix = if (accessibilityPrefix.isNullOrEmpty()) null else accessibilityPrefix
        // An integer outside the ordinal range makes values()[customStyle] throw. When the
        // attribute is absent, Default leaves size, padding and colour as they are.
        val customStyle = ta.getInteger(R.styleable.CustomTextView_CustomStyle, CustomStyle.Default.ordinal)
        setCustomStyle(CustomStyle.values()[customStyle])
        // A style preset has already replaced fontName by this point, so the XML customFont only
        // takes effect with Default. An empty name still falls back to font_light.
        fontName = if (TextUtils.isEmpty(fontName)) context.getString(R.string.font_light) else fontName
        typeface = FontCache.getFont(context, fontName)

        // Goes through the overridden setAccessibilityHeading, so the flag is stored and sent to
        // ViewBinder together with the other accessibility fields.
        setAccessibilityHeading(ta.getBoolean(R.styleable.CustomTextView_accessibilityHeading, false))

        // Runs after the superclass has set any XML text, so special markers in that text are
        // converted at inflation.
        if(ConvertSpecialIconUtils.containsAny(text)) {
            convertSpecialIcon()
        }
        // Recycled only after every attribute read above.
        ta.recycle()
    }


    /**
     * Builds the plain text by replacing each anchor with its inner text. It also records each
     * link's start offset (a position in plainTextContent), visible text and raw markup. Matches
     * are walked in reverse, so hyperlinkList runs from the last link to the first, and
     * firstOrNull() returns the link that appears last.
     */
    private fun convertHtmlContentToString(){
        plainTextContent = fullHtmlContent
        hyperlinkList.clear()
        // Captures the anchor's inner text, which must contain no '>', and expects a closing tag
        // of one character after "</". Anchors without an href attribute stay as markup.
        val hyperlinkRegex = Regex("<a[\\s\\S]*?href=\"[\\s\\S]*?>([^>]+)</[\\s\\S]>")
        // Each start offset is the length of the prefix before the match, after every anchor in
        // that prefix is reduced to its text. Example: in Read <a href="x">terms</a> and <a
        // href="y">policy</a>, the second link's prefix becomes "Read terms and ", so its start is
        // 15, and the first link's start is 5.
        hyperlinkRegex
            .findAll(fullHtmlContent).toList().reversed().forEachIndexed { _, matchResult ->
                hyperlinkList.add(
                    HyperlinkIndexingModel(
                        hyperlinkRegex.replace(fullHtmlContent.substring(0, matchResult.range.first)) { it.groupValues.last() }.length,
                        matchResult.groupValues.lastOrNull() ?: "",
                        matchResult.value
                    )
                )
                // String.replace swaps every identical copy of the markup at once. Repeated
                // identical anchors are therefore reduced on the first pass, and later passes
                // change nothing.
                plainTextContent = plainTextContent.replace(matchResult.value,matchResult.groupValues.lastOrNull() ?: "")
            }
    }

    /**
     * Candidate last line for width tests: the kept text plus an ellipsis, plus the visible text
     * of the link shown after it when one overflows.
     */
    private fun getMeasureText(lastLine : String , hasHyperlinkInOverflowText : Boolean) : String {
        return if(hasHyperlinkInOverflowText){
            lastLine +"..." + hyperlinkList.firstOrNull()?.hyperlinkText
        }else{
            lastLine +"..."
        }
    }

    /**
     * startIndex is an offset into plainTextContent. htmlContent is the full anchor markup that
     * onLayout puts back in place of hyperlinkText.
     */
    class HyperlinkIndexingModel (
        var startIndex : Int,
        var hyperlinkText : String,
        var htmlContent : String
    )

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Truncate the text at max lines so that an overflowing hyperlink is still shown after the ellipsis
        if(changed && isSupportHyperlinkOutOfMaxlines && layout != null && measuredWidth > 0){
            // Needs maxLines of at least 2, since line maxLines - 2 is read.
            if(layout!!.lineCount > maxLines && !completeCalculation) {
                // End of the last visible line, where the overflow begins. Only links starting
                // after it count as overflowing.
                val line1StartIndex = layout!!.getLineEnd(maxLines - 1)
                // End of the line before, that is, where the last visible line starts. line2Text
                // runs from here to the end of the whole text.
                val line2StartIndex = layout!!.getLineEnd(maxLines - 2)
                var line2Text = plainTextContent.substring(line2StartIndex)
                val hasHyperlinkInOverflowText = hyperlinkList.any { it.startIndex > line1StartIndex }
                // Drops one character at a time until the candidate fits the view width and does
                // not end in a letter, so the cut falls at a space or punctuation rather than
                // mid-word. Example: "and more details below" loses "below", and if "and more
                // details" plus the suffix is still too wide, it ends as "and more ".
                while (line2Text.isNotEmpty() && (
                    paint.measureText(getMeasureText(line2Text, hasHyperlinkInOverflowText)) > measuredWidth ||
                        line2Text.last().isLetter())) {
                    line2Text = line2Text.substring(0, line2Text.length - 1)
                }

                // Plain result: everything before the last visible line, that line trimmed, then
                // "..." and the overflowing link's visible text.
                var newText = plainTextContent.substring(0,plainTextContent.indexOf(line2Text, line2StartIndex)) + line2Text.trim() + if(hasHyperlinkInOverflowText)"..." + hyperlinkList.drop(0).firstOrNull()?.hyperlinkText else "..."
                // Equals line2StartIndex, since line2Text is a prefix of the text starting there.
                val keptStart = plainTextContent.indexOf(line2Text, line2StartIndex)
                // End offset, within newText, of the kept text.
                val keptLength = keptStart + line2Text.trim().length
                // Leading whitespace removed by trim(). Link offsets past keptStart shift left by
                // this much in newText.
                val leadingTrim = line2Text.length - line2Text.trimStart().length
                // The appended link text sits at the very end, so it is swapped for its markup by
                // length alone.
                if (hasHyperlinkInOverflowText) hyperlinkList.firstOrNull()?.let {
                    newText = newText.substring(0, newText.length - it.hyperlinkText.length) + it.htmlContent
                }
                // hyperlinkList runs from the last link to the first, so each replacement
                // lengthens newText only after the positions still to be visited. A link is
                // restored only if it lies wholly inside the kept text and its text is found
                // exactly at that position.
                hyperlinkList.forEach {
                    val position = if (it.startIndex < keptStart) it.startIndex else it.startIndex - leadingTrim
                    if (position + it.hyperlinkText.length <= keptLength && newText.startsWith(it.hyperlinkText, position)) {
                        newText = newText.replaceRange(position, position + it.hyperlinkText.length, it.htmlContent)
                    }
                }

                // Hands the rebuilt HTML to TextBinder without underlines and with the stored
                // callback.
                with(TextBinder) {
                    setHtmlLinkText(
                        newText,
                        isHyperlinkUnderlined = false,
                        hyperlinkCallback = hyperlinkCallback
                    )
                }
                // Without this flag, the layout pass caused by the new text would truncate the
                // already shortened text again.
                completeCalculation = true
            }
        }
    }

    /**
     * A null prefix yields the tag "Label".
     */
    fun setAccessibilityIdPrefix(value: String?) {
        accessibilityIdPrefix = value
        tag = "${accessibilityIdPrefix ?: ""}Label"
    }

    /**
     * Stores the value and routes it through setupAccessibility, which also resends the stored
     * class name and role description.
     */
    override fun setAccessibilityHeading(value: Boolean) {
        accessibilityHeading = value

        setupAccessibility(accessibilityHeading = value)
    }

    /**
     * Each preset sets the font, text size in sp, line height converted from dp, padding and text
     * colour. Null or Default changes nothing and leaves the previous preset's values in place.
     * Font names go through setTypeface(String), and so through FontCache.
     */
    fun setCustomStyle(customStyle : CustomStyle?){
        mCustomStyle = customStyle
        val context = context
        when(mCustomStyle){
            CustomStyle.H1->{
                this.fontName = context.getString(R.string.font_gt_walsheim_regular)
                setTypeface(fontName)
                this.textSize = 32f
                this.lineHeight = CommonUtils.dp2px(context,40f)
                // setPadding takes pixels, so these padding values do not scale with density,
                // unlike lineHeight.
                setPadding(0,3,0,8)
                this.setTextColor(ContextCompat.getColor(context,R.color.text_field_text_color))
            }

            CustomStyle.H2->{
                this.fontName = context.getString(R.string.font_gt_walsheim_regular)
                setTypeface(fontName)
                this.textSize = 28f
                this.lineHeight = CommonUtils.dp2px(context,36f)
                setPadding(0,4,0,9)
                this.setTextColor(ContextCompat.getColor(context,R.color.text_field_text_color))
            }

            CustomStyle.H3->{
                this.fontName = context.getString(R.string.font_gt_walsheim_regular)
                setTypeface(fontName)
                this.lineHeight = CommonUtils.dp2px(context,32f)
                this.textSize = 24f
                setPadding(0,5,0,10)
                this.setTextColor(ContextCompat.getColor(context,R.color.text_field_text_color))
            }

            CustomStyle.H4 ->{
                this.fontName = context.getString(R.string.font_gt_walsheim_regular)
                setTypeface(fontName)
                this.lineHeight = CommonUtils.dp2px(context,26f)
                this.textSize = 18f
                setPadding(0,7,0,11)
                this.setTextColor(ContextCompat.getColor(context,R.color.text_field_text_color))
            }
            CustomStyle.H5 ->{
                this.fontName = context.getString(R.string.font_gt_walsheim_regular)
                this.lineHeight = CommonUtils.dp2px(context,24f)
                setTypeface(fontName)
                this.textSize = 16f
                setPadding(0,8,0,10)
                this.setTextColor(ContextCompat.getColor(context,R.color.text_field_text_color))
            }

            CustomStyle.Body_14 ->{
                this.fontName = context.getString(R.string.font_regular)
                setTypeface(fontName)
                this.lineHeight = CommonUtils.dp2px(context,22f)
                setPadding(0,5,0,7)
                this.textSize = 14f
                this.setTextColor(ContextCompat.getColor(context,R.color.text_field_text_color))
            }
            CustomStyle.Body_14_bold ->{
                this.fontName = context.getString(R.string.font_bold)
                setTypeface(fontName)
                setPadding(0,5,0,6)
                this.lineHeight = CommonUtils.dp2px(context,22f)
                this.textSize = 14f
                this.setTextColor(ContextCompat.getColor(context,R.color.text_field_text_color))
            }
            CustomStyle.Body_12 ->{
                this.fontName = context.getString(R.string.font_regular)
                setTypeface(fontName)
                setPadding(0,2,0,4)
                this.lineHeight = CommonUtils.dp2px(context,18f)
                this.textSize = 12f
                this.setTextColor(ContextCompat.getColor(context,R.color.text_field_text_color))
            }
            CustomStyle.Body_12_bold ->{
                this.fontName = context.getString(R.string.font_bold)
                setTypeface(fontName)
                setPadding(0,4,0,0)
                this.lineHeight = CommonUtils.dp2px(context,18f)
                this.textSize = 12f
                this.setTextColor(ContextCompat.getColor(context,R.color.text_field_text_color))
            }
            CustomStyle.GT_Body_Bold_16 ->{
                this.fontName = context.getString(R.string.font_gt_walsheim_bold)
                setTypeface(fontName)
                setPadding(0,8,0,10)
                this.lineHeight = CommonUtils.dp2px(context,24f)
                this.textSize = 16f
                this.setTextColor(ContextCompat.getColor(context,R.color.text_field_text_color))
            }
            CustomStyle.GT_Body_Bold_14 ->{
                this.fontName = context.getString(R.string.font_gt_walsheim_bold)
                setTypeface(fontName)
                setPadding(0,4,0,5)
                this.lineHeight = CommonUtils.dp2px(context,20f)
                this.textSize = 14f
                this.setTextColor(ContextCompat.getColor(context,R.color.text_field_text_color))
            }

            CustomStyle.Body_SUN_14 ->{
                this.fontName = context.getString(R.string.font_cathay_sans_regular)
                setTypeface(fontName)
                setPadding(0,5,0,7)
                this.lineHeight = CommonUtils.dp2px(context,22f)
                this.textSize = 14f
                this.setTextColor(ContextCompat.getColor(context,R.color.text_field_text_color))
            }

            else -> {}
        }
    }

    fun setMaxlinesSupportForSpannableStringBuilder(isSupport: Boolean) {
        this.mMaxlinesSupportForSpannableStringBuilder = isSupport
    }

    /**
     * Stores the HTML and callback, clears completeCalculation so the next changed layout may
     * truncate again, and rebuilds plainTextContent and hyperlinkList. It sets no text and
     * requests no layout, so truncation waits for a layout pass with changed set to true.
     */
    fun setSupportHyperlinkOutOfMaxlines(
        isSupportHyperlinkOutOfMaxlines: Boolean,
        fullHtmlContent : String,
        hyperlinkMaxLine: Int,
        hyperlinkCallback: BasicHyperlinkCallback
    ) {
        this.isSupportHyperlinkOutOfMaxlines = isSupportHyperlinkOutOfMaxlines
        this.fullHtmlContent = fullHtmlContent
        this.hyperlinkMaxLine = hyperlinkMaxLine
        this.hyperlinkCallback = hyperlinkCallback
        completeCalculation = false
        convertHtmlContentToString()
    }

    /**
     * When enabled, reads the static StaticLayout that DynamicLayout keeps for reflow and caps its
     * maximum visible line count at maxLines for this measure only. Any reflection step that fails
     * is logged and falls back to a plain measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mMaxlinesSupportForSpannableStringBuilder) {
            val layoutField: Field
            try {
                layoutField = DynamicLayout::class.java.getDeclaredField("sStaticLayout")
                layoutField.isAccessible = true
            } catch (e: Exception) {
                Logger.e(e.stackTraceToString())
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            val layout: StaticLayout
            try {
                // The field is static, so the object passed to get is ignored.
                layout = layoutField.get(DynamicLayout::class.java) as StaticLayout
            } catch (e: Exception) {
                Logger.e(e.stackTraceToString())
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            val maximumVisibleLineCountfield: Field
            try {
                maximumVisibleLineCountfield =
                    StaticLayout::class.java.getDeclaredField("mMaximumVisibleLineCount")
                maximumVisibleLineCountfield.isAccessible = true
                maximumVisibleLineCountfield.setInt(layout, mMaxlinesSupportForSpannableStringBuilder.let { this.maxLines })
            } catch (e: Exception) {
                Logger.e(e.stackTraceToString())
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            // Measurement runs with the cap in place.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            try {
                // The layout is held in a static field shared by every DynamicLayout in the
                // process, so the cap is lifted right after measuring.
                maximumVisibleLineCountfield.setInt(layout, Integer.MAX_VALUE)
            } catch (e: Exception) {
                Logger.e(e.stackTraceToString())
            }

        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Text is set first so that convertSpecialIcon works on the new text. Without markers, the
     * text stays as given.
     */
    fun setTextAndConvertAmIcon(text: CharSequence?){
        this.setText(text)
        if (ConvertSpecialIconUtils.containsAny(text)) {
            convertSpecialIcon()
        }
    }

    /**
     * Resolves the font name through FontCache and applies it.
     */
    fun setTypeface(font : String?){
        this.typeface = FontCache.getFont(context,font)
    }
    /**
     * If the style defines customFont, only the typeface is applied and super is skipped, so other
     * appearance attributes in that style are not used. An empty name falls back to font_light.
     * Without customFont, the platform handles the whole style.
     */
    override fun setTextAppearance(resId: Int) {
        val ta = context.obtainStyledAttributes(
            resId,
            R.styleable.CustomTextView
        )
        val fontName = ta.getString(R.styleable.CustomTextView_customFont)
        if(fontName != null) {
            val newfontName = if (TextUtils.isEmpty(fontName)) context.getString(R.string.font_light) else fontName
            typeface = FontCache.getFont(context, newfontName)
        }else{
            super.setTextAppearance(resId)
        }
        ta.recycle()
    }
}
