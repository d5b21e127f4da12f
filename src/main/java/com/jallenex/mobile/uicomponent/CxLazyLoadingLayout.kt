/*
 * Shows a loading skeleton in place of this FrameLayout's children until loading is switched off.
 * The init block reads XML attributes: mask and shimmer settings go into the shared
 * SkeletonConfig, and pixel sizes and margins for the built-in skeleton go into fields.
 * createConfig turns those fields into a LazyLoadingConfig for the Compose CxLazyLoadingBox.
 * Nothing is shown before the first onLayout: until then setLoading only records the state, and
 * onLayout re-applies it while loading. By default a ComposeView is appended and its visibility is
 * toggled against the other children. With skeletonSelf, the existing children are instead moved
 * into a SkeletonLayout.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.children
import com.jallenex.mobile.uicomponent.CxLazyLoading.Item
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection

/**
 * 懒加载骨架屏
 *
 * 特性:
 * 1. 支持自定义骨架布局(skeletonLayout)
 * 2. 默认添加一个Compose骨架View, 加载时显示骨架View并隐藏其他子View
 * 3. skeletonSelf时通过创建SkeletonLayout实现业务View的"实际镜像"
 *     - SkeletonLayout需要将业务View添加进来, 后续业务View的所有操作都针对这个代理View
 */
