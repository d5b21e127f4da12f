package com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dashed line under every row of a list but the last. Dash path effects need a software layer
 * to draw (see CXStoredPanelLayout).
 */
public class DashDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mThickness;

    private DashDivider(Builder builder) {
        mThickness = Math.max(1, builder.mDashThickness);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(builder.mColor);
        mPaint.setStrokeWidth(mThickness);
        mPaint.setPathEffect(new DashPathEffect(
                new float[]{Math.max(1, builder.mDashLength), Math.max(0, builder.mDashGap)}, 0));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean isLast = adapter == null || position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, isLast ? 0 : mThickness);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1) {
                continue;
            }
            float y = child.getBottom() + child.getTranslationY() + mThickness / 2f;
            mPath.reset();
            mPath.moveTo(left, y);
            mPath.lineTo(right, y);
            c.drawPath(mPath, mPaint);
        }
    }

    public static class Builder {
        private int mDashGap;
        private int mDashLength;
        private int mDashThickness;
        private int mColor = Color.GRAY;

        public Builder(Context context) {
        }

        public Builder setDashGap(int dashGap) {
            mDashGap = dashGap;
            return this;
        }

        public Builder setDashLength(int dashLength) {
            mDashLength = dashLength;
            return this;
        }

        public Builder setDashThickness(int dashThickness) {
            mDashThickness = dashThickness;
            return this;
        }

        public Builder setColor(int color) {
            mColor = color;
            return this;
        }

        public DashDivider build() {
            return new DashDivider(this);
        }
    }
}
