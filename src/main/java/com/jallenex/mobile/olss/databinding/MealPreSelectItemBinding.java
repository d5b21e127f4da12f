/*
 * Binds one meal pre-selection list item to a BookingSegmentMeal. The item shows a preview image
 * loaded through Fresco's SimpleDraweeView, header, title and description texts, and a
 * requested-status text. It also holds containers for the data, the details and a general error
 * message. The item arrives through the abstract setMealPreSelectItem in a subclass, and the
 * constructor only stores the views it is given.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentMeal;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MealPreSelectItemBinding extends ViewDataBinding {

    @Bindable
    protected BookingSegmentMeal mMealPreSelectItem;

    @NonNull
    public final SimpleDraweeView ivMealSelectPreview;

    @NonNull
    public final LinearLayout llDataContainer;

    @NonNull
    public final LinearLayout llMealPreSelectDetails;

    @NonNull
    public final LinearLayout llMealPreSelectGeneralErrorContainer;

    @NonNull
    public final CustomTextView tvMealPreSelectItemDescription;

    @NonNull
    public final CustomTextView tvMealPreSelectItemHeader;

    @NonNull
    public final CustomTextView tvMealPreSelectItemTitle;

    /**
     * A plain TextView, unlike the other text fields, so CustomTextView behaviour does not apply
     * to the status line.
     */
    @NonNull
    public final TextView tvRequestedMealPreSelectItemStatus;

    public MealPreSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivMealSelectPreview, LinearLayout llDataContainer, LinearLayout llMealPreSelectDetails, LinearLayout llMealPreSelectGeneralErrorContainer, CustomTextView tvMealPreSelectItemDescription, CustomTextView tvMealPreSelectItemHeader, CustomTextView tvMealPreSelectItemTitle, TextView tvRequestedMealPreSelectItemStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMealSelectPreview = ivMealSelectPreview;
        this.llDataContainer = llDataContainer;
        this.llMealPreSelectDetails = llMealPreSelectDetails;
        this.llMealPreSelectGeneralErrorContainer = llMealPreSelectGeneralErrorContainer;
        this.tvMealPreSelectItemDescription = tvMealPreSelectItemDescription;
        this.tvMealPreSelectItemHeader = tvMealPreSelectItemHeader;
        this.tvMealPreSelectItemTitle = tvMealPreSelectItemTitle;
        this.tvRequestedMealPreSelectItemStatus = tvRequestedMealPreSelectItemStatus;
    }

    public abstract void setMealPreSelectItem(@Nullable BookingSegmentMeal MealPreSelectItem);

    /**
     * Returns the item last stored in mMealPreSelectItem, or null before any item is bound.
     */
    @androidx.annotation.Nullable
    public BookingSegmentMeal getMealPreSelectItem() {
        return mMealPreSelectItem;
    }

}
