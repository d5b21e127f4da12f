/*
 * Keeps the divider's visibility in step with the view model's visibility LiveData. Causes are
 * recorded as bits in mDirtyFlags: 0x1 when the observed LiveData changes, 0x2 when a new view
 * model is set, and 0x4 on full invalidation. setViewModel and invalidateAll set their bit and
 * request a rebind, and onFieldChange sets the LiveData bit. executeBindings later takes and
 * clears all the bits under the lock, re-subscribes to the current LiveData and sets vDivider to
 * VISIBLE or GONE.
 */
package com.jallenex.mobile.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.BR;

public class PaymentLayoutDividerItemBindingImpl extends PaymentLayoutDividerItemBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings collects just the tagged
     * container and divider.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // state
    private long mDirtyFlags = -1L;
    public PaymentLayoutDividerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of view slots that mapBindings fills from the layout tags, and the
        // next constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PaymentLayoutDividerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for the single LiveData registered under id 0 in
        // executeBindings. bindings[0] is the container FrameLayout and bindings[1] is the
        // divider.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        // The layout tags used to find the views are cleared once the views are captured.
        this.flDividerContainer.setTag(null);
        this.vDivider.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 and is replaced here by the full-invalidation bit, so the first
        // pass reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x4 alone already falls inside the 0x7 mask that drives
        // every step of executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.payment.viewModel.DividerItemViewModel) variable);
        }
        else {
            // An unknown variable id returns false, so the caller can tell that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.payment.viewModel.DividerItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The 0x2 bit set above is what makes executeBindings re-read from the new model.
        // notifyPropertyChanged only informs listeners of the viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the visibility LiveData registered in executeBindings. Any other id is
        // not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        // A LiveData change arrives as BR._all. Setting bit 0x1 and returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while bindings
        // run sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        boolean viewModelVisibleGetValue = false;
        com.jallenex.mobile.payment.viewModel.DividerItemViewModel viewModel = mViewModel;
        int viewModelVisibleViewGONEViewVISIBLE = 0;

        // Any of the three cause bits re-reads the whole chain from the view model down to the
        // value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.isItemVisible();
                }
                // This also runs when viewModel is null. Registering null drops the observer on
                // the previous LiveData, so an old model can no longer trigger rebinds.
                updateLiveDataRegistration(0, viewModelVisible);


                // safeUnbox turns a null Boolean into false. A null model, a null LiveData or an
                // unset value therefore all lead to View.GONE.
                if (viewModelVisible != null) {
                    // read viewModel.visible.getValue()
                    viewModelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVisibleGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.visible.getValue() ? View.VISIBLE : View.GONE
                viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the divider's visibility changes, and the container keeps its own. For example,
        // true gives View.VISIBLE, while false or null gives View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.vDivider.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
    }
}
