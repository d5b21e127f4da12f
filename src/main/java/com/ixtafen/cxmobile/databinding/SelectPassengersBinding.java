/*
 * Binds the boarding pass passenger selection screen to a BoardingPassSelectionViewModel and a
 * CtaModel. The view model's two ObservableArrayLists decide whether the mbp and no-mbp passenger
 * sections show, its onSelectionInfoClick handles taps on the terms row, and the CtaModel passes
 * on to an included cta_general binding. Setters and list callbacks only OR bits into mDirtyFlags:
 * 0x1 no-mbp list, 0x2 mbp list, 0x4 CtaModel, 0x8 view model and 0x10 full invalidate.
 * executeBindings reads and clears those bits, updates only the affected views, then runs the
 * included binding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.viewModel.BoardingPassSelectionViewModel;

@SuppressWarnings("unchecked")
public class SelectPassengersBinding extends ActivityBoardingPassPassengerSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root index 0 includes the cta_general layout, whose binding lands in slot 12 of the
        // 17-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"cta_general"},
            new int[] {12},
            new int[] {R.layout.cta_general});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take indices 11 and 13 to 16, and indices 0 to 10 hold the bound
        // views.
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.scrollview, 13);
        sViewsWithIds.put(R.id.rvFlightList, 14);
        sViewsWithIds.put(R.id.rvCheckedInPaxList, 15);
        sViewsWithIds.put(R.id.rvCheckedInPaxNoMBPList, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView8;
    private final com.ixtafen.cxmobile.databinding.CtaButtonBinding mboundView01;
    // listeners
    private ActivityClickListener mActivityViewModelOnClickInfoAndroidViewViewOnClickListener;

    public SelectPassengersBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public SelectPassengersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 means 0 is noMbpPassengerList and 1 is mbpPassengerList. The header
        // at index 11 is wrapped with StatusBarBinding.bind only when that view exists, and null
        // is passed otherwise.
        super(bindingComponent, root, 2
            , bindings[11] != null ? com.jallenex.mobile.uicomponent.databinding
                .StatusBarBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ScrollView) bindings[13]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            );
        this.ivGeneralInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ixtafen.cxmobile.databinding.CtaButtonBinding) bindings[12];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlTermsAndCondition.setTag(null);
        this.tvCheckedInPaxListLabel.setTag(null);
        this.tvCheckedInPaxNoMBPListDescription.setTag(null);
        this.tvCheckedInPaxNoMBPListLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because that work only runs from this
        // binding's executeBindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full refresh reaches the call-to-action
        // views.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 selects the CtaModel and 5 the view model. Any other id returns false so the caller
        // can try another binding.
        if (23 == variableId) {
            setCtaModel((model.CtaModel) variable);
        }
        else if (5 == variableId) {
            setActivityViewModel((BoardingPassSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCtaModel(model.CtaModel CtaModel) {
        this.mCtaModel = CtaModel;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x14, so a new CtaModel updates the included binding and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setActivityViewModel(BoardingPassSelectionViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x18, so a new view model re-registers both lists
            // and rebuilds the terms click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeNoMbpPassengerList((androidx.databinding.ObservableArrayList<com.jallenex.mobile.viewModel.BoardingPassPassenger>) object, fieldId);
            case 1 :
                return onChangeMbpPassengerList((androidx.databinding.ObservableArrayList<com.jallenex.mobile.viewModel.BoardingPassPassenger>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMbpPassengerList(androidx.databinding.ObservableArrayList<com.jallenex.mobile.viewModel.BoardingPassPassenger> MbpPassengerList, int fieldId) {
        // Only fieldId 0 marks the list dirty. Any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoMbpPassengerList(androidx.databinding.ObservableArrayList<com.jallenex.mobile.viewModel.BoardingPassPassenger> NoMbpPassengerList, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            // Taking the bits and clearing them under one lock lets a change made during this pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        model.CtaModel ctaModel = mCtaModel;
        androidx.databinding.ObservableArrayList<com.jallenex.mobile.viewModel.BoardingPassPassenger> mbpPassengerList2MbpPassengerListSizeGt0 = null;
        com.jallenex.mobile.viewModel.BoardingPassSelectionViewModel activityViewModel = mActivityViewModel;
        androidx.databinding.ObservableArrayList<com.jallenex.mobile.viewModel.BoardingPassPassenger> noMbpPassengerList = null;
        int activityViewModelMbpPassengerListSizeGt0ViewGONEViewVISIBLE7 = 0;
        boolean noMbpPassengerListSizeGt03 = false;
        ActivityClickListener activityViewModelOnClickInfoAndroidViewViewOnClickListener = null;
        int noMbpPassengerListSizeGt0ViewGONEViewVISIBLE6 = 0;
        boolean mbpPassengerList2MbpPassengerListSizeGt08 = false;


        // 0x1b covers both lists, the view model and full invalidate, so a CtaModel change alone
        // skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (activityViewModel != null) {
                    // read activityViewModel.noMbpPassengerList
                    noMbpPassengerList = activityViewModel.noMbpPassengerList;
                }
                // Registering under local field 0 replaces the list watched before, so changes to
                // the view model's current list come back through onFieldChange.
                updateRegistration(0, noMbpPassengerList);


                // read activityViewModel.noMbpPassengerList.size() > 0
                noMbpPassengerListSizeGt03 = (noMbpPassengerList != null ? noMbpPassengerList.size() : 0) > (0);
                // A null view model or list counts as size 0. For example, a missing or empty list
                // gives GONE for mboundView4, and a list of 2 gives VISIBLE.
                if((dirtyFlags & 0x19L) != 0) {
                    if(noMbpPassengerListSizeGt03) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read activityViewModel.noMbpPassengerList.size() > 0 ? View.VISIBLE : View.GONE
                noMbpPassengerListSizeGt0ViewGONEViewVISIBLE6 = noMbpPassengerListSizeGt03 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The listener object is made once and reused. With no view model this line is
            // skipped, the local stays null and the terms row gets a null listener.
            if ((dirtyFlags & 0x18L) != 0 && activityViewModel != null) {
                // read activityViewModel::onSelectionInfoClick
                activityViewModelOnClickInfoAndroidViewViewOnClickListener = ((mActivityViewModelOnClickInfoAndroidViewViewOnClickListener == null) ? (mActivityViewModelOnClickInfoAndroidViewViewOnClickListener = new ActivityClickListener()) : mActivityViewModelOnClickInfoAndroidViewViewOnClickListener).setValue(activityViewModel);
            }
            // 0x1a covers the mbp list, the view model and full invalidate, and the list is
            // registered as local field 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (activityViewModel != null) {
                    // read activityViewModel.mbpPassengerList
                    mbpPassengerList2MbpPassengerListSizeGt0 = activityViewModel.mbpPassengerList;
                }
                updateRegistration(1, mbpPassengerList2MbpPassengerListSizeGt0);


                // read activityViewModel.mbpPassengerList.size() > 0
                mbpPassengerList2MbpPassengerListSizeGt08 = (mbpPassengerList2MbpPassengerListSizeGt0 != null ? mbpPassengerList2MbpPassengerListSizeGt0.size() : 0) > (0);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(mbpPassengerList2MbpPassengerListSizeGt08) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read activityViewModel.mbpPassengerList.size() > 0 ? View.VISIBLE : View.GONE
                activityViewModelMbpPassengerListSizeGt0ViewGONEViewVISIBLE7 = mbpPassengerList2MbpPassengerListSizeGt08 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // 0x10 comes only from invalidateAll, so the fixed texts looked up by key in
        // MessageHandler are set on the first bind and after each full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivGeneralInfo.setContentDescription("TODO");
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSelectPassengers.collectBoardingPassFor"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSelectPassengers.mobileBoardingPassLinkMsgAndroid"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSelectPassengers.mobileBoardingPassesLink"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckedInPaxListLabel, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSelectPassengers.mbpEligibleListTitle"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckedInPaxNoMBPListDescription, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSelectPassengers.listDescription"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckedInPaxNoMBPListLabel, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSelectPassengers.listTitle"));
        }
        // 0x14 is a CtaModel change or full invalidate.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView01.setViewModel(ctaModel);
        }
        // mboundView2 shows only while mbpPassengerList has items, and mboundView4 below does the
        // same for noMbpPassengerList.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(activityViewModelMbpPassengerListSizeGt0ViewGONEViewVISIBLE7);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView4.setVisibility(noMbpPassengerListSizeGt0ViewGONEViewVISIBLE6);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.rlTermsAndCondition.setOnClickListener(activityViewModelOnClickInfoAndroidViewViewOnClickListener);
        }
        // Runs the included binding's own pending work after this binding's views are set,
        // including the CtaModel passed above.
        executeBindingsOn(mboundView01);
    }
    /**
     * Holds the view model for the terms row click. One instance is kept in the binding and
     * reassigned on each rebind instead of making a new listener.
     */
    public static class ActivityClickListener implements android.view.View.OnClickListener {
        private BoardingPassSelectionViewModel value;
        public ActivityClickListener setValue(BoardingPassSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is set before the listener is attached, because setValue hands the listener
            // out only for a non-null view model.
            this.value.onSelectionInfoClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
