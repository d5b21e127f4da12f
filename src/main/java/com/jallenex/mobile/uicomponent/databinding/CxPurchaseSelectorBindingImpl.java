/*
 * Turns the purchase selector's bound variables into view state: the selected index picks a price
 * and a count label from two string lists and sets the look of the minus and add icons. Each
 * setter stores its value, sets one dirty bit and requests a rebind, and a set on the watched
 * index field marks the same bit through onFieldChange. executeBindings takes and clears the bits
 * under the lock, then rewrites only the views whose inputs are marked. invalidateAll, called by
 * the constructor, marks everything so the first pass writes every view.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

import resources.ResourceDrawables;

import java.util.List;

public class CxPurchaseSelectorBindingImpl extends CxPurchaseSelectorBinding {

    /**
     * With no included layouts and no views mapped by id alone, mapBindings finds all eight views
     * through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CxPurchaseSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CxPurchaseSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observables, slot 0 being the index field; array
        // positions map 3 to count, 6 to currency, 1 to description, 5 to price, 4 to add, 7 to
        // icon and 2 to minus.
        super(bindingComponent, root, 1
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags removes the markers used to locate the views, leaving each tag free
        // for other code.
        this.ctvCount.setTag(null);
        this.ctvCurrency.setTag(null);
        this.ctvDescription.setTag(null);
        this.ctvPrice.setTag(null);
        this.ivAdd.setTag(null);
        this.ivIcon.setTag(null);
        this.ivMinus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to write every view instead of leaving the
        // layout's defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: the full-rebind bit already implies every variable,
                // so older bits need not be kept.
                mDirtyFlags = 0x80L;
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
        // Returns false for ids outside this layout so the caller knows the variable was not
        // taken; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.index == variableId) {
            setIndex((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.defCount == variableId) {
            setDefCount((java.lang.String) variable);
        }
        else if (BR.purchaseCallback == variableId) {
            setPurchaseCallback((com.jallenex.mobile.uicomponent.CxPurchaseSelector.CxPurchaseCallback) variable);
        }
        else if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (BR.priceStrList == variableId) {
            setPriceStrList((java.util.List<java.lang.String>) variable);
        }
        else if (BR.countStrList == variableId) {
            setCountStrList((java.util.List<java.lang.String>) variable);
        }
        else if (BR.currency == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Index) {
        // Moves slot 0's watch to the new field, so later set calls on it reach onFieldChange.
        updateRegistration(0, Index);
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        // Schedules executeBindings for later instead of running it now, so several setters in a
        // row cause one pass.
        super.requestRebind();
    }
    @Override
    public void setDefCount(@Nullable java.lang.String DefCount) {
        this.mDefCount = DefCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.defCount);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    @Override
    public void setPriceStrList(@Nullable java.util.List<java.lang.String> PriceStrList) {
        this.mPriceStrList = PriceStrList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.priceStrList);
        super.requestRebind();
    }
    @Override
    public void setCountStrList(@Nullable java.util.List<java.lang.String> CountStrList) {
        this.mCountStrList = CountStrList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.countStrList);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.currency);
        super.requestRebind();
    }
    @Override
    public void setPurchaseCallback(@Nullable com.jallenex.mobile.uicomponent.CxPurchaseSelector.CxPurchaseCallback PurchaseCallback) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads this field.
        this.mPurchaseCallback = PurchaseCallback;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndex(androidx.databinding.ObservableField<java.lang.Integer> Index, int fieldId) {
        // ObservableField.set reports BR._all, so a new index value marks bit 0x1; returning true
        // makes the binding schedule a rebind, and other field ids are ignored.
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
            // Snapshot and clear under the lock: a setter that runs during this pass sets fresh
            // bits and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies to locals so the whole pass works from one set of values even if a setter
        // replaces a field meanwhile.
        ObservableField<Integer> index = mIndex;
        String defCount = mDefCount;
        String description = mDescription;
        List<String> priceStrList = mPriceStrList;
        List<String> countStrList = mCountStrList;
        String currency = mCurrency;
        int ctvDescriptionAndroidVISIBLEAndroidGONE = View.VISIBLE;
        int ctvPriceAndroidVISIBLEAndroidGONE = View.VISIBLE;
        int indexUnboxIndexGetInt = 0;
        boolean indexBeanInt1 = false;
        Drawable ivMinusDrawable = null;
        Drawable ivAddDrawable = null;
        boolean ivAddClickable = false;

        // 0xb3 covers index, defCount, priceStrList, countStrList and the full-rebind bit, the
        // inputs that need the unboxed index; a null field or null value unboxes to 0, which
        // selects the first entry.
        if ((dirtyFlags & 0xb3L) != 0) {
            Integer indexJavaLangIntegerBean = null;
            if (index != null) {
                // read index.get()
                indexJavaLangIntegerBean = index.get();
            }
            // read safeUnbox(index.get())
            indexUnboxIndexGetInt = ViewDataBinding.safeUnbox(indexJavaLangIntegerBean);
            // read safeUnbox(index.get()) > -1
            indexBeanInt1 = (indexUnboxIndexGetInt) > (-1);
            // High bits set from here on last only for this pass; they record which side of a
            // condition was taken, so list entries are read only on the guarded side, with 0x2000
            // meaning a non-negative index on the price path.
            if((dirtyFlags & 0x91L) != 0) {
                if(indexBeanInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x81L) != 0) {
                if(indexBeanInt1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xa3L) != 0) {
                if(indexBeanInt1) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x81L) != 0) {
                // Index 0 or above shows the active minus icon; -1 or below shows the disabled
                // one.
                ivMinusDrawable = ResourceDrawables.getDrawable(ivMinus.getContext(),
                        indexBeanInt1 ? R.drawable.icon_minus_active : R.drawable.icon_ancillary_minus_disable);
                // read safeUnbox(index.get()) < 0
                boolean indexBeanInt0 = (indexUnboxIndexGetInt) < (0);
                if(indexBeanInt0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // A negative index hides price and currency together: -1 gives GONE and 0 gives
                // VISIBLE.
                ctvPriceAndroidVISIBLEAndroidGONE = indexBeanInt0 ? View.GONE : View.VISIBLE;
            }
        }

        // 0x88 is description or full rebind; null or empty text hides the description view.
        if((dirtyFlags & 0x88L) != 0) {
            // read TextUtils.isEmpty(description)
            boolean descriptionIsEmpty = TextUtils.isEmpty(description);
            if(descriptionIsEmpty) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            ctvDescriptionAndroidVISIBLEAndroidGONE = descriptionIsEmpty ? View.GONE : View.VISIBLE;
        }

        // With three count labels, index 0 or 1 leaves add clickable with the active icon, and
        // index 2 equals size minus 1, so add turns unclickable with the disabled icon; with a
        // null or empty list, index 0 is neither below nor equal to -1, so add is unclickable yet
        // keeps the active icon.
        if((dirtyFlags & 0xa1L) != 0) {
            int countStrListSize = 0;
            if(countStrList != null) {
                // read countStrList.size()
                countStrListSize = countStrList.size();
            }
            // read countStrList.size() - 1
            int countStrListSizeDec = (countStrListSize) - (1);
            // read index < countStrList.size() - 1
            ivAddClickable = (indexUnboxIndexGetInt) < (countStrListSizeDec);
            // read index == countStrList.size() - 1
            boolean indexIsLast = (indexUnboxIndexGetInt) == (countStrListSizeDec);
            if(indexIsLast) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            ivAddDrawable = ResourceDrawables.getDrawable(ivAdd.getContext(),
                    indexIsLast ? R.drawable.icon_add_disable : R.drawable.icon_add_active);
        }

        boolean priceShow = false;
        // 0x2000 is set only for a non-negative index, so this bound check runs only then; a null
        // list counts as empty.
        if((dirtyFlags & 0x2000L) != 0) {
            // read index < priceStrList.size()
            priceShow = (indexUnboxIndexGetInt) < (priceStrList != null ? priceStrList.size() : 0);
        }
        boolean countShow = false;
        if((dirtyFlags & 0x200000L) != 0) {
            // read index < countStrList.size()
            countShow = (indexUnboxIndexGetInt) < (countStrList != null ? countStrList.size() : 0);
        }

        boolean priceShowPriceShow2 = false;
        if((dirtyFlags & 0x91L) != 0) {
            // Both checks together keep get in range: for two prices, index 1 reads the second,
            // while index 2 or -1 yields an empty price.
            priceShowPriceShow2 = indexBeanInt1 ? priceShow : false;
            if(priceShowPriceShow2) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        boolean countShowCountShow = false;
        if((dirtyFlags & 0xa3L) != 0) {
            countShowCountShow = indexBeanInt1 ? countShow : false;
            if(countShowCountShow) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        String priceStrListGetFromListJavaLangString = null;
        if ((dirtyFlags & 0x800000L) != 0 && priceStrList != null) {
            // read priceStrList.get(index)
            priceStrListGetFromListJavaLangString = priceStrList.get(indexUnboxIndexGetInt);
        }
        String countStrListGetFromListJavaLangString = null;
        if ((dirtyFlags & 0x200L) != 0 && countStrList != null) {
            // read countStrList.get(index)
            countStrListGetFromListJavaLangString = countStrList.get(indexUnboxIndexGetInt);
        }
        // Outside 0xa3 the count view is not written, so clearing defCount there changes nothing
        // on screen.
        if ((dirtyFlags & 0xa3L) != 0) {
            // the selected count replaces defCount while the index is in range
            if (countShowCountShow) {
                defCount = countStrListGetFromListJavaLangString;
            }
        }
        else {
            defCount = null;
        }
        String ctvPriceText = null;
        if ((dirtyFlags & 0x91L) != 0) {
            // An out-of-range or negative index writes an empty string, clearing any earlier price
            // text.
            ctvPriceText = priceShowPriceShow2 ? priceStrListGetFromListJavaLangString : "";
        }

        if ((dirtyFlags & 0xa3L) != 0) {
            TextViewBindingAdapter.setText(this.ctvCount, defCount);
        }
        // 0xc0 is currency or full rebind; the currency's visibility follows the index instead,
        // below.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.ctvCurrency, currency);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.ctvCurrency.setVisibility(ctvPriceAndroidVISIBLEAndroidGONE);
            this.ctvPrice.setVisibility(ctvPriceAndroidVISIBLEAndroidGONE);
            ImageViewBindingAdapter.setImageDrawable(this.ivMinus, ivMinusDrawable);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.ctvDescription, description);
            this.ctvDescription.setVisibility(ctvDescriptionAndroidVISIBLEAndroidGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.ctvPrice, ctvPriceText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.ivAdd.setClickable(ivAddClickable);
            ImageViewBindingAdapter.setImageDrawable(this.ivAdd, ivAddDrawable);
            // The icon follows the add button's clickability, so both stop responding at the last
            // count.
            this.ivIcon.setClickable(ivAddClickable);
        }
    }
    // dirty flag: one bit per bound variable, 0x80 rebinds everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
