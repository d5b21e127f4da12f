/*
 * Binds the rating dialog layout to a RatingDialog handler: two CTA buttons, an icon, five star
 * images, a title and a description, plus two guidelines found by id. Setting the handler sets bit
 * 0x10, and each of the handler's four string LiveData values has its own bit, set when that
 * LiveData reports through onFieldChange. executeBindings takes and clears the bits, then
 * re-registers and reads only the LiveData whose sections are dirty, and applies texts, click
 * listeners and content descriptions by mask. Clicks go through two reusable nested listener
 * classes that forward to the handler's cancel and confirm methods.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.ui.RatingDialog;

public class DialogRatingBinding extends RatingDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guidelines have no binding tag, so they are found by id and placed in slots 11 and
        // 12; slots 0 to 10 come from tagged views.
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.glRatingDialogLeft, 11);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.glRatingDialogRight, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private DialogHandlerOnCancelBtnClickAndroidViewViewOnClickListener mDialogHandlerOnCancelBtnClickAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on first use and then reused; later passes only change the
     * handler it points to.
     */
    private DialogHandlerOnConfirmBtnClickAndroidViewViewOnClickListener mDialogHandlerOnConfirmBtnClickAndroidViewViewOnClickListener;

    public DialogRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: tagged views 0 to 10 plus the two guidelines mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DialogRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed field slots, one for each handler LiveData; the guidelines
        // are not tag-cleared below because they were found by id, not by tag.
        super(bindingComponent, root, 4
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[10]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            );
        this.btnRatingDialogCancel.setTag(null);
        this.btnRatingDialogConfirm.setTag(null);
        this.ivRatingDialogIcon.setTag(null);
        this.ivRatingDialogStar1.setTag(null);
        this.ivRatingDialogStar2.setTag(null);
        this.ivRatingDialogStar3.setTag(null);
        this.ivRatingDialogStar4.setTag(null);
        this.ivRatingDialogStar5.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRatingDialogDescription.setTag(null);
        this.tvRatingDialogTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x20, which is in every mask used in
        // executeBindings, so the first pass sets every text, listener and description.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Assigns 0x20 alone; any bits set earlier don't matter, because 0x20 already selects
            // every section.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (37 == variableId) {
            setDialogHandler((RatingDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogHandler(@Nullable RatingDialog DialogHandler) {
        this.mDialogHandler = DialogHandler;
        synchronized(this) {
            // Bit 0x10 is in masks 0x30, 0x31, 0x32, 0x34 and 0x38, so a new handler rebinds both
            // listeners and all four strings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 cancel text, 1 description, 2
        // confirm text, 3 title, and each handler sets its own low bit.
        switch (localFieldId) {
            case 0 :
                return onCancelTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onDescriptionChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onConfirmTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onCancelTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DialogHandlerCancelBtnStr, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDescriptionChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DialogHandlerDescriptionStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfirmTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DialogHandlerConfirmBtnStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DialogHandlerTitleStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a LiveData update during this pass sets new
            // bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.ui.RatingDialog DialogHandler = mDialogHandler;
        androidx.lifecycle.LiveData<java.lang.String> DialogHandlerCancelBtnStr = null;
        DialogRatingBinding.DialogHandlerOnCancelBtnClickAndroidViewViewOnClickListener dialogHandlerOnCancelBtnClickAndroidViewViewOnClickListener = null;
        java.lang.String DialogHandlerTitleStrGetValue = null;
        DialogRatingBinding.DialogHandlerOnConfirmBtnClickAndroidViewViewOnClickListener dialogHandlerOnConfirmBtnClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.String> DialogHandlerDescriptionStr = null;
        java.lang.String DialogHandlerDescriptionStrGetValue = null;
        java.lang.String DialogHandlerConfirmBtnStrGetValue = null;
        java.lang.String DialogHandlerCancelBtnStrGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> DialogHandlerConfirmBtnStr = null;
        androidx.lifecycle.LiveData<java.lang.String> DialogHandlerTitleStr = null;

        // 0x3f is the union of all six bits; with none set, no LiveData is read or re-registered.
        if ((dirtyFlags & 0x3fL) != 0) {


            // With a null handler the listener locals stay null, so both buttons lose their click
            // listeners below; for example, setting the handler to null sets 0x10, this block is
            // skipped, and setOnClickListener(null) runs on both buttons.
            if ((dirtyFlags & 0x30L) != 0 && DialogHandler != null) {
                // read DialogHandler::onCancelBtnClick
                dialogHandlerOnCancelBtnClickAndroidViewViewOnClickListener = (((mDialogHandlerOnCancelBtnClickAndroidViewViewOnClickListener == null) ? (mDialogHandlerOnCancelBtnClickAndroidViewViewOnClickListener = new DialogHandlerOnCancelBtnClickAndroidViewViewOnClickListener()) : mDialogHandlerOnCancelBtnClickAndroidViewViewOnClickListener).setValue(DialogHandler));
                // read DialogHandler::onConfirmBtnClick
                dialogHandlerOnConfirmBtnClickAndroidViewViewOnClickListener = (((mDialogHandlerOnConfirmBtnClickAndroidViewViewOnClickListener == null) ? (mDialogHandlerOnConfirmBtnClickAndroidViewViewOnClickListener = new DialogHandlerOnConfirmBtnClickAndroidViewViewOnClickListener()) : mDialogHandlerOnConfirmBtnClickAndroidViewViewOnClickListener).setValue(DialogHandler));
            }


            // Example: if only the cancel LiveData changed, dirty is 0x1, and 0x1 & 0x31 is
            // non-zero, so only this block and the cancel button text run, while masks 0x32, 0x34
            // and 0x38 all test zero.
            if((dirtyFlags & 0x31L) != 0) {
                if (DialogHandler != null) {
                    // read DialogHandler.cancelBtnStr
                    DialogHandlerCancelBtnStr = DialogHandler.getCancelBtnStr();
                }
                // Registers slot 0 on the LiveData the handler returns now, or on null when there
                // is no handler, so onFieldChange follows the current object only.
                updateLiveDataRegistration(0, DialogHandlerCancelBtnStr);


                if(DialogHandlerCancelBtnStr != null) {
                    // read DialogHandler.cancelBtnStr.getValue()
                    DialogHandlerCancelBtnStrGetValue = DialogHandlerCancelBtnStr.getValue();
                }
            }


            if((dirtyFlags & 0x32L) != 0) {
                if (DialogHandler != null) {
                    // read DialogHandler.descriptionStr
                    DialogHandlerDescriptionStr = DialogHandler.getDescriptionStr();
                }
                // Slot 1 pairs with onDescriptionChanged, which sets bit 0x2 for the description
                // section.
                updateLiveDataRegistration(1, DialogHandlerDescriptionStr);


                if(DialogHandlerDescriptionStr != null) {
                    // read DialogHandler.descriptionStr.getValue()
                    DialogHandlerDescriptionStrGetValue = DialogHandlerDescriptionStr.getValue();
                }
            }


            if((dirtyFlags & 0x34L) != 0) {
                if (DialogHandler != null) {
                    // read DialogHandler.confirmBtnStr
                    DialogHandlerConfirmBtnStr = DialogHandler.getConfirmBtnStr();
                }
                // Slot 2 pairs with onConfirmTextChanged and bit 0x4.
                updateLiveDataRegistration(2, DialogHandlerConfirmBtnStr);


                if(DialogHandlerConfirmBtnStr != null) {
                    // read DialogHandler.confirmBtnStr.getValue()
                    DialogHandlerConfirmBtnStrGetValue = DialogHandlerConfirmBtnStr.getValue();
                }
            }


            if((dirtyFlags & 0x38L) != 0) {
                if (DialogHandler != null) {
                    // read DialogHandler.titleStr
                    DialogHandlerTitleStr = DialogHandler.getTitleStr();
                }
                // Slot 3 pairs with onTitleChanged and bit 0x8; mask 0x38 shares that low bit with
                // no other section.
                updateLiveDataRegistration(3, DialogHandlerTitleStr);


                if(DialogHandlerTitleStr != null) {
                    // read DialogHandler.titleStr.getValue()
                    DialogHandlerTitleStrGetValue = DialogHandlerTitleStr.getValue();
                }
            }
        }

        // Listeners change only when the handler is replaced or on invalidateAll, not when a
        // string LiveData fires.
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnRatingDialogCancel.setOnClickListener(dialogHandlerOnCancelBtnClickAndroidViewViewOnClickListener);
            this.btnRatingDialogConfirm.setOnClickListener(dialogHandlerOnConfirmBtnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Button texts go through CXCtaButton's static setText, while the two text views below
            // use TextViewBindingAdapter; a null value is passed as it is.
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.btnRatingDialogCancel, DialogHandlerCancelBtnStrGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.btnRatingDialogConfirm, DialogHandlerConfirmBtnStrGetValue);
        }
        // Content descriptions are fixed and written only on invalidateAll, on API level 4 and
        // later.
        if ((dirtyFlags & 0x20L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ivRatingDialogIcon.setContentDescription("TODO");
                this.ivRatingDialogStar1.setContentDescription("TODO");
                this.ivRatingDialogStar2.setContentDescription("TODO");
                this.ivRatingDialogStar3.setContentDescription("TODO");
                this.ivRatingDialogStar4.setContentDescription("TODO");
                this.ivRatingDialogStar5.setContentDescription("TODO");
            }
        }
        // A null handler or unset LiveData leaves the string null, and that null is sent to the
        // text view.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatingDialogDescription, DialogHandlerDescriptionStrGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatingDialogTitle, DialogHandlerTitleStrGetValue);
        }
    }
    // Listener Stub Implementations
    public static class DialogHandlerOnCancelBtnClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.ui.RatingDialog value;
        /**
         * Points the shared listener at a handler and returns it, or returns null when the handler
         * is null, so the button is left without a listener.
         */
        public DialogHandlerOnCancelBtnClickAndroidViewViewOnClickListener setValue(com.jallenex.mobile.ui.RatingDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click and the clicked view to onCancelClick on the handler set by the most
         * recent pass.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onCancelClick(view);
        }
    }
    /**
     * Same pattern as the cancel listener, but it forwards clicks to onConfirmClick.
     */
    public static class DialogHandlerOnConfirmBtnClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.ui.RatingDialog value;
        /**
         * Returns null for a null handler, so the confirm button gets no listener in that case.
         */
        public DialogHandlerOnConfirmBtnClickAndroidViewViewOnClickListener setValue(com.jallenex.mobile.ui.RatingDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onConfirmClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogHandler.cancelBtnStr
        flag 1 (0x2L): dialogHandler.descriptionStr
        flag 2 (0x4L): dialogHandler.confirmBtnStr
        flag 3 (0x8L): dialogHandler.titleStr
        flag 4 (0x10L): dialogHandler
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
