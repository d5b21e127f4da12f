/*
 * Shows a line of link text followed by an inline icon, configured from XML attributes or by
 * setters. Each setter rebuilds the text: it appends a placeholder string and covers it with a
 * centered image span that holds the icon, scaled to a square END_DRAWABLE_WIDTH dp and shifted
 * right by END_ICON_PADDING dp. An explicit drawable takes precedence over the resource id picked
 * by the icon type. Clicks on the inner container are forwarded to the optional listener.
 */
package com.jallenex.mobile.uicomponent.lrp

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.utility.AccessibilityUtils
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.FontCache
import java.lang.ref.WeakReference

@SuppressLint("CustomViewStyleable")
class CXLrpLink @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null): LinearLayout(ctx, attrs) {

    /**
     * When non-null, setSpanText uses this drawable instead of ivLinkIconRes.
     */
    var ivLinkIcon: Drawable? = null

    var ivLinkIconRes: Int = -1
    lateinit var tvLinkContent: TextView
    lateinit var llLinkContainer: LinearLayout
    var cxLrpLinkOnClickListener: CXLrpLinkClickInterface? = null

    /**
     * Holds the last non-null text, so changing the icon rebuilds the span with the same text.
     */
    var linkContentStr: String = ""

    enum class IconType {
        ARROW_RIGHT,
        NEW_WINDOW
    }

    /**
     * initUI must run first because every attribute setter below writes to tvLinkContent. Until
     * linkContent is applied, setSpanText renders only the icon.
     */
    init {
        initUI()
        val customAttrs = ctx.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        val fontFileName = customAttrs.getString(R.styleable.CustomTextView_customFont)
        // Falls back to font_regular when customFont is absent or empty.
        tvLinkContent.typeface = FontCache.getFont(ctx, if(TextUtils.isEmpty(fontFileName)) ctx.getString(R.string.font_regular) else fontFileName)

        val lrpCustomAttrs = ctx.obtainStyledAttributes(attrs, R.styleable.CXLrpLink)
        // The integer attribute is used as an IconType ordinal: 0 selects ARROW_RIGHT and 1
        // selects NEW_WINDOW, with ARROW_RIGHT as the default.
        setLinkIconType(IconType.values()[lrpCustomAttrs.getInteger(R.styleable.CXLrpLink_linkIconType, IconType.ARROW_RIGHT.ordinal)])
        setLinkIcon(lrpCustomAttrs.getDrawable(R.styleable.CXLrpLink_linkIcon))
        setLinkContent(lrpCustomAttrs.getString(R.styleable.CXLrpLink_linkContent))
        setLinkEllipsizeEnd(lrpCustomAttrs.getBoolean(R.styleable.CXLrpLink_linkEllipsizeEnd, false))

        customAttrs.recycle()
        lrpCustomAttrs.recycle()
    }

    private fun initUI() {
        inflate(context, R.layout.cx_lrp_link, this)
        tvLinkContent = findViewById(R.id.tvLinkContent)
        llLinkContainer = findViewById(R.id.llLinkContainer)

        // The listener is read at click time, so it can be assigned after construction.
        llLinkContainer.setOnClickListener{ cxLrpLinkOnClickListener?.onClick(it) }
    }

