/*
 * Binds a form divider row: a bottom padding on the root layout chosen from two dimension
 * resources, and the divider line's visibility. The two boolean setters store their value, set a
 * dirty bit and request a rebind. executeBindings then takes and clears the bits under the lock
 * and touches only the view whose input changed. No observables are registered, so changes arrive
 * only through the setters.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

/**
 * Divider row whose bottom padding depends on insideSolleBex and whose line hides after an error.
 * Dirty bits: 0x1 insideSolleBex, 0x2 previousErrorShow, 0x4 full invalidation.
 */
public class ItemPassengerDetailInputFormDividerBinding extends ErrorStateBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    // views

    @NonNull

    private final LinearLayout rootLayout;

    @NonNull

    private final View divider;



    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemPassengerDetailInputFormDividerBinding(DataBindingComponent bindingComponent, @NonNull View root) {

        // Two slots are mapped: 0 is the root layout and 1 the divider view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    public ItemPassengerDetailInputFormDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // There are zero observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0



        );

        this.rootLayout = (LinearLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.divider = (View) bindings[1];

        this.divider.setTag(null);

        setRootTag(root);

        invalidateAll();

    }



    @Override

    public void invalidateAll() {



        synchronized (this) {

            mDirtyFlags = 0x4L;

        }

        requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }



    /**
     * Ids 64 and 74 are accepted and any other id returns false. The (boolean) cast unboxes the
     * value, so a null throws NullPointerException and a non-Boolean throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {

        boolean variableSet = true;

        if (64 == variableId) {

            setInsideSolleBex((boolean) variable);

        } else if (74 == variableId) {

            setPreviousErrorShow((boolean) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }



    public void setInsideSolleBex(boolean InsideSolleBex) {

        this.mIsInsideSolleBex = InsideSolleBex;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(64);

        super.requestRebind();

    }

    public void setPreviousErrorShow(boolean PreviousErrorShow) {

        this.mIsPreviousErrorShow = PreviousErrorShow;

        synchronized (this) {

            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(74);

        super.requestRebind();

    }



    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }



    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        // The snapshot and clear happen under the lock, so a setter called during the pass leaves
        // its bit for the next pass.
        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        boolean isInsideSolleBex = mIsInsideSolleBex;

        float solleBexLargeDividerPadding = 0;

        boolean isPreviousErrorShow = mIsPreviousErrorShow;

        int dividerVisible = 0;



        // 0x5 means insideSolleBex changed or a full invalidation. True selects
        // travel_doc_divider_padding, false selects travel_doc_divider_large_padding.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {

                if(isInsideSolleBex) {

                        dirtyFlags |= 0x40L;
                }
                else {

                        dirtyFlags |= 0x20L;
                }
            }




                // read isInsideSolleBex ? @dimen/travel_doc_divider_padding : @dimen/travel_doc_divider_large_padding

                solleBexLargeDividerPadding = ((isInsideSolleBex) ? (this.rootLayout.getResources().getDimension(R.dimen.travel_doc_divider_padding)) : (this.rootLayout.getResources().getDimension(R.dimen.travel_doc_divider_large_padding)));
        }
        // 0x6 is 0x2 or 0x4: the error flag changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {

                if(isPreviousErrorShow) {

                        dirtyFlags |= 0x10L;
                }
                else {

                        dirtyFlags |= 0x8L;
                }
            }




                // read isPreviousErrorShow ? View.INVISIBLE : View.VISIBLE

                dividerVisible = ((isPreviousErrorShow) ? (View.INVISIBLE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {



            // getDimension has already turned the resource into pixels, which become the root
            // layout's bottom padding. On a pass where only 0x2 is set, this block and the
            // resource lookup are skipped.
            ViewBindingAdapter.setPaddingBottom(this.rootLayout, solleBexLargeDividerPadding);

        }

        if ((dirtyFlags & 0x6L) != 0) {



            // Example: previousErrorShow true gives View.INVISIBLE, so the line disappears but
            // still takes up its space in the row; false gives View.VISIBLE.
            this.divider.setVisibility(dividerVisible);

        }

    }
}
