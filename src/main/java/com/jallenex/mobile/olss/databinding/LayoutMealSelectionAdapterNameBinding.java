/*
 * Fills a passenger-name row. A String variable sets the name text view, and a full refresh also
 * applies masking to that view and a localized label to a second text view. setName stores the
 * value, marks bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 for the parts that depend
 * on no variable. executeBindings copies and clears the flags under the lock, then applies only
 * the parts whose bits are set.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import localization.LocalizedStrings;

public class LayoutMealSelectionAdapterNameBinding extends SelectMealBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The remark text, the checkbox row and the checkbox are found by ID; the numbers are their
     * bindings[] slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView2;

    /**
     * -1 sets every bit, so the first pass writes everything. 0x1 tracks the name and 0x2 tracks a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ctvSelectMealRemark, 3);
        sViewsWithIds.put(R.id.rlApplyToAllCheckBox, 4);
        sViewsWithIds.put(R.id.cbApplyToAll, 5);

    }

    public LayoutMealSelectionAdapterNameBinding(@Nullable DataBindingComponent bindableComponent, @NonNull View root, Object[] bindings) {

        // The 0 is the number of observed local fields. Slot 0 (the root) and slot 2 (the label
        // view) are kept in private fields instead of going to the superclass.
        super(bindableComponent, root, 0

                , (AppCompatCheckBox) bindings[5]

                , (CustomTextView) bindings[1]

                , (CustomTextView) bindings[3]

                , (RelativeLayout) bindings[4]

        );

        this.ctvSelectMealPaxName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];

        this.mboundView2.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void setName(@Nullable String name) {

        this.mName = name;
        // The lock pairs this update with the read-and-clear in executeBindings.
        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }
        notifyPropertyChanged(BindingVariableIds.name);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;


        synchronized (this) {

            // Copy and reset in one locked step, so a setName racing with this pass is not lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        String name = this.mName;

        // A name change (0x1) or a full refresh (0x2) rewrites the name; the stored value is
        // passed to setText as is.
        if ((dirtyFlags & 0x3L) != 0) {


            TextViewBindingAdapter.setText(this.ctvSelectMealPaxName, name);

        }
        // Masking and the label depend on no variable, so they run only when invalidateAll has set
        // 0x2, not on every setName.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBinder.maskControl(this.ctvSelectMealPaxName, true);

            // The label text is looked up from LocalizedStrings during the bind pass and set only
            // when bit 0x2 is dirty.
            TextViewBindingAdapter.setText(this.mboundView2, LocalizedStrings.getLocalizedString("mmb.frmMmbPassengerAddMeal.applyAllSegmentToggle"));

        }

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
    public void invalidateAll() {

        synchronized (this) {

            // Overwrites any pending bits. 0x2 alone still passes the 0x3 test, so the name is
            // rewritten too.
            mDirtyFlags = 0x2L;

        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Any other id returns false, so the caller knows this layout does not hold that variable.
        if (BindingVariableIds.name == variableId) {

            setName((String) variable);

        } else {

            variableSet = false;
        }

        return variableSet;

    }

    public LayoutMealSelectionAdapterNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six slots, indexes 0 through 5, from tags and the ID table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
}
