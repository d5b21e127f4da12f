package com.jallenex.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The home header's notification bell: the bell icon with the unread count on top of it.
 */
public class HomeScreenBellLayout extends FrameLayout {

    public final ImageView bellIV;
    public final TextView unreadCountTV;

    public HomeScreenBellLayout(@NonNull Context context) {
        this(context, null);
    }

    public HomeScreenBellLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bellIV = new ImageView(context);
        bellIV.setImageResource(cn.ixtafen.cxmobile.R.drawable.icon_notification_white);
        addView(bellIV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        unreadCountTV = new TextView(context);
        addView(unreadCountTV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Shows the number of unread messages ("0" or empty shows none). */
    public void setUnreadCount(@Nullable String count) {
        unreadCountTV.setText(count);
        boolean hasUnread = count != null && !count.isEmpty() && !"0".equals(count);
        bellIV.setSelected(hasUnread);
    }

    public void showBellIcon() {
        bellIV.setVisibility(VISIBLE);
    }

    public void hideBellIcon() {
        bellIV.setVisibility(GONE);
    }
}
