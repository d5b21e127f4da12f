/*
 * Data-binding adapters that forward focus listeners and radio button drawables to their widgets,
 * and set the bell layout's unread count.
 */
package com.jallenex.mobile.binder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.databinding.BindingAdapter;

import com.jallenex.mobile.ui.HomeScreenBellLayout;

public class WidgetBindingAdapters {

    @BindingAdapter("android:setOnFocusChangeListener")
    public static void bindOnFocusChangeListener(EditText editText, View.OnFocusChangeListener onFocusChangeListener){
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    @BindingAdapter("android:button")
    public static void bindButtonDrawable(RadioButton radioButton, Drawable drawable){
        radioButton.setButtonDrawable(drawable);
    }
    
    @BindingAdapter("app:headerUnreadCount")
    public static void bindHeaderUnreadCount(HomeScreenBellLayout homeScreenBellLayout, String highlightedCount){
        // A null count leaves the bell layout unchanged.
        if(highlightedCount==null) return;
        homeScreenBellLayout.setUnreadCount(highlightedCount);
        // The count text is set but hidden, and INVISIBLE keeps its layout space.
        homeScreenBellLayout.unreadCountTV.setVisibility(View.INVISIBLE);
        // Only the exact string "0" hides the bell; any other string, including an empty one,
        // shows it.
        if("0".equals(highlightedCount)){
            homeScreenBellLayout.hideBellIcon();
        }else {
            homeScreenBellLayout.showBellIcon();
        }
    }
}
