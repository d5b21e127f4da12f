/*
 * Draws a divider drawable beneath each row of a notification RecyclerView, skipping rows held by
 * the adapter's no-message and timestamp view holders. getItemOffsets reserves a gap below each
 * divided row equal to the drawable's intrinsic height, and onDraw paints the drawable into that
 * gap. Both methods must skip the same holder types and read the same drawable, or dividers
 * overlap rows or leave blank gaps. setDrawable and setDivider both replace the drawable.
 */
package notificationlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.module.messagecenter.adapters.NotificationHubAdapter;
import com.jallenex.mobile.olss.utils.TabLayoutUtils;

import java.util.Objects;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    /**
     * Horizontal insets in pixels, measured inward from the list's padded left and right edges.
     */
    private int dividerStartPadding = 0;
    private int dividerEndPadding = 0;
    public DividerDecoration(Context context) {
        Objects.requireNonNull(context);
        mDivider = ContextCompat.getDrawable(context, R.drawable.divider_notification_list);
        // The start inset becomes 16dp in pixels; the end inset is never set and stays 0.
        dividerStartPadding = TabLayoutUtils.dpToPx(context, 16.0F);
    }

    /**
     * Replaces the divider drawn under each row; its intrinsic height is the space reserved.
     */
    public void setDrawable(@NonNull Drawable drawable) {
        mDivider = drawable;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Runs for each item during layout; excluded holder types get no bottom gap, so nothing is
        // drawn under them.
        if (!(parent.getChildViewHolder(view) instanceof NotificationHubAdapter.NoMessageViewHolder) && !(parent.getChildViewHolder(view) instanceof NotificationHubAdapter.TimestampViewHolder)) {
            int dividerHeight = mDivider.getIntrinsicHeight();
            // Space goes only below the row, where drawVertical places the divider.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Example: no list padding and a 16dp inset at density 2 give left 32, and a 1080px-wide
        // list with no padding gives right 1080.
        final int left = parent.getPaddingLeft() + dividerStartPadding;
        final int right = parent.getWidth() - parent.getPaddingRight() - dividerEndPadding;
        final int childCount = parent.getChildCount();
        // Only attached children are visited, so rows outside the visible area draw nothing.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildViewHolder(child) instanceof NotificationHubAdapter.NoMessageViewHolder || parent.getChildViewHolder(child) instanceof NotificationHubAdapter.TimestampViewHolder) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the bottom margin, which is where the offset from getItemOffsets begins
            // in the layout.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

        }
    }
    /**
     * Offsets pick up the new height only on the next layout pass, since getItemOffsets reads it
     * then.
     */
    public void setDivider(Drawable dividerDrawable) {
        mDivider = dividerDrawable;
    }
}
