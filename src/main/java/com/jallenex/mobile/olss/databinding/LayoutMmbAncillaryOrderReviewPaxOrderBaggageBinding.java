/*
 * Binds an AncillarySeatViewModel to a swipe-to-delete card that contains an included sub-view
 * with its own binding. Dirty bits are 0x1 when the view model's deleteState LiveData changes, 0x2
 * when a new view model is set, and 0x4 on full invalidation. executeBindings clears the flags,
 * pushes deleteState into the menu, and wires the swipe listener and the card's click listener to
 * the view model. It then forwards the view model to the included binding and runs that binding's
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the included
 * binding, which keeps parent and child in step.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class LayoutMmbAncillaryOrderReviewPaxOrderBaggageBinding extends SwipeDeleteMenuBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 marks everything dirty until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1;

    private DeleteClickListener mViewModelOnItemDeleteAndroidViewViewOnClickListener;

    static {
        // The array has 4 slots: the swipe menu root at 0, the card at 1, the image at 2 and the
        // included sub-view at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Declares the sub-view layout as included under the root (index 0), mapped into
        // bindings[3] with its own binding object.
        sIncludes.setIncludes(0, new String[]{"layout_mmb_ancillary_order_review_pax_sub_view_baggage"}, new int[]{3}, new int[]{R.layout.layout_mmb_ancillary_order_review_pax_sub_view_baggage});
        sViewsWithIds = null;
    }
    private final AncillaryBinding2 mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public LayoutMmbAncillaryOrderReviewPaxOrderBaggageBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutMmbAncillaryOrderReviewPaxOrderBaggageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the deleteState LiveData observed in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.jallenex.mobile.uicomponent.CXSwipeDeleteMenu) bindings[0]);
        this.cxSwipeDeleteMenu.setTag(null);
        this.mboundView0 = (AncillaryBinding2) bindings[3];
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, because it is updated only through
        // mboundView0.setViewModel and executeBindingsOn below.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here as well, since executeBindings runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 on its own passes both the 0x7 and the 0x6 tests. A new view model therefore
            // rebinds the delete state, both listeners and the child.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the slot that executeBindings registers with
                // updateLiveDataRegistration(0, ...).
                return onDeleteStateChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onDeleteStateChanged(androidx.lifecycle.MutableLiveData<Integer> ViewModelDeleteState, int fieldId) {
        // Only a change reported as BR._all marks the state dirty; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    // 0x1 passes only the 0x7 test, so a deleteState change resets the menu state
                    // without rebuilding the listeners or touching the child.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelDeleteStateGet = null;
        DeleteClickListener viewModelOnItemDeleteAndroidViewViewOnClickListener = null;
        int viewModelDeleteStateBoxed = 0;
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel viewModel = mViewModel;
        com.jallenex.mobile.uicomponent.CXSwipeDeleteMenu.SwipeActionListener viewModelSwipeActionListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDeleteState = null;

        // Entered for any of the three bits. For example, flags of 0x1 after a deleteState change
        // reread only the state.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deleteState
                    viewModelDeleteState = viewModel.getDeleteState();
                }
                // Re-registers slot 0 on every pass, so a new view model's deleteState replaces
                // the one observed before. Registering null stops observation.
                updateLiveDataRegistration(0, viewModelDeleteState);


                if (viewModelDeleteState != null) {
                    // read viewModel.deleteState.get()
                    viewModelDeleteStateGet = viewModelDeleteState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deleteState.get())
                viewModelDeleteStateBoxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeleteStateGet);
        }
        // 0x6 leaves out the deleteState bit, so listeners and the child are rebound only for a
        // new view model or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onItemDelete
                    viewModelOnItemDeleteAndroidViewViewOnClickListener = mViewModelOnItemDeleteAndroidViewViewOnClickListener;
                    // One DeleteClickListener is created lazily and kept; later passes only
                    // retarget it through setValue.
                    if (viewModelOnItemDeleteAndroidViewViewOnClickListener == null) {
                        viewModelOnItemDeleteAndroidViewViewOnClickListener = new DeleteClickListener();
                        mViewModelOnItemDeleteAndroidViewViewOnClickListener = viewModelOnItemDeleteAndroidViewViewOnClickListener;
                    }
                    viewModelOnItemDeleteAndroidViewViewOnClickListener = viewModelOnItemDeleteAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::swipeActionListener
                    viewModelSwipeActionListener = viewModel.getSwipeActionListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.cxSwipeDeleteMenu.setMenuState(viewModelDeleteStateBoxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.jallenex.mobile.uicomponent.CXSwipeDeleteMenu.CXSwipeDeleteMenuBinder.swipeActionListener(this.cxSwipeDeleteMenu, viewModelSwipeActionListener);
            // Passes the same view model to the included binding. Its views update when
            // executeBindingsOn runs at the end of this pass.
            mboundView0.setViewModel(viewModel);
            this.mboundView1.setOnClickListener(viewModelOnItemDeleteAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                mboundView2.setContentDescription("TODO");
            }
        }
        // Runs the child's pending bindings after its variable was set above, so its changes apply
        // in this same pass.
        executeBindingsOn(mboundView0);
    }
    /**
     * Forwards card clicks to the view model's onDeleteClick. setValue returns null for a null
     * model, which clears the card's listener.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel value;
        public DeleteClickListener setValue(com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillarySeatViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.deleteState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
