/*
 * Binds one selectable meal row, a RadioButton with title and description texts, to a
 * BookingSegmentMealSelection and to a flag marking the last row. Each bindable value has its own
 * abstract setter for a subclass to implement and a getter that returns the stored value.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentMealSelection;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class MealSelectionItemBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton rbMealSelectionItem;

    @NonNull
    public final CustomTextView tvMealDescription;

    @NonNull
    public final CustomTextView tvMealTitle;

    @Bindable
    protected BookingSegmentMealSelection mMealItemModel;

    /**
     * Boxed Boolean, so it can be null as well as true or false; it is null until setIsLastItem is
     * called, and callers that unbox it must handle that case.
     */
    @Bindable
    protected Boolean mIsLastItem;

    public MealSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton rbMealSelectionItem, CustomTextView tvMealDescription,
        CustomTextView tvMealTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbMealSelectionItem = rbMealSelectionItem;
        this.tvMealDescription = tvMealDescription;
        this.tvMealTitle = tvMealTitle;
    }

    public abstract void setMealItemModel(BookingSegmentMealSelection mealItemModel);

    @androidx.annotation.Nullable
    public BookingSegmentMealSelection getMealItemModel() {
        return mMealItemModel;
    }

    public abstract void setIsLastItem(Boolean isLastItem);

    @androidx.annotation.Nullable
    public Boolean getIsLastItem() {
        return mIsLastItem;
    }
}
