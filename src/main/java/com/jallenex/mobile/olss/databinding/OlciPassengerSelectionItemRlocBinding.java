/*
 * Binds a passenger selection row to a PassengerItemModel: the model's title fills the first text
 * view and its rloc value fills the second. The row observes no fields, so changes made inside the
 * model appear only after setViewModel or invalidateAll requests a rebind. executeBindings reads
 * and clears the dirty mask under the lock, then reads both strings together whenever either bit
 * is set.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.checkin.PassengerItemModel;
import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class OlciPassengerSelectionItemRlocBinding extends PassengerSelectionItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    /**
     * Dirty mask: bit 1 means the view model was set and bit 2 means full invalidation.
     */
    private long mDirtyFlags = -1L;

    public OlciPassengerSelectionItemRlocBinding(DataBindingComponent bindingComponent, View root, Object[] boundVariables) {
        // The 0 means no observed fields. All four views come from the tagged slots 0 to 3 of the
        // mapBindings array.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) boundVariables[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) boundVariables[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) boundVariables[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) boundVariables[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(PassengerItemModel var) {
        this.mViewModel = var;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because mask 0x3 includes it and so does the 0x2 test.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object var) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PassengerItemModel) var);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PassengerItemModel viewModel = mViewModel;
        String viewModelRloc = null;
        String viewModelTitle = null;

        // Mask 0x3 is either bit. A null model leaves both strings null, so both text views
        // receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelRloc = viewModel.getRloc();
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelRloc);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView3.setContentDescription("TODO");
            }
        }
    }

    public OlciPassengerSelectionItemRlocBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the four tagged views; no view is found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

}
