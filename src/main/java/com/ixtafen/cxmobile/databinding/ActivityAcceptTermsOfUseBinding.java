/*
 * Binds an accept-terms-of-use layout to an AcceptTermsOfUseViewModel. The model's header, title,
 * accept message and disagree text go into text views, its CTA model goes into the included cta
 * binding, and a checkbox listener forwards check changes to the model. Setting the model or
 * invalidating records bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes values only when the model bit (0x2) or the
 * full-refresh bit (0x4) is set. The included cta binding is invalidated, given the lifecycle
 * owner and executed along with this one.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.viewModel.AcceptTermsOfUseViewModel;

public class ActivityAcceptTermsOfUseBinding extends com.ixtafen.cxmobile.databinding.AcceptTermsOfUseBinding {

    /**
     * Describes one included layout on the root view (index 0): the cta_general layout, whose root
     * lands in bindings slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to bindings slots 7 to 9, so mapBindings
     * still finds and passes them to the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten is the total number of binding slots (0 to 9), the same count passed to mapBindings
        // in the short constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"cta_general"},
            new int[] {6},
            new int[] {R.layout.cta_general});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 7);
        sViewsWithIds.put(R.id.vHeaderDivider, 8);
        sViewsWithIds.put(R.id.tvAcceptTermsOfUseDetails, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Created once and reused, and retargeted through setValue on each rebind, so a model change
     * does not allocate a new listener.
     */
    @Nullable
    private AcceptTermsCheckedListener mAcceptUseModelOnAcceptTermsAndroidWidgetCompoundButtonOnCheckedChangeListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;
    public ActivityAcceptTermsOfUseBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observed local fields: the included cta binding, which arrives in
        // onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[4]
            , (com.ixtafen.cxmobile.databinding.CtaButtonBinding) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views in the
        // inflated tree.
        this.cbAcceptTerms.setTag(null);
        // Registers the included binding so that its changes are routed to onFieldChange as local
        // field 0.
        setContainedBinding(this.cta);
        this.ctvAcceptTermsOfUseTitle.setTag(null);
        this.ctvHeader.setTag(null);
        this.disagreeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ensures that the first executeBindings pushes every value even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any pending bits collapse into the single
                // full-refresh bit.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        cta.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here too.
        if (cta.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the acceptUseModel variable; any other id returns false so the caller
        // knows it was not handled.
        if (3 == variableId) {
            setAcceptUseModel((AcceptTermsOfUseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcceptUseModel(@Nullable AcceptTermsOfUseViewModel AcceptUseModel) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field after taking the bits.
        this.mAcceptUseModel = AcceptUseModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cta.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCtaChanged((com.ixtafen.cxmobile.databinding.CtaButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change to the whole cta binding, marks bit 0x1 and returns true to ask
     * for a rebind. That bit is outside the 0x6 mask in executeBindings, so no values here are
     * re-pushed; executeBindingsOn(cta) updates the included binding itself.
     */
    public final boolean onCtaChanged(com.ixtafen.cxmobile.databinding.CtaButtonBinding Cta, int fieldId) {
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
            // Taking and clearing the bits in one locked step means a setter that runs after this
            // point marks bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AcceptTermsOfUseViewModel acceptUseModel = mAcceptUseModel;
        java.lang.String acceptUseModelFormHeader = null;
        java.lang.String acceptUseModelAcceptTermsOfUseTitle = null;
        java.lang.String acceptUseModelAcceptTermsOfUseAcceptMessage = null;
        AcceptTermsCheckedListener acceptUseModelOnAcceptTermsAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        java.lang.String acceptUseModelDisagreeTermsOfUseCta = null;
        model.CtaModel acceptUseModelMCTAButtonViewModel = null;

        // Mask 0x6 combines the model bit 0x2 with the full-refresh bit 0x4. For example, after
        // only setAcceptUseModel, 0x2 & 0x6 = 0x2 and values are read; after only a cta change,
        // 0x1 & 0x6 = 0 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every local stays null, so the views below receive null text,
                // a null CTA model and no checkbox listener.
                if (acceptUseModel != null) {
                    // read acceptUseModel.formHeader
                    acceptUseModelFormHeader = acceptUseModel.formHeader;
                    // read acceptUseModel.acceptTermsOfUseAcceptMessage
                    acceptUseModelAcceptTermsOfUseAcceptMessage = acceptUseModel.acceptTermsOfUseAcceptMessage;
                    // read acceptUseModel.acceptTermsOfUseTitle
                    acceptUseModelAcceptTermsOfUseTitle = acceptUseModel.acceptTermsOfUseTitle;
                    // read acceptUseModel.disagreeTermsOfUseCta
                    acceptUseModelDisagreeTermsOfUseCta = acceptUseModel.disagreeTermsOfUseCta;
                    // read acceptUseModel.mCTAButtonViewModel
                    acceptUseModelMCTAButtonViewModel = acceptUseModel.mCTAButtonViewModel;


                    // The listener is created lazily, on the first rebind that has a non-null
                    // model.
                    if (mAcceptUseModelOnAcceptTermsAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                        mAcceptUseModelOnAcceptTermsAndroidWidgetCompoundButtonOnCheckedChangeListener = new AcceptTermsCheckedListener();
                    }
                    acceptUseModelOnAcceptTermsAndroidWidgetCompoundButtonOnCheckedChangeListener = mAcceptUseModelOnAcceptTermsAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(acceptUseModel);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null inverse listener means the checkbox's checked state is not written back to
            // the model; only the change callback is installed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAcceptTerms, (android.widget.CompoundButton.OnCheckedChangeListener)acceptUseModelOnAcceptTermsAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            this.cta.setViewModel(acceptUseModelMCTAButtonViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvAcceptTermsOfUseTitle, acceptUseModelAcceptTermsOfUseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvHeader, acceptUseModelFormHeader);
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.disagreeButton, acceptUseModelDisagreeTermsOfUseCta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, acceptUseModelAcceptTermsOfUseAcceptMessage);
        }
        // Runs regardless of the dirty bits, so the included cta binding applies its own pending
        // changes in the same pass.
        executeBindingsOn(cta);
    }

    public ActivityAcceptTermsOfUseBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills the ten slots using the tags, sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Listener For Binding
    public static class AcceptTermsCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private AcceptTermsOfUseViewModel value;
        /**
         * Returning null for a null model lets the binding install no listener at all, instead of
         * one with no target.
         */
        public AcceptTermsCheckedListener setValue(AcceptTermsOfUseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            // Forwards to the model given to setValue; the binding installs this listener only
            // after setValue has been called with a non-null model.
            this.value.onCheckedChanged(buttonView,isChecked); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): cta
        flag 1 (0x2L): acceptUseModel
        flag 2 (0x4L): null
    flag mapping end*/
}
