/*
 * Binds a layout whose root LinearLayout holds an included status-bar binding and a CXWebView, and
 * passes a TitleRightLabelModel down to that status bar. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings reads and clears those bits under the lock, pushes the model
 * into the included binding, then runs that binding's own pending work. Invalidation,
 * pending-binding checks and the lifecycle owner are all forwarded to the included binding, so
 * both refresh together.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.rightlabel.TitleRightLabelModel;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class MealPreSelectWebBinding extends com.jallenex.mobile.olss.databinding.WebViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has three slots to match the three bindings mapped below; slot 0, the
        // root, includes the status-bar layout, whose binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"meal_pre_select_status_bar"},
            new int[] {1},
            new int[] {R.layout.meal_pre_select_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view has an id but no binding expression, so it is only located and stored in
        // slot 2.
        sViewsWithIds.put(R.id.cxWebView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MealPreSelectWebBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MealPreSelectWebBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields; only field 0, the included status bar,
        // reaches onFieldChange.
        super(bindingComponent, root, 1
            , (com.jallenex.mobile.uicomponent.CXWebView) bindings[2]
            , (com.jallenex.mobile.olss.databinding.MealPreSelectStatusBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child so its bindings run as part of this one's.
        setContainedBinding(this.toolBarWebView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside executeBindings' 0x6 mask, so a full invalidation reapplies
                // the status-bar model even if it never changed.
                mDirtyFlags = 0x4L;
        }
        toolBarWebView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the status bar's own changes are
        // reported here.
        if (toolBarWebView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.jallenex.mobile.olss.BR.mealPreSelectStatusBarViewModel == variableId) {
            setMealPreSelectStatusBarViewModel((TitleRightLabelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMealPreSelectStatusBarViewModel(@Nullable TitleRightLabelModel MealPreSelectStatusBarViewModel) {
        this.mMealPreSelectStatusBarViewModel = MealPreSelectStatusBarViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as changed and is also part of the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jallenex.mobile.olss.BR.mealPreSelectStatusBarViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarWebView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusBarChange((com.jallenex.mobile.olss.databinding.MealPreSelectStatusBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onStatusBarChange(com.jallenex.mobile.olss.databinding.MealPreSelectStatusBarBinding StatusBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, which is outside the 0x6 mask; it
        // leads to a pass that only runs the child's bindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets fresh bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleRightLabelModel mealPreSelectStatusBarViewModel = mMealPreSelectStatusBarViewModel;
        // 0x6 = 0x2 | 0x4: this runs after a new model or invalidateAll. With only 0x1 set, it is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolBarWebView.setStatusBarViewModel(mealPreSelectStatusBarViewModel);
        }
        // Runs regardless of which bits were set, so the status bar's own pending bindings always
        // execute.
        executeBindingsOn(toolBarWebView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): StatusBar
        flag 1 (0x2L): mealPreSelectStatusBarViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
