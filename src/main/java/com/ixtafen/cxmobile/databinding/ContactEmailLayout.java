/*
 * Binds a passenger-detail item model to a row holding a title, a label, an icon, a second title,
 * an editable text field, a divider and an included error bar, and writes edits from that field
 * back into the model. setItem and invalidateAll set bits in a shared dirty mask and request a
 * rebind, and executeBindings later reads only the parts of the item whose bits are set and pushes
 * them into the views. The item's five observable fields are registered under local ids 0 to 4, so
 * a change to any of them comes back through onFieldChange, sets its own bit and schedules another
 * pass. The field's text watcher is installed only on a full rebind and closes the two-way loop
 * through item.secondLabel.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemModel;
import model.ErrorBarModel;

/**
 * The edit field, the country-code container and the divider are fields of the parent binding;
 * this class holds only the remaining views and the included error bar.
 */
public class ContactEmailLayout extends PassengerDetailPhoneBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the nine binding indices, 0 through 8, that mapBindings fills for the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The root view, slot 0, includes the common_error_bar layout, whose binding is placed in
        // slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"common_error_bar"},
            new int[] {7},
            new int[] {cn.ixtafen.cxmobile.R.layout.common_error_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The country-code view has no binding expression, so it is registered here by id so that
        // mapBindings still gives it slot 8.
        sViewsWithIds.put(R.id.llPassengerDetailCountryCode, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView4;
    // Writes the edited phone number back into item.secondLabel
    private InverseBindingListener phoneNumberTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String, the value that is written back into the
            // model.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cetItemPassengerDetailPhoneNumber);
            PassengerDetailInfoItemModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.secondLabel
            androidx.databinding.ObservableField<java.lang.String> itemPhoneNumber = null;
            // item.secondLabel != null
            boolean itemPhoneNumberJavaLangObjectNull = false;



            // When the item or its secondLabel is null, the edit is dropped and the model is not
            // changed.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemPhoneNumber = item.secondLabel;

                itemPhoneNumberJavaLangObjectNull = (itemPhoneNumber) != (null);
                if (itemPhoneNumberJavaLangObjectNull) {




                    // The set notifies observers, which reaches onSecondLabelChanged, sets bit 0x8
                    // and rebinds the same text into the field; TextViewBindingAdapter.setText
                    // skips text whose content is unchanged, so the echo does not loop.
                    itemPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Invalidation, pending-state checks, the lifecycle owner and execution are all forwarded to
     * this included binding, so it stays in step with this one.
     */
    private final CommonErrorBarBinding mboundView01;
    // 0x1-0x10: item's observables in registration order, 0x20: item, 0x40: full rebind
    private long mDirtyFlags = -1;


    public ContactEmailLayout(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and returns an array of nine entries, each
        // view stored at its binding index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ContactEmailLayout(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 is the number of local observable registrations, matching ids 0 to 4 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.ui.CustomEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[6]
            );

        // Tags set for mapping are cleared once each view has been taken from the bindings array.
        this.cetItemPassengerDetailPhoneNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (CommonErrorBarBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.vPassengerDetailPhoneNumDivider.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which binds every view and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x40 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; otherwise the included error bar's own
            // pending state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 79 is handled, and it is routed to setItem; any other id returns false so the
        // caller knows this binding has no such variable.
        boolean variableSet = true;
        switch (variableId) {
        case 79:
            setItem((com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
    }

    public void setItem(com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x20 is part of every mask from 0x60 to 0x70, so replacing the item makes each
            // section of executeBindings re-read its value.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included error bar observes lifecycle-aware data under the same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the observable was registered under in executeBindings: 0
        // label, 1 divider flag, 2 second-title flag, 3 second label, 4 title flag.
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onDividerShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSecondTitleShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onSecondLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onTitleShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> Label, int fieldId) {
        // fieldId 0 is what an ObservableField or ObservableBoolean reports when its whole value
        // is set; other ids leave the mask unchanged and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDividerShowChanged(androidx.databinding.ObservableBoolean DividerShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondTitleShowChanged(androidx.databinding.ObservableBoolean SecondTitleShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondLabelChanged(androidx.databinding.ObservableField<java.lang.String> SecondLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTitleShowChanged(androidx.databinding.ObservableBoolean TitleShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemIsDividerShowInt0View8 = 0;
        com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemModel item = mItem;
        boolean itemIsDividerShowGet = false;
        boolean itemIsSecondTitleShowGet = false;
        boolean itemIsTitleShowGet = false;
        androidx.databinding.ObservableBoolean itemIsSecondTitleShow = null;
        java.lang.String itemSecondHint = null;
        androidx.databinding.ObservableField<java.lang.String> itemSecondLabel = null;
        java.lang.String itemSecondTitle = null;
        androidx.databinding.ObservableBoolean itemIsTitleShow = null;
        int itemIsSecondTitleShowInt0View8 = 0;
        androidx.databinding.ObservableField<java.lang.String> itemLabel = null;
        androidx.databinding.ObservableBoolean itemIsDividerShow = null;
        java.lang.String itemSecondLabelGet = null;
        java.lang.String itemTitle = null;
        int itemIsTitleShowInt0View8 = 0;
        java.lang.String itemLabelGet = null;
        ErrorBarModel itemErrorBarModel = null;

        // 0x7f covers every input bit; when none is set, no model values are read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Hint, error model, title and second title are read through plain getters and are not
            // observed, so they refresh only on a new item or a full rebind, never on a field
            // change.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (item != null) {
                        // read item.secondHint
                        itemSecondHint = item.getSecondHint();
                        // read item.errorBarModel
                        itemErrorBarModel = item.getErrorBarModel();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.secondTitle
                        itemSecondTitle = item.getSecondTitle();
                    }
            }
            // Example: if only item.label changed, the mask is 0x1; 0x1 matches 0x61 here and
            // nothing else, so only the label is re-read and only mboundView2 is updated.
            if ((dirtyFlags & 0x61L) != 0) {


                    // read item.label
                    itemLabel = ((item != null) ? item.label : null);
                    // Registering under id 0 swaps the listener to the current label observable; a
                    // null value removes the registration.
                    updateRegistration(0, itemLabel);


                    if (itemLabel != null) {
                        // read item.label.get()
                        itemLabelGet = itemLabel.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    // read item.isDividerShow
                    itemIsDividerShow = ((item != null) ? item.isDividerShow : null);
                    // Same registration scheme under id 1; a null item leaves the flag false,
                    // which hides the divider.
                    updateRegistration(1, itemIsDividerShow);


                    if (itemIsDividerShow != null) {
                        // read item.isDividerShow.get()
                        itemIsDividerShowGet = itemIsDividerShow.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    // The flag's result, VISIBLE or GONE, is the value used further down.
                    if(itemIsDividerShowGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read item.isDividerShow.get() ? View.VISIBLE : View.GONE
                    itemIsDividerShowInt0View8 = ((itemIsDividerShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    // read item.isSecondTitleShow
                    itemIsSecondTitleShow = ((item != null) ? item.isSecondTitleShow : null);
                    // Registered under id 2, so toggling the flag sets bit 0x4 and re-runs only
                    // this section and the second-title visibility.
                    updateRegistration(2, itemIsSecondTitleShow);


                    if (itemIsSecondTitleShow != null) {
                        // read item.isSecondTitleShow.get()
                        itemIsSecondTitleShowGet = itemIsSecondTitleShow.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(itemIsSecondTitleShowGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read item.isSecondTitleShow.get() ? View.VISIBLE : View.GONE
                    itemIsSecondTitleShowInt0View8 = ((itemIsSecondTitleShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    // read item.secondLabel
                    itemSecondLabel = ((item != null) ? item.secondLabel : null);
                    // Registered under id 3; the phone listener's writes into this observable come
                    // back here as bit 0x8.
                    updateRegistration(3, itemSecondLabel);


                    if (itemSecondLabel != null) {
                        // read item.secondLabel.get()
                        itemSecondLabelGet = itemSecondLabel.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    // read item.isTitleShow
                    itemIsTitleShow = ((item != null) ? item.isTitleShow : null);
                    // Registered under id 4; its result drives the title's visibility below.
                    updateRegistration(4, itemIsTitleShow);


                    if (itemIsTitleShow != null) {
                        // read item.isTitleShow.get()
                        itemIsTitleShowGet = itemIsTitleShow.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(itemIsTitleShowGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read item.isTitleShow.get() ? View.VISIBLE : View.GONE
                    itemIsTitleShowInt0View8 = ((itemIsTitleShowGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // These four views take values read only in the 0x60 branch above, so they use the same
        // mask.
        if ((0x60L & dirtyFlags) != 0) {

            // The hint comes from item.secondHint, separate from the observable text in
            // secondLabel.
            this.cetItemPassengerDetailPhoneNumber.setHint(itemSecondHint);
            this.mboundView01.setErrorModel(itemErrorBarModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemSecondTitle);
        }
        if ((0x68L & dirtyFlags) != 0) {

            // Only new item, full rebind or a secondLabel change (0x8) push text into the field,
            // so the user's typing is not overwritten on other updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cetItemPassengerDetailPhoneNumber, itemSecondLabelGet);
        }
        if ((0x40L & dirtyFlags) != 0) {

            // The watcher is added only on a full rebind (0x40), so it is installed once per
            // invalidateAll rather than on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cetItemPassengerDetailPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberTextListener);
            if(getBuildSdkInt() >= 4) {
                this.mboundView3.setContentDescription("TODO");
            }
        }
        if ((0x70L & dirtyFlags) != 0) {

            // Title visibility follows item.isTitleShow, bit 0x10.
            this.mboundView1.setVisibility(itemIsTitleShowInt0View8);
        }
        if ((0x61L & dirtyFlags) != 0) {

            // With a null item or label, itemLabelGet stays null when it reaches the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabelGet);
        }
        if ((0x64L & dirtyFlags) != 0) {

            // The second title's visibility follows item.isSecondTitleShow, bit 0x4.
            this.mboundView4.setVisibility(itemIsSecondTitleShowInt0View8);
        }
        if ((0x62L & dirtyFlags) != 0) {

            // The divider's visibility follows item.isDividerShow, bit 0x2.
            this.vPassengerDetailPhoneNumDivider.setVisibility(itemIsDividerShowInt0View8);
        }
        // Runs the error bar's pending bindings now, after setErrorModel has handed it the current
        // model.
        executeBindingsOn(mboundView01);
    }
}
