package com.jallenex.mobile.olss.mmb.ancillary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.jallenex.mobile.olss.R

/**
 * A [ViewGroup] that lays out its children by grouping them according to a sorted list of tag values.
 *
 * Only children whose tag value is listed in [displayOrderByTags] are included, in that order;
 * children with other tags are set to GONE. The included children are then arranged
 * into a grid with a configurable number of columns ([spanCount]).
 *
 * Example generate display order by tag and set to field
 * ```xml
 *  <data>
 *        <variable
 *            name="orderByTags"
 *            type="java.lang.String[]" />
 *   </data>
 *   ...
 *   <com.jallenex.mobile.olss.mmb.ancillary.widget.TagSortedGridLayout
 *       ...
 *       app:displayOrderByTags="@{orderByTags}">
 *
 *     <FrameLayout
 *         android:tag="ancillary.type1" ... />
 *
 *     <FrameLayout
 *         android:tag="ancillary.type2" ... />
 *
 *     <FrameLayout
 *         android:tag="ancillary.type3" ... />
 *
 *     <FrameLayout
 *         android:tag="ancillary.type4" ... />
 *
 *   </com.jallenex.mobile.olss.mmb.ancillary.widget.TagSortedGridLayout>
 * ```
 */
class TagSortedGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {


    var spanCount: Int = 2
        set(value) {
            // Kept at 1 or more because calculateChildWidth divides by spanCount.
            field = value.coerceAtLeast(1)
            requestLayout()
        }

