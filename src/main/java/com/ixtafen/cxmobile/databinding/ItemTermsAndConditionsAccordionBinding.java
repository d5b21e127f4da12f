/*
 * Binds one expandable terms row to an ExpandableItemViewModel: the title text, an arrow that
 * switches between up and dropdown images, a detail section shown only while expanded, and two
 * views whose visibility swaps for the last item. setItem and the three observable-change handlers
 * mark bits in mDirtyFlags and request a rebind. executeBindings clears the bits and refreshes
 * only the views tied to them, re-registering each observable it reads so listeners follow the
 * current item.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import app.payment.viewmodels.ExpandableItemViewModel;
import resources.ResourceDrawables;

public class ItemTermsAndConditionsAccordionBinding extends SelectorTermsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the detail text view is looked up by id, at slot 7; mapBindings finds the other seven
     * views itself.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctSelectorTermsDetail, 7);
    }

    /**
     * Bits: 0x1 itemTitle, 0x2 isContentShowing, 0x4 isLastItem, 0x8 item, 0x10 everything. The
     * constructor's invalidateAll replaces the all-set start value with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Bound views with no id are kept here privately, since the superclass exposes only the
     * id-bearing views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;

    public ItemTermsAndConditionsAccordionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 8 views (slots 0 to 7) from root before delegating.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemTermsAndConditionsAccordionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.ctSelectorTermsTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.termsDetailLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects every block in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 79 is the variable id of the item; any other id is refused with false.
        if (79 == variableId) {
            setItem((ExpandableItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ExpandableItemViewModel Item) {
        // The item itself is not registered for change notifications. Only calling setItem or
        // changing one of its three observable fields leads to a rebind.
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new item refreshes the title, the expand
            // state and the last-item views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by slot: 0 title, 1 expanded flag, 2 last-item flag. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIsContentShowing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsLastItem((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler acts only on fieldId 0, marks its own bit and returns true; other field ids
     * return false and cause no rebind.
     */
    public final boolean onChangeItemTitle(androidx.databinding.ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsContentShowing(androidx.databinding.ObservableBoolean IsContentShowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsLastItem(androidx.databinding.ObservableBoolean IsLastItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock so a change made during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item these defaults give a null title, a collapsed row (dropdown arrow,
        // detail GONE) and the not-last layout (mboundView5 VISIBLE, mboundView6 GONE).
        ObservableField<String> itemItemTitle = null;
        String itemItemTitleGet = null;
        ObservableBoolean itemIsContentShowing = null;
        boolean itemIsContentShowingGet = false;
        int itemIsContentShowingItemIsContentShowingGetViewVISIBLEViewGONE = 0;
        Drawable itemIsContentShowingGetArrowupButtonDropdownButton = null;
        ObservableBoolean itemIsLastItem = null;
        int itemIsLastItemItemIsLastItemGetItemIsLastItemViewGONEViewVISIBLE = 0;
        int itemIsLastItemItemIsLastItemGetItemIsLastItemViewVISIBLEViewGONE = 0;
        ExpandableItemViewModel item = mItem;
        boolean itemIsLastItemItemIsLastItemGet = false;

        // Example: only the title changes, so dirtyFlags is 0x1. Only mask 0x19 contains 0x1, so
        // only the title text is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                    // read item.itemTitle
                    itemItemTitle = item.itemTitle;
                }
                // Moves slot 0's listener to the current item's title field; null drops the
                // registration.
                updateRegistration(0, itemItemTitle);

                if (itemItemTitle != null) {
                    // read item.itemTitle.get()
                    itemItemTitleGet = itemItemTitle.get();
                }
        }
        // When expanded, the arrow gets general_arrowup_button and the detail layout is VISIBLE;
        // when collapsed, it gets general_dropdown_button and the layout is GONE. Both drawables
        // are loaded with mboundView2's context.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (item != null) {
                    // read item.isContentShowing
                    itemIsContentShowing = item.isContentShowing;
                }
                updateRegistration(1, itemIsContentShowing);

                if (itemIsContentShowing != null) {
                    // read item.isContentShowing.get()
                    itemIsContentShowingGet = itemIsContentShowing.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(itemIsContentShowingGet) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }

                // read item.isContentShowing.get() ? @drawable/general_arrowup_button : @drawable/general_dropdown_button
                itemIsContentShowingGetArrowupButtonDropdownButton = ((itemIsContentShowingGet) ? (ResourceDrawables.getDrawable(mboundView2.getContext(), R.drawable.general_arrowup_button)) : (ResourceDrawables.getDrawable(mboundView2.getContext(), R.drawable.general_dropdown_button)));
                // read item.isContentShowing.get() ? View.VISIBLE : View.GONE
                itemIsContentShowingItemIsContentShowingGetViewVISIBLEViewGONE = ((itemIsContentShowingGet) ? (View.VISIBLE) : (View.GONE));
        }
        // The two results are complements. For the last item mboundView5 is GONE and mboundView6
        // VISIBLE; for any other item it is the reverse.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (item != null) {
                    // read item.isLastItem
                    itemIsLastItem = item.isLastItem;
                }
                updateRegistration(2, itemIsLastItem);

                if (itemIsLastItem != null) {
                    // read item.isLastItem.get()
                    itemIsLastItemItemIsLastItemGet = itemIsLastItem.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(itemIsLastItemItemIsLastItemGet) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }

                // read item.isLastItem.get() ? View.GONE : View.VISIBLE
                itemIsLastItemItemIsLastItemGetItemIsLastItemViewGONEViewVISIBLE = ((itemIsLastItemItemIsLastItemGet) ? (View.GONE) : (View.VISIBLE));
                // read item.isLastItem.get() ? View.VISIBLE : View.GONE
                itemIsLastItemItemIsLastItemGetItemIsLastItemViewVISIBLEViewGONE = ((itemIsLastItemItemIsLastItemGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.ctSelectorTermsTitle, itemItemTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, itemIsContentShowingGetArrowupButtonDropdownButton);
            this.termsDetailLayout.setVisibility(itemIsContentShowingItemIsContentShowingGetViewVISIBLEViewGONE);
        }
        // Runs only after invalidateAll, so these content descriptions are set once per full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription("TODO");
                this.mboundView4.setContentDescription("TODO");
            }
        }
        // Both views are written together so exactly one of them is visible at a time.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView5.setVisibility(itemIsLastItemItemIsLastItemGetItemIsLastItemViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(itemIsLastItemItemIsLastItemGetItemIsLastItemViewVISIBLEViewGONE);
        }
    }
}
