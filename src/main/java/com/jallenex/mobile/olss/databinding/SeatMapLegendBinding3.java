/*
 * Holds one seat map legend entry, an icon and a text, with two bindable inputs: a legend string
 * and a SeatMapLegendModelV2.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapLegendModelV2;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SeatMapLegendBinding3 extends ViewDataBinding {

    /**
     * Both bindable fields are protected with no accessor here, so only subclasses set them; each
     * is null until then.
     */
    @Bindable
    protected String mLegend;

    @Bindable
    protected SeatMapLegendModelV2 mSeatMapLegendModel;

    @NonNull
    public final ImageView ivLegendIcon;

    @NonNull
    public final CustomTextView tvLegendText;

    public SeatMapLegendBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLegendIcon, CustomTextView tvLegendText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLegendIcon = ivLegendIcon;
        this.tvLegendText = tvLegendText;
    }

}
