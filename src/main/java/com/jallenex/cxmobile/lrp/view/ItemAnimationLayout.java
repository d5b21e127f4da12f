/*
 * Stacks its visible children as vertical rows in an order it keeps itself, and when a child is
 * clicked it swaps that child out for the single hidden child using a slide-and-fade animation.
 * onFinishInflate records three things: the inflation order, the visible rows (mNowOrder) and the
 * GONE child. onMeasure and layoutChildren then size and place rows by mNowOrder rather than by
 * child index. A click builds the target order (inflation order minus the clicked view), slides
 * every row that changes index by one row pitch, fades the clicked view out and the hidden view
 * in. onAnimationEnd then makes the target order current and the clicked view the new hidden
 * child. While mIsAnimationIng is set, onLayout lays out only once, so later passes cannot zero
 * the running translations.
 */
package com.jallenex.cxmobile.lrp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The inflated layout needs at least one visible child and one GONE child, because the swap
 * animation hides one view and reveals the other.
 */
public class ItemAnimationLayout extends FrameLayout {
    // default child gravity
    private static final int DEFAULT_CHILD_GRAVITY = Gravity.TOP | Gravity.START;

    /**
     * Duration in milliseconds of the swap animation; it is static, so every instance shares it.
     */
    private static int ANIMATION_DURATION = 500;

    // all animators
    private final List<Animator> mAnimators = new ArrayList<>();

    /**
     * now order of children
     */
    private final List<View> mNowOrder = new ArrayList<>();

    /**
     * target order of children
     */
    private final List<View> mTargetOrder = new ArrayList<>();

    /**
     * original target order of children
     */
    private final List<View> mOriginalTargetOrder = new ArrayList<>();

    /**
     * the child that is currently hidden
     */
    private View mGoneView;

    /**
     * Height and top margin of the last visible row measured in onMeasure; their sum is the row
     * pitch used for every slide, so rows are assumed to share one height and margin.
     */
    private int mChildHeight;

    private int mChildMarginTop;

    /**
     * save view which will match parent or its orientation
     */
    private final ArrayList<View> mMatchParentChildren = new ArrayList<>(1);

    private OnChildClickListener mOnChildClickListener;

    // flag, 标志是否running animation
    private boolean mIsAnimationIng;

    /**
     * Counts layout passes since the swap animation began; onLayout lays children out only while
     * it is below 1, and onAnimationEnd resets it to 0.
     */
    private int mLayoutCount;

    /**
     * The child last clicked; when the animation ends it becomes mGoneView.
     */
    private View mClickView;

    /**
     * Row at which layoutGoneView places the hidden child and from which it slides when it
     * reappears; it is 0 after inflation and the clicked view's old row after each swap.
     */
    private int mGoneViewPosition;

    /**
     * A child index as used by getChildAt, not a row. Clicks on that child skip the animation but
     * still reach the listener; -1 exempts nothing, since getChildAt returns null for an index out
     * of range.
     */
    private int mNotDoAnimationIndex;

    public interface OnChildClickListener {
        void onChildClick(View view);
    }

    public ItemAnimationLayout(@NonNull Context context) {
        this(context, null);
    }

