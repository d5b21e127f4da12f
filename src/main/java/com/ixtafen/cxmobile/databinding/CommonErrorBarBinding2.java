/*
 * Binds the six observable fields of an ErrorBarModel to an error bar: message text and text
 * colour, two background colours, an icon resource and the root's visibility. executeBindings
 * registers each observable under a local field id from 0 to 5. A change notification reaches
 * onFieldChange, which sets that field's dirty bit; setErrorModel sets bit 0x40 and invalidateAll
 * sets 0x80. executeBindings takes and clears the flags under the lock, then re-reads and
 * re-registers only the fields whose masks match. It then updates only the views behind those
 * masks, using the bit table at the end of the file to decode every mask.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.binder.MessageBindingAdapters;
import com.jallenex.mobile.dataModel.common.BookingDataModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import model.ErrorBarModel;

/**
 * Uses the superclass's message text view and background layout, and keeps the root layout and
 * error icon in private fields.
 */
public class CommonErrorBarBinding2 extends CommonErrorBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView errorIconView;

    public CommonErrorBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 6 gives one listener slot to each observable field of the model,
        // matching ids 0 to 5 in onFieldChange and updateRegistration. Slot 3 of the mapped array
        // becomes the message text view and slot 1 the background layout.
        super(bindingComponent, root, 6
                , (CustomTextView) bindings[3]
                , (LinearLayout) bindings[1]
        );
        this.ctvErrorBarErrorMessage.setTag(null);
        this.llErrorBarBg.setTag(null);
        // The views are found by position only, since sViewsWithIds is null. The layout must
        // therefore put the root LinearLayout at slot 0 and the ImageView at slot 2.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorIconView = (ImageView) bindings[2];
        this.errorIconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CommonErrorBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array with one slot per tagged view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask executeBindings tests (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0 and 0x80 itself). A full invalidation therefore refreshes every view
                // and the icon description.
                mDirtyFlags = 0x80L;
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
        // Only id 44 is accepted, and the value is cast to ErrorBarModel. Other ids return false.
        if (44 == variableId) {
            setErrorModel((ErrorBarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorModel(@Nullable ErrorBarModel ErrorModel) {
        // A new model marks bit 0x40, which every per-field mask includes. Each field is then
        // re-read from the new model and its listener moved to the new observable.
        // notifyPropertyChanged(44) tells callbacks on this binding that the variable changed.
        this.mErrorModel = ErrorModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id under which executeBindings registered the observable.
        // Returning true asks the library to schedule a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onErrorIconChange((ObservableInt) object, fieldId);
            case 1 :
                return onMsgBgColorChange((ObservableInt) object, fieldId);
            case 2 :
                return onMsgTextColorChange((ObservableInt) object, fieldId);
            case 3 :
                return onErrorMsgChange((ObservableField<String>) object, fieldId);
            case 4 :
                return onIconBgColorChange((ObservableInt) object, fieldId);
            case 5 :
                return onIsErrorShowChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onErrorIconChange(ObservableInt ErrorIcon, int fieldId) {
        // Only fieldId 0 marks bit 0x1; ObservableInt.set reports a whole-object change with that
        // id. Any other field id is ignored. Bit 0x1 later drives only the icon image.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMsgBgColorChange(ObservableInt MsgBgColor, int fieldId) {
        // Bit 0x2 later drives only the root layout's background colour.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMsgTextColorChange(ObservableInt MsgTextColor, int fieldId) {
        // Bit 0x4 later drives only the message text colour.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onErrorMsgChange(ObservableField<String> ErrorMsg, int fieldId) {
        // Bit 0x8 later drives only the message text. For example, ErrorMsg.set gives dirtyFlags
        // 0x8, so only the 0xc8 block reads the string and only setText runs.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIconBgColorChange(ObservableInt IconBgColor, int fieldId) {
        // Bit 0x10 later drives the background colour of llErrorBarBg.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIsErrorShowChange(ObservableBoolean IsErrorShow, int fieldId) {
        // Bit 0x20 later drives the root layout's visibility.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
        // The model is read once into a local, so the whole pass works on a single instance even
        // if setErrorModel runs in the meantime.
        ErrorBarModel errorModel = mErrorModel;
        int errorBarModelErrorIcon = 0;
        int errorBarModelMsgBgColor = 0;
        String errorBarModelErrorMsg = null;
        int errorBarModelMsgTextColor = 0;
        int errorBarModelIconBgColor = 0;
        int isErrorShowViewVISIBLEViewGONE = 0;
        ObservableInt errorBarModelErrorIcon1 = null;
        ObservableInt errorBarModelMsgBgColor1 = null;
        ObservableInt errorBarModelMsgTextColor1 = null;
        ObservableField<String> errorBarModelErrorMsg1 = null;
        ObservableInt errorBarModelIconBgColor1 = null;
        ObservableBoolean errorBarModelIsErrorShow = null;

        // 0xff covers bits 0 to 7: every field, the model and invalidateAll. If none is set, every
        // value keeps its default and no view update below matches.
        if ((dirtyFlags & 0xffL) != 0) {


                // The mask 0xc1 combines errorIcon (0x1), errorModel (0x40) and invalidateAll
                // (0x80). Each block below follows the same pattern with its own field bit.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (errorModel != null) {
                            // read errorModel.errorIcon
                            errorBarModelErrorIcon1 = errorModel.errorIcon;
                        }
                        // Registration runs even when the observable is null, which drops any
                        // listener left on slot 0 by a previous model. A null model or null field
                        // leaves the icon value at 0.
                        updateRegistration(0, errorBarModelErrorIcon1);


                        if (errorBarModelErrorIcon1 != null) {
                            // read errorModel.errorIcon.get()
                            errorBarModelErrorIcon = errorBarModelErrorIcon1.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (errorModel != null) {
                            // read errorModel.msgBgColor
                            errorBarModelMsgBgColor1 = errorModel.msgBgColor;
                        }
                        updateRegistration(1, errorBarModelMsgBgColor1);


                        if (errorBarModelMsgBgColor1 != null) {
                            // read errorModel.msgBgColor.get()
                            errorBarModelMsgBgColor = errorBarModelMsgBgColor1.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (errorModel != null) {
                            // read errorModel.msgTextColor
                            errorBarModelMsgTextColor1 = errorModel.msgTextColor;
                        }
                        updateRegistration(2, errorBarModelMsgTextColor1);


                        if (errorBarModelMsgTextColor1 != null) {
                            // read errorModel.msgTextColor.get()
                            errorBarModelMsgTextColor = errorBarModelMsgTextColor1.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (errorModel != null) {
                            // read errorModel.errorMsg
                            errorBarModelErrorMsg1 = errorModel.errorMsg;
                        }
                        updateRegistration(3, errorBarModelErrorMsg1);


                        if (errorBarModelErrorMsg1 != null) {
                            // read errorModel.errorMsg.get()
                            errorBarModelErrorMsg = errorBarModelErrorMsg1.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (errorModel != null) {
                            // read errorModel.iconBgColor
                            errorBarModelIconBgColor1 = errorModel.iconBgColor;
                        }
                        updateRegistration(4, errorBarModelIconBgColor1);


                        if (errorBarModelIconBgColor1 != null) {
                            // read errorModel.iconBgColor.get()
                            errorBarModelIconBgColor = errorBarModelIconBgColor1.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (errorModel != null) {
                            // read errorModel.isErrorShow
                            errorBarModelIsErrorShow = errorModel.isErrorShow;
                        }
                        updateRegistration(5, errorBarModelIsErrorShow);


                        // Defaults to false, so a missing model or a null isErrorShow makes the
                        // bar GONE.
                        boolean errorModelIsErrorShowBoolean = false;

                        if (errorBarModelIsErrorShow != null) {
                            // read errorModel.isErrorShow.get()
                            errorModelIsErrorShowBoolean = errorBarModelIsErrorShow.get();
                        }
                    // Records in the local copy which visibility branch was taken: 0x200 when the
                    // bar is shown, 0x100 when it is hidden.
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(errorModelIsErrorShowBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read errorModel.isErrorShow ? View.VISIBLE : View.GONE
                        isErrorShowViewVISIBLEViewGONE = (errorModelIsErrorShowBoolean) ? View.VISIBLE : View.GONE;
                }
        }

        // The view updates use the same masks as the reads above, so a value is written only when
        // it was just read. For example, with dirtyFlags 0x4 only setTextColor runs.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.ctvErrorBarErrorMessage, errorBarModelErrorMsg);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.ctvErrorBarErrorMessage.setTextColor(errorBarModelMsgTextColor);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Both background updates go through MessageBindingAdapters.bindBackgroundColor: the
            // iconBgColor value goes to llErrorBarBg here, and the msgBgColor value goes to the
            // root in the 0xc2 step.
            MessageBindingAdapters.bindBackgroundColor(this.llErrorBarBg, errorBarModelIconBgColor);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.rootLayout.setVisibility(isErrorShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            MessageBindingAdapters.bindBackgroundColor(this.rootLayout, errorBarModelMsgBgColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The icon resource id goes through BookingDataModel.setImageResource. When there is
            // no model, it receives 0.
            BookingDataModel.setImageResource(this.errorIconView, errorBarModelErrorIcon);
        }
        // The description is set only on a full invalidation (bit 0x80), and only on build SDK
        // level 4 or higher. setErrorModel alone does not set it.
        if ((dirtyFlags & 0x80L) != 0) {
            if(getBuildSdkInt() >= 4) {

                this.errorIconView.setContentDescription("TODO");
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorModel.errorIcon
        flag 1 (0x2L): errorModel.msgBgColor
        flag 2 (0x4L): errorModel.msgTextColor
        flag 3 (0x8L): errorModel.errorMsg
        flag 4 (0x10L): errorModel.iconBgColor
        flag 5 (0x20L): errorModel.isErrorShow
        flag 6 (0x40L): errorModel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): errorModel.isErrorShow ? View.VISIBLE : View.GONE
        flag 9 (0x200L): errorModel.isErrorShow ? View.VISIBLE : View.GONE
    flag mapping end*/
}
