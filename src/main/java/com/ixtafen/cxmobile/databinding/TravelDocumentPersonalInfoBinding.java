/*
 * Binds a personal-info section to a PersonalInfoViewModel: a container layout, a header text and
 * a residence selection field, fed from nine LiveData values and one click listener. Setting the
 * model or changing any observed LiveData sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits, re-reads and re-registers only the LiveData
 * whose bits are set, and pushes only the affected values to the views. onFieldChange routes each
 * LiveData change, by its registration slot, to the handler that owns that slot's bit.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.module.olci.viewModel.PersonalInfoViewModel;
import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * cxResidenceSelector and mViewModel come from ResidenceSelectionBinding; this class adds the two
 * views that have no public field, plus all of the change tracking and binding.
 */
public class TravelDocumentPersonalInfoBinding extends ResidenceSelectionBinding {
    
    /**
     * Both stay null, so mapBindings is given no included layouts and no extra id table, and it
     * finds the three views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray    sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final LinearLayout      mboundView0;
    @NonNull
    private final CustomTextView    mboundView1;
    
    /**
     * Pending-change bits. 0x1 to 0x100 are LiveData slots 0 to 8 in order (bit 1 << slot), 0x200
     * is a new view model and 0x400 is invalidateAll. The field starts at -1L, but the
     * constructor's invalidateAll replaces that with 0x400. Bits 0x800 and above are never stored
     * here; executeBindings sets them on its local copy only.
     */
    private long                    mDirtyFlags          = -1L;
    
