/*
 * Binds the cx_selector layout: it locates the root, the count text and the add and minus icons.
 * On each pass, it derives the count text, both icon drawables and both clickable states from the
 * selected index and the list of count strings. Setters and the index observer record what changed
 * as bits in mDirtyFlags (0x1 index, 0x8 list, 0x10 full invalidation) and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views that
 * depend on them. Description and purchase callback are stored without setting any bit.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

import resources.ResourceDrawables;

public class CxSelectorBindingImpl extends CxSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10 before the
     * first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Both tables are null, so mapBindings places views by their binding tags, filling four
        // slots: the root plus three views.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CxSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CxSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the index observable registered in setIndex. bindings[1]
        // is the minus icon and bindings[3] the add icon, so slots do not follow the parameter
        // order.
        super(bindingComponent, root, 1
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings matched on, once each view is held in a field.
        this.ctvCount.setTag(null);
        this.ivAdd.setTag(null);
        this.ivMinus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which runs with a null index and a null list, as traced in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is covered by both the 0x19 and 0x11 checks in executeBindings, so every
                // view is refreshed.
                mDirtyFlags = 0x10L;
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

    /**
     * Returns false for any id other than the four variables; a value of the wrong type fails at
     * its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.purchaseCallback == variableId) {
            setPurchaseCallback((com.jallenex.mobile.uicomponent.CxSelector.CxPurchaseCallback) variable);
        }
        else if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (BR.index == variableId) {
            setIndex((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.countStrList == variableId) {
            setCountStrList((java.util.List<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
    }
    @Override
    public void setIndex(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Index) {
        // Moves the change listener from the previous observable to this one, or drops it for
        // null, so set() on the new field reaches onFieldChange with local id 0.
        updateRegistration(0, Index);
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        // Schedules executeBindings, which sees bit 0x1 and recomputes the text and both icons.
        super.requestRebind();
    }
    @Override
    public void setPurchaseCallback(@Nullable com.jallenex.mobile.uicomponent.CxSelector.CxPurchaseCallback PurchaseCallback) {
        this.mPurchaseCallback = PurchaseCallback;
    }
    @Override
    public void setCountStrList(@Nullable java.util.List<java.lang.String> CountStrList) {
        this.mCountStrList = CountStrList;
        synchronized(this) {
            // Marks only the list bit, which refreshes the count text and the add icon but not the
            // minus icon, whose state depends on the index alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.countStrList);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false and causes no rebind.
                return onChangeIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndex(androidx.databinding.ObservableField<java.lang.Integer> Index, int fieldId) {
        // ObservableField.set reports BR._all. Returning true makes the base class request a
        // rebind with 0x1 already set, while other field ids are ignored.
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> index = mIndex;
        java.util.List<java.lang.String> countStrList = mCountStrList;
        int countStrListSize = 0;
        int indexValue = 0;
        boolean indexAboveMinusOne = false;
        boolean indexBeforeLast = false;
        boolean indexAboveZero = false;
        boolean showCount = false;
        java.lang.String countStrListIndex = null;
        java.lang.String countText = null;
        Drawable ivAddDrawable = null;
        Drawable ivMinusDrawable = null;

        // A null index or null value unboxes to 0, and a null list counts as size 0. Example:
        // three strings at index 2 give lastIndex 2, so the add icon gets the disabled drawable
        // and indexBeforeLast is false. With an empty list, lastIndex is -1, so index 0 is neither
        // last nor before last.
        if ((dirtyFlags & 0x19L) != 0) {
            java.lang.Integer indexGet = null;
            if (index != null) {
                indexGet = index.get();
            }
            if (countStrList != null) {
                countStrListSize = countStrList.size();
            }
            indexValue = androidx.databinding.ViewDataBinding.safeUnbox(indexGet);
            int lastIndex = countStrListSize - 1;
            indexAboveMinusOne = indexValue > -1;
            indexBeforeLast = indexValue < lastIndex;
            boolean indexIsLast = indexValue == lastIndex;
            if (indexAboveMinusOne) {
                    // These bits only record within this pass which branch was taken; 0x1000 is
                    // read again when deciding whether to show the count.
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            if (indexIsLast) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // the add icon is shown disabled once the last entry is selected
            if (indexIsLast) {
                ivAddDrawable = ResourceDrawables.getDrawable(ivAdd.getContext(), R.drawable.icon_add_disable);
            } else {
                ivAddDrawable = ResourceDrawables.getDrawable(ivAdd.getContext(), R.drawable.icon_add_active);
            }
            // Only an index change or full invalidation touches the minus icon. Index 2 makes it
            // active and clickable, while index 0 or a negative index disables it.
            if ((dirtyFlags & 0x11L) != 0) {
                indexAboveZero = indexValue > 0;
                if (indexAboveZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if (indexAboveZero) {
                    ivMinusDrawable = ResourceDrawables.getDrawable(ivMinus.getContext(), R.drawable.icon_minus_active);
                } else {
                    ivMinusDrawable = ResourceDrawables.getDrawable(ivMinus.getContext(), R.drawable.icon_ancillary_minus_disable);
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // the count text is only read for an index inside the list
            showCount = indexAboveMinusOne && (dirtyFlags & 0x1000L) != 0 && indexValue < countStrListSize;
            if (showCount) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // 0x40 is set only when showCount held, so get() here runs only for an index already
        // checked against the list size.
        if ((dirtyFlags & 0x40L) != 0 && countStrList != null) {
            countStrListIndex = countStrList.get(indexValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            countText = showCount ? countStrListIndex : "";
        }

        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.ctvCount, countText);
            // Clickability follows indexBeforeLast, not the drawable choice, so the two are set
            // from separate conditions.
            this.ivAdd.setClickable(indexBeforeLast);
            ImageViewBindingAdapter.setImageDrawable(this.ivAdd, ivAddDrawable);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Skipped when only the list changed, leaving the minus icon as the last index change
            // set it.
            this.ivMinus.setClickable(indexAboveZero);
            ImageViewBindingAdapter.setImageDrawable(this.ivMinus, ivMinusDrawable);
        }
    }
}
