/*
 * Binds a segment selector layout to an MmbHubSegmentSelectorViewModel, where the layout is a view
 * pager between left and right image buttons. Setting the view model, or a change in one of its
 * observables, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views whose masks they hit. Observable slots 0–5 hold
 * the adapter, left visibility, current page, right visibility, offscreen page limit and the view
 * model, in the order of the flag mapping at the end. Page selections flow back through mCallback7
 * into pageChanged, which hands the position to the view model.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

/**
 * Implements the page-change callback itself, so mCallback7 can route pager selections back into
 * pageChanged on this binding.
 */
public class LayoutMmbHubSegmentSelectorBinding extends SegmentSelectorBinding implements com.jallenex.mobile.olss.generated.callback.PageChangeListener.PageChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only clSegSelector is located by resource id, landing in bindings slot 4; the constructor
     * clears the tags of the other bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.jallenex.mobile.olss.bindingAdapters.ViewPagerBindingAdapters.PageSelectedListener mCallback7;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with just 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clSegSelector, 4);
    }

    public LayoutMmbHubSegmentSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for slots 0–4: root, pager, left button, right
        // button and clSegSelector.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LayoutMmbHubSegmentSelectorBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0–5 in onFieldChange and the ids
        // used with updateRegistration.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.jallenex.mobile.olss.mmb.mmbHub.viewPager.MmbHubSegmentSelectorViewPager) bindings[1]
        );
        this.ibLeft.setTag(null);
        this.ibRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPagerSegmentSelector.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.jallenex.mobile.olss.generated.callback.PageChangeListener(this, 1);
        // 0x40 appears in every mask that executeBindings tests, so the first pass refreshes all
        // views even before a view model is set. With no view model, the buttons become INVISIBLE,
        // the listeners and adapter are null, and the pager gets page 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one executeBindings uses to take and clear the flags, so a check
        // here sees either the whole old set or the cleared one.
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
            // Overwrites rather than ORs: any pending bits are superseded because 0x40 already
            // forces every block to run.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the value
        // was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubSegmentSelectorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubSegmentSelectorViewModel ViewModel) {
        // Registering in slot 5 observes the view model itself, so its whole-object notifications
        // reach onViewModelChanged; a new object replaces the previous registration.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask too, so a new view model, including null, re-reads every
            // property and refreshes every view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses which handler sets which bit; returning true tells the base
        // class a rebind is needed, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onAdapterChanged((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentSelectorPagerAdapter>) object, fieldId);
            case 1 :
                return onLeftVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onCurrentPageChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onRightVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSegmentCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onViewModelChanged((com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubSegmentSelectorViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onAdapterChanged(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentSelectorPagerAdapter> AdapterValue, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a notification for any other field
        // id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLeftVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> LeftVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCurrentPageChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> currentPageValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRightVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> RightVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 4, which executeBindings registers to getOffscreenPageLimit(); its bit 0x10
     * re-runs the pager block guarded by mask 0x74.
     */
    private boolean onSegmentCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> segmentCountValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubSegmentSelectorViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock. Notifications that arrive while views
        // are being updated set fresh bits, and those bits cause another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData adapterValue = null;
        android.view.View.OnClickListener viewModelOnLeftBtnClickedListener = null;
        android.view.View.OnClickListener viewModelOnRightBtnClickedListener = null;
        int viewModelLeftVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelRightVisibleViewVISIBLEViewINVISIBLE = 0;
        com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentSelectorPagerAdapter adapterValueValuePagerAdapterFrag = null;
        androidx.lifecycle.LiveData currentPageValue = null;
        com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubSegmentSelectorViewModel viewModel = mViewModel;
        int currentPageValueSafeUnbox1 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> leftVisible = null;
        int offscreenPageLimitSafeUnbox = 0;
        androidx.lifecycle.LiveData offscreenPageLimit = null;
        java.lang.Boolean leftVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> rightVisible = null;
        java.lang.Integer currentPageValue1 = null;
        java.lang.Integer offscreenPageLimitValue = null;
        boolean leftVisibleGetSafeUnbox = false;
        java.lang.Boolean rightVisibleGet = null;
        boolean rightVisibleGetSafeUnbox = false;

        // 0x7f covers flags 0–6, so any pending bit enters the read phase; each inner mask pairs
        // one property's bit with 0x60, the view model bits.
        if ((dirtyFlags & 0x7fL) != 0) {



                // The click listeners are plain getters rather than observables, so they are read
                // only when flag 5 or 6 is set. A null view model leaves them null, and the
                // buttons' click handlers are cleared below.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    // read viewModel.onLeftBtnClicked
                    viewModelOnLeftBtnClickedListener = viewModel.getOnLeftBtnClickedListener();
                    // read viewModel.onRightBtnClicked
                    viewModelOnRightBtnClickedListener = viewModel.getOnRightBtnClickedListener();
                }
            // 0x61 is adapter (0x1), view model (0x20) or full refresh (0x40). For example, an
            // adapter post sets only 0x1, and only this block and setAdapter run.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mmbHubSegmentSelectorViewPagerAdapter
                        adapterValue = viewModel.mmbHubSegmentSelectorViewPagerAdapter;
                    }
                    // Called even when adapterValue is null, so switching to a null view model
                    // drops the observer left on the old LiveData.
                    updateLiveDataRegistration(0, adapterValue);

                // A LiveData holding no value also yields null here, which becomes
                // setAdapter(null) below.
                if (adapterValue != null) {
                    // read the current value of viewModel.mmbHubSegmentSelectorViewPagerAdapter
                    adapterValueValuePagerAdapterFrag = (com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubSegmentSelectorPagerAdapter) adapterValue.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isIbLeftVisible
                        leftVisible = viewModel.getIbLeftVisible();
                    }
                    updateRegistration(1, leftVisible);


                    if (leftVisible != null) {
                        // read viewModel.isIbLeftVisible.get()
                        leftVisibleGet = leftVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIbLeftVisible.get())
                    leftVisibleGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(leftVisibleGet);
                if((dirtyFlags & 0x62L) != 0) {
                    if(leftVisibleGetSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIbLeftVisible.get()) ? View.VISIBLE : View.INVISIBLE
                    viewModelLeftVisibleViewVISIBLEViewINVISIBLE = ((leftVisibleGetSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x74 joins current page (0x4), offscreen limit (0x10) and the view model bits. Both
            // LiveData are re-read together because bindViewPager takes both values in one call.
            // For example, currentPage posting 3 sets 0x4 and calls bindViewPager with position 3
            // and the current limit.
            if ((dirtyFlags & 0x74L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currentPage
                        currentPageValue = viewModel.currentPage;
                        // read viewModel.getOffscreenPageLimit()
                        offscreenPageLimit = viewModel.getOffscreenPageLimit();
                    }
                    updateLiveDataRegistration(2, currentPageValue);
                    updateLiveDataRegistration(4, offscreenPageLimit);

                    if (currentPageValue != null) {
                        // read the current value of viewModel.currentPage
                        currentPageValue1 = (java.lang.Integer) currentPageValue.getValue();
                    }
                    if (offscreenPageLimit != null) {
                        // read the current value of viewModel.getOffscreenPageLimit()
                        offscreenPageLimitValue = (java.lang.Integer) offscreenPageLimit.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, so an unset page or limit reaches
                    // bindViewPager as 0 rather than throwing.
                    currentPageValueSafeUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(currentPageValue1);
                    offscreenPageLimitSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(offscreenPageLimitValue);
            }
            // Mirrors the left-button block for the right button under mask 0x68, using slot 3 and
            // bit 0x8.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isIbRightVisible
                        rightVisible = viewModel.getIbRightVisible();
                    }
                    updateRegistration(3, rightVisible);


                    if (rightVisible != null) {
                        // read viewModel.isIbRightVisible.get()
                        rightVisibleGet = rightVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIbRightVisible.get())
                    rightVisibleGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(rightVisibleGet);
                if((dirtyFlags & 0x68L) != 0) {
                    if(rightVisibleGetSafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIbRightVisible.get()) ? View.VISIBLE : View.INVISIBLE
                    viewModelRightVisibleViewVISIBLEViewINVISIBLE = ((rightVisibleGetSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Both listeners are reassigned together, so a view model swap never leaves one arrow
            // wired to the old object.
            this.ibLeft.setOnClickListener(viewModelOnLeftBtnClickedListener);
            this.ibRight.setOnClickListener(viewModelOnRightBtnClickedListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // INVISIBLE rather than GONE keeps the button's space, so the pager does not shift
            // when an arrow hides; a null or false observable gives INVISIBLE.
            this.ibLeft.setVisibility(viewModelLeftVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.ibRight.setVisibility(viewModelRightVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.viewPagerSegmentSelector.setAdapter(adapterValueValuePagerAdapterFrag);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // Passes the unboxed page and limit along with mCallback7, the route back into
            // pageChanged; every other argument is null.
            com.jallenex.mobile.olss.bindingAdapters.ViewPagerBindingAdapters.bindViewPager(this.viewPagerSegmentSelector, currentPageValueSafeUnbox1, offscreenPageLimitSafeUnbox, null, mCallback7, null, null);
        }
    }
    // callback impls
    @Override
    public final void pageChanged(int id, int position) {
        // localize variables for thread safety
        // viewModel
        com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubSegmentSelectorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied into a local first, so a concurrent setViewModel cannot null it
        // between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Forwards the selected position; with no view model the selection is dropped.
            viewModel.onPageSelected(position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): leftVisible
        flag 2 (0x4L): currentPage
        flag 3 (0x8L): rightVisible
        flag 4 (0x10L): offscreenPageLimit
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
