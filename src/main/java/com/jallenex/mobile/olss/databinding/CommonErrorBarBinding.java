/*
 * Binds an error bar whose text, text color, two background colors, icon and visibility come from
 * an ErrorBarModel made of six observable fields. Each observable is registered under its own
 * local field id, 0 to 5. A change sets that field's bit, and executeBindings recomputes and
 * applies only the view properties whose mask contains that bit, the model bit 0x40 or the
 * full-rebind bit 0x80. A null model or null observable leaves the defaults: no text, color 0,
 * icon id 0 and the bar GONE. Replacing the model through setErrorModel or setVariable moves all
 * six registrations to the new observables.
 */
package com.jallenex.mobile.olss.databinding;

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

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.uicomponent.CustomTextView;

import booking.steps.StepIndicatorBindings;
import model.ErrorBarModel;

public class CommonErrorBarBinding extends ErrorBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    /**
     * One bit per input: 0x1 errorIcon, 0x2 msgBgColor, 0x4 msgTextColor, 0x8 errorMsg, 0x10
     * iconBgColor, 0x20 isErrorShow, 0x40 model replaced, 0x80 full rebind; -1 marks all dirty
     * before the first bind.
     */
    private long mDirtyFlags = -1L;

    public CommonErrorBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    public CommonErrorBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observed local fields, matching the ids in onFieldChange. Slots: 0
        // is the root, 1 llErrorBarBg, 2 the icon ImageView, 3 the message text.
        super(bindingComponent, root, 6
                , (CustomTextView) bindings[3]
                , (LinearLayout) bindings[1]
        );
        this.ctvErrorMessage.setTag(null);
        this.llErrorBarBg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        // There are no includes and no id lookups; all four views are located through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setErrorModel(@Nullable ErrorBarModel errorModel) {
        this.mErrorModel = errorModel;
        synchronized (this) {
            // Every mask in executeBindings contains 0x40, so a new model makes all six
            // observables get read again and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.errorModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Copy-and-clear under the lock, so a change made while binding is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorBarModel errorModel = mErrorModel;
        ObservableInt errorModelErrorIcon = null;
        int errorModelErrorIconGet = 0;
        ObservableInt errorModelMsgBgColor = null;
        int errorModelMsgBgColorGet = 0;
        ObservableInt errorModelMsgTextColor = null;
        int errorModelMsgTextColorGet = 0;
        ObservableField<String> errorModelErrorMsg = null;
        String errorModelErrorMsgGet = null;
        ObservableInt errorModelIconBgColor = null;
        int errorModelIconBgColorGet = 0;
        ObservableBoolean errorModelIsErrorShow = null;
        boolean errorModelIsErrorShowGet = false;
        int errorModelIsErrorShowViewVISIBLEViewGONE = 0;

        // 0xff covers bits 0x1 to 0x80, so nothing is read unless some input is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 plus 0x40 plus 0x1, so the icon is reread on a full rebind, a new model
            // or an errorIcon change. The masks below follow the same pattern with bits 0x2, 0x4,
            // 0x8, 0x10 and 0x20.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read errorModel.errorIcon
                    errorModelErrorIcon = errorModel != null ? errorModel.errorIcon : null;
                    // Ties slot 0 to this observable and drops the one it watched before; with a
                    // null model it gets null, nothing is watched and the icon id stays 0.
                    updateRegistration(0, errorModelErrorIcon);
                if (errorModelErrorIcon != null) {
                    // read errorModel.errorIcon.get()
                    errorModelErrorIconGet = errorModelErrorIcon.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read errorModel.msgBgColor
                    errorModelMsgBgColor = errorModel != null ? errorModel.msgBgColor : null;
                    updateRegistration(1, errorModelMsgBgColor);
                if (errorModelMsgBgColor != null) {
                    // read errorModel.msgBgColor.get()
                    errorModelMsgBgColorGet = errorModelMsgBgColor.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read errorModel.msgTextColor
                    errorModelMsgTextColor = errorModel != null ? errorModel.msgTextColor : null;
                    updateRegistration(2, errorModelMsgTextColor);
                if (errorModelMsgTextColor != null) {
                    // read errorModel.msgTextColor.get()
                    errorModelMsgTextColorGet = errorModelMsgTextColor.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read errorModel.errorMsg
                    errorModelErrorMsg = errorModel != null ? errorModel.errorMsg : null;
                    // Registration comes before get(), so the binding listens to the same
                    // observable whose value it applies.
                    updateRegistration(3, errorModelErrorMsg);


                if (errorModelErrorMsg != null) {
                    // read errorModel.errorMsg.get()
                    errorModelErrorMsgGet = errorModelErrorMsg.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read errorModel.iconBgColor
                    errorModelIconBgColor = errorModel != null ? errorModel.iconBgColor : null;
                    updateRegistration(4, errorModelIconBgColor);
                if (errorModelIconBgColor != null) {
                    // read errorModel.iconBgColor.get()
                    errorModelIconBgColorGet = errorModelIconBgColor.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read errorModel.isErrorShow
                    errorModelIsErrorShow = errorModel != null ? errorModel.isErrorShow : null;
                    // Slot 5 watches isErrorShow; a null model leaves the flag false, which later
                    // yields GONE.
                    updateRegistration(5, errorModelIsErrorShow);
                if (errorModelIsErrorShow != null) {
                    // read errorModel.isErrorShow.get()
                    errorModelIsErrorShowGet = errorModelIsErrorShow.get();
                }
            if((dirtyFlags & 0xe0L) != 0) {
                if(errorModelIsErrorShowGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    // read errorModel.isErrorShow ? View.VISIBLE : View.GONE
                    errorModelIsErrorShowViewVISIBLEViewGONE = ((errorModelIsErrorShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: errorModel.errorMsg.set(...) sets only bit 0x8. That matches 0xc8 but not 0xc1,
        // 0xc2, 0xc4, 0xd0, 0xe0 or 0x80, so only the message text is set again.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.ctvErrorMessage, errorModelErrorMsgGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The int is applied as a color value, so 0 from a missing observable gives a
            // transparent color.
            this.ctvErrorMessage.setTextColor(errorModelMsgTextColorGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // iconBgColor colors llErrorBarBg, while msgBgColor below colors the root.
            this.llErrorBarBg.setBackgroundColor(errorModelIconBgColorGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A false or missing isErrorShow gives GONE, so the bar takes no space in the layout.
            this.mboundView0.setVisibility(errorModelIsErrorShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView0.setBackgroundColor(errorModelMsgBgColorGet);
        }
        // Bit 0x80 alone: this runs only after invalidateAll, including the first bind, not when
        // the model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription("TODO");
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The icon resource id goes through StepIndicatorBindings.bindImageResource; 0 is
            // passed when there is no icon observable.
            StepIndicatorBindings.bindImageResource(this.mboundView2, errorModelErrorIconGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so only this binding's own flags count.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the full-rebind bit that every mask contains.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids here must match the updateRegistration calls in executeBindings, since each
        // cast relies on that mapping.
        switch (localFieldId) {
            case 0:
                return onErrorModelVmErrorIcon((ObservableInt) object, fieldId);
            case 1:
                return onErrorModelVmMsgBgColor((ObservableInt) object, fieldId);
            case 2:
                return onErrorModelVmMsgTextColor((ObservableInt) object, fieldId);
            case 3:
                return onErrorModelVmErrorMsg((ObservableField<String>) object, fieldId);
            case 4:
                return onErrorModelIconBgColor((ObservableInt) object, fieldId);
            case 5:
                return onErrorModelIsErrorShow((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onErrorModelVmErrorIcon(ObservableInt ErrorModelVmErrorIcon, int fieldId) {
        switch (fieldId) {
            // A set on an observable primitive reports BR._all, so this marks bit 0x1 and returns
            // true, which makes the base class request a rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onErrorModelVmMsgBgColor(ObservableInt ErrorModelVmMsgBgColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Same pattern as the icon handler: msgBgColor marks 0x2.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onErrorModelVmMsgTextColor(ObservableInt ErrorModelVmMsgTextColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // msgTextColor marks 0x4.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onErrorModelVmErrorMsg(ObservableField<String> ErrorModelVmErrorMsg, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // errorMsg marks 0x8.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onErrorModelIconBgColor(ObservableInt ErrorModelIconBgColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // iconBgColor marks 0x10.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onErrorModelIsErrorShow(ObservableBoolean ErrorModelIsErrorShow, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // isErrorShow marks 0x20, which makes the next pass recompute visibility.
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable other than errorModel.
        if (BR.errorModel == variableId) {
            setErrorModel((ErrorBarModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
