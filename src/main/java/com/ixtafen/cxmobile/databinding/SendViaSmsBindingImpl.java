/*
 * Binds the send-via-SMS screen: static title and description texts, an included CTA button
 * layout, and a container whose visibility follows the last SMS phone number view model. The
 * setters for the CTA model and the activity view model, and changes in two observables, set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits and updates only
 * the matching views. Bit 1 marks the visibility flag, bit 2 the last SMS item, bit 4 the CTA
 * model, bit 8 the activity view model and bit 16 a full invalidation. Invalidation, pending
 * checks, the lifecycle owner and binding execution are all passed on to the included CTA binding.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.BoardingPassSmsViewModel;
import com.jallenex.mobile.viewModel.PhoneNumberViewModel;

import model.CtaModel;

public class SendViaSmsBindingImpl extends BoardingPassSendViaSmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Binding for the included cta_general layout at slot 5; the constructor registers it with
     * setContainedBinding.
     */
    private final CtaButtonBinding ctaButtonBinding;
    @NonNull
    private final FrameLayout visibilityContainer;
    private long mDirtyFlags;

    public SendViaSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SendViaSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The status bar header at slot 4 is bound only if that view exists; otherwise the
        // superclass gets null.
        super(bindingComponent, root, 2, bindings[4] != null ? StatusBarBinding.bind((View) bindings[4]) : null, (RecyclerView) bindings[7], (ScrollView) bindings[6], (CustomTextView) bindings[2], (CustomTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag((Object) null);
        this.ctaButtonBinding = (CtaButtonBinding) bindings[5];
        this.setContainedBinding(this.ctaButtonBinding);
        this.visibilityContainer = (FrameLayout) bindings[3];
        this.visibilityContainer.setTag((Object) null);
        this.tvSendViaSMSDescription.setTag((Object) null);
        this.tvSendViaSMSTitle.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 falls inside masks 27 and 20 and alone gates the message texts, so a full
            // invalidation refreshes everything.
            this.mDirtyFlags = 16;
        }

        // The included binding is invalidated too, so it rebinds all of its own views as well.
        this.ctaButtonBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included CTA binding also counts as pending here.
        return this.ctaButtonBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Id 23 sets the CTA model and id 5 the activity view model; any other id leaves
        // variableSet false.
        if (23 == variableId) {
            this.setCtaModel((CtaModel) variable);
            variableSet = true;
        } else if (5 == variableId) {
            this.setActivityViewModel((BoardingPassSmsViewModel) variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable BoardingPassSmsViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setCtaModel(@Nullable CtaModel CtaModel) {
        this.mCtaModel = CtaModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onIsVisibleChanged((ObservableBoolean) object, fieldId);
                break;
            case 1:
                changed = this.onLastSmsItemViewModelChanged((ObservableField) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    public final boolean onIsVisibleChanged(ObservableBoolean localFieldId, int object) {
        // Only field id 0 marks a change; other ids return false.
        if (object == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onLastSmsItemViewModelChanged(ObservableField<PhoneNumberViewModel> localFieldId, int object) {
        if (object == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long flag = 0;
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CtaModel ctaModel = this.mCtaModel;
        BoardingPassSmsViewModel activityViewModel = this.mActivityViewModel;
        int commonStepsViewModelVisibility = 0;
        // 27 is bits 1, 2, 8 and 16, so bit 4 alone, a new CTA model, skips this block.
        if ((flag & 27L) != 0L) {
            ObservableField lastSmsItemViewModel = null;
            if (activityViewModel != null) {
                lastSmsItemViewModel = activityViewModel.lastSmsItemViewModel;
            }
            // Slot 1 follows the ObservableField. Slot 0 then follows the isVisible flag of
            // whichever PhoneNumberViewModel the field currently holds, so replacing that view
            // model moves the registration to the new flag.
            this.updateRegistration(1, lastSmsItemViewModel);
            PhoneNumberViewModel phoneNumberViewModel = lastSmsItemViewModel != null ? (PhoneNumberViewModel) lastSmsItemViewModel.get() : null;
            ObservableBoolean isVisible = phoneNumberViewModel != null ? phoneNumberViewModel.isVisible : null;
            this.updateRegistration(0, isVisible);
            boolean visible = false;
            if (isVisible != null) {
                visible = isVisible.get();
            }
            if ((flag & 27L) != 0L) {
                if (visible) flag |= 64L;
                else flag |= 32L;
            }
            // The container is shown when the flag is false. isVisible true gives GONE, while
            // false, or a null anywhere along the chain, gives VISIBLE.
            commonStepsViewModelVisibility = visible ? View.GONE : View.VISIBLE;
        }
        if ((flag & 20L) != 0L) {
            // Only a new CTA model or a full invalidation passes the model on to the included
            // button binding.
            this.ctaButtonBinding.setViewModel(ctaModel);
        }
        if ((flag & 27L) != 0L) {
            this.visibilityContainer.setVisibility(commonStepsViewModelVisibility);
        }
        if ((flag & 16L) != 0L) {
            // The texts come from MessageHandler by key and are set only on a full invalidation,
            // not when a view model changes.
            TextViewBindingAdapter.setText(this.tvSendViaSMSDescription, MessageHandler.getMessage("olci.frmOlciSendMBPviaSMS.getBoardingPassesNote"));
            TextViewBindingAdapter.setText(this.tvSendViaSMSTitle, MessageHandler.getMessage("olci.frmOlciSendMBPviaSMS.sendViaSms"));
        }
        // Runs the included binding's pending updates after this binding's own, on every pass.
        ViewDataBinding.executeBindingsOn(this.ctaButtonBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included binding uses the same owner as this
        // one.
        this.ctaButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Eight slots; the root at index 0 includes cta_general, whose binding is placed at slot
        // 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"cta_general"}, new int[]{5}, new int[]{R.layout.cta_general});
        sViewsWithIds = new SparseIntArray();
        // header, scrollview and rvMobileList are found by resource id at slots 4, 6 and 7; the
        // remaining views are found through binding tags.
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.rvMobileList, 7);
    }
}