    public ItemAnimationLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemAnimationLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resetNotDoAnimationIndex();
    }

    // switch animation
    public void animateClickedItem(View view) {
        // Both lists are reused between clicks, so they are emptied before collectTargetOrder
        // appends to mTargetOrder.
        mTargetOrder.clear();
        mAnimators.clear();
        mClickView = view;
        // The target order is the inflation order without the clicked view, so the hidden child
        // returns to its inflation slot among the rows.
        collectTargetOrder();
        // fade mClickView
        ObjectAnimator fadeToAnimator = createAlphaAnimator(mClickView, 1.0f, 0.0f);
        mAnimators.add(fadeToAnimator);
        // other view
        for (int i = 0; i < mTargetOrder.size(); i++) {
            View v = mTargetOrder.get(i);
            // get index of target order's view in now order
            int indexInNow = indexOfView(mNowOrder, v);
            if (indexInNow != -1) {
                if (indexInNow != i) {
                    if (indexInNow < i) { // need to translate down
                        // Moves from the current translation by one pitch down; for example, a
                        // height of 100 plus a margin of 10 gives 110 px.
                        mAnimators.add(createTranslationAnimator(v, v.getTranslationY(),
                                mChildHeight + mChildMarginTop));
                    } else { // need to translate up
                        mAnimators.add(createTranslationAnimator(v, v.getTranslationY(),
                                -(mChildHeight + mChildMarginTop)));
                    }
                }
            } else {  // view will appear
                // The hidden view is laid out at row mGoneViewPosition and slides from there
                // toward row i. In the A, B, C example mGoneViewPosition is 0 and i is 1, so C
                // slides 110 px down; when the two are equal it only fades in.
                if (mGoneViewPosition != i) {
                    if (mGoneViewPosition < i) { // need to translate down
                        mAnimators.add(createTranslationAnimator(v, 0.0f,
                                mChildHeight + mChildMarginTop));
                    } else { // need to translate up
                        mAnimators.add(createTranslationAnimator(v, 0.0f,
                                -(mChildHeight + mChildMarginTop)));
                    }
                }
                fadeToAnimator = createAlphaAnimator(v, 0.0f, 1.0f);
                mAnimators.add(fadeToAnimator);
            }
        }
        // 标志正在执行动画
        mIsAnimationIng = true;
        // make visible
        mGoneView.setVisibility(VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(ANIMATION_DURATION);
        // The animation starts 350 ms after the click and then runs for ANIMATION_DURATION.
        animatorSet.setStartDelay(350);
        animatorSet.playTogether(mAnimators);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // Re-opens layout, then records the clicked view's row in the old order as the new
                // hidden row, before mNowOrder is replaced. In the example B was at row 1, so the
                // next swap brings B back from row 1.
                setLayoutCount(ItemAnimationLayout.this, 0);
                setGoneViewPosition(ItemAnimationLayout.this,
                        indexOfView(getNowOrder(ItemAnimationLayout.this), getClickView(ItemAnimationLayout.this)));
                setGoneView(ItemAnimationLayout.this, getClickView(ItemAnimationLayout.this));
                setIsAnimationIng(ItemAnimationLayout.this, false);
                // mNowOrder becomes the target order. Hiding the clicked view then requests a
                // layout that, with the flag cleared, places rows in the new order and zeroes
                // their translations.
                getNowOrder(ItemAnimationLayout.this).clear();
                getNowOrder(ItemAnimationLayout.this).addAll(getTargetOrder(ItemAnimationLayout.this));
                getClickView(ItemAnimationLayout.this).setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        animatorSet.start();
    }

    /**
     * Returns the child's left edge inside rangeLeft..rangeRight from its horizontal gravity bits
     * and margins. Example with range 0 to 1000, width 400, left margin 10 and right margin 20:
     * centered gives 0 + 600 / 2 + 10 - 20 = 290, right gives 1000 - 400 - 20 = 580, and other
     * values give 10.
     */
    public final int computeHorizontalPosition(int absoluteGravity,
                                          int rangeLeft, int rangeRight, int childW,
                                          FrameLayout.LayoutParams layoutParams,
                                          boolean isRtl) {

        int childLeft;

        switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                childLeft = (rangeLeft + (rangeRight - rangeLeft - childW) / 2)
                        + layoutParams.leftMargin - layoutParams.rightMargin;
                break;
            case Gravity.RIGHT:
                // RIGHT aligns to the right edge. When isRtl is set it falls through to the
                // START case.
                if (!isRtl) {
                    childLeft = rangeRight - childW - layoutParams.rightMargin;
                    break;
                }
            case Gravity.START:
                // Reached by RIGHT when isRtl is true; the child is put at 0, ignoring the range
                // and margins.
                return 0;
            default:
                childLeft = rangeLeft + layoutParams.leftMargin;
                break;
        }
        return childLeft;
    }

    /**
     * get index of view
     *
     */
    public int indexOfView(List list, View view) {
        int index = -1;
        if (list == null || list.isEmpty()) {
            return index;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == view) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * reset not do animation index
     */
    public final void resetNotDoAnimationIndex() {
        mNotDoAnimationIndex = -1;
    }

    /**
     * set onclick listeners to children
     */
    public final void setChildClickListeners() {
        final int count = getChildCount();
        View.OnClickListener childClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clicks made while an animation runs are dropped entirely, listener call
                // included.
                if (!isAnimationIng(ItemAnimationLayout.this)) {
                    // no animation for the child at the not-do-animation index
                    if (ItemAnimationLayout.this.getChildAt(getNotDoAnimationIndex(ItemAnimationLayout.this))
                                                != view) {
                        animateClickedItem(view);
                    }
                    // The listener runs after the animation has been started, and it also runs for
                    // the exempt child.
                    if (getOnChildClickListener(ItemAnimationLayout.this) != null) {
                        getOnChildClickListener(ItemAnimationLayout.this).onChildClick(view);
                    }
                }
            }
        };
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setOnClickListener(childClickListener);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // collectChildren appends to its lists without clearing them, so it relies on this single
        // call after inflation.
        mIsAnimationIng = false;
        collectChildren();
        setChildClickListeners();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Outside an animation, every layout pass places rows from mNowOrder.
        if (!mIsAnimationIng) {
            layoutChildren(l, t, r, b, false);
            return;
        }
        // During an animation only the first pass lays out. layoutChildren zeroes translationY, so
        // later passes would snap sliding rows back mid-animation.
        if (mLayoutCount < 1) {
            setLayoutCount(this, mLayoutCount + 1);
            layoutChildren(l, t, r, b, false);
        }
    }

    // measure children in the current order, stacked vertically
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only rows in mNowOrder add height; the hidden child is measured but adds nothing.
        int count = mNowOrder.size();

        // Match-parent children are remeasured against the final size only when this layout's own
        // size is not exact in both directions.
        final boolean measureMatchParentChildren =
                MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY ||
                        MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
        mMatchParentChildren.clear();
        int maxWidth = 0;
        int maxHeight = 0;
        int childState = 0;

        for (int i = 0; i < count; i++) {
            View child = mNowOrder.get(i);
            // The hidden child gets measured here, once per row, even while GONE, because the
            // check below skips GONE children.
            if (mGoneView != null) {
                measureChildWithMargins(mGoneView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp
                        .rightMargin);
                // Height is the sum of row heights and vertical margins, and width is the widest
                // row. For example, two rows of 100 with top margin 10 and bottom margin 0 give
                // 220.
                maxHeight = maxHeight + child.getMeasuredHeight() + lp.topMargin + lp
                        .bottomMargin;
                childState = combineMeasuredStates(childState, child.getMeasuredState());
                if (measureMatchParentChildren) {
                    if (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams
                            .MATCH_PARENT) {
                        mMatchParentChildren.add(child);
                    }
                }
                // for clicking view animation
                mChildHeight = child.getMeasuredHeight();
                mChildMarginTop = lp.topMargin;
            }
        }

        // Check against our minimum height and width
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        // Check against our foreground's minimum height and width
        Drawable drawable = getForeground();
        if (drawable != null) {
            maxHeight = Math.max(maxHeight, drawable.getMinimumHeight());
            maxWidth = Math.max(maxWidth, drawable.getMinimumWidth());
        }

        // The child state is shifted into the height bits, as resolveSizeAndState expects for the
        // height dimension.
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec,
                        childState << MEASURED_HEIGHT_STATE_SHIFT));

        remeasureMatchParentChildren(widthMeasureSpec, heightMeasureSpec);
    }

    // collect children
    public final void collectChildren() {
        // Each visible child becomes a row in inflation order, and the last GONE child becomes the
        // hidden one; the lists are appended to, not cleared.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            // for clicking view animation
            mOriginalTargetOrder.add(v);
            if (v.getVisibility() != GONE) {
                mNowOrder.add(v);
            } else {
                // A later GONE child replaces an earlier one. Whatever its index, the hidden child
                // starts at row 0, so the first swap brings it in from the top row.
                mGoneView = v;
                // gone view position in target order
                mGoneViewPosition = 0;
            }
        }
    }

    /**
     * Only while animating, places the hidden child at row mGoneViewPosition, at left edge 0,
     * using the first row's size and top margin. Example: row 1 with height 100 and margin 10
     * gives top 1 * 110 + 10 = 120. It needs a non-empty mNowOrder and a non-null mGoneView.
     */
    public final void layoutGoneView() {
        if (mIsAnimationIng) {
            View child = mNowOrder.get(0);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int childTop = mGoneViewPosition * (height + lp.topMargin)
                    + lp.topMargin;
            mGoneView.layout(0, childTop, width, childTop + height);
        }
    }

    @SuppressLint("RtlHardcoded")
    public final void layoutChildren(int l, int t, int r, int b, boolean forceLeftGravity) {
        int count = mNowOrder.size();
        final int width = r - l;
        final int height = b - t;

        // childTop carries the running bottom edge from one row to the next.
        int childTop = 0;

        for (int i = 0; i < count; i++) {
            final View child = mNowOrder.get(i);
            if (child.getVisibility() != GONE) {
                final LayoutParams lp =
                        (LayoutParams) child.getLayoutParams();

                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();

                int gravity = lp.gravity;
                if (gravity == -1) {
                    gravity = DEFAULT_CHILD_GRAVITY;
                }

                final int layoutDirection = getLayoutDirection();
                final int absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);
                final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                // forceLeftGravity is passed as isRtl; onLayout always passes false.
                int childLeft = computeHorizontalPosition(absoluteGravity, 0,
                        width, childWidth, lp, forceLeftGravity);

                switch (verticalGravity) {
                    case Gravity.TOP:
                        // TOP stacks rows: each row adds its top margin here and its height after
                        // layout, so the pitch is height plus top margin, and bottom margins are
                        // ignored.
                        childTop = childTop + lp.topMargin;
                        break;
                    case Gravity.CENTER_VERTICAL:
                        // CENTER_VERTICAL and BOTTOM place the row against this layout's full
                        // height, outside the stack.
                        childTop = (height - childHeight) / 2 + lp.topMargin - lp.bottomMargin;
                        break;
                    case Gravity.BOTTOM:
                        childTop = height - childHeight - lp.bottomMargin;
                        break;
                    default:
                        // Used when the gravity has no vertical bits; it computes the same stacked
                        // position from the index. For example, index 2 with height 100 and margin
                        // 10 gives 230.
                        childTop = (lp.topMargin + childHeight) * i + lp.topMargin;
                        break;
                }
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
                childTop += childHeight;

                // reset translation left over from the switch animation
                if (child.getTranslationY() != 0) {
                    child.setTranslationY(0);
                }
            }
        }
        // The hidden child is positioned last, and only during an animation.
        layoutGoneView();
    }

    /**
     * Clears any view Animation on the view, then animates its translationY property by name from
     * start to end.
     */
    public final ObjectAnimator createTranslationAnimator(View view, float start, float end) {
        view.clearAnimation();
        return ObjectAnimator.ofFloat(view, "translationY", start, end);
    }

    public final ObjectAnimator createAlphaAnimator(View view, float start, float end) {
        view.clearAnimation();
        return ObjectAnimator.ofFloat(view, "alpha", start, end);
    }

    /**
     * collect target order
     */
    public final void collectTargetOrder() {
        // Appends to mTargetOrder, which animateClickedItem empties first; the result keeps
        // inflation order without the clicked view.
        for (View view : mOriginalTargetOrder) {
            if (view != mClickView) {
                mTargetOrder.add(view);
            }
        }
    }

    public final void remeasureMatchParentChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int count = mMatchParentChildren.size();
        // Remeasuring happens only when more than one child matched the parent.
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                final View child = mMatchParentChildren.get(i);
                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                final int childWidthMeasureSpec;
                final int childHeightMeasureSpec;
                if (lp.width == LayoutParams.MATCH_PARENT) {
                    // A MATCH_PARENT dimension becomes an exact spec of this layout's measured
                    // size minus margins, floored at 0; other dimensions are derived from the
                    // parent's spec.
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() -
                            lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY);
                } else {
                    childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                            lp.leftMargin + lp.rightMargin, lp.width);
                }
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() -
                            lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
                } else {
                    childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                            lp.topMargin + lp.bottomMargin, lp.height);
                }
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            }
        }
    }

    /**
     * Takes a child index as used by getChildAt; resetNotDoAnimationIndex restores -1.
     */
    public void setNotDoAnimationIndex(int index) {
        mNotDoAnimationIndex = index;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.mOnChildClickListener = onChildClickListener;
    }

    /**
     * get click view
     * @return click view
     */
    public static View getClickView(ItemAnimationLayout mLayout) {
        return mLayout.mClickView;
    }

    /**
     * get is animation ing
     * @return is animation ing
     */
    public static boolean isAnimationIng(ItemAnimationLayout mLayout) {
        return mLayout.mIsAnimationIng;
    }

    /**
     * get not do animation index
     * @return not do animation index
     */
    public static int getNotDoAnimationIndex(ItemAnimationLayout mLayout) {
        return mLayout.mNotDoAnimationIndex;
    }

    /**
     * get now order
     * @return now order
     */
    public static List getNowOrder(ItemAnimationLayout mLayout) {
        // Returns the live list, not a copy, so onAnimationEnd clears and refills the layout's own
        // row order through it.
        return mLayout.mNowOrder;
    }

    /**
     * get on child click listener
     * @return on child click listener
     */
    public static OnChildClickListener getOnChildClickListener(ItemAnimationLayout mLayout) {
        return mLayout.mOnChildClickListener;
    }

    /**
     * get target order
     * @return target order
     */
    public static List getTargetOrder(ItemAnimationLayout mLayout) {
        // Also the live list, which onAnimationEnd copies into mNowOrder.
        return mLayout.mTargetOrder;
    }

    /**
     * set gone view
     * @param goneView goneview
     */
    public static void setGoneView(ItemAnimationLayout mLayout, View goneView) {
        mLayout.mGoneView = goneView;
    }

    /**
     * set gone view position
     * @param goneViewPosition goneViewPosition
     */
    public static void setGoneViewPosition(ItemAnimationLayout mLayout, int goneViewPosition) {
        mLayout.mGoneViewPosition = goneViewPosition;
    }

    /**
     * set is animation ing
     * @param isAnimationIng isAnimationIng
     */
    public static void setIsAnimationIng(ItemAnimationLayout mLayout, boolean isAnimationIng) {
        mLayout.mIsAnimationIng = isAnimationIng;
    }

    /**
     * set layout count
     * @param layoutCount layout count
     */
    public static void setLayoutCount(ItemAnimationLayout mLayout, int layoutCount) {
        mLayout.mLayoutCount = layoutCount;
    }
}