    var horizontalSpacing: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            requestLayout()
        }

    var verticalSpacing: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            requestLayout()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TagSortedGridLayout).apply {
            // These assignments go through the setters, so XML values are clamped the same way as
            // values set in code.
            spanCount = getInt(R.styleable.TagSortedGridLayout_spanCount, spanCount)
            horizontalSpacing = getDimensionPixelSize(
                R.styleable.TagSortedGridLayout_horizontalSpacing,
                horizontalSpacing
            )
            verticalSpacing = getDimensionPixelSize(
                R.styleable.TagSortedGridLayout_verticalSpacing,
                verticalSpacing
            )
        }.recycle()
    }

    var displayOrderByTags: List<String>? = null
        set(value) {
            field = value
            // A null list leaves visibility untouched; getVisibleLayoutIndices then lays out every
            // child in index order.
            value?.let {
                when {
                    it.isEmpty() -> {
                        // Hide all children when the list is empty
                        for (index in 0..<childCount) {
                            val child = getChildAt(index)
                            child.visibility = View.GONE
                        }
                    }
                    else -> {
                        // Duplicate tags in the list collapse here, but getVisibleLayoutIndices
                        // still walks the list and can place the same child twice.
                        val visibleSet = it.toSet()
                        for (index in 0..<childCount) {
                            val child = getChildAt(index)
                            val tag = child.tag?.toString()
                            if (tag == null || !visibleSet.contains(tag)) {
                                child.visibility = View.GONE
                            } else if (child.visibility == View.GONE) {
                                child.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            requestLayout()
        }

    /** Width of a single column; spacing is only subtracted when there is more than one column. */
    fun calculateChildWidth(usableWidth: Int): Int {
        // Example: usableWidth 500, spanCount 3, spacing 10 gives (500 - 20) / 3 = 160; the
        // remainder is dropped.
        val totalSpacingWidth = if (spanCount > 1) horizontalSpacing * (spanCount - 1) else 0
        return (usableWidth - totalSpacingWidth) / spanCount
    }

    /** Visible (non-GONE) children in layout order paired with their computed position. */
    fun layoutPositions(childWidth: Int): List<Pair<View, LayoutPosition>> {
        val result = mutableListOf<Pair<View, LayoutPosition>>()
        var currentY = paddingTop
        var currentX = paddingLeft
        var maxHeightInRow = 0
        var itemIndex = 0

        for (childIndex in getVisibleLayoutIndices()) {
            val child = getChildAt(childIndex)
            // Children hidden outside the tag list are skipped without taking a grid cell.
            if (child.visibility == View.GONE) continue

            // Move to next row if needed
            if (itemIndex >= spanCount) {
                currentX = paddingLeft
                // A row is as tall as its tallest child, so shorter cells leave blank space below
                // them.
                currentY += maxHeightInRow + verticalSpacing
                maxHeightInRow = 0
                itemIndex = 0
            }

            result.add(child to LayoutPosition(
                x = currentX + itemIndex * (childWidth + horizontalSpacing),
                y = currentY
            ))
            maxHeightInRow = maxOf(maxHeightInRow, child.measuredHeight)
            itemIndex++
        }
        return result
    }

    data class LayoutPosition(val x: Int, val y: Int)

    private fun getVisibleLayoutIndices(): List<Int> {
        val order = displayOrderByTags
            ?: return (0..<childCount).toList()

        /**
         * An empty order shows nothing, which matches the setter hiding every child.
         */
        if (order.isEmpty()) return emptyList()

        return buildList {
            for (tag in order) {
                // Only the first child with a matching tag is used; tags with no child are
                // skipped.
                val index = indexOfTag(tag)
                if (index != null) add(index)
            }
        }
    }

    fun indexOfTag(tag: String): Int? {
        for (i in 0..<childCount) {
            if (getChildAt(i).tag?.toString() == tag) return i
        }
        return null
    }

    fun measureChildWithWidth(child: View, width: Int) {
        // Height is unconstrained so each child reports its natural height for the given column
        // width.
        val unspecifiedChildHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecifiedChildHeight)
    }

    /** Measures the visible children row by row and returns the total content height including padding. */
    fun measureContentHeight(childWidth: Int): Int {
        var currentY = paddingTop
        var maxHeightInRow = 0
        var itemIndex = 0

        for (childIndex in getVisibleLayoutIndices()) {
            val child = getChildAt(childIndex)
            if (child.visibility == View.GONE) continue

            if (itemIndex >= spanCount) {
                currentY += maxHeightInRow + verticalSpacing
                maxHeightInRow = 0
                itemIndex = 0
            }
            // Children are measured here, inside onMeasure, so layoutPositions can later rely on
            // measuredHeight.
            measureChildWithWidth(child, childWidth)
            maxHeightInRow = maxOf(maxHeightInRow, child.measuredHeight)
            itemIndex++
        }
        // With no visible children this is just the top plus bottom padding.
        return currentY + maxHeightInRow + paddingBottom
    }

    fun resolveWidth(widthMeasureSpec: Int): Int {
        return if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            // For AT_MOST or UNSPECIFIED widths, 200dp is used even if the parent offers more or
            // less.
            DEFAULT_MIN_WIDTH_DP.dpToPx(context)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The padding is subtracted from the width passed to calculateChildWidth, as in onLayout,
        // so measured and laid-out column widths match.
        val actualWidth = resolveWidth(widthMeasureSpec)
        setMeasuredDimension(
            actualWidth,
            View.resolveSize(
                measureContentHeight(calculateChildWidth(actualWidth - paddingLeft - paddingRight)),
                heightMeasureSpec
            )
        )
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val availableWidth = r - l - paddingLeft - paddingRight
        val totalSpacingWidth = horizontalSpacing * (spanCount - 1)
        // Example: 400px wide, no padding, 2 columns, spacing 16 gives (400 - 16) / 2 = 192 per
        // child.
        val childWidth = (availableWidth - totalSpacingWidth) / spanCount
        layoutPositions(childWidth).forEach { (child, position) ->
            child.layout(
                position.x,
                position.y,
                position.x + childWidth,
                position.y + child.measuredHeight
            )
        }
    }

    companion object {
        private const val DEFAULT_MIN_WIDTH_DP = 200

        @BindingAdapter("displayOrderByTags")
        @JvmStatic
        fun setDisplayOrderByTags(view: TagSortedGridLayout, tags: List<String>?) {
            view.apply {
                // Assigning through the setter updates child visibility and requests layout on
                // every binding change.
                displayOrderByTags = tags
            }
        }

        private fun Int.dpToPx(context: Context): Int {
            val density = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 200dp at density
            // 2.625 gives 525.
            return (this * density + 0.5f).toInt()
        }
    }
}