    /**
     * The span covers exactly the trailing placeholder. For example, " Pay " becomes
     * "Pay{HOLDER}", and the span runs from index 3 to 11, so the icon replaces the placeholder
     * text.
     */
    private fun setSpanText(contentString: String = linkContentStr) {
        val linkIcon = ivLinkIcon ?: ContextCompat.getDrawable(context, ivLinkIconRes)
        val iconDrawable = zoomDrawable(linkIcon!!, CommonUtils.dp2px(context, END_DRAWABLE_WIDTH), CommonUtils.dp2px(context, END_DRAWABLE_WIDTH))
        iconDrawable.setBounds(CommonUtils.dp2px(context, END_ICON_PADDING), 0, iconDrawable.intrinsicWidth + CommonUtils.dp2px(context, END_ICON_PADDING), iconDrawable.intrinsicHeight)
        val imageSpan: ImageSpan = CenteredImageSpan(iconDrawable)
        val linkContent = "${contentString.trim()}$REPLACER_HOLDER"
        val text = SpannableString(linkContent)
        text.setSpan(imageSpan, text.length - REPLACER_HOLDER.length, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvLinkContent.text = text
    }

    fun setLinkContent(text: String?) {
        // A null argument leaves the previous text and contentDescription unchanged. The
        // description appends the link role label so accessibility services announce the view as a
        // link.
        text?.let {
            linkContentStr = text
            tvLinkContent.contentDescription = "$it, ${AccessibilityUtils.linkRoleDesc}"
            setSpanText(text) }
    }

    fun setLinkEllipsizeEnd(linkEllipsizeEnd: Boolean) {
        // Passing false does not clear an ellipsize set earlier.
        if(linkEllipsizeEnd) tvLinkContent.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Icon defined in resources
     */
    fun setLinkIcon(resId: Int) {
        ivLinkIconRes = resId
        setSpanText()
    }

    /**
     * Icon from a drawable
     */
    fun setLinkIcon(ivLinkIcon: Drawable?) {
        this.ivLinkIcon = ivLinkIcon
        setSpanText()
    }

    /**
     * Display intrinsic icon type
     */
    fun setLinkIconType(iconType: IconType) {
        // Only the resource id changes here; a drawable set through setLinkIcon(Drawable) still
        // overrides it.
        ivLinkIconRes = when(iconType) {
            IconType.ARROW_RIGHT -> R.drawable.icon_link_arrow
            IconType.NEW_WINDOW -> R.drawable.icon_link_new_window
        }
        setSpanText()
    }

    /**
     * Scales each axis independently, so the aspect ratio is not kept. For example, a 32x16
     * intrinsic size scaled to 48x48 gives sx 1.5 and sy 3.
     */
    fun zoomDrawable(drawable: Drawable, w: Int, h: Int): Drawable { //drawable 转换成bitmap
        val width = drawable.intrinsicWidth // 取 drawable 的长宽
        val height = drawable.intrinsicHeight
        val bitmap = drawableToBitmap(drawable)

        //创建操作图片用的矩阵对象
        val matrix = Matrix()
        //计算缩放比例
        val sx = w.toFloat() / width
        val sy = h.toFloat() / height
        //设置缩放比例
        matrix.postScale(sx, sy)
        //3.建立新的 bitmap ，其内容是对原 bitmap 的缩放后的图
        val resizedBitmap  = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        // Building Resources from the current display metrics makes the BitmapDrawable use the
        // screen density.
        val resources = Resources(context.assets, displayMetrics, null)
        return BitmapDrawable(resources, resizedBitmap )
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // Opaque drawables use RGB_565, which has no alpha channel; all others use ARGB_8888.
        val config = if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        // Renders the drawable at its full intrinsic size into the bitmap.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Vertically centers the icon against the paint's font metrics rather than placing it on the
     * baseline.
     */
    class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

        /**
         * Caches the span's drawable weakly; the getter below refetches it from ImageSpan when the
         * reference has been cleared.
         */
        private var mDrawableRef: WeakReference<Drawable>? = null

        private val cachedDrawable: Drawable?
            get() {
                val wr = mDrawableRef
                var d: Drawable? = null
                if (wr != null)
                    d = wr.get()
                if (d == null) {
                    d = drawable
                    mDrawableRef = WeakReference<Drawable>(d)
                }

                return d
            }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val b = cachedDrawable
            val save = canvas.save()

            try {
                val fontHeight = b!!.intrinsicHeight
                // ascent is negative, so the bracket is the icon height minus the text height. For
                // example, with bottom 100, bounds.bottom 48, height 48, descent 10 and ascent
                // -40, this gives 100 - 48 + (-1) = 51.
                val drawableTop = bottom - b.bounds.bottom + (fontHeight - paint.fontMetricsInt.descent + paint.fontMetricsInt.ascent) / 2
                // At the start of a line, the left padding is dropped. This edits the drawable's
                // bounds in place, so later getSize calls return intrinsicWidth.
                if(x == 0f) {
                    b.bounds.left = 0
                    b.bounds.right = b.intrinsicWidth
                }
                canvas.translate(x, drawableTop.toFloat())
                b.draw(canvas)
            } finally {
                // Undoes the translate so that later drawing on the canvas is not offset.
                canvas.restoreToCount(save)
            }

        }

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            val d = cachedDrawable!!
            val rect = d.bounds

            // Copies the paint's metrics so the icon does not enlarge the line height.
            if (fm != null) {
                val fmPaint = paint.fontMetricsInt

                fm.ascent = fmPaint.ascent
                fm.descent = fmPaint.descent
                fm.top = fmPaint.top
                fm.bottom = fmPaint.bottom
            }

            // The reported width is bounds.right, which is the left padding plus the icon width.
            return rect.right
        }
    }

    companion object {

        /**
         * Placeholder text appended to the content; its length sets where the icon span starts.
         */
        const val REPLACER_HOLDER: String = "{HOLDER}"
        /**
         * Gap in dp between the text and the icon.
         */
        const val END_ICON_PADDING = 4f
        /**
         * Width and height in dp that the icon is scaled to.
         */
        const val END_DRAWABLE_WIDTH = 24f
    }

    /**
     * Receives clicks on llLinkContainer.
     */
    interface CXLrpLinkClickInterface {
        fun onClick(view: View)
    }
}