@SuppressLint("KotlinListGet")
class CxLazyLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val config: SkeletonConfig = CxLazyLoading.createSkeletonConfig(context),
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the first onLayout and never cleared. Before it is set, width and height are still 0,
     * so MATCH_PARENT skeleton sizes could not be computed and setLoading only stores the flag.
     */
    private var isRendered: Boolean = false
    /**
     * Created by the first rendered setLoading in skeletonSelf mode. After that it is this
     * layout's only direct child and holds every former child.
     */
    private var skeleton: SkeletonLayout? = null
    private var skeletonView: ComposeView? = null
    /**
     * Compose state read inside setContent, so a change made by setLoading recomposes
     * CxLazyLoadingBox. It defaults to true, so a layout without the loading attribute starts in
     * the loading state.
     */
    private val isLoading = mutableStateOf(true)
    /**
     * The skeletonAlignment attribute's integer indexes this list, so valid values are 0..8; for
     * example, 4 selects Center.
     */
    private val skeletonAlignmentList = listOf(
        Alignment.TopStart,
        Alignment.TopCenter,
        Alignment.TopEnd,
        Alignment.CenterStart,
        Alignment.Center,
        Alignment.CenterEnd,
        Alignment.BottomStart,
        Alignment.BottomCenter,
        Alignment.BottomEnd
    )

    /**
     * Child index of the ComposeView, recorded when it is added; -1 until initSkeletonView runs.
     */
    private var skeletonViewIndex: Int = -1
    private var skeletonAlignment = Alignment.TopStart

    /**
     * Holds what getLayoutDimension returns: a pixel size, MATCH_PARENT (-1) or WRAP_CONTENT (-2).
     */
    private var skeletonWidth = LayoutParams.MATCH_PARENT
    private var skeletonHeight = LayoutParams.MATCH_PARENT
    /**
     * -1 equals LayoutParams.MATCH_PARENT, so transferLayoutDimension maps it to
     * CxLazyLoading.MATCH_PARENT; the same holds for contentLineWidth and blockWidth.
     */
    private var headerWidth = -1
    private var headerHeight = CommonUtils.dp2px(context, 20f)
    /**
     * Order keys for the three sections. createConfig sorts by them and drops any negative one;
     * the defaults 0, 1 and 2 give header, content, block.
     */
    private var contentOrder = 1
    private var numberOfLines = 2
    private var contentLineWidth = -1
    private var contentLineHeight = CommonUtils.dp2px(context, 12f)
    private var contentLineSpacing = CommonUtils.dp2px(context, 6f)
    private var lastLineFillPercent = 0.68f
    private var blockOrder = 2
    private var blockWidth = -1
    private var blockHeight = LayoutParams.WRAP_CONTENT
    /**
     * Passed unchanged to LazyLoadingConfig; blockHeight defaults to WRAP_CONTENT, which maps to
     * CxLazyLoading.WRAP_CONTENT.
     */
    private var blockRatio = 1.618f // 黄金分割比率
    private var itemSpacing = CommonUtils.dp2px(context, 16f)

    /**
     * Picks the SkeletonLayout mirror path in setLoading instead of the Compose skeleton view.
     */
    private var skeletonSelf = false
    private var skeletonPaddingStart = 0
    private var skeletonPaddingEnd = 0
    private var skeletonPaddingTop = 0
    private var skeletonPaddingBottom = 0
    /**
     * 0 means no custom layout. A non-zero id makes the Compose content inflate this layout, and
     * init then skips the header, content and block attributes, leaving those fields at their
     * defaults.
     */
    private var skeletonLayoutId = 0
    private var headerOrder = 0
    private var headerMarginStart = 0
    private var headerMarginEnd = 0
    private var headerMarginTop = 0
    private var headerMarginBottom = 0
    private var contentMarginStart = 0
    private var contentMarginEnd = 0
    private var contentMarginTop = 0
    private var contentMarginBottom = 0
    private var blockMarginStart = 0
    private var blockMarginEnd = 0
    private var blockMarginTop = 0
    private var blockMarginBottom = 0

    init {
        // With no attrs every field keeps its default and loading starts true.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.CxLazyLoadingLayout, 0, 0).apply {
                // These properties delegate to config, so the writes land in the SkeletonConfig
                // given to the constructor. Passing the current value as the default keeps
                // whatever config already held.
                maskColor = getColor(R.styleable.CxLazyLoadingLayout_maskColor, maskColor)
                // The attribute is read as whole pixels, so when it is absent the existing radius
                // also loses its fractional part in the round trip through Int.
                maskCornerRadius = getDimensionPixelSize(
                    R.styleable.CxLazyLoadingLayout_maskCornerRadius,
                    maskCornerRadius.toInt()
                ).toFloat()
                showShimmer =
                    getBoolean(R.styleable.CxLazyLoadingLayout_showShimmer, showShimmer)
                shimmerColor =
                    getColor(R.styleable.CxLazyLoadingLayout_shimmerColor, shimmerColor)
                // Read as Int and widened back to Long, so the default goes through Int as well.
                shimmerDurationInMillis = getInt(
                    R.styleable.CxLazyLoadingLayout_shimmerDurationInMillis,
                    shimmerDurationInMillis.toInt()
                ).toLong()
                shimmerAngle = getInt(R.styleable.CxLazyLoadingLayout_shimmerAngle, shimmerAngle)

                skeletonSelf =
                    getBoolean(R.styleable.CxLazyLoadingLayout_skeletonSelf, skeletonSelf)
                // Attribute value 0, which is also the default, gives TopStart.
                skeletonAlignment = skeletonAlignmentList[getInteger(
                    R.styleable.CxLazyLoadingLayout_skeletonAlignment,
                    0
                )]
                skeletonWidth =
                    getLayoutDimension(R.styleable.CxLazyLoadingLayout_skeletonWidth, skeletonWidth)
                skeletonHeight = getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_skeletonHeight,
                    skeletonHeight
                )
                // The Left and Right padding attributes are stored as start and end values.
                skeletonPaddingStart = getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_skeletonPaddingLeft,
                    skeletonPaddingStart
                )
                skeletonPaddingEnd = getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_skeletonPaddingRight,
                    skeletonPaddingEnd
                )
                skeletonPaddingTop = getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_skeletonPaddingTop,
                    skeletonPaddingTop
                )
                skeletonPaddingBottom = getLayoutDimension(
                    R.styleable.CxLazyLoadingLayout_skeletonPaddingBottom,
                    skeletonPaddingBottom
                )
                skeletonLayoutId =
                    getResourceId(R.styleable.CxLazyLoadingLayout_skeletonLayout, skeletonLayoutId)
                // 未指定自定义骨架布局时才读取内置骨架的参数
                if (skeletonLayoutId == 0) {
                    // Only reached without a custom skeleton layout; otherwise createConfig still
                    // passes these fields, at their defaults.
                    headerOrder = getInt(R.styleable.CxLazyLoadingLayout_headerOrder, headerOrder)
                    headerWidth = getLayoutDimension(R.styleable.CxLazyLoadingLayout_headerWidth, headerWidth)
                    headerHeight = getLayoutDimension(
                        R.styleable.CxLazyLoadingLayout_headerHeight,
                        headerHeight
                    )
                    headerMarginStart =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_headerMarginLeft, headerMarginStart)
                    headerMarginEnd =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_headerMarginRight, headerMarginEnd)
                    headerMarginTop =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_headerMarginTop, headerMarginTop)
                    headerMarginBottom =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_headerMarginBottom, headerMarginBottom)

                    contentOrder = getInt(R.styleable.CxLazyLoadingLayout_contentOrder, contentOrder)
                    numberOfLines = getInt(
                        R.styleable.CxLazyLoadingLayout_numberOfLines,
                        numberOfLines
                    )
                    contentLineWidth = getLayoutDimension(
                        R.styleable.CxLazyLoadingLayout_contentLineWidth,
                        contentLineWidth
                    )
                    contentLineHeight = getLayoutDimension(
                        R.styleable.CxLazyLoadingLayout_contentLineHeight,
                        contentLineHeight
                    )
                    contentLineSpacing = getLayoutDimension(
                        R.styleable.CxLazyLoadingLayout_contentLineSpacing,
                        contentLineSpacing
                    )
                    lastLineFillPercent = getFloat(
                        R.styleable.CxLazyLoadingLayout_lastLineFillPercent,
                        lastLineFillPercent
                    )
                    contentMarginStart =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_contentMarginLeft, contentMarginStart)
                    contentMarginEnd =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_contentMarginRight, contentMarginEnd)
                    contentMarginTop =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_contentMarginTop, contentMarginTop)
                    contentMarginBottom =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_contentMarginBottom, contentMarginBottom)

                    blockOrder = getInt(R.styleable.CxLazyLoadingLayout_blockOrder, blockOrder)
                    blockWidth =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_blockWidth, blockWidth)
                    blockHeight =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_blockHeight, blockHeight)
                    blockRatio =
                        getFloat(R.styleable.CxLazyLoadingLayout_blockHeightRatio, blockRatio)
                    blockMarginStart =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_blockMarginLeft, blockMarginStart)
                    blockMarginEnd =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_blockMarginRight, blockMarginEnd)
                    blockMarginTop =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_blockMarginTop, blockMarginTop)
                    blockMarginBottom =
                        getLayoutDimension(R.styleable.CxLazyLoadingLayout_blockMarginBottom, blockMarginBottom)

                    itemSpacing = getLayoutDimension(R.styleable.CxLazyLoadingLayout_itemSpacing, itemSpacing)
                }

                // Only stored here; it takes effect in onLayout once the view has been laid out.
                isLoading.value =
                    getBoolean(R.styleable.CxLazyLoadingLayout_loading, isLoading.value)
                recycle()
            }
        }
    }

    /**
     * Called from inside setContent, so each recomposition rebuilds the config from the current
     * fields and size. For itemList, header 0, content 1 and block -1 gives [HEADER, CONTENT];
     * equal keys keep their listed order because sortedBy is stable.
     */
    private fun createConfig(): LazyLoadingConfig {
        return LazyLoadingConfig(
            skeletonAlignment = skeletonAlignment,
            skeletonWidth = when {
                skeletonWidth >= 0 -> skeletonWidth.toDp.dp
                // MATCH_PARENT becomes a fixed size taken from this view rather than
                // CxLazyLoading.MATCH_PARENT. For example, width 1080 px with 16 px padding on
                // each side gives 1048 before toDp.
                skeletonWidth == LayoutParams.MATCH_PARENT -> (width - paddingStart - paddingEnd).toDp.dp
                else -> CxLazyLoading.WRAP_CONTENT
            },
            skeletonHeight = when {
                skeletonHeight >= 0 -> skeletonHeight.toDp.dp
                skeletonHeight == LayoutParams.MATCH_PARENT -> (height - paddingTop - paddingBottom).toDp.dp
                else -> CxLazyLoading.WRAP_CONTENT
            },
            skeletonPaddingStart = skeletonPaddingStart.toDp.dp,
            skeletonPaddingEnd = skeletonPaddingEnd.toDp.dp,
            skeletonPaddingTop = skeletonPaddingTop.toDp.dp,
            skeletonPaddingBottom = skeletonPaddingBottom.toDp.dp,
            headerWidth = headerWidth.transferLayoutDimension(),
            headerHeight = headerHeight.transferLayoutDimension(),
            headerMarginStart = headerMarginStart.toDp.dp,
            headerMarginEnd = headerMarginEnd.toDp.dp,
            headerMarginTop = headerMarginTop.toDp.dp,
            headerMarginBottom = headerMarginBottom.toDp.dp,
            numberOfLines = numberOfLines,
            contentLineWidth = contentLineWidth.transferLayoutDimension(),
            contentLineHeight = contentLineHeight.transferLayoutDimension(),
            contentLineSpacing = contentLineSpacing.toDp.dp,
            lastLineFillPercent = lastLineFillPercent,
            contentMarginStart = contentMarginStart.toDp.dp,
            contentMarginEnd = contentMarginEnd.toDp.dp,
            contentMarginTop = contentMarginTop.toDp.dp,
            contentMarginBottom = contentMarginBottom.toDp.dp,
            blockWidth = blockWidth.transferLayoutDimension(),
            blockHeight = blockHeight.transferLayoutDimension(),
            blockRatio = blockRatio,
            blockMarginStart = blockMarginStart.toDp.dp,
            blockMarginEnd = blockMarginEnd.toDp.dp,
            blockMarginTop = blockMarginTop.toDp.dp,
            blockMarginBottom = blockMarginBottom.toDp.dp,
            itemSpacing = itemSpacing.toDp.dp,
            itemList = listOf(
                headerOrder to Item.HEADER,
                contentOrder to Item.CONTENT,
                blockOrder to Item.BLOCK
            ).filter { it.first >= 0 }
                .sortedBy { it.first }
                .map { it.second },
            skeletonConfig = config
        )
    }

    /**
     * Any value of 0 or more is a fixed size passed through toDp; -1 maps to the MATCH_PARENT
     * sentinel, and any other negative value, WRAP_CONTENT's -2 included, maps to WRAP_CONTENT.
     */
    private fun Int.transferLayoutDimension() = when {
        this >= 0 -> this.toDp.dp
        this == LayoutParams.MATCH_PARENT -> CxLazyLoading.MATCH_PARENT
        else -> CxLazyLoading.WRAP_CONTENT
    }

    private fun initSkeletonView() {
        // Makes repeated setLoading calls reuse one ComposeView.
        if (skeletonView != null) return
        skeletonView = ComposeView(context).apply {
            setContent {
                // Checked at composition time, so the choice follows the field's value when the
                // content composes.
                if (skeletonLayoutId != 0) {
                    // The custom layout is inflated with a null parent, so its root's own layout
                    // params are not applied. Its size comes from the skeletonWidth and
                    // skeletonHeight modifiers instead.
                    CxLazyLoadingBox(
                        isLoading = isLoading.value,
                        config = createConfig(),
                        skeleton = {
                            AndroidView(
                                factory = { LayoutInflater.from(context).inflate(skeletonLayoutId, null) },
                                modifier = Modifier.skeletonWidth().skeletonHeight()
                            )
                        }
                    )
                } else {
                    CxLazyLoadingBox(
                        isLoading = isLoading.value,
                        config = createConfig()
                    )
                }
            }
        }.also {
            // Appended last, so within this FrameLayout it draws above the earlier children; its
            // index is kept for the visibility loop.
            this@CxLazyLoadingLayout.addView(it)
            skeletonViewIndex = childCount - 1
        }
    }

    /**
     * Uses the same rules as createConfig: a fixed size, or the parent's height minus padding for
     * MATCH_PARENT. WRAP_CONTENT leaves the modifier unchanged. The qualifier is needed because an
     * unqualified height here names the Modifier.height function.
     */
    private fun Modifier.skeletonHeight(): Modifier = when {
        this@CxLazyLoadingLayout.skeletonHeight >= 0 -> height(this@CxLazyLoadingLayout.skeletonHeight.toDp.dp)
        this@CxLazyLoadingLayout.skeletonHeight == LayoutParams.MATCH_PARENT -> height((this@CxLazyLoadingLayout.height - paddingTop - paddingBottom).toDp.dp)
        else -> this
    }

    private fun Modifier.skeletonWidth(): Modifier = when {
        this@CxLazyLoadingLayout.skeletonWidth >= 0 -> width(this@CxLazyLoadingLayout.skeletonWidth.toDp.dp)
        this@CxLazyLoadingLayout.skeletonWidth == LayoutParams.MATCH_PARENT -> width((this@CxLazyLoadingLayout.width - paddingStart - paddingEnd).toDp.dp)
        else -> this
    }

    /**
     * The mask and shimmer properties below only read and write config, the object handed both to
     * createConfig and to SkeletonLayout.
     */
    var maskColor: Int
        get() = config.maskColor
        set(value) { config.maskColor = value }

    var maskCornerRadius: Float
        get() = config.maskCornerRadius
        set(value) { config.maskCornerRadius = value }

    var shimmerAngle: Int
        get() = config.shimmerAngle
        set(value) { config.shimmerAngle = value }

    var shimmerColor: Int
        get() = config.shimmerColor
        set(value) { config.shimmerColor = value }

    var shimmerDirection: SkeletonShimmerDirection
        get() = config.shimmerDirection
        set(value) { config.shimmerDirection = value }

    var shimmerDurationInMillis: Long
        get() = config.shimmerDurationInMillis
        set(value) { config.shimmerDurationInMillis = value }

    var showShimmer: Boolean
        get() = config.showShimmer
        set(value) { config.showShimmer = value }

    /**
     * Runs on every layout pass. While loading it re-applies the state, which in skeletonSelf mode
     * builds the SkeletonLayout on the first pass and calls showSkeleton on later passes.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        isRendered = true
        if (isLoading.value) {
            setLoading(isLoading.value)
        }
    }

    /**
     * Always stores the flag first, so the Compose skeleton recomposes even when the method
     * returns early.
     */
    fun setLoading(loading: Boolean) {
        this@CxLazyLoadingLayout.isLoading.value = loading
        if (!isRendered) return
        if (skeletonSelf) {
            // Copies the children before removeAllViews, because children is a live view of this
            // layout's current children.
            val views = ArrayList<View>()
            views.addAll(children)
            if (skeleton == null) {
                skeleton = SkeletonLayout(
                    this@CxLazyLoadingLayout.context,
                    config = config
                ).apply {
                    // Detaches every child so each one has no parent before it is added to the
                    // SkeletonLayout; Android rejects adding a view that already has a parent.
                    this@CxLazyLoadingLayout.removeAllViews()
                    views.forEach {
                        this.addView(it)
                    }
                    this@CxLazyLoadingLayout.addView(this)
                    // Assigning layoutParams to itself goes through setLayoutParams, which
                    // requests a new layout for the just-added SkeletonLayout.
                    this.layoutParams = this.layoutParams
                }
            } else {
                // The call that creates the SkeletonLayout calls neither showSkeleton nor
                // showOriginal; only later calls switch between them.
                skeleton?.run {
                    if (loading) showSkeleton() else showOriginal()
                }
            }
            // Returning here means the Compose skeleton view is never created in skeletonSelf
            // mode.
            return
        }

        // Runs before the loop so that the ComposeView is among the children being toggled.
        initSkeletonView()
        // GONE lets hidden views take no space. For example, with children [A, skeleton] and
        // skeletonViewIndex 1, loading makes A GONE and the skeleton VISIBLE; not loading does the
        // reverse.
        children.forEachIndexed { index, view ->
            if (index == skeletonViewIndex) {
                view.visibility = if (loading) View.VISIBLE else View.GONE
            } else {
                view.visibility = if (loading) View.GONE else View.VISIBLE
            }
        }
    }
}
