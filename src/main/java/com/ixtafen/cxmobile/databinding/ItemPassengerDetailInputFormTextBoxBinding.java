/*
 * Binds one passenger-detail form row to a PassengerDetailInfoItemModel, showing either an edit
 * text or a selector value, together with a title, an icon, a divider and an included error bar.
 * Plain getters of the item are read only when a new item is set or on a full rebind. Four
 * observable fields (the masking flag, the label, divider visibility and title visibility) are
 * registered and trigger their own partial rebinds. Each change sets a bit in mDirtyFlags;
 * executeBindings copies and clears the bits under the lock, updates only the views tied to them,
 * then runs the error bar's own bindings.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

import model.ErrorBarModel;

public class ItemPassengerDetailInputFormTextBoxBinding extends PassengerDetailItemBinding {

    /**
     * Places the common error bar layout inside the root view at slot 6; read by mapBindings in
     * the first constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Finds llItemPassengerDetailSelector by id rather than by tag and puts it in slot 7.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x8 follow local field ids 0 to 3 of onFieldChange, 0x10 marks a new item and
     * 0x20 a full rebind. Every access happens inside synchronized(this), so a change flagged
     * during a pass is not lost.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Included error bar binding from slot 6. It receives the item's ErrorBarModel and is
     * invalidated, checked and executed together with this binding.
     */
    private final CommonErrorBarBinding mboundView01;

    public ItemPassengerDetailInputFormTextBoxBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 8 entries from the inflated tree, which the second constructor casts by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot mapBindings assigned: 1 title, 2 edit text, 3 selector
     * value, 4 icon, 5 divider, 7 selector container. The 4 passed to super is the number of local
     * field ids handled in onFieldChange.
     */
    public ItemPassengerDetailInputFormTextBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4,
            (com.jallenex.mobile.ui.CustomEditText) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Starts fully dirty; invalidateAll below replaces this with the full-rebind bit 0x20.
        this.mDirtyFlags = -1L;
        // Clears the marker tags mapBindings used to locate each bound view.
        this.cetItemPassengerDetailEditText.setTag(null);
        this.ctvItemPassengerDetailSelectorValue.setTag(null);
        this.ctvItemPassengerDetailTitle.setTag(null);
        this.ivItemPassengerDetailIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ixtafen.cxmobile.databinding.CommonErrorBarBinding) bindings[6];
        // Ties the included error bar binding to this one as its parent.
        setContainedBinding(this.mboundView01);
        this.vPassengerDetailItemDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x20, which every mask tested in executeBindings contains, so
     * the next pass recomputes all values. The error bar is invalidated separately because its
     * flags are its own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work if this binding's flags are non-zero or the error bar still has pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 79, the row item; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setItem((com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x10 and schedules a rebind; bit 0x10 is in every mask that reads
     * the item, so all derived values are recomputed. A null item gives null text and hint, icon 0
     * and false flags, which hides the edit text, icon, divider and title but shows the selector
     * value.
     */
    public void setItem(com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * Gives the error bar the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the local id from updateRegistration to its handler: 0 masking flag, 1 label, 2
     * divider, 3 title visibility. Returns true only when a dirty bit was set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsMaskingPassengerSelectorValue((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemIsDividerShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemIsTitleShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) of the masking flag sets bit 0x1, and other field ids are
     * ignored; the three handlers below do the same with 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeItemIsMaskingPassengerSelectorValue(androidx.databinding.ObservableField<java.lang.Boolean> ItemIsMaskingPassengerSelectorValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLabel(androidx.databinding.ObservableField<java.lang.String> ItemLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsDividerShow(androidx.databinding.ObservableBoolean ItemIsDividerShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsTitleShow(androidx.databinding.ObservableBoolean ItemIsTitleShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, computes values in a first phase, then writes
     * views in a second, each step guarded by a mask of the bits it depends on. Example: if only
     * the label field changed, dirtyFlags is 0x2, so only the 0x32 blocks run and only the
     * selector value text is reset.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemHint = null;
        boolean itemIsMaskingPassengerSelectorValueSafeUnboxItemIsMaskingPassengerSelectorValueGet = false;
        int itemIsDividerShowViewVISIBLEViewGONE = 0;
        int itemIsEditTextViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> itemLabel = null;
        int itemIsEditTextViewGONEViewVISIBLE = 0;
        java.lang.String itemTitle = null;
        boolean itemIsEditText = false;
        androidx.databinding.ObservableBoolean itemIsDividerShow = null;
        java.lang.Boolean itemIsMaskingPassengerSelectorValueGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemIsMaskingPassengerSelectorValue = null;
        boolean itemIsDividerShowGet = false;
        com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemModel item = null;
        ErrorBarModel itemErrorBarModel = null;
        java.lang.String itemLabelGet = null;
        androidx.databinding.ObservableBoolean itemIsTitleShow = null;
        int itemIsTitleShowViewVISIBLEViewGONE = 0;
        int itemIcon = 0;
        boolean itemIsIconShow = false;
        int itemIsIconShowViewVISIBLEViewGONE = 0;
        boolean itemIsTitleShowGet = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the pass works with one consistent item.
        item = mItem;
        // only the values whose dirty bits are set are read and re-registered
        if ((dirtyFlags & 0x3fL) != 0) {
            // These getters are not observable, so they refresh only for a new item (0x10) or a
            // full rebind (0x20). Changing, for example, the hint on the same item shows nothing
            // until one of those happens.
            if ((dirtyFlags & 0x30L) != 0) {
                if (item != null) {
                    // read item.isEditText
                    itemIsEditText = item.isEditText();
                    // read item.errorBarModel
                    itemErrorBarModel = item.getErrorBarModel();
                    // read item.hint
                    itemHint = item.getHint();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isIconShow
                    itemIsIconShow = item.isIconShow();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
                // Bits 0x40 to 0x8000 record which branch each condition took and stay in the
                // local copy only.
                if(itemIsEditText) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40L;
                }
                if(itemIsIconShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read item.isEditText ? View.VISIBLE : View.GONE
                itemIsEditTextViewVISIBLEViewGONE = ((itemIsEditText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isEditText ? View.GONE : View.VISIBLE
                itemIsEditTextViewGONEViewVISIBLE = ((itemIsEditText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.isIconShow ? View.VISIBLE : View.GONE
                itemIsIconShowViewVISIBLEViewGONE = ((itemIsIconShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Runs for a change of the masking flag (0x1) or of the item, and re-registers the
            // current field under id 0.
            if ((dirtyFlags & 0x31L) != 0) {
                // field item.isMaskingPassengerSelectorValue
                itemIsMaskingPassengerSelectorValue = ((item != null) ? item.isMaskingPassengerSelectorValue : null);
                updateRegistration(0, itemIsMaskingPassengerSelectorValue);
                if (itemIsMaskingPassengerSelectorValue != null) {
                    // read item.isMaskingPassengerSelectorValue.get()
                    itemIsMaskingPassengerSelectorValueGet = itemIsMaskingPassengerSelectorValue.get();
                }
                // safeUnbox turns a null Boolean, from an unset field or a null item, into false,
                // so maskControl always receives a primitive.
                itemIsMaskingPassengerSelectorValueSafeUnboxItemIsMaskingPassengerSelectorValueGet = androidx.databinding.ViewDataBinding.safeUnbox(itemIsMaskingPassengerSelectorValueGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // field item.label
                itemLabel = ((item != null) ? item.label : null);
                // The label, registered under id 1, supplies the selector value text, while the
                // hint comes from the plain getter.
                updateRegistration(1, itemLabel);
                if (itemLabel != null) {
                    // read item.label.get()
                    itemLabelGet = itemLabel.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // field item.isDividerShow
                itemIsDividerShow = ((item != null) ? item.isDividerShow : null);
                updateRegistration(2, itemIsDividerShow);
                if (itemIsDividerShow != null) {
                    // read item.isDividerShow.get()
                    itemIsDividerShowGet = itemIsDividerShow.get();
                }
                if(itemIsDividerShowGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read item.isDividerShow.get() ? View.VISIBLE : View.GONE
                itemIsDividerShowViewVISIBLEViewGONE = ((itemIsDividerShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // field item.isTitleShow
                itemIsTitleShow = ((item != null) ? item.isTitleShow : null);
                // Registered under id 3, so a title visibility change sets bit 0x8.
                updateRegistration(3, itemIsTitleShow);
                if (itemIsTitleShow != null) {
                    // read item.isTitleShow.get()
                    itemIsTitleShowGet = itemIsTitleShow.get();
                }
                if(itemIsTitleShowGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // read item.isTitleShow.get() ? View.VISIBLE : View.GONE
                itemIsTitleShowViewVISIBLEViewGONE = ((itemIsTitleShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The edit text and the selector value get the same hint and opposite visibilities:
        // isEditText true shows the edit text and hides the selector, false does the reverse, so
        // exactly one of them is visible.
        if ((dirtyFlags & 0x30L) != 0) {
            this.cetItemPassengerDetailEditText.setHint(itemHint);
            this.cetItemPassengerDetailEditText.setVisibility(itemIsEditTextViewVISIBLEViewGONE);
            this.ctvItemPassengerDetailSelectorValue.setHint(itemHint);
            this.ctvItemPassengerDetailSelectorValue.setVisibility(itemIsEditTextViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvItemPassengerDetailTitle, itemTitle);
            // The icon resource comes from getIcon(), and is 0 when the item is null.
            com.jallenex.mobile.dataModel.common.BookingDataModel.setImageResource(this.ivItemPassengerDetailIcon, itemIcon);
            this.ivItemPassengerDetailIcon.setVisibility(itemIsIconShowViewVISIBLEViewGONE);
            // The error bar is handed the item's model here and binds it in executeBindingsOn at
            // the end of this pass.
            this.mboundView01.setErrorModel(itemErrorBarModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The selector text is set from the label even while the edit text is the visible
            // control.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvItemPassengerDetailSelectorValue, itemLabelGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Masking is re-applied when the flag or the item changes.
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctvItemPassengerDetailSelectorValue, itemIsMaskingPassengerSelectorValueSafeUnboxItemIsMaskingPassengerSelectorValueGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.ctvItemPassengerDetailTitle.setVisibility(itemIsTitleShowViewVISIBLEViewGONE);
        }
        // Bit 0x20 comes only from invalidateAll, so this block runs once per full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.ivItemPassengerDetailIcon.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The divider shows only when isDividerShow is true; false or null gives GONE.
            this.vPassengerDetailItemDivider.setVisibility(itemIsDividerShowViewVISIBLEViewGONE);
        }
        // Runs the error bar's own pending bindings after its model was set above.
        executeBindingsOn(mboundView01);
    }

    static {
        // Eight slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Root slot 0 holds the common error bar layout in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"common_error_bar"},
            new int[] {6},
            new int[] {R.layout.common_error_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llItemPassengerDetailSelector, 7);
    }
}
