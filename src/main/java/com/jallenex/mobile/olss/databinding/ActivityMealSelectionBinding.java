/*
 * Binds the meal selection screen: a status bar include, a root LinearLayout, a tab layout, a view
 * pager, and an included CTA layout held as a nested ButtonBinding. The only variable is a
 * CtaModel. setCtaModel stores it, marks bit 0x1 dirty and requests a rebind. executeBindings
 * later reads and clears the flags under the object lock, hands the model to the nested binding,
 * then runs that binding's own pending work. invalidateAll and setLifecycleOwner also pass through
 * to the nested binding, so the two stay in step.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CXTabLayout;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import model.CtaModel;

public class ActivityMealSelectionBinding extends MealSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ButtonBinding mboundView0;

    /**
     * Starting at -1 sets every bit, so the first pass does all the work. Bit 0x1 means the CTA
     * model changed and 0x2 means a full refresh, which is why executeBindings tests the mask 0x3.
     */
    private long mDirtyFlags = -1L;

    static {

        // The CTA layout is included inside the view at index 0, and its binding goes into slot 2,
        // which the constructor reads as mboundView0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);

        sIncludes.setIncludes(0, new String[]{"olss_cta_general"}, new int[]{2}, new int[]{R.layout.olss_cta_general});

        // Views found by ID rather than by tag; each number is the bindings[] index the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tlMealSelection, 3);
        sViewsWithIds.put(R.id.vpMealSelection, 4);

    }

    public ActivityMealSelectionBinding(@Nullable DataBindingComponent bindableComponent, @NonNull View root, Object[] bindings) {

        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false. Slot 1 may be null, so StatusBarBinding.bind is called only on a real
        // view.
        super(bindableComponent, root, 0

                , bindings[1] != null ? StatusBarBinding.bind((View) bindings[1]) : null

                , (LinearLayout) bindings[0]

                , (CXTabLayout) bindings[3]

                , (ViewPager) bindings[4]

        );

        // Clearing the tag removes the marker used while mapping views, leaving the view's tag
        // free.
        this.llMealSelection.setTag(null);
        this.mboundView0 = (ButtonBinding) bindings[2];

        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        setRootTag(root);

        // Marks everything dirty and schedules the first bind rather than binding inside the
        // constructor.
        invalidateAll();

    }

    @Override
    public void setCtaModel(@Nullable CtaModel ctaModel) {

        this.mCtaModel = ctaModel;
        // The lock keeps this flag update from interleaving with the read-and-clear in
        // executeBindings on another thread.
        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }
        notifyPropertyChanged(BindingVariableIds.ctaModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        // Flags are copied and reset together, so a change that arrives afterwards sets fresh bits
        // and causes another pass.
        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        CtaModel ctaModel = this.mCtaModel;

        // Example: after setCtaModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the model is
        // pushed. After invalidateAll the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {


            this.mboundView0.setCtaModel(ctaModel);
        }

        // Flushes the nested binding now, so the CTA views are current when this call returns.
        ViewDataBinding.executeBindingsOn(mboundView0);

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;

            }

        }

        // Pending work in the included layout counts as pending for this binding too.
        if (mboundView0.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Assigns rather than ORs, so earlier bits are dropped. 0x2 still passes the 0x3 test,
            // so the model is pushed again anyway.
            mDirtyFlags = 0x2L;

        }

        mboundView0.invalidateAll();

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);

        mboundView0.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (BindingVariableIds.ctaModel == variableId) {

            setCtaModel((CtaModel) variable);

        } else {

            variableSet = false;
        }

        return variableSet;

    }

    public ActivityMealSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root to fill five slots, using the include table and the ID table from the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
}
