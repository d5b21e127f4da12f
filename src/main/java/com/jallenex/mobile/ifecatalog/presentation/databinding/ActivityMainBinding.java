/*
 * Binds the IFE catalog activity layout to an IFECatalogViewModel so the web view shows the view
 * model's catalog URL. setViewModel or invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then clears the bits, reads viewModel.getCatalogUrl(), observes that LiveData as
 * local field 0 and passes its current value to CXWebView.setUrl. When that LiveData reports a
 * change, onFieldChange routes local field 0 to onObservableChanged, which sets bit 0x1 for the
 * next pass. Each method that touches mDirtyFlags does so under synchronized(this).
 */
package com.jallenex.mobile.ifecatalog.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenex.mobile.soltafen.presentation.BR;
import com.jallenex.mobile.ifecatalog.presentation.R;
import com.jallenex.mobile.uicomponent.CXWebView;

public class ActivityMainBinding extends IFECatalogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills a 5-slot array. This table puts the header include at slot 3 and the
        // full-screen video container at slot 4. Slots 0 to 2 are the root, the LinearLayout and
        // the web view that the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerIfeCatalogActivity, 3);
        sViewsWithIds.put(R.id.fullScreenVideoContainer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with 0x4, so
     * the first executeBindings always binds.
     */
    private long mDirtyFlags = -1L;
    public ActivityMainBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, id 0, which executeBindings uses for
        // the catalog URL LiveData. The header binding is created only when slot 3 holds a view;
        // otherwise null is passed.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (bindings[3] != null) ? com.jallenex.mobile.uicomponent.databinding.StatusBarBinding.bind((android.view.View) bindings[3]) : null
            , (com.jallenex.mobile.uicomponent.CXWebView) bindings[2]
            );
        this.ifeCatalogView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bit is dropped. Nothing is
                // lost, because executeBindings treats all three bits alike through the 0x7 mask.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable (BR id 156) is accepted. Any other id returns false and
        // leaves the binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.ifecatalog.presentation.IFECatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.ifecatalog.presentation.IFECatalogViewModel ViewModel) {
        // A null view model is allowed. executeBindings then registers null in slot 0 and passes a
        // null URL to the web view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCatalogUrl, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other field id
        // is ignored.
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
        // Flags are copied and cleared under the lock. A change flagged while binding runs
        // therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String catalogUrlGet = null;
        com.jallenex.mobile.ifecatalog.presentation.IFECatalogViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> catalogUrl = null;

        // Any of the three bits reloads the URL. For example, after setViewModel the flags are
        // 0x2, and 0x2 & 0x7 = 2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.catalogUrl
                catalogUrl = viewModel.getCatalogUrl();
            }
            // Re-registers slot 0 on the LiveData just read, so a new view model's URL is the one
            // observed. With a null view model this passes null.
            updateLiveDataRegistration(0, catalogUrl);


            if (catalogUrl != null) {
                // read viewModel.catalogUrl.get()
                catalogUrlGet = catalogUrl.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // catalogUrlGet is null when the view model, its LiveData or the LiveData's value is
            // null, and it is still passed to the web view.
            CXWebView.setUrl(this.ifeCatalogView, catalogUrlGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.catalogUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