    /**
     * bindings[0] is the root LinearLayout, [1] the header text and [2] the selection field, which
     * goes to the superclass with 9, the number of LiveData slots (0 to 8) used by
     * updateLiveDataRegistration and onFieldChange.
     */
    public TravelDocumentPersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9, (CXSelectionField) bindings[2]);
        this.cxResidenceSelector.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Each view's tag is cleared once it has been taken from bindings, and setRootTag marks
        // the root as belonging to this binding.
        setRootTag(root);
        // Must run last: 0x400 is part of every read mask in executeBindings except the 0x8000
        // test, so the first pass binds every view after the fields above are assigned.
        invalidateAll();
    }
    
    /**
     * Marks 0x200, which matches every read mask, so the next pass re-reads the whole model and
     * moves all nine LiveData registrations to its objects. notifyPropertyChanged uses the same id
     * that setVariable accepts. A null model leaves every value null, which unboxes to false or 0
     * and so hides both the selector and the container.
     */
    @Override
    public void setViewModel(PersonalInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    
    /**
     * Slot 0 handler: only fieldId 0 marks bit 0x1 and returns true; any other fieldId is ignored
     * and returns false.
     */
    public final boolean onChangeIsCORDisplay(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onChangeIsPersonalInfoDisplay(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Three stages: snapshot and clear the bits, read each value whose mask matches, then apply
     * only those values. Each mask is the value's own bit plus 0x600 (new model or invalidateAll).
     * Example: a title change sets 0x40, so 0x640 matches, the title is re-read and re-registered
     * on slot 6, and only setSelectionTitle runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under one lock means a change that arrives during this pass lands
        // in mDirtyFlags again and stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so every step below works on the same model.
        PersonalInfoViewModel viewModel = this.mViewModel;
        // Defaults below stand when a block is skipped; each one reaches a view only under the
        // same mask that filled it.
        CXSelectionField.OnSelectionFieldOnClickListener cORSelectionOnClick = null;
        LiveData isCORDisplay = null;
        Boolean isCORDisplayGetValue = null;
        boolean isCORDisplaySafeUnbox = false;
        int visibilityIsCORDisplayViewGONEViewVISIBLE = 0;
        boolean isPersonalInfoDisplayGetValue = false;
        int cORSelectionShowErrorGetValue = 0;
        LiveData isPersonalInfoDisplay = null;
        LiveData cORSelectionShowError = null;
        int cORSelectionShowMoreIconGetValue = 0;
        String personalInfoHeaderGetValue = null;
        LiveData personalInfoHeader = null;
        int visibilityIsPersonalInfoDisplayViewVISIBLEViewGONE = 0;
        LiveData cORSelectionShowMoreIcon = null;
        String cORSelectionHintGetValue = null;
        LiveData cORSelectionHint = null;
        String cORSelectionTitleGetValue = null;
        LiveData cORSelectionTitle = null;
        String cORSelectionContentGetValue = null;
        LiveData cORSelectionContent = null;
        String cORSelectionNotifyMessageGetValue = null;
        LiveData cORSelectionNotifyMessage = null;
        
        // 0x7ff spans every stored bit from 0x1 to 0x400, so nothing is read when no bit is
        // pending.
        if ((dirtyFlags & 0x7ffL) != 0) {
            
            // The listener is a plain field, not LiveData, so only 0x600 causes a fresh read.
            if ((dirtyFlags & 0x600L) != 0) {
            
                    if (viewModel != null) {
                        // read viewModel.mOnCORSelectionFieldClickListener
                        cORSelectionOnClick = viewModel.mOnCORSelectionFieldClickListener;
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {
            
                    if (viewModel != null) {
                        // read viewModel.isCORDisplay
                        isCORDisplay = viewModel.isCORDisplay;
                    }
                    // Registering again on each matching pass moves the observer to the new
                    // model's LiveData; passing null clears slot 0.
                    updateLiveDataRegistration(0, isCORDisplay);
            
            
                    if (isCORDisplay != null) {
                        // read viewModel.isCORDisplay.getValue()
                        isCORDisplayGetValue = (Boolean) isCORDisplay.getValue();
                    }
                    // safeUnbox turns a null model, LiveData or value into false, so the selector
                    // shows only when the value is exactly true.
                    isCORDisplaySafeUnbox = ViewDataBinding.safeUnbox(isCORDisplayGetValue);
                if((dirtyFlags & 0x601L) != 0) {
                    if(isCORDisplaySafeUnbox) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        
            
                    visibilityIsCORDisplayViewGONEViewVISIBLE = isCORDisplaySafeUnbox ? View.VISIBLE : View.GONE;
            }
                // Error and more-icon states are Integer LiveData; a missing model or value
                // unboxes to 0, and 0 is what the selector receives.
                if((dirtyFlags & 0x602L) != 0) {
            
                    if (viewModel != null) {
                        // read viewModel.mCORSelectionShowError
                        cORSelectionShowError = viewModel.mCORSelectionShowError;
                    }
                    updateLiveDataRegistration(1, cORSelectionShowError);
            
            
                    // read viewModel.mCORSelectionShowError.getValue()
                    cORSelectionShowErrorGetValue = ViewDataBinding.safeUnbox(cORSelectionShowError != null
                            ? (Integer) cORSelectionShowError.getValue() : null);
                }
                if((dirtyFlags & 0x604L) != 0) {
            
                    if (viewModel != null) {
                        // read viewModel.mCORSelectionShowMoreIcon
                        cORSelectionShowMoreIcon = viewModel.mCORSelectionShowMoreIcon;
                    }
                    updateLiveDataRegistration(2, cORSelectionShowMoreIcon);
            
            
                    // read viewModel.mCORSelectionShowMoreIcon.getValue()
                    cORSelectionShowMoreIconGetValue = ViewDataBinding.safeUnbox(cORSelectionShowMoreIcon != null
                            ? (Integer) cORSelectionShowMoreIcon.getValue() : null);
                }
                // Read when either bit 0x1 or 0x8 changes, because the container depends on both
                // displays.
                if((dirtyFlags & 0x609L) != 0) {
            
                    if (viewModel != null) {
                        // read viewModel.isPersonalInfoDisplay
                        isPersonalInfoDisplay = viewModel.isPersonalInfoDisplay;
                    }
                    updateLiveDataRegistration(3, isPersonalInfoDisplay);
            
            
                    // read viewModel.isPersonalInfoDisplay.getValue()
                    isPersonalInfoDisplayGetValue = ViewDataBinding.safeUnbox(isPersonalInfoDisplay != null
                            ? (Boolean) isPersonalInfoDisplay.getValue() : null);
                
                // A false value sets 0x8000, which tells the block below to read isCORDisplay; a
                // true value settles the container without it.
                if((dirtyFlags & 0x609L) != 0) {
                    if(isPersonalInfoDisplayGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                }
                if((dirtyFlags & 0x610L) != 0) {
            
                    if (viewModel != null) {
                        // read viewModel.mPersonalInfoHeader
                        personalInfoHeader = viewModel.mPersonalInfoHeader;
                    }
                    updateLiveDataRegistration(4, personalInfoHeader);
            
            
                    if (personalInfoHeader != null) {
                        // read viewModel.mPersonalInfoHeader.getValue()
                        personalInfoHeaderGetValue = (String) personalInfoHeader.getValue();
                    }
                }
                if((dirtyFlags & 0x620L) != 0) {
            
                    if (viewModel != null) {
                        // read viewModel.mCORSelectionHint
                        cORSelectionHint = viewModel.mCORSelectionHint;
                    }
                    updateLiveDataRegistration(5, cORSelectionHint);
            
            
                    if (cORSelectionHint != null) {
                        // read viewModel.mCORSelectionHint.getValue()
                        cORSelectionHintGetValue = (String) cORSelectionHint.getValue();
                    }
                }
                if((dirtyFlags & 0x640L) != 0) {
            
                    if (viewModel != null) {
                        // read viewModel.mCORSelectionTitle
                        cORSelectionTitle = viewModel.mCORSelectionTitle;
                    }
                    updateLiveDataRegistration(6, cORSelectionTitle);
            
            
                    if (cORSelectionTitle != null) {
                        // read viewModel.mCORSelectionTitle.getValue()
                        cORSelectionTitleGetValue = (String) cORSelectionTitle.getValue();
                    }
                }
                if((dirtyFlags & 0x680L) != 0) {
            
                    if (viewModel != null) {
                        // read viewModel.mCORSelectionContent
                        cORSelectionContent = viewModel.mCORSelectionContent;
                    }
                    updateLiveDataRegistration(7, cORSelectionContent);
            
            
                    if (cORSelectionContent != null) {
                        // read viewModel.mCORSelectionContent.getValue()
                        cORSelectionContentGetValue = (String) cORSelectionContent.getValue();
                    }
                }
                if((dirtyFlags & 0x700L) != 0) {
            
                    if (viewModel != null) {
                        // read viewModel.mCORSelectionNotifyMessage
                        cORSelectionNotifyMessage = viewModel.mCORSelectionNotifyMessage;
                    }
                    updateLiveDataRegistration(8, cORSelectionNotifyMessage);
            
            
                    if (cORSelectionNotifyMessage != null) {
                        // read viewModel.mCORSelectionNotifyMessage.getValue()
                        cORSelectionNotifyMessageGetValue = (String) cORSelectionNotifyMessage.getValue();
                    }
                }
            }

        // Runs only when isPersonalInfoDisplay was false. If bit 0x8 changed alone, the 0x601
        // block was skipped and isCORDisplaySafeUnbox still holds its false default, so
        // isCORDisplay is read and slot 0 re-registered here.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCORDisplay
                    isCORDisplay = viewModel.isCORDisplay;
                }
            // A null LiveData falls back to isCORDisplayGetValue, which the 0x601 block may
            // already have filled.
            updateLiveDataRegistration(0, isCORDisplay);


                // read viewModel.isCORDisplay.getValue()
                isCORDisplaySafeUnbox = ViewDataBinding.safeUnbox(isCORDisplay != null
                        ? (Boolean) isCORDisplay.getValue() : isCORDisplayGetValue);
            if((dirtyFlags & 0x601L) != 0) {
                if(isCORDisplaySafeUnbox) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Example: personal info false and selector true sets 0x8000, reads true, and shows the
        // container; both false leaves it GONE; personal info true forces it VISIBLE whatever
        // isCORDisplay holds.
        if((dirtyFlags & 0x609L) != 0) {

                // the container is visible when either the personal info or the COR selector is displayed
                if (isPersonalInfoDisplayGetValue) {
                    // This overwrite comes after the selector's own visibility was computed, so
                    // the selector still follows isCORDisplay alone.
                    isCORDisplaySafeUnbox = true;
                }
        
            if((dirtyFlags & 0x609L) != 0) {
                if(isCORDisplaySafeUnbox) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                visibilityIsPersonalInfoDisplayViewVISIBLEViewGONE = isCORDisplaySafeUnbox ? View.VISIBLE : View.GONE;
            }
            // Apply stage: each setter runs only when its mask matched, so a view is touched only
            // when its source or the model changed.
            if ((dirtyFlags & 0x680L) != 0) {
            this.cxResidenceSelector.setSelectionContent(cORSelectionContentGetValue);
        }
            if ((dirtyFlags & 0x620L) != 0) {
            this.cxResidenceSelector.setSelectionHint(cORSelectionHintGetValue);
        }
            if ((dirtyFlags & 0x700L) != 0) {
            this.cxResidenceSelector.setSelectionNotifyMessage(cORSelectionNotifyMessageGetValue);
        }
            if ((dirtyFlags & 0x602L) != 0) {
            this.cxResidenceSelector.setSelectionShowErrorOrAlert(cORSelectionShowErrorGetValue);
        }
            if ((dirtyFlags & 0x604L) != 0) {
            this.cxResidenceSelector.setSelectionShowMoreIcon(cORSelectionShowMoreIconGetValue);
        }
            if ((dirtyFlags & 0x640L) != 0) {
            this.cxResidenceSelector.setSelectionTitle(cORSelectionTitleGetValue);
        }
            // Only 0x601 updates the selector's visibility; a change to bit 0x8 alone recomputes
            // the container and leaves the selector as it was.
            if ((dirtyFlags & 0x601L) != 0) {
            this.cxResidenceSelector.setVisibility(visibilityIsCORDisplayViewGONEViewVISIBLE);
        }
            if ((dirtyFlags & 0x600L) != 0) {
            this.cxResidenceSelector.setOnSelectionFieldClickListener(cORSelectionOnClick);
        }
            if ((dirtyFlags & 0x609L) != 0) {
            this.mboundView0.setVisibility(visibilityIsPersonalInfoDisplayViewVISIBLEViewGONE);
        }
        if((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, personalInfoHeaderGetValue);
        }
    }
    
    /**
     * Slot 7 handler; bit 0x80 makes the next pass re-read mCORSelectionContent and call
     * setSelectionContent. The slot 1, 2, 4, 5, 6 and 8 handlers below follow the same fieldId 0
     * rule.
     */
    public final boolean onChangeCORSelectionContent(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onChangeCORSelectionHint(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onChangeCORSelectionNotifyMessage(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * True while any bit is pending, read under the lock that executeBindings uses to clear the
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Replaces the pending bits with 0x400 (1024) instead of adding to them; every read mask
     * includes 0x400, so the next pass re-reads and re-applies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        super.requestRebind();
    }
    
    public final boolean onChangeCORSelectionShowError(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onChangeCORSelectionShowMoreIcon(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onChangeCORSelectionTitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onChangePersonalInfoHeader(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * The slot matches the index given to updateLiveDataRegistration for each LiveData, and slot n
     * sets bit 1 << n; slot 6 (title), for example, sets 0x40. An unknown slot returns false. The
     * casts are unchecked, so each slot must hold the matching LiveData type.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsCORDisplay((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeCORSelectionShowError((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeCORSelectionShowMoreIcon((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeIsPersonalInfoDisplay((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangePersonalInfoHeader((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeCORSelectionHint((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeCORSelectionTitle((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeCORSelectionContent((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeCORSelectionNotifyMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    
    /**
     * Only id 156, the same id that setViewModel notifies, is accepted; any other id returns false
     * and leaves the binding unchanged. A non-null value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((PersonalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * mapBindings fills an array of 3 under root, and the main constructor reads it as indexes 0
     * to 2.
     */
    public TravelDocumentPersonalInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
