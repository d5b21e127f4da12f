/*
 * Binds the boarding-pass send-via-email screen. Setters and observable callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * updates only the views they affect. It watches the chain lastEmailItemViewModel then isVisible
 * to show or hide flContainer, hands the CtaModel to the included CTA binding, and sets both texts
 * after a full invalidation.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.BoardingPassEmailViewModel;
import com.jallenex.mobile.viewModel.EmailInputViewModel;

import model.CtaModel;

public class SendViaEmailBinding extends ActivityBoardingPassSendViaEmailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CtaButtonBinding ctaButtonBinding;
    @NonNull
    private final android.widget.FrameLayout flContainer;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        // There are eight binding slots. Slot 0, the root layout, includes cta_general, and that
        // layout's binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"cta_general"},
                new int[]{5},
                new int[]{R.layout.cta_general});
        // These views have ids but no expressions of their own. Each is mapped to the slot the
        // constructor reads: header to 4, scrollview to 6, rvEmailList to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.rvEmailList, 7);
    }

    /**
     * Bit meanings: 0x1 means lastEmailItemViewModel changed, 0x2 isVisible changed, 0x4 the
     * CtaModel was set, 0x8 the activity view model was set, and 0x10 is a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public SendViaEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SendViaEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of local observable fields, matching registration ids 0 and 1.
        // Slot 4 is wrapped in a StatusBarBinding only when that view exists; otherwise the header
        // is null.
        super(bindingComponent, root, 2
                , bindings[4] != null ? StatusBarBinding.bind((android.view.View) bindings[4]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.ScrollView) bindings[6]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ctaButtonBinding = (CtaButtonBinding) bindings[5];
        setContainedBinding(this.ctaButtonBinding);
        this.flContainer = (android.widget.FrameLayout) bindings[3];
        this.flContainer.setTag(null);
        this.tvSendViaEmailDescription.setTag(null);
        this.tvSendViaEmailTitle.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings set the texts and evaluate
        // every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing because 0x10 alone passes every check in
            // executeBindings (0x1b, 0x14 and 0x10). It also replaces the initial -1.
            mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        ctaButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it
        // through executeBindingsOn.
        if (ctaButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 23 goes to setCtaModel and id 5 to setActivityViewModel. Any other id returns false,
        // and a value of the wrong type throws ClassCastException.
        if (23 == variableId) {
            setCtaModel((CtaModel) variable);
        } else if (5 == variableId) {
            setActivityViewModel((BoardingPassEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCtaModel(@Nullable CtaModel ctaModel) {
        // The model reaches the CTA binding only during the next executeBindings, through bit 0x4.
        this.mCtaModel = ctaModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setActivityViewModel(@Nullable BoardingPassEmailViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass read the lastEmailItemViewModel chain again and move its
            // registrations to the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ctaButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for lastEmailItemViewModel and 1
        // for isVisible. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onLastEmailItemViewModelChanged((ObservableField<EmailInputViewModel>) object, fieldId);
            case 1:
                return onIsVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onLastEmailItemViewModelChanged(ObservableField<EmailInputViewModel> lastEmailItemViewModel, int fieldId) {
        // Only fieldId 0 marks the flag. Returning true lets ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIsVisibleChanged(ObservableBoolean isVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and resetting under the lock means a change that arrives during
        // binding sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CtaModel ctaModel = mCtaModel;
        BoardingPassEmailViewModel activityViewModel = mActivityViewModel;
        boolean activityViewModelLastEmailItemViewModelIsVisibleGet = false;
        androidx.databinding.ObservableField<EmailInputViewModel> activityViewModelLastEmailItemViewModel = null;
        com.jallenex.mobile.viewModel.EmailInputViewModel activityViewModelLastEmailItemViewModelGet = null;
        androidx.databinding.ObservableBoolean emailViewModelIsVisible = null;
        int flContainerVISIBLEFlContainerGONE = 0;
        boolean emailViewModelIsVisibleGet = false;

        // Bits 0x1, 0x2, 0x8 or 0x10 re-read the whole chain. Any null link leaves the visibility
        // value false.
        if ((dirtyFlags & 0x1bL) != 0) {

            if (activityViewModel != null) {
                // read activityViewModel.lastEmailItemViewModel
                activityViewModelLastEmailItemViewModel = activityViewModel.lastEmailItemViewModel;
            }
            // Registering null drops the earlier listener in slot 0, so a cleared view model stops
            // driving this binding.
            updateRegistration(0, activityViewModelLastEmailItemViewModel);


            if (activityViewModelLastEmailItemViewModel != null) {
                // read activityViewModel.lastEmailItemViewModel.get()
                activityViewModelLastEmailItemViewModelGet = activityViewModelLastEmailItemViewModel.get();
            }


            if (activityViewModelLastEmailItemViewModelGet != null) {
                // read activityViewModel.lastEmailItemViewModel.get().isVisible
                emailViewModelIsVisible = activityViewModelLastEmailItemViewModelGet.isVisible;
            }
            // Slot 1 follows the current item, so replacing the item moves the listener onto the
            // new item's isVisible.
            updateRegistration(1, emailViewModelIsVisible);


            if (emailViewModelIsVisible != null) {
                // read activityViewModel.lastEmailItemViewModel.get().isVisible.get()
                emailViewModelIsVisibleGet = emailViewModelIsVisible.get();
            }
            activityViewModelLastEmailItemViewModelIsVisibleGet = emailViewModelIsVisibleGet;
            if ((dirtyFlags & 0x1bL) != 0) {
                if (activityViewModelLastEmailItemViewModelIsVisibleGet) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read activityViewModel.lastEmailItemViewModel.get().isVisible.get() ? View.VISIBLE : View.GONE
            flContainerVISIBLEFlContainerGONE = ((activityViewModelLastEmailItemViewModelIsVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // The CtaModel, null included, is passed on only after setCtaModel or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {

            this.ctaButtonBinding.setViewModel(ctaModel);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // For example, isVisible true gives View.VISIBLE, while false or any null link gives
            // View.GONE.
            this.flContainer.setVisibility(flContainerVISIBLEFlContainerGONE);
        }
        // The texts are fetched from MessageHandler only on a full invalidation (bit 0x10).
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendViaEmailDescription, MessageHandler.getMessage("olci.frmOlciSendMBPviaEmail.addEmailAddressNote"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendViaEmailTitle, MessageHandler.getMessage("olci.frmOlciSendMBPviaEmail.sendViaEmail"));
        }
        // The included binding's pending work runs on every pass, after its model has been set
        // above.
        executeBindingsOn(ctaButtonBinding);
    }

}
