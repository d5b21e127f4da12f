/*
 * Binds an ErrorBarModel to an error bar layout made of a root LinearLayout, a background
 * LinearLayout, an icon ImageView and a message text view. Setting the model, or a change in any
 * of its five observable fields, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, rereads only the fields whose bits are set,
 * moves listeners onto the current fields, and pushes the values to the views. A null model or
 * null field falls back to 0 or false, which leaves the bar hidden.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import model.ErrorBarModel;

public class CommonErrorBarWithLinksBinding extends ErrorBarBinding {

    /**
     * Both are null because this layout has no included layouts and no views found only by id, so
     * mapBindings collects just the tagged views.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // bits 0x1-0x10: observable fields of the error model, 0x20: error model, 0x40: full rebind
    private long mDirtyFlags = -1;

    public CommonErrorBarWithLinksBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 4-slot array by view tag; slots 0 to 3 are
        // unpacked by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CommonErrorBarWithLinksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, one per model field, matching local ids 0 to 4 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
        );
        // Clears the tags that mapBindings used to find the views, once each view is held in a
        // field.
        this.ctvErrorBarWithLinksErrorMessage.setTag(null);
        this.llErrorBarWithLinksBg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means some view still has to be refreshed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask in executeBindings includes 0x40, so this bit
            // alone forces all views to refresh.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 44 is the model's variable id; any other id returns false and leaves the binding
        // unchanged.
        if (44 == variableId) {
            setErrorModel((ErrorBarModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setErrorModel(ErrorBarModel ErrorModel) {
        this.mErrorModel = ErrorModel;
        synchronized (this) {
            // 0x20 is part of every field mask (0x61 to 0x70), so a new model causes all five
            // fields to be reread and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 errorIcon, 1 msgBgColor, 2
        // msgTextColor, 3 iconBgColor, 4 isErrorShow.
        switch (localFieldId) {
            case 0 :
                return onErrorIconChanged((ObservableInt) object, fieldId);
            case 1 :
                return onMsgBgColorChanged((ObservableInt) object, fieldId);
            case 2 :
                return onMsgTextColorChanged((ObservableInt) object, fieldId);
            case 3 :
                return onIconBgColorChanged((ObservableInt) object, fieldId);
            case 4 :
                return onIsErrorShowChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onErrorIconChanged(ObservableInt ErrorIcon, int fieldId) {
        // Only fieldId 0, the id reported when an observable's whole value is set, dirties the
        // icon; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMsgBgColorChanged(ObservableInt MsgBgColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMsgTextColorChanged(ObservableInt MsgTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconBgColorChanged(ObservableInt IconBgColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsErrorShowChanged(ObservableBoolean IsErrorShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them in one locked step, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int errorModelMsgTextColorInt = 0;
        int javaLangStringBuilderErrorModelMsgBgColor = 0;
        int javaLangStringValueOfErrorModelIconBgColor = 0;
        int valueOfErrorModelErrorIcon = 0;
        int errorModelIsErrorShowBooleanViewVISIBLEViewGONE = 0;
        ErrorBarModel errorModel = mErrorModel;
        ObservableInt errorModelErrorIcon = null;
        // 0x7f covers bits 0x1 to 0x40; if none is set there is nothing to recompute.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is the icon bit 0x1 plus model 0x20 plus full 0x40; if only msgTextColor
            // changed (0x4), this block is skipped and the icon is not reread.
            if ((dirtyFlags & 0x61L) != 0) {
                if (errorModel != null) {
                    // read errorModel.errorIcon
                    errorModelErrorIcon = errorModel.errorIcon;
                }
                // Called even with null, so the listener on a previous model's errorIcon is
                // dropped and the binding follows only the current field.
                updateRegistration(0, errorModelErrorIcon);


                if (errorModelErrorIcon != null) {
                    // read errorModel.errorIcon.get()
                    valueOfErrorModelErrorIcon = errorModelErrorIcon.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read errorModel != null
                boolean errorModelNotNull = false;
                // read errorModel.msgBgColor
                ObservableInt errorModelMsgBgColor = null;
                // read errorModel != null ? errorModel.msgBgColor.get() : 0
                int errorModelMsgBgColorJavaLangObjectNullErrorModelMsgBgColorGetInt0 = 0;


                // With a null model the colour stays 0.
                errorModelNotNull = (errorModel) != (null);
                if (errorModelNotNull) {


                    errorModelMsgBgColor = errorModel.msgBgColor;
                }
                updateRegistration(1, errorModelMsgBgColor);


                if (errorModelNotNull) {


                    if (errorModelMsgBgColor != null) {
                        // read errorModel.msgBgColor.get()
                        errorModelMsgBgColorJavaLangObjectNullErrorModelMsgBgColorGetInt0 = errorModelMsgBgColor.get();
                    }
                }
                // Sent later to bindBackgroundColor for the root layout.
                javaLangStringBuilderErrorModelMsgBgColor = (errorModelMsgBgColorJavaLangObjectNullErrorModelMsgBgColorGetInt0);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read errorModel != null
                boolean errorModelNotNull_1 = false;
                // read errorModel.msgTextColor
                ObservableInt errorModelMsgTextColor = null;
                // read errorModel != null ? errorModel.msgTextColor.get() : 0
                int errorModelMsgTextColorJavaLangObjectNullErrorModelMsgTextColorGetInt0 = 0;


                errorModelNotNull_1 = (errorModel) != (null);
                if (errorModelNotNull_1) {


                    errorModelMsgTextColor = errorModel.msgTextColor;
                }
                // Re-registers slot 2, so later msgTextColor changes reach onMsgTextColorChanged.
                updateRegistration(2, errorModelMsgTextColor);


                if (errorModelNotNull_1) {


                    if (errorModelMsgTextColor != null) {
                        // read errorModel.msgTextColor.get()
                        errorModelMsgTextColorJavaLangObjectNullErrorModelMsgTextColorGetInt0 = errorModelMsgTextColor.get();
                    }
                }
                errorModelMsgTextColorInt = (errorModelMsgTextColorJavaLangObjectNullErrorModelMsgTextColorGetInt0);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read errorModel != null
                boolean errorModelNotNull_2 = false;
                // read errorModel.iconBgColor
                ObservableInt errorModelIconBgColor = null;
                // read errorModel != null ? errorModel.iconBgColor.get() : 0
                int errorModelIconBgColorJavaLangObjectNullErrorModelIconBgColorGetInt0 = 0;


                errorModelNotNull_2 = (errorModel) != (null);
                if (errorModelNotNull_2) {


                    errorModelIconBgColor = errorModel.iconBgColor;
                }
                updateRegistration(3, errorModelIconBgColor);


                if (errorModelNotNull_2) {


                    if (errorModelIconBgColor != null) {
                        // read errorModel.iconBgColor.get()
                        errorModelIconBgColorJavaLangObjectNullErrorModelIconBgColorGetInt0 = errorModelIconBgColor.get();
                    }
                }
                // Sent later to bindBackgroundColor for llErrorBarWithLinksBg.
                javaLangStringValueOfErrorModelIconBgColor = (errorModelIconBgColorJavaLangObjectNullErrorModelIconBgColorGetInt0);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read errorModel != null
                boolean errorModelNotNull_3 = false;
                // read errorModel.isErrorShow
                ObservableBoolean errorModelIsErrorShow = null;
                // read errorModel != null ? errorModel.isErrorShow.get() : false
                boolean errorModelIsErrorShowJavaLangObjectNullErrorModelIsErrorShowGet = false;


                errorModelNotNull_3 = (errorModel) != (null);
                if (errorModelNotNull_3) {


                    errorModelIsErrorShow = errorModel.isErrorShow;
                }
                // Slot 4 watches isErrorShow; a later set() on it sets bit 0x10 and only the
                // visibility block below reruns.
                updateRegistration(4, errorModelIsErrorShow);


                if (errorModelNotNull_3) {


                    if (errorModelIsErrorShow != null) {
                        // read errorModel.isErrorShow.get()
                        errorModelIsErrorShowJavaLangObjectNullErrorModelIsErrorShowGet = errorModelIsErrorShow.get();
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(errorModelIsErrorShowJavaLangObjectNullErrorModelIsErrorShowGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read errorModel.isErrorShow.get() ? View.VISIBLE : View.GONE
                errorModelIsErrorShowBooleanViewVISIBLEViewGONE = ((errorModelIsErrorShowJavaLangObjectNullErrorModelIsErrorShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase: each view is touched only when its own field, the model or a full rebind is
        // dirty; e.g. a change of bit 0x8 alone updates only llErrorBarWithLinksBg.
        if ((dirtyFlags & 0x64L) != 0) {

            this.ctvErrorBarWithLinksErrorMessage.setTextColor(errorModelMsgTextColorInt);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.jallenex.mobile.binder.MessageBindingAdapters.bindBackgroundColor(this.llErrorBarWithLinksBg, javaLangStringValueOfErrorModelIconBgColor);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The whole bar is GONE whenever the model, its isErrorShow field or its value is null
            // or false.
            this.mboundView0.setVisibility(errorModelIsErrorShowBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.jallenex.mobile.binder.MessageBindingAdapters.bindBackgroundColor(this.mboundView0, javaLangStringBuilderErrorModelMsgBgColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The icon id goes through BookingDataModel.setImageResource and is 0 when the model
            // or field is missing.
            com.jallenex.mobile.dataModel.common.BookingDataModel.setImageResource(this.mboundView2, valueOfErrorModelErrorIcon);
        }
        // Runs only on a full rebind, since the content description does not depend on the model.
        if ((dirtyFlags & 0x40L) != 0) {
                if(getBuildSdkInt() >= 4) {

                    this.mboundView2.setContentDescription("TODO");
                }
        }
    }
}
