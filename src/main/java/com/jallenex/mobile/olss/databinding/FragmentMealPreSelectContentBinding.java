/*
 * Binds a NestedScrollView whose only content is an included meal pre-select details layout, with
 * no binding expressions of its own. executeBindings just clears its flags and binds the include.
 * invalidateAll, hasPendingBindings and setLifecycleOwner pass through to the include so both
 * refresh together.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class FragmentMealPreSelectContentBinding extends com.jallenex.mobile.olss.databinding.MmbMealPreSelectBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two slots: 0 is the scroll view root and 1 the included details layout. No
        // views are located by id alone, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_meal_preselect_details"},
            new int[] {1},
            new int[] {R.layout.layout_meal_preselect_details});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public FragmentMealPreSelectContentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentMealPreSelectContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, id 0, for the include; this matches onFieldChange.
        super(bindingComponent, root, 1
            , (com.jallenex.mobile.olss.databinding.MealPreSelectItemBinding) bindings[1]
            );
        // Registering the include as contained ties its rebinds to this binding's cycle.
        setContainedBinding(this.llMealContent);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true. The include keeps its
                // own flags, so it is invalidated separately.
                mDirtyFlags = 0x4L;
        }
        llMealContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llMealContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives the include the same lifecycle owner as this binding.
        llMealContent.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.mealPreSelectItem == variableId) {
            setMealPreSelectItem((com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMealPreSelectItem(com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel ViewModel) {
        this.mMealPreSelectItem = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the only observed field; any other id returns false.
                return onChangeDetailsContent((com.jallenex.mobile.olss.databinding.MealPreSelectItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDetailsContent(com.jallenex.mobile.olss.databinding.MealPreSelectItemBinding DetailsContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 only marks this binding as pending, since executeBindings tests no
                    // bits.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads the flags, so they are simply cleared before the include is
            // bound.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llMealContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
