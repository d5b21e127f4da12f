/*
 * Holds the views of a meal pre-select details layout for its superclass and keeps the booking
 * segment meal passed in, without binding any expression to the views. Eight slots are mapped: the
 * root container at slot 0 and seven views found by id at slots 1 to 7. Because nothing is
 * observed, a rebind only clears the dirty flags, and field changes are never handled.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentMeal;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LayoutMealPreselectDetailsBinding extends MealPreSelectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Each id's number is its slot in the bindings array the constructor reads. For example,
        // the preview image is slot 2 and reaches the superclass as its first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMealPreSelectGeneralErrorContainer, 1);
        sViewsWithIds.put(R.id.ivMealSelectPreview, 2);
        sViewsWithIds.put(R.id.llDataContainer, 3);
        sViewsWithIds.put(R.id.tvMealPreSelectItemTitle, 4);
        sViewsWithIds.put(R.id.tvRequestedMealPreSelectItemStatus, 5);
        sViewsWithIds.put(R.id.tvMealPreSelectItemHeader, 6);
        sViewsWithIds.put(R.id.tvMealPreSelectItemDescription, 7);
    }

    public LayoutMealPreselectDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LayoutMealPreselectDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed. The views are passed in the superclass's parameter
        // order, not in slot order.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[0], (LinearLayout) bindings[1], (CustomTextView) bindings[7], (CustomTextView) bindings[6], (CustomTextView) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.llMealPreSelectDetails.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // The item is stored only; the layout binds no expression to it
    @Override
    public void setMealPreSelectItem(@Nullable BookingSegmentMeal BookingSegmentMeal) {
        this.mMealPreSelectItem = BookingSegmentMeal;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the mealPreSelectItem id is accepted. Returning false for any other id tells the
        // caller the variable does not belong to this layout.
        if (BindingVariableIds.mealPreSelectItem != variableId) {
            return false;
        }
        setMealPreSelectItem((BookingSegmentMeal) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; clearing the flags is all that makes
            // hasPendingBindings report false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the only flag this binding sets here, and it stays set until
            // executeBindings runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No LiveData or observable is ever registered, so no local field id can arrive and
            // every change is declined.
            default:
                return false;
        }
    }
}
