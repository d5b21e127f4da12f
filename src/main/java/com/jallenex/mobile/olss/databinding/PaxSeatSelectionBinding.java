/*
 * Keeps the pax seat selection views in step with a MibeNiaViewModel2 whose values arrive as
 * LiveData. Each observed LiveData has a local slot from 0 to 7 and a matching dirty bit from 0x1
 * to 0x80; a new view model sets 0x100 and invalidateAll sets 0x200. onFieldChange and
 * setViewModel only set bits and request a rebind. executeBindings then snapshots the bits,
 * re-reads and re-registers the LiveData whose bits are set, and writes only the affected views.
 * Arrow clicks go through two reused listener objects that hold the view model, while the save
 * button uses one fixed callback that reads mViewModel when it is clicked.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

/**
 * Binds the pax seat selection layout: arrows that page through passengers, a pager of passenger
 * tabs, the seat list, remark bar and save button, all driven by one MibeNiaViewModel held
 * in mViewModel.
 */
public class PaxSeatSelectionBinding extends SeatMapBinding  implements com.jallenex.mobile.olss.generated.callback.InternalClickListener.ClickCallback {

    /**
     * The views in slots 9 to 11 are found by id through sViewsWithIds. These three get no
     * setTag(null) call in the constructor, unlike the other views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llPaxTab, 9);
        sViewsWithIds.put(R.id.remarkPanel, 10);
        sViewsWithIds.put(R.id.vDivider, 11);
    }

    /**
     * This is the fixed save-button listener. It carries source id 1 and routes clicks to
     * _internalCallbackOnClick, so it needs no rebinding when the view model changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView4;
    // listeners
    private PaxLeftArrowClickListener mViewModelOnPaxLeftArrowClickAndroidViewViewOnClickListener;
    /**
     * Both arrow listeners are created on the first bind and then reused; each pass only updates
     * the view model they forward to.
     */
    private PaxRightArrowClickListener mViewModelOnPaxRightArrowClickAndroidViewViewOnClickListener;

