/*
 * Binds a travel-document screen whose layout includes a cta_general child binding. It passes its
 * CtaModel on to that child and sets a fixed reminder message from MessageHandler on the remark
 * panel. Invalidation, pending-binding checks, the lifecycle owner and binding execution are all
 * passed on to the child as well. setViewModel only stores the SimpleAppViewModel: it sets no bit,
 * and no binding reads it.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class TravelDocumentCaacActivityBinding extends TravelDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots. The layout cta_general included under root slot 0 is placed in slot 3 as a
        // child binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"cta_general"}
            , new int[] {3}
            , new int[] {cn.ixtafen.cxmobile.R.layout.cta_general});
        sViewsWithIds = new android.util.SparseIntArray();
        // The header goes to slot 2 and is wrapped with StatusBarBinding.bind; the recycler view
        // goes to slot 4.
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.headerTravelDocument, 2);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.rvTravelDocument, 4);
    }

    public TravelDocumentCaacActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {

        super(bindingComponent, root, 1
            , (CtaButtonBinding) bindings[3]
            , (com.jallenex.mobile.uicomponent.databinding.StatusBarBinding) (bindings[2] != null ? com.jallenex.mobile.uicomponent.databinding.StatusBarBinding.bind((View) bindings[2]) : null)
            , (android.widget.LinearLayout) bindings[0]
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Marks this binding as the container of the included CTA binding.
        this.setContainedBinding(this.ctaPassengerDetail);
        this.llContentContainer.setTag(null);
        this.remarkPanelTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public TravelDocumentCaacActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks that executeBindings tests (0xa and 0x8), so one bit resets
                // both the CTA model and the reminder text.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its own views are reset when executeBindingsOn runs it.
        ctaPassengerDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts even when this binding's own bits are clear.
        if (ctaPassengerDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 and 156 are the variable ids; only 24 is also passed to notifyPropertyChanged.
        if (24 == variableId) {
            setCtaViewModel((model.CtaModel) variable);
        }
        else if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.SimpleAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCtaViewModel(@Nullable model.CtaModel CtaViewModel) {
        this.mCtaViewModel = CtaViewModel;
        synchronized(this) {
            // Bit 0x2 reaches only mask 0xa, so a new CTA model is pushed to the child without
            // resetting the reminder text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its LiveData observers follow the same lifecycle as
        // this binding's.
        ctaPassengerDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCtaChanged((CtaButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onCtaChanged(CtaButtonBinding Cta, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 is in neither mask that executeBindings tests; a child change only
                    // leads to the child's own bindings being run by executeBindingsOn.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        model.CtaModel ctaViewModel = mCtaViewModel;

        if ((dirtyFlags & 0xaL) != 0) {

            // Passes the model, or null, to the child, which then marks its own bits.
            this.ctaPassengerDetail.setViewModel(ctaViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The reminder is looked up by message key and depends on no variable, so only the
            // invalidateAll bit refreshes it.
            this.remarkPanelTop.setRemarkPanelContent(com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSolleBex.reminder"));
        }
        // Runs the child's pending bindings after this binding's own updates, including the model
        // just passed to it.
        executeBindingsOn(ctaPassengerDetail);
    }
    public void setViewModel(@Nullable com.jallenex.mobile.viewModel.SimpleAppViewModel ViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ctaPassengerDetail
        flag 1 (0x2L): ctaViewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
