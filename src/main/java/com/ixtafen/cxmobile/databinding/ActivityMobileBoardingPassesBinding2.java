/*
 * Binds the mobile boarding pass screen to a BoardingPassViewModel and a CtaModel, with an
 * included CTA button layout and a status bar header. Setters and observed-field callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the view model's LiveData and ObservableField values, and applies
 * visibility and text only for the sections whose bits are set. The included CTA binding gets the
 * CtaModel from here and is invalidated, checked, flushed and given the lifecycle owner together
 * with this binding.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.CtaModel;

public class ActivityMobileBoardingPassesBinding2 extends ActivityMobileBoardingPassesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, matching the count passed to mapBindings: slots 0 to 5 come from tagged
        // views, slot 6 from the header id and slot 7 from the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root at slot 0 includes cta_general, and that child binding goes into slot 7, where
        // the constructor reads it as a CtaButtonBinding.
        sIncludes.setIncludes(0, 
            new String[] {"cta_general"},
            new int[] {7},
            new int[] {cn.ixtafen.cxmobile.R.layout.cta_general});
        sViewsWithIds = new SparseIntArray();
        // The header has no binding tag, so it is found by id and put into slot 6, which the
        // constructor wraps in a StatusBarBinding.
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.header, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Child binding for the included CTA layout; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    private final CtaButtonBinding mboundView01;

    public ActivityMobileBoardingPassesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills an eight-entry array, which the
        // next constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMobileBoardingPassesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed field slots, ids 0 to 2, which onFieldChange dispatches;
        // if slot 6 is null, no status bar binding is created.
        super(bindingComponent, root, 3
            , bindings[6] != null ? com.jallenex.mobile.uicomponent.databinding.StatusBarBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (CtaButtonBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvContentList.setTag(null);
        this.tvAlertContent.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Must run after mboundView01 is assigned, because invalidateAll forwards to the include;
        // it replaces the all-ones starting flags with 0x20, so the first pass applies every
        // section.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The local bits are checked under the lock, then the include is asked separately, so work
        // pending only in the CTA layout still counts.
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is in every section mask (0x37, 0x31, 0x32, 0x34,
            // 0x28), so on its own it forces a full rebind.
            mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id falls through and returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (23 == variableId) {
            setCtaModel((CtaModel) variable);
        }
        else if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.BoardingPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCtaModel(@Nullable CtaModel CtaModel) {
        this.mCtaModel = CtaModel;
        synchronized(this) {
            // Bit 0x8 selects only the CTA section (mask 0x28), which hands the model to the
            // include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.viewModel.BoardingPassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model rereads all three
            // observed fields and re-registers their listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 for the empty-view flag, 1 for the downloaded flag, 2 for the empty
        // message.
        switch (localFieldId) {
            case 0 :
                return onShowEmptyViewChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onMbpDownloadedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onViewEmptyMsgChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onMbpDownloadedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMBPDownloaded, int fieldId) {
        // Only fieldId 0, a change to the observed object as a whole, marks the section dirty;
        // other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowEmptyViewChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewEmptyMsgChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelViewEmptyMsg, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelViewEmptyMsgGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelViewEmptyMsg = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowEmptyView = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMBPDownloaded = null;
        int viewEmptyVisibility = 0;
        java.lang.Boolean ViewModelIsMBPDownloadedGetValue = null;
        CtaModel ctaModel = mCtaModel;
        com.jallenex.mobile.viewModel.BoardingPassViewModel ViewModel = mViewModel;
        boolean ViewModelIsMBPDownloadedGetValueBoolean = false;
        java.lang.Boolean ViewModelShowEmptyViewGetValue = null;
        int viewVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowEmptyViewGetValue = false;
        int ViewModelIsMBPDownloadedViewVISIBLEViewVISIBLEViewGONE = 0;

        // 0x37 covers the three observed fields, the view model and invalidateAll; a CTA-only
        // change (0x8) skips every view model read.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.isShowEmptyView
                    ViewModelShowEmptyView = ViewModel.isShowEmptyView;
                }
                // Re-registers listener slot 0 on the current LiveData, or on null when there is
                // no view model, so changes are tracked only on the object the view model exposes
                // now.
                updateLiveDataRegistration(0, ViewModelShowEmptyView);


                if (ViewModelShowEmptyView != null) {
                    // read ViewModel.isShowEmptyView.getValue()
                    ViewModelShowEmptyViewGetValue = ViewModelShowEmptyView.getValue();
                }


                // read safeUnbox(ViewModel.isShowEmptyView.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowEmptyViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowEmptyViewGetValue);
            // safeUnbox turns a null value into false, so a missing view model or an unset
            // LiveData shows the list and hides the empty text; a true value gives the list GONE
            // and tvEmpty VISIBLE.
            if((dirtyFlags & 0x31L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowEmptyViewGetValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read ViewModel.isShowEmptyView.getValue() ? View.GONE : View.VISIBLE
                viewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowEmptyViewGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewModel.isShowEmptyView.getValue() ? View.VISIBLE : View.GONE
                viewEmptyVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowEmptyViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for bit 0x2, 0x10 or 0x20; a null downloaded value unboxes to false, which
            // gives GONE for mboundView1.
            if ((dirtyFlags & 0x32L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.isMBPDownloaded
                    ViewModelIsMBPDownloaded = ViewModel.isMBPDownloaded;
                }
                updateLiveDataRegistration(1, ViewModelIsMBPDownloaded);


                if (ViewModelIsMBPDownloaded != null) {
                    // read ViewModel.isMBPDownloaded.getValue()
                    ViewModelIsMBPDownloadedGetValue = ViewModelIsMBPDownloaded.getValue();
                }


                // read safeUnbox(ViewModel.isMBPDownloaded.getValue())
                ViewModelIsMBPDownloadedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsMBPDownloadedGetValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(ViewModelIsMBPDownloadedGetValueBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewModel.isMBPDownloaded.getValue() ? View.VISIBLE : View.GONE
                ViewModelIsMBPDownloadedViewVISIBLEViewVISIBLEViewGONE = ((ViewModelIsMBPDownloadedGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.viewEmptyMsg
                    ViewModelViewEmptyMsg = ViewModel.viewEmptyMsg;
                }
                // The empty message is an ObservableField, so it uses updateRegistration rather
                // than the LiveData variant, but it still reports to onFieldChange under slot 2.
                updateRegistration(2, ViewModelViewEmptyMsg);


                if (ViewModelViewEmptyMsg != null) {
                    // read ViewModel.viewEmptyMsg.get()
                    ViewModelViewEmptyMsgGet = ViewModelViewEmptyMsg.get();
                }
            }
        }

        // Fixed content is written only on invalidateAll: the icon's content description on API
        // level 4 and later, and the alert text that MessageHandler looks up by key.
        if ((dirtyFlags & 0x20L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ivIcon.setContentDescription("TODO");
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlertContent, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSavedMBP.downloadBoardingPassSuccess"));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Hands the CTA model to the include, which applies it when executeBindingsOn runs at
            // the end of this method.
            this.mboundView01.setViewModel(ctaModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setVisibility(ViewModelIsMBPDownloadedViewVISIBLEViewVISIBLEViewGONE);
        }
        // viewVisibility and viewEmptyVisibility come from the same boolean with opposite results,
        // so exactly one of the list and the empty text shows whenever this section runs.
        if ((dirtyFlags & 0x31L) != 0) {

            this.rvContentList.setVisibility(viewVisibility);
            this.tvEmpty.setVisibility(viewEmptyVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null message, from a null view model or field, is passed to the adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmpty, ViewModelViewEmptyMsgGet);
        }
        // Flushes the include after this layout's own updates, so any CTA model just assigned is
        // applied in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so LiveData used in its own bindings is observed too.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowEmptyView
        flag 1 (0x2L): viewModel.isMBPDownloaded
        flag 2 (0x4L): viewModel.viewEmptyMsg
        flag 3 (0x8L): ctaModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): viewModel.isMBPDownloaded.getValue() is false
        flag 7 (0x80L): viewModel.isMBPDownloaded.getValue() is true
        flag 8 (0x100L), flag 10 (0x400L): viewModel.isShowEmptyView.getValue() is false
        flag 9 (0x200L), flag 11 (0x800L): viewModel.isShowEmptyView.getValue() is true
    flag mapping end*/
}
