/*
 * Connects a travel-document form screen to an OlciRequiredInfoViewModel. Values from it go into a
 * call-to-action button, a remark panel and four included child bindings. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later snapshots
 * and clears those bits, re-reads only the view-model members whose bits are set, and writes them
 * to views. Bit 0x80 marks a new view model and 0x100 a full invalidation, so either one refreshes
 * every value. The child bindings share this binding's lifecycle owner, invalidation and
 * pending-state checks, and they are executed after its own views in each pass.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.module.olci.viewModel.OlciRequiredInfoViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;

public class ActivityOlciTravelDocumentBinding extends OlciSolleBexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Describes the layouts included inside this one. The argument 11 matches the view count
        // passed to mapBindings, so slots 0 to 10 are shared between this table and sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The first argument is the index of the parent view, here the root at 0. The status-bar
        // layout's binding lands at slot 5 of the bindings array.
        sIncludes.setIncludes(
                0,
                new String[]{"binding_status_bar"},
                new int[]{5},
                new int[]{R.layout.binding_status_bar});
        sIncludes.setIncludes(
                1,
                new String[]{"olci_travel_document_header"},
                new int[]{6},
                new int[]{R.layout.olci_travel_document_header});
        // The LinearLayout at index 2 holds two includes, which fill slots 7 and 8 in the order
        // listed.
        sIncludes.setIncludes(
                2,
                new String[]{"layout_travel_document_personal_info", "layout_travel_document_contact_information"},
                new int[]{7, 8},
                new int[]{R.layout.layout_travel_document_personal_info, R.layout.layout_travel_document_contact_information});
        // Views that carry only an id and no binding expression are found by id and placed after
        // the includes, at slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svBasicInputForm, 9);
        sViewsWithIds.put(R.id.vGrayLine, 10);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityOlciTravelDocumentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 11-entry array indexed as the
        // static tables describe. The other constructor casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityOlciTravelDocumentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 7 is the number of observable local field slots, matching cases 0 to 6 of
        // onFieldChange.
        super(bindingComponent, root, 7
                , (CXCtaButton) bindings[4]
                , (StatusBarBinding2) bindings[5]
                , (PassengerInfoBinding) bindings[8]
                , (ResidenceSelectionBinding) bindings[7]
                , (CXRemarkPanel) bindings[3]
                , (CoordinatorLayout) bindings[1]
                , (NestedScrollView) bindings[9]
                , (SolleBexHeaderBinding) bindings[6]
                , (View) bindings[10]
        );
        // initial binders
        this.ctaBasicInputFormNext.setTag(null);
        // Registering the included bindings as contained ties them to this binding, so they are
        // invalidated, checked and executed through it.
        setContainedBinding(this.header);
        setContainedBinding(this.layoutContactInfo);
        setContainedBinding(this.layoutPersonalInfo);
        // The root and index-2 containers are kept privately. Clearing each tag removes the marker
        // mapBindings used to locate that view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.remarkPanelMaskedInfoReminder.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.solleBexHeader);
        // Stores this binding on the root view so it can be looked up from the view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x100 rather than ORing it. Every mask in executeBindings includes this
            // full-invalidation bit, so the next pass re-reads everything.
            mDirtyFlags = 0x100L;
        }
        // Each child is invalidated too, so a full refresh reaches the included layouts' own
        // expressions.
        this.header.invalidateAll();
        this.solleBexHeader.invalidateAll();
        this.layoutPersonalInfo.invalidateAll();
        this.layoutContactInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if it has dirty bits of its own or if any of the four children
        // still has unbound changes. The lock guards only the flag read.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (solleBexHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutPersonalInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutContactInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 151 is handled. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (151 == variableId) {
            setSolleBexViewModel((OlciRequiredInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSolleBexViewModel(@Nullable OlciRequiredInfoViewModel SolleBexViewModel) {
        // The reference is written before the lock. Bit 0x80 then marks every value derived from
        // the view model as stale, and the property notification and rebind request apply the
        // change on the next pass.
        this.mSolleBexViewModel = SolleBexViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner. The children's LiveData observers need it to follow the
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.solleBexHeader.setLifecycleOwner(lifecycleOwner);
        this.layoutPersonalInfo.setLifecycleOwner(lifecycleOwner);
        this.layoutContactInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler for the local slot under which the observable was
        // registered. Slots 0, 2 and 5 are the LiveData registered in executeBindings; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onOverlayMessageChange((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onStatusBarViewModelChange((StatusBarBinding2) object, fieldId);
            case 2:
                return onCtaTextChange((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onSolleBexHeaderChange((PassengerInfoBinding) object, fieldId);
            case 4:
                return onPersonalInfoChange((ResidenceSelectionBinding) object, fieldId);
            case 5:
                return onOverlayMessageShownChange((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onContactInfoChange((SolleBexHeaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onOverlayMessageChange(androidx.lifecycle.MutableLiveData<String> SolleBexViewModelOverlayMessage, int fieldId) {
        // Only fieldId 0 marks the slot dirty, here with bit 0x1. Each handler below owns a
        // distinct bit from 0x1 to 0x40, and these match the masks tested in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusBarViewModelChange(StatusBarBinding2 SolleBexViewModelStatusBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCtaTextChange(androidx.lifecycle.MutableLiveData<String> SolleBexViewModelCtaText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSolleBexHeaderChange(PassengerInfoBinding SolleBexViewModelSolleBexHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPersonalInfoChange(ResidenceSelectionBinding SolleBexViewModelLayoutPersonalInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onOverlayMessageShownChange(androidx.lifecycle.MutableLiveData<Boolean> SolleBexViewModelOverlayMessageShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onContactInfoChange(SolleBexHeaderBinding SolleBexViewModelLayoutContactInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. Changes that arrive during the pass then
        // set fresh bits for a later pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String solleBexViewModelOverlayMessageGet = null;
        java.lang.String solleBexViewModelCtaTextGet = null;
        java.lang.Boolean solleBexViewModelOverlayMessageShownGetValue = null;
        int solleBexViewModelOverlayMessageShownViewGONEViewVISIBLE = 0;
        com.jallenex.mobile.module.olci.viewModel.ContactInfoFormViewModel solleBexViewModelGetContactInfoViewModel = null;
        androidx.lifecycle.LiveData solleBexViewModelCtaText = null;
        com.jallenex.mobile.viewModel.PassengerStepViewModel solleBexViewModelMHeaderViewModel = null;
        com.jallenex.mobile.module.olci.viewModel.OlciRequiredInfoViewModel solleBexViewModel = mSolleBexViewModel;
        com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel solleBexViewModelMStatusBarViewModel = null;
        com.jallenex.mobile.module.olci.viewModel.PersonalInfoViewModel solleBexViewModelGetPersonalInfoViewModel = null;
        androidx.lifecycle.LiveData solleBexViewModelOverlayMessageShown = null;
        androidx.lifecycle.LiveData solleBexViewModelOverlayMessage = null;

        // 0x1a5 is the union of every read mask below. A pass with only bits such as 0x2, 0x8,
        // 0x10 or 0x40 therefore skips all reads and view writes and only executes the children.
        if ((dirtyFlags & 0x1a5L) != 0) {


            // Runs when the overlay message changed (0x1), the view model was replaced (0x80) or
            // everything was invalidated (0x100).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (solleBexViewModel != null) {
                        // read solleBexViewModel.overlayMessage
                        solleBexViewModelOverlayMessage = solleBexViewModel.overlayMessage;
                    }
                    // Re-registers slot 0 on each such pass, with null when there is no view
                    // model. The slot then observes the current LiveData instance, or nothing.
                    updateLiveDataRegistration(0, solleBexViewModelOverlayMessage);


                if (solleBexViewModelOverlayMessage != null) {
                    // read solleBexViewModel.overlayMessage's current value
                    solleBexViewModelOverlayMessageGet = (java.lang.String) solleBexViewModelOverlayMessage.getValue();
                }
            }
            // These four child view models are not observed. They are re-read only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (solleBexViewModel != null) {
                        // read solleBexViewModel.getPersonalInfoViewModel()
                        solleBexViewModelGetPersonalInfoViewModel = solleBexViewModel.getPersonalInfoViewModel();
                        // read solleBexViewModel.getContactInfoViewModel()
                        solleBexViewModelGetContactInfoViewModel = solleBexViewModel.getContactInfoViewModel();
                        // read solleBexViewModel.mHeaderViewModel
                        solleBexViewModelMHeaderViewModel = solleBexViewModel.mHeaderViewModel;
                        // read solleBexViewModel.mStatusBarViewModel
                        solleBexViewModelMStatusBarViewModel = solleBexViewModel.mStatusBarViewModel;
                    }


            }
            // Example: a new CTA text posted to mCtaText calls onFieldChange(2, …, 0), which sets
            // 0x4. Of all the blocks, only this read and the button write below run.
            if ((dirtyFlags & 0x184L) != 0) {


                    if (solleBexViewModel != null) {
                        // read solleBexViewModel.mCtaText
                        solleBexViewModelCtaText = solleBexViewModel.mCtaText;
                    }
                    updateLiveDataRegistration(2, solleBexViewModelCtaText);


                if (solleBexViewModelCtaText != null) {
                    // read solleBexViewModel.mCtaText's current value
                    solleBexViewModelCtaTextGet = (java.lang.String) solleBexViewModelCtaText.getValue();
                }
            }
            // Example: a change to overlayMessageShown sets 0x20, so only this read and the
            // visibility write run. safeUnbox turns a null or false value into false, which gives
            // GONE; true gives VISIBLE.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (solleBexViewModel != null) {
                        // read solleBexViewModel.overlayMessageShown
                        solleBexViewModelOverlayMessageShown = solleBexViewModel.overlayMessageShown;
                    }
                    updateLiveDataRegistration(5, solleBexViewModelOverlayMessageShown);


                if (solleBexViewModelOverlayMessageShown != null) {
                    // read solleBexViewModel.overlayMessageShown's current value
                    solleBexViewModelOverlayMessageShownGetValue = (java.lang.Boolean) solleBexViewModelOverlayMessageShown.getValue();
                }


                // read safeUnbox(solleBexViewModel.overlayMessageShown's current value)
                boolean solleBexViewModelOverlayMessageShownGetValueJavaLangObjectNullTrueSolleBexViewModelOverlayMessageShownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(solleBexViewModelOverlayMessageShownGetValue);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(solleBexViewModelOverlayMessageShownGetValueJavaLangObjectNullTrueSolleBexViewModelOverlayMessageShownGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(solleBexViewModel.overlayMessageShown's current value) ? View.VISIBLE : View.GONE
                    solleBexViewModelOverlayMessageShownViewGONEViewVISIBLE = ((solleBexViewModelOverlayMessageShownGetValueJavaLangObjectNullTrueSolleBexViewModelOverlayMessageShownGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write is gated by the same mask as its read. A view is therefore touched only when
        // its source could have changed, and a cleared variable writes null or GONE.
        if ((dirtyFlags & 0x184L) != 0) {

            CXCtaButton.setText(this.ctaBasicInputFormNext, solleBexViewModelCtaTextGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Children receive their view models here and bind them in the executeBindingsOn calls
            // at the end of this same pass.
            this.header.setStatusBarViewModel(solleBexViewModelMStatusBarViewModel);
            this.layoutContactInfo.setViewModel(solleBexViewModelGetContactInfoViewModel);
            this.layoutPersonalInfo.setViewModel(solleBexViewModelGetPersonalInfoViewModel);
            this.solleBexHeader.setHeaderViewModel(solleBexViewModelMHeaderViewModel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.remarkPanelMaskedInfoReminder.setVisibility(solleBexViewModelOverlayMessageShownViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.remarkPanelMaskedInfoReminder.setRemarkPanelContent(solleBexViewModelOverlayMessageGet);
        }
        // Children run last, so the values just set on them are bound before this pass returns.
        executeBindingsOn(header);
        executeBindingsOn(solleBexHeader);
        executeBindingsOn(layoutPersonalInfo);
        executeBindingsOn(layoutContactInfo);
    }

}
