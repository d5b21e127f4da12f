/*
 * Binds one passenger row of a payment summary: a passenger name text, an optional infant name
 * text and a divider line, all driven by a PassengerNameViewModel. Setting the model or changing
 * any of its six observables sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits, rereads only the observables whose bits are set, re-registers
 * their listeners, and pushes the values into the views. Each observable owns one bit (0x1 to
 * 0x20), the model owns 0x40 and a full invalidation owns 0x80, so every mask tested in
 * executeBindings includes 0xc0.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import app.payment.viewmodels.PassengerNameViewModel;

public class ItemPaymentSummaryPassengerBinding extends PaxInfoBinding {

    /**
     * There are no included layouts and no views that have ids but no bindings, so mapBindings
     * collects only the four tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.view.View line;
    /**
     * Starts with every bit set so nothing is skipped before the constructor's invalidateAll
     * replaces it with 0x80. It is read and written under synchronized(this) because setters and
     * change handlers write it while executeBindings reads and clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemPaymentSummaryPassengerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the tagged views by index: 0 is the root layout, 1 the passenger
        // name, 2 the infant name and 3 the divider line.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemPaymentSummaryPassengerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the registration indices 0 to 5 used
        // in executeBindings.
        super(bindingComponent, root, 6
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
        );
        // Clearing the tags drops the markers that mapBindings used to find each view; setRootTag
        // then ties the root view to this binding.
        this.ctInf.setTag(null);
        this.ctPax.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.line = (android.view.View) bindings[3];
        this.line.setTag(null);
        setRootTag(root);
        // Requests the first full pass; without it no view would show model data until something
        // changed.
        invalidateAll();
    }

    /**
     * Bit 0x40 is in every mask of executeBindings, so a new model rereads all six observables and
     * moves every listener from the old model's fields to the new one's.
     * notifyPropertyChanged(156) tells observers of this binding that variable 156 changed.
     */
    public void setViewModel(PassengerNameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 156 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller can tell the variable was not taken.
        if (156 == variableId) {
            setViewModel((PassengerNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change that arrives while this pass
            // runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMaskingInfantNamePaxName = false;
        int isLastOnePaxLineIntColor = 0;
        String paxNamePaxName = null;
        androidx.databinding.ObservableField<Boolean> isMaskingInfantNameViewModel = null;
        androidx.databinding.ObservableField<Boolean> isMaskingPaxNameViewModel = null;
        androidx.databinding.ObservableField<Boolean> isInfShownViewModel = null;
        androidx.databinding.ObservableBoolean isLastOneViewModel = null;
        androidx.databinding.ObservableField<String> paxNameViewModel = null;
        boolean isMaskingPaxNamePaxName = false;
        PassengerNameViewModel viewModel = mViewModel;
        java.lang.String paxNameInfPaxName = null;
        int passengerInfVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> paxNameInfViewModel = null;

        // 0xff covers the six observable bits plus the model and full-invalidation bits; when none
        // of them is set, every read below is skipped.
        if ((dirtyFlags & 0xffL) != 0) {

            // Example: the infant masking flag changes, onFieldChange(0) sets 0x1, and 0x1 & 0xc1
            // is non-zero, so only this block and the maskControl call on ctInf run while the
            // other views keep their values.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMaskingInfantName
                        isMaskingInfantNameViewModel = viewModel.isMaskingInfantName;
                    }
                    // Registering under slot 0 routes later changes of this observable to
                    // onFieldChange case 0; with a null model a null is passed, which drops the
                    // listener left from an earlier model.
                    updateRegistration(0, isMaskingInfantNameViewModel);


                if (isMaskingInfantNameViewModel != null) {
                    // read viewModel.isMaskingInfantName.get()
                    isMaskingInfantNamePaxName = ViewDataBinding.safeUnbox(isMaskingInfantNameViewModel.get());
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMaskingPaxName
                        isMaskingPaxNameViewModel = viewModel.isMaskingPaxName;
                    }
                    updateRegistration(1, isMaskingPaxNameViewModel);


                if (isMaskingPaxNameViewModel != null) {
                    // read viewModel.isMaskingPaxName.get()
                    isMaskingPaxNamePaxName = ViewDataBinding.safeUnbox(isMaskingPaxNameViewModel.get());
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paxName
                        paxNameViewModel = viewModel.paxName;
                    }
                    updateRegistration(2, paxNameViewModel);


                if (paxNameViewModel != null) {
                    // read viewModel.paxName.get()
                    paxNamePaxName = paxNameViewModel.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLastOne
                        isLastOneViewModel = viewModel.isLastOne;
                    }
                    updateRegistration(3, isLastOneViewModel);


                    // read viewModel.isLastOne.get()
                    boolean isLastOneViewModelGet = false;
                // ObservableBoolean holds a primitive, so no unboxing is needed; a null observable
                // keeps the false default and the row gets the page background color.
                if (isLastOneViewModel != null) {
                    isLastOneViewModelGet = isLastOneViewModel.get();
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(isLastOneViewModelGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // the last row gets a shadow line, the others blend into the page background
                    isLastOnePaxLineIntColor = ViewDataBinding.getColorFromResource(this.line,
                            isLastOneViewModelGet ? R.color.lineShadow : R.color.general_page_background);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paxNameInf
                        paxNameInfViewModel = viewModel.paxNameInf;
                    }
                    updateRegistration(4, paxNameInfViewModel);


                if (paxNameInfViewModel != null) {
                    // read viewModel.paxNameInf.get()
                    paxNameInfPaxName = paxNameInfViewModel.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInfShown
                        isInfShownViewModel = viewModel.isInfShown;
                    }
                    updateRegistration(5, isInfShownViewModel);


                    // read viewModel.isInfShown.get()
                    boolean isInfShownViewModelGet = false;
                // A null observable or a null value gives false, so the infant name is set to GONE
                // unless isInfShown holds true.
                if (isInfShownViewModel != null) {
                    isInfShownViewModelGet = ViewDataBinding.safeUnbox(isInfShownViewModel.get());
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(isInfShownViewModelGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isInfShown ? View.VISIBLE : View.GONE
                    passengerInfVisibility = ((isInfShownViewModelGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // View writes come after all reads and test the same masks as the reads that produced
        // their values, so a view is touched only when its source was reread.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctInf, paxNameInfPaxName);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.ctInf.setVisibility(passengerInfVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctInf, isMaskingInfantNamePaxName);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctPax, paxNamePaxName);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctPax, isMaskingPaxNamePaxName);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The resolved color int is wrapped in a drawable because setBackground takes a
            // Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.line, androidx.databinding.adapters.Converters.convertColorToDrawable(isLastOnePaxLineIntColor));
        }
    }

    /**
     * This is used from the data binding generated base class to see if there are any pending
     * bindings.
     *
     * @return True if this Binding has pending bindings.
     */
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
            // Assigned rather than ORed, since 0x80 alone already selects every block in
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Marks the bindings that depend on the observable registered under localFieldId as dirty.
     *
     * @param localFieldId The index under which the observable was registered.
     * @param observable   The observable that changed.
     * @return Whether the change caused a rebind to be needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Case numbers are the slots passed to updateRegistration; each handler sets the bit its
        // block tests: 0 infant masking 0x1, 1 passenger masking 0x2, 2 name 0x4, 3 last row 0x8,
        // 4 infant name 0x10, 5 infant shown 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeIsMaskingInfantName((androidx.databinding.ObservableField<java.lang.Boolean>) observable, fieldId);
            case 1 :
                return onChangeIsMaskingPaxName((androidx.databinding.ObservableField<java.lang.Boolean>) observable, fieldId);
            case 2 :
                return onChangePaxName((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 3 :
                return onChangeIsLastOne((androidx.databinding.ObservableBoolean) observable, fieldId);
            case 4 :
                return onChangePaxNameInf((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 5 :
                return onChangeIsInfShown((androidx.databinding.ObservableField<java.lang.Boolean>) observable, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the id an observable field sends when its whole value is set; any other id is
     * ignored and reports that no rebind is needed.
     */
    private boolean onChangePaxName(androidx.databinding.ObservableField<java.lang.String> PaxName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangePaxName; bit 0x8 drives the divider background.
     */
    public final boolean onChangeIsLastOne(androidx.databinding.ObservableBoolean IsLastOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsMaskingInfantName(androidx.databinding.ObservableField<java.lang.Boolean> IsMaskingInfantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePaxNameInf(androidx.databinding.ObservableField<java.lang.String> PaxNameInf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsMaskingPaxName(androidx.databinding.ObservableField<java.lang.Boolean> IsMaskingPaxName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsInfShown(androidx.databinding.ObservableField<java.lang.Boolean> IsInfShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
