/*
 * Draws dashed divider lines over a RecyclerView's children, configured through a validating
 * Builder. The constructor turns gap and length into a DashPathEffect on a stroke Paint, and
 * onDrawOver picks drawVertical or drawHorizontal by orientation on each draw pass. getItemOffsets
 * reserves thickness pixels for every item except adapter position 0: above the item when
 * vertical, or to its left when horizontal. The margins and the start and before-end indices
 * affect only the vertical drawing.
 */
package ui.decoration;

import app.security.ThrowHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link DashedDivider} is an item decoration for displaying a dashed divider between
 * items in a RecyclerView. It uses a {@link Canvas} to draw itself.
 *
 * <pre>
 *     DashedDivider divider = new DashedDivider.Builder(context)
 *                .setGap(6)
 *                .setLength(10)
 *                .setThickness(2)
 *                .setColor(color)
 *                .setMarginStart(20)
 *                .build();
 *
 *     recyclerView.addItemDecoration(divider);
 *
 * </pre>
 */
public final class DashedDivider extends RecyclerView.ItemDecoration {

    /**
     * Orientation codes; setOrientation and Builder.build accept only these two values.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mThickness;
    private final int mMarginStart;
    private final int mMarginEnd;
    /**
     * Index of the first attached child that gets a divider, and the count of trailing children
     * left without one; only drawVertical uses them.
     */
    private final int mStartIndex;
    private final int mBeforeEndIndex;
    private final Paint mPaint;
    private int mOrientation;

    public DashedDivider(
            int gap,
            int length,
            int thickness,
            int mColor,
            int orientation,
            int marginStart,
            int marginEnd,
            int startIndex,
            int beforeEndIndex) {
        mThickness = thickness;
        mMarginStart = marginStart;
        mMarginEnd = marginEnd;
        mStartIndex = startIndex;
        mBeforeEndIndex = beforeEndIndex;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mThickness);
        // Dash intervals are the on length then the off length, with phase 0: length 10 and gap 6
        // give a 10 px dash and a 6 px space, repeating every 16 px.
        mPaint.setPathEffect(
                new DashPathEffect(
                        new float[]{length, gap},
                        0));
        // If ThrowHelper.fail returns on an invalid value, mOrientation keeps its default 0, which
        // equals HORIZONTAL.
        setOrientation(orientation);
    }

    /**
     * Draws one vertical line along the right margin edge of each attached child, from its top
     * margin to its bottom margin. Every child is drawn, and the index range and the start and end
     * margins are ignored.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getRight() + params.rightMargin;
            final int right = left;
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            canvas.drawLine(left, top, right, bottom, mPaint);
        }

        canvas.restore();
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();

        int left;
        int right;
        int childCount = parent.getChildCount();

        /*
         * Only draw dividers from mStartIndex up to mBeforeEndIndex children before the end
         */
        for (int i = mStartIndex; i < childCount - mBeforeEndIndex; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line is inset from the child's margin box by the configured start and end
            // margins, and it sits on the child's bottom margin edge.
            left = child.getLeft() - params.leftMargin + mMarginStart;
            right = child.getRight() + params.rightMargin - mMarginEnd;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top;

            canvas.drawLine(left, top, right, bottom, mPaint);
        }

        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION, which is -1, is also below 1, so such a view gets no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position < 1) {
            /*
             * Don't include an offset for the first row.
             */
            return;
        }

        if (mOrientation == DashedDivider.VERTICAL) {
            outRect.top = mThickness;
        } else if (mOrientation == DashedDivider.HORIZONTAL) {
            outRect.left = mThickness;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A single attached child has no neighbour to be divided from. With zero children the draw
        // loops simply run no iterations.
        if (parent.getLayoutManager() == null || parent.getChildCount() == 1) {
            return;
        }

        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Can be called after construction; later getItemOffsets and onDrawOver calls read the new
     * value.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            ThrowHelper.fail("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
            return;
        }

        mOrientation = orientation;
    }

    /**
     * Fields start at 0 except orientation, which defaults to VERTICAL, so build rejects the
     * configuration unless gap, length and thickness were set to positive values. Because the
     * Builder has no orientation or end-margin setter, build always passes VERTICAL and a zero end
     * margin; orientation can be changed afterwards with setOrientation.
     */
    public static class Builder {

        private final Context context;

        private int mColor;
        private int mOrientation = VERTICAL;

        private int gap;
        private int length;
        private int thickness;
        private int marginStart;
        private int marginEnd;
        private int startIndex;
        private int beforeEndIndex;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each check calls ThrowHelper.fail and returns null if that call returns, so the caller
         * gets either a divider that passed every check or null.
         */
        public DashedDivider build() {
            if (gap <= 0) {
                ThrowHelper.fail("Dash gap must be greater than 0.");
                return null;
            }

            if (length <= 0) {
                ThrowHelper.fail("Dash length must be greater than 0.");
                return null;
            }

            if (thickness <= 0) {
                ThrowHelper.fail("Dash thickness must be greater than 0.");
                return null;
            }

            if (mOrientation != HORIZONTAL && mOrientation != VERTICAL) {
                ThrowHelper.fail("Illegal dashed divider orientation!");
                return null;
            }

            if (marginStart < 0) {
                ThrowHelper.fail("Dash start margin must be no less than 0.");
                return null;
            }

            if (marginEnd < 0) {
                ThrowHelper.fail("Dash end margin must be no less than 0.");
                return null;
            }

            if (startIndex < 0) {
                ThrowHelper.fail("Dash start index must be no less than 0.");
                return null;
            }


            if (beforeEndIndex < 0) {
                ThrowHelper.fail("Dash before end margin must be no less than 0.");
                return null;
            }

            return new DashedDivider(
                    gap,
                    length,
                    thickness,
                    mColor,
                    mOrientation,
                    marginStart,
                    marginEnd,
                    startIndex,
                    beforeEndIndex
            );
        }

        public Builder setColor(int color) {
            this.mColor = color;
            return this;
        }

        /**
         * Not checked here; build rejects a negative value.
         */
        public Builder setBeforeEndIndex(int beforeEndIndex) {
            this.beforeEndIndex = beforeEndIndex;
            return this;
        }

        /**
         * On a non-positive value this returns null rather than this builder if ThrowHelper.fail
         * returns, so any further chained call has no builder to act on.
         */
        public Builder setGap(int gap) {
            if (gap <= 0) {
                ThrowHelper.fail("Dash gap must be greater than 0.");
                return null;
            }

            this.gap = gap;
            return this;
        }

        public Builder setLength(int length) {
            if (length <= 0) {
                ThrowHelper.fail("Dash length must be greater than 0.");
                return null;
            }

            this.length = length;
            return this;
        }

        /**
         * Unchecked here, like setStartIndex; build rejects negative values.
         */
        public Builder setMarginStart(int marginStart) {
            this.marginStart = marginStart;
            return this;
        }

        public Builder setStartIndex(int startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        public Builder setThickness(int thickness) {
            if (thickness <= 0) {
                ThrowHelper.fail("Dash thickness must be greater than 0.");
                return null;
            }

            this.thickness = thickness;
            return this;
        }

    }

}
