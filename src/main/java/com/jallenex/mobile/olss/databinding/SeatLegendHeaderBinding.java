/*
 * Holds references to the five views of the seat_legend_header layout (two icons, two labels and a
 * title) and offers static inflate helpers. It declares no variables or bindings of its own. A
 * subclass constructor supplies the views and the local field count, and inflate returns the
 * binding created for that layout.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SeatLegendHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSeatLegendHeaderIcon1;
    @NonNull
    public final ImageView ivSeatLegendHeaderIcon2;
    @NonNull
    public final CustomTextView tvSeatLegendHeaderLabel1;
    @NonNull
    public final CustomTextView tvSeatLegendHeaderLabel2;
    @NonNull
    public final CustomTextView tvSeatLegendHeaderTitle;

    /**
     * Stores the views passed in by the subclass; the base class keeps the root and the field
     * count.
     */
    public SeatLegendHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSeatLegendHeaderIcon1, ImageView ivSeatLegendHeaderIcon2, CustomTextView tvSeatLegendHeaderLabel1, CustomTextView tvSeatLegendHeaderLabel2, CustomTextView tvSeatLegendHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSeatLegendHeaderIcon1 = ivSeatLegendHeaderIcon1;
        this.ivSeatLegendHeaderIcon2 = ivSeatLegendHeaderIcon2;
        this.tvSeatLegendHeaderLabel1 = tvSeatLegendHeaderLabel1;
        this.tvSeatLegendHeaderLabel2 = tvSeatLegendHeaderLabel2;
        this.tvSeatLegendHeaderTitle = tvSeatLegendHeaderTitle;
    }

    @NonNull
    public static SeatLegendHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SeatLegendHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates seat_legend_header into root, attaching it only when attachToRoot is true, and
        // casts the resulting binding to this type.
        return (SeatLegendHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.seat_legend_header, root, attachToRoot, component);
    }

}