    public PaxSeatSelectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots cover the indices 0 to 11 that the three-argument constructor reads,
        // including the id-mapped slots 9 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PaxSeatSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 matches the LiveData slots 0 to 7 handled in onFieldChange. The bindings go to the
        // inherited views as follows: 6 is ctvPreferenceRemarkMsg, 7 cxRemarkBar, 8 cxSaveCTA, 0
        // rlRoot, 5 rvSeatSelection and 2 vpPaxTab; slots 1, 3 and 4 stay local here.
        super(bindingComponent, root, 8
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CxRemarkBar) bindings[7]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.ctvPreferenceRemarkMsg.setTag(null);
        this.cxRemarkBar.setTag(null);
        this.cxSaveCTA.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlRoot.setTag(null);
        this.rvSeatSelection.setTag(null);
        this.vpPaxTab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.jallenex.mobile.olss.generated.callback.InternalClickListener(this, 1);
        // invalidateAll sets 0x200 alone. Every mask tested in executeBindings contains 0x200, so
        // the first pass writes every view, including the save callback and the content
        // descriptions that only this bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and the value is cast to MibeNiaViewModel2. A non-null
        // value of any other type fails the cast with a ClassCastException, while any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in the mask 0x300 and in every LiveData mask from 0x301 to 0x380. A new
            // view model therefore re-reads all eight LiveData and rebinds the arrows and the
            // pager adapter. It leaves the save callback and content descriptions alone, since
            // those need 0x200.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration: 0 isShowPaxRightArrow, 1
        // getDisplayPreferenceNotice, 2 getShowExitRowDisclaimer, 3 isShowPaxLeftArrow, 4
        // getRemarkBarText, 5 getIsDisplayOptions, 6 getRemarkStatus and 7 getCtaBtnText. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightArrowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRemarkText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPreferenceRemarkVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLeftArrowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMessageSuccess((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSeatListVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRightArrowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRightArrowVisible, int fieldId) {
        // Like each handler below, this marks its bit only for BR._all and otherwise returns
        // false. Bit 0x1 drives mboundView3's visibility through the mask 0x301.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemarkText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemarkText, int fieldId) {
        // Bit 0x2 is tested only by the mask 0x302, which re-renders the notice from
        // getDisplayPreferenceNotice into mboundView4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPreferenceRemarkVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPreferenceRemarkVisible, int fieldId) {
        // Bit 0x4 feeds the mask 0x304, which sets ctvPreferenceRemarkMsg's visibility from
        // getShowExitRowDisclaimer.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftArrowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLeftArrowVisible, int fieldId) {
        // Bit 0x8 feeds the mask 0x308, which sets mboundView1's visibility from
        // isShowPaxLeftArrow.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMessageSuccess(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageSuccess, int fieldId) {
        // Bit 0x10 feeds the mask 0x310, which sets cxRemarkBar's success message from
        // getRemarkBarText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSeatListVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSeatListVisible, int fieldId) {
        // Bit 0x20 feeds the mask 0x320, which sets rvSeatSelection's visibility from
        // getIsDisplayOptions.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        // Bit 0x40 feeds the mask 0x340, which sets cxRemarkBar's status from getRemarkStatus.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        // Bit 0x80 feeds the mask 0x380, which sets cxSaveCTA's text from getCtaBtnText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so bits set while the views update
        // are kept for the next pass rather than wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is written to a view only under a mask that also computes it first, so the
        // initial 0 of the visibility ints is never applied. A null view model yields GONE, false,
        // 0 or null instead.
        int viewModelLeftArrowVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMessageSuccess = null;
        boolean safeUnboxViewModelLeftArrowVisible = false;
        com.jallenex.mobile.olss.mmb.seatMap.adapter.SeatMapPaxTabAdapter viewModelPaxTabAdapter = null;
        boolean safeUnboxViewModelSeatListVisible = false;
        int viewModelSeatListVisibleViewVISIBLEViewGONE = 0;
        int viewModelPreferenceRemarkVisibleViewVISIBLEViewGONE = 0;
        int viewModelRightArrowVisibleViewVISIBLEViewGONE = 0;
        boolean safeUnboxViewModelPreferenceRemarkVisible = false;
        boolean safeUnboxViewModelRightArrowVisible = false;
        int viewModelStatus = 0;
        java.lang.String viewModelButtonText = null;
        android.text.Spanned viewModelPreferenceNoticeToHtmlViewModelPreferenceNotice = null;
        java.lang.String viewModelPreferenceNotice = null;
        com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel2 viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelShowPaxRightArrow = null;
        androidx.lifecycle.LiveData viewModelDisplayPreferenceNotice = null;
        androidx.lifecycle.LiveData viewModelLeftArrowVisible = null;
        java.lang.Boolean safeUnboxViewModelLeftArrowVisibleGetValue = null;
        java.lang.Boolean safeUnboxViewModelPreferenceRemarkVisibleGetValue = null;
        java.lang.Boolean safeUnboxViewModelSeatListVisibleGetValue = null;
        java.lang.Boolean safeUnboxViewModelRightArrowVisibleGetValue = null;
        java.lang.Integer viewModelStatusGetValue = null;
        androidx.lifecycle.LiveData viewModelRemarkStatus = null;
        androidx.lifecycle.LiveData viewModelRemarkBarText = null;
        androidx.lifecycle.LiveData viewModelCtaBtnText = null;
        android.view.View.OnClickListener viewModelOnPaxRightArrowClickAndroidViewView = null;
        androidx.lifecycle.LiveData viewModelPreferenceRemarkVisible = null;
        android.view.View.OnClickListener viewModelOnPaxLeftArrowClickAndroidViewView = null;
        androidx.lifecycle.LiveData viewModelSeatListVisible = null;

