/*
 * Concrete binding for a notification timestamp row: a LinearLayout root holding one text view.
 * Its single variable is a TimestampLabel model. Setting that model marks bit 0x1, and
 * executeBindings writes formatLastUpdated into the text view. The model is not observed, so its
 * text changes only when setViewModel or invalidateAll is called again.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemNotificationHubTimestampBinding extends com.ixtafen.cxmobile.databinding.ItemNotificationHubTimestampBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, both views are found through their binding tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;

    public ItemNotificationHubTimestampBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemNotificationHubTimestampBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 is passed, so no observable fields are watched.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is reserved for invalidateAll, and bit 0x1 for the view model.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156 is the BR id this binding uses for the view model. Any other id returns false, so
        // the caller knows the variable was not applied.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.module.messagecenter.viewmodel.TimestampLabel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.module.messagecenter.viewmodel.TimestampLabel ViewModel) {
        // The model is stored before the flag is set, so the rebind that follows reads the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 156 is announced to property-change listeners before the rebind is
        // requested.
        notifyPropertyChanged(156);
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
        // Stays null when the model is null, which makes setText clear the view.
        java.lang.String viewModelLastUpdatedJavaLangObjectNull = null;
        com.jallenex.mobile.module.messagecenter.viewmodel.TimestampLabel viewModel = mViewModel;

        // Mask 0x3 matches either the model bit or the invalidate bit. For example, after
        // setViewModel the flags are 0x1, and 0x1 & 0x3 is not 0, so formatLastUpdated is called.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    viewModelLastUpdatedJavaLangObjectNull = viewModel.formatLastUpdated();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelLastUpdatedJavaLangObjectNull);
        }
    }
    /**
     * The all-ones start value means the first check reports pending work even before
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
