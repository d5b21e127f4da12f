/*
 * Binds a layout whose root is a FrameLayout to a DrataDexListViewModel and passes one id-found
 * TextView to the parent binding. The model can be stored, but no observables are registered and
 * the binding pass writes nothing to any view; it only clears the single dirty flag that
 * invalidateAll sets.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnevio.R;

import com.jallenex.mobile.viewModel.DrataDexListViewModel;

public class NotificationFragmentBinding extends DrataDexBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The TextView is located by id and placed at slot 1 of the bindings array.
        sViewsWithIds.put(R.id.text, 1);
    }

    // views
    @NonNull
    private final FrameLayout frameLayout;
    private long mDirtyFlags;

    public NotificationFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 holds the root FrameLayout and index 1 holds the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public NotificationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this binding uses.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 150 is accepted; any other id returns false.
        if (150 == variableId) {
            setDrataDexViewModel((DrataDexListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model only; it sets no flag and requests no rebind, so no view changes follow
     * from it.
     */
    public void setDrataDexViewModel(DrataDexListViewModel DrataDexViewModel) {
        this.mDrataDexViewModel = DrataDexViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending flag without writing any view, so hasPendingBindings returns false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