        // Example: getRemarkStatus posts a new value and the flags become 0x40. 0x40 & 0x340 is
        // nonzero, so the status is re-read and cxRemarkBar.setStatus runs. 0x40 & 0x310 is zero,
        // so the success message is left as it was.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x300 fires only for a new view model or a full refresh, because both arrow
            // listeners and the pager adapter depend on the view model object rather than on any
            // LiveData value.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    if (mViewModelOnPaxLeftArrowClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnPaxLeftArrowClickAndroidViewViewOnClickListener = new PaxLeftArrowClickListener();
                    }
                    viewModelOnPaxLeftArrowClickAndroidViewView = mViewModelOnPaxLeftArrowClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.getPaxTabAdapter()
                    viewModelPaxTabAdapter = viewModel.getPaxTabAdapter();
                    if (mViewModelOnPaxRightArrowClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnPaxRightArrowClickAndroidViewViewOnClickListener = new PaxRightArrowClickListener();
                    }
                    viewModelOnPaxRightArrowClickAndroidViewView = mViewModelOnPaxRightArrowClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }

            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowPaxRightArrow()
                    viewModelShowPaxRightArrow = viewModel.isShowPaxRightArrow();
                }
                // Registering under slot 0 even with a null LiveData replaces the previous target,
                // so LiveData from a swapped-out view model stops marking bit 0x1.
                updateLiveDataRegistration(0, viewModelShowPaxRightArrow);


                if (viewModelShowPaxRightArrow != null) {
                    safeUnboxViewModelRightArrowVisibleGetValue = (java.lang.Boolean) viewModelShowPaxRightArrow.getValue();
                }
                // safeUnbox turns a null Boolean (no view model, no LiveData or no value yet) into
                // false, so the arrow ends up GONE instead of failing on unboxing.
                safeUnboxViewModelRightArrowVisible = androidx.databinding.ViewDataBinding.safeUnbox(safeUnboxViewModelRightArrowVisibleGetValue);
            if((dirtyFlags & 0x301L) != 0) {
                if(safeUnboxViewModelRightArrowVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                viewModelRightArrowVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelRightArrowVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDisplayPreferenceNotice()
                    viewModelDisplayPreferenceNotice = viewModel.getDisplayPreferenceNotice();
                }
                updateLiveDataRegistration(1, viewModelDisplayPreferenceNotice);


                // A null notice stays null instead of being passed to Html.fromHtml, and setText
                // then receives null.
                if (viewModelDisplayPreferenceNotice != null) {
                    viewModelPreferenceNotice = (java.lang.String) viewModelDisplayPreferenceNotice.getValue();
                }


                // read Html.fromHtml(viewModel.getDisplayPreferenceNotice() value)
                viewModelPreferenceNoticeToHtmlViewModelPreferenceNotice = (viewModelPreferenceNotice == null) ? null : android.text.Html.fromHtml(viewModelPreferenceNotice);
            }

            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShowExitRowDisclaimer()
                    viewModelPreferenceRemarkVisible = viewModel.getShowExitRowDisclaimer();
                }
                updateLiveDataRegistration(2, viewModelPreferenceRemarkVisible);


                if (viewModelPreferenceRemarkVisible != null) {
                    safeUnboxViewModelPreferenceRemarkVisibleGetValue = (java.lang.Boolean) viewModelPreferenceRemarkVisible.getValue();
                }
                safeUnboxViewModelPreferenceRemarkVisible = androidx.databinding.ViewDataBinding.safeUnbox(safeUnboxViewModelPreferenceRemarkVisibleGetValue);
            if((dirtyFlags & 0x304L) != 0) {
                if(safeUnboxViewModelPreferenceRemarkVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read ViewModel.showExitRowDisclaimer ? View.VISIBLE : View.GONE
                viewModelPreferenceRemarkVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelPreferenceRemarkVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowPaxLeftArrow()
                    viewModelLeftArrowVisible = viewModel.isShowPaxLeftArrow();
                }
                updateLiveDataRegistration(3, viewModelLeftArrowVisible);


                if (viewModelLeftArrowVisible != null) {
                    safeUnboxViewModelLeftArrowVisibleGetValue = (java.lang.Boolean) viewModelLeftArrowVisible.getValue();
                }
                // The left arrow follows the same rule as the right one: a missing value unboxes
                // to false and the arrow is GONE.
                safeUnboxViewModelLeftArrowVisible = androidx.databinding.ViewDataBinding.safeUnbox(safeUnboxViewModelLeftArrowVisibleGetValue);
            if((dirtyFlags & 0x308L) != 0) {
                if(safeUnboxViewModelLeftArrowVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read ViewModel.isShowPaxLeftArrow ? View.VISIBLE : View.GONE
                viewModelLeftArrowVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelLeftArrowVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRemarkBarText()
                    viewModelRemarkBarText = viewModel.getRemarkBarText();
                }
                updateLiveDataRegistration(4, viewModelRemarkBarText);

                // The remark bar message is passed on as the raw string, with none of the HTML
                // parsing applied to the notice.
                if (viewModelRemarkBarText != null) {
                    viewModelMessageSuccess = (java.lang.String) viewModelRemarkBarText.getValue();
                }
            }

            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getIsDisplayOptions()
                    viewModelSeatListVisible = viewModel.getIsDisplayOptions();
                }
                updateLiveDataRegistration(5, viewModelSeatListVisible);


                if (viewModelSeatListVisible != null) {
                    safeUnboxViewModelSeatListVisibleGetValue = (java.lang.Boolean) viewModelSeatListVisible.getValue();
                }
                safeUnboxViewModelSeatListVisible = androidx.databinding.ViewDataBinding.safeUnbox(safeUnboxViewModelSeatListVisibleGetValue);
            if((dirtyFlags & 0x320L) != 0) {
                if(safeUnboxViewModelSeatListVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                viewModelSeatListVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelSeatListVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRemarkStatus()
                    viewModelRemarkStatus = viewModel.getRemarkStatus();
                }
                updateLiveDataRegistration(6, viewModelRemarkStatus);

                if (viewModelRemarkStatus != null) {
                    viewModelStatusGetValue = (java.lang.Integer) viewModelRemarkStatus.getValue();
                }
                // A missing status unboxes to 0 before it reaches cxRemarkBar.setStatus.
                viewModelStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusGetValue);
            }

            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCtaBtnText()
                    viewModelCtaBtnText = viewModel.getCtaBtnText();
                }
                updateLiveDataRegistration(7, viewModelCtaBtnText);

                if (viewModelCtaBtnText != null) {
                    viewModelButtonText = (java.lang.String) viewModelCtaBtnText.getValue();
                }
            }
        }
        // The writes use the same masks as the reads above, so each view is touched only when the
        // value it was computed from was re-read in this pass.
        if ((dirtyFlags & 0x304L) != 0) {

            this.ctvPreferenceRemarkMsg.setVisibility(viewModelPreferenceRemarkVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.cxRemarkBar.setMessageSuccess(viewModelMessageSuccess);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.cxRemarkBar.setStatus(viewModelStatus);
        }
        // mCallback6 reads mViewModel when it is clicked, so it is attached once on a full refresh
        // and stays valid across view model changes. The arrow content descriptions also do not
        // depend on the view model.
        if ((dirtyFlags & 0x200L) != 0) {

            this.cxSaveCTA.setOnClickListener(mCallback6);
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription("TODO");
                this.mboundView3.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxSaveCTA, viewModelButtonText);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // A null view model leaves both listener locals null, so the arrows' click listeners
            // are cleared and the pager's adapter is set to null.
            this.mboundView1.setOnClickListener(viewModelOnPaxLeftArrowClickAndroidViewView);
            this.mboundView3.setOnClickListener(viewModelOnPaxRightArrowClickAndroidViewView);
            this.vpPaxTab.setAdapter(viewModelPaxTabAdapter);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView1.setVisibility(viewModelLeftArrowVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView3.setVisibility(viewModelRightArrowVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The text is the Spanned returned by Html.fromHtml, so markup in the notice is
            // rendered rather than shown literally.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPreferenceNoticeToHtmlViewModelPreferenceNotice);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.rvSeatSelection.setVisibility(viewModelSeatListVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaseViewModel viewModel = mViewModel;
        // sourceId is not checked because mCallback6 is the only callback created here. With no
        // view model bound the click does nothing; otherwise onCtaClick is reached through the
        // AncillaryBaseViewModel type.
        if (viewModel != null) {
            viewModel.onCtaClick();
        }
    }
    // Listener Stub Implementations
    public static class PaxLeftArrowClickListener implements android.view.View.OnClickListener{
        /**
         * setValue updates this on every bind that has a view model, and onClick then asks that
         * view model for the previous passenger through selectPreviousPax.
         */
        private com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel2 value;
        public PaxLeftArrowClickListener setValue(com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel2 value) {
            this.value = value;
            // A null return lets executeBindings clear the left arrow's listener instead of
            // attaching one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.selectPreviousPax(arg0);
        }
    }
    public static class PaxRightArrowClickListener implements android.view.View.OnClickListener{
        /**
         * This works like PaxLeftArrowClickListener but is attached to mboundView3 and forwards
         * clicks to selectNextPax.
         */
        private com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel2 value;
        public PaxRightArrowClickListener setValue(com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel2 value) {
            this.value = value;
            // As with the left arrow, a null view model returns null so that no listener is
            // attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.selectNextPax(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
