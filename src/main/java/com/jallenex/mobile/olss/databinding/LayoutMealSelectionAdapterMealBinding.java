/*
 * Binds one meal row from a meal selection model and an is-last-item flag. Each setter stores its
 * value, sets its dirty bit, notifies the change and requests a rebind; executeBindings then
 * copies and clears the bits and refreshes only the dependent views. Bit 1 is isLastItem, bit 2 is
 * mealItemModel and bit 4 is full invalidation, so masks 5 and 6 pair each variable with bit 4.
 * Neither variable is observed, so later changes inside the meal model show only after a setter or
 * invalidateAll runs again.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentMealSelection;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutMealSelectionAdapterMealBinding extends MealSelectionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The radio button is located by its resource id and stored in slot 5 of the six mapped
        // views.
        sViewsWithIds.put(R.id.rbMealSelectionItem, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    private long mDirtyFlags = -1L;

    public LayoutMealSelectionAdapterMealBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // No observed fields; slots 5, 2 and 1 go to the superclass as the radio button, the
        // description view and the title view.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[5]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // The description and title views held by the superclass also have their tags reset; the
        // radio button, mapped by id, is left as it is.
        this.tvMealDescription.setTag(null);
        this.tvMealTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LayoutMealSelectionAdapterMealBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone suffices because both update masks include it.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // isLastItem is cast to Boolean and mealItemModel to BookingSegmentMealSelection; any
            // other id returns false.
            if (BR.isLastItem == variableId) {
                setIsLastItem((Boolean) variable);
            }
            else if (BR.mealItemModel == variableId) {
                setMealItemModel((BookingSegmentMealSelection) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsLastItem(Boolean IsLastItem) {
        this.mIsLastItem = IsLastItem;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.isLastItem);
        super.requestRebind();
    }

    @Override
    public void setMealItemModel(BookingSegmentMealSelection MealItemModel) {
        this.mMealItemModel = MealItemModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.mealItemModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLastItem = mIsLastItem;
        BookingSegmentMealSelection mealItemModel = mMealItemModel;
        boolean androidDatabindingViewDataBindingSafeUnboxIsLastItem = false;
        java.lang.String mealItemModelDisplayName = null;
        java.lang.String mealItemModelDisplayDescription = null;

        // Mask 5 covers the isLastItem bit and full invalidation; safeUnbox turns a null flag into
        // false.
        if ((dirtyFlags & 5L) != 0) {



                    // read ViewDataBinding.safeUnbox(isLastItem)
                    androidDatabindingViewDataBindingSafeUnboxIsLastItem = ViewDataBinding.safeUnbox(isLastItem);
            if((dirtyFlags & 5L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxIsLastItem) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
        }
        if ((dirtyFlags & 6L) != 0) {

                // With a null model both strings stay null, so the title and description are
                // cleared.
                if (mealItemModel != null) {
                    // read mealItemModel.displayName
                    mealItemModelDisplayName = mealItemModel.getDisplayName();
                    // read mealItemModel.displayDescription
                    mealItemModelDisplayDescription = mealItemModel.getDisplayDescription();
                }
        }
        // Starts at zero, but the branch below always replaces it before use.
        int androidBindingCompatColorToColorInt = 0;
        // Example: isLastItem true gives mboundView3 the separator color as its background and
        // shows mboundView4. False or null gives a transparent background and hides mboundView4
        // with GONE, so it takes no space.
        if ((dirtyFlags & 5L) != 0) {

            if(androidDatabindingViewDataBindingSafeUnboxIsLastItem) {
                    androidBindingCompatColorToColorInt = getColorFromResource(mboundView3, R.color.mmb_hub_separator);
            }
            else {
                    androidBindingCompatColorToColorInt = getColorFromResource(mboundView3, R.color.transparent);
            }

            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(androidBindingCompatColorToColorInt));
            // only the last item shows this view
            this.mboundView4.setVisibility(androidDatabindingViewDataBindingSafeUnboxIsLastItem ? View.VISIBLE : View.GONE);
        }
        // Mask 6: a new meal model or a full invalidation updates both texts together.
        if ((dirtyFlags & 6L) != 0) {

            TextViewBindingAdapter.setText(this.tvMealDescription, mealItemModelDisplayDescription);
            TextViewBindingAdapter.setText(this.tvMealTitle, mealItemModelDisplayName);
        }
    }
}
