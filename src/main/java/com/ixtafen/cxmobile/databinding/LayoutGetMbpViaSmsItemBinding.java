/*
 * Binds a phone-number entry row to a PhoneNumberViewModel. Its observable fields feed the hint,
 * the label, the entered text, the country code, the alert text, the alert colour, the error icon,
 * and whether the country code container or the alert frame is shown. Each observable callback
 * only sets one bit in mDirtyFlags and asks for a rebind. executeBindings later snapshots and
 * clears those bits, re-reads and re-observes just the fields whose bits are set, then pushes the
 * results into the views. Bit 128 marks a new view model and bit 256 a full refresh, and every
 * per-field mask contains both, so either one makes every field re-read.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.binder.WidgetBindingAdapters;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.viewModel.PhoneNumberViewModel;

public class LayoutGetMbpViaSmsItemBinding extends MobileNumberBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the country code container, which has an id but no binding expression, slot 10 of the
     * bindings array so mapBindings can place it.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final FrameLayout layoutAlert;
    @NonNull
    private final CustomTextView tvCountryCodeLabel;
    @NonNull
    private final CustomTextView tvCountryCode;
    @NonNull
    private final ImageView ivDropdown;
    @NonNull
    private final CustomTextView tvPhoneLabel;
    @NonNull
    private final LinearLayout layoutCountryCode;
    /**
     * Kept across rebinds: executeBindings creates it at most once and afterwards only repoints it
     * at the current view model.
     */
    private ViewModelOnClickListener mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * The watcher currently attached to etMobileNumber, remembered so the next rebind can detach
     * it before attaching the view model's new one.
     */
    private TextWatcher mBoundTextWatcher;
    /**
     * Pending-work bits. Bits 1, 2, 4, 8, 16, 32 and 64 are the seven observable fields in
     * onFieldChange order, 128 is a new view model and 256 a full refresh. It starts at -1, but
     * the constructor's invalidateAll replaces that with 256.
     */
    private long mDirtyFlags = -1L;

    public LayoutGetMbpViaSmsItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array, one slot per bound view,
        // using the id map above for the container; the other constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public LayoutGetMbpViaSmsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many observable slots this binding tracks, matching local
        // ids 0 to 6 in onFieldChange; the slots passed here become the inherited view fields such
        // as etMobileNumber, ivIcon and tvAlertContent.
        super(bindingComponent, root, 7, (CustomEditText) bindings[5], (ImageView) bindings[7], (LinearLayout) bindings[10], (CustomTextView) bindings[8]);
        // Clearing each tag removes the binding marker that mapBindings read from the layout.
        this.etMobileNumber.setTag(null);
        this.ivIcon.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvCountryCodeLabel = (CustomTextView) bindings[1];
        this.tvCountryCodeLabel.setTag(null);
        this.tvCountryCode = (CustomTextView) bindings[2];
        this.tvCountryCode.setTag(null);
        this.ivDropdown = (ImageView) bindings[3];
        this.ivDropdown.setTag(null);
        this.tvPhoneLabel = (CustomTextView) bindings[4];
        this.tvPhoneLabel.setTag(null);
        this.layoutCountryCode = (LinearLayout) bindings[6];
        this.layoutCountryCode.setTag(null);
        this.layoutAlert = (FrameLayout) bindings[9];
        this.layoutAlert.setTag(null);
        this.tvAlertContent.setTag(null);
        this.setRootTag(root);
        // Schedules the first full pass, which is also the pass that writes the fixed country code
        // label.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, because 256 alone is enough: every block in
            // executeBindings tests a mask that contains 256.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this one variable id is handled; any other id returns false and changes nothing.
        if (156 == variableId) {
            this.setViewModel((PhoneNumberViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(PhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 128 makes every field block in executeBindings read from the new model and move
            // its observer registration onto it, so fields of the previous model stop triggering
            // rebinds.
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when a registered observable fires; localFieldId is the slot
        // given to updateRegistration in executeBindings, so the case order must match those
        // calls.
        switch (localFieldId) {
            case 0:
                return this.onTextColorChanged((ObservableInt) object, fieldId);
            case 1:
                return this.onInputTextChanged((ObservableField<String>) object, fieldId);
            case 2:
                return this.onMessageChanged((ObservableField<String>) object, fieldId);
            case 3:
                return this.onCountryCodeChanged((ObservableField<String>) object, fieldId);
            case 4:
                return this.onErrorIconChanged((ObservableField<Drawable>) object, fieldId);
            case 5:
                return this.onIndexStrChanged((ObservableField<String>) object, fieldId);
            case 6:
                return this.onVisibleChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTextColorChanged(ObservableInt field, int fieldInt) {
        // Only fieldId 0, a change of the whole observable, is tracked; returning true tells the
        // base class to schedule a rebind, and other ids schedule nothing.
        if (fieldInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onInputTextChanged(ObservableField<String> field, int fieldInt) {
        if (fieldInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onMessageChanged(ObservableField<String> field, int fieldInt) {
        if (fieldInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onCountryCodeChanged(ObservableField<String> field, int fieldInt) {
        if (fieldInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onErrorIconChanged(ObservableField<Drawable> field, int fieldInt) {
        if (fieldInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onIndexStrChanged(ObservableField<String> field, int fieldInt) {
        if (fieldInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onVisibleChanged(ObservableBoolean field, int fieldInt) {
        if (fieldInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so that a field change arriving while the views
            // are being written sets a fresh bit and leads to another pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean viewModelIsVisibleGet = false;
        ViewModelOnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        ObservableField<Drawable> viewModelErrorIcon = null;
        TextWatcher viewModelTextWatcher = null;
        ObservableField<String> viewModelIndexStr = null;
        String viewModelIndexStrGet = null;
        ObservableBoolean viewModelIsVisible = null;
        String stringBuilderViewModelIndexStrGet = null;
        ObservableField<String> viewModelInputText = null;
        String viewModelCountryCodeGet = null;
        String viewModelInputTextGet = null;
        ObservableField<String> viewModelCountryCode = null;
        String viewModelMessageGet = null;
        PhoneNumberViewModel viewModel = mViewModel;
        Drawable viewModelErrorIconGet = null;
        View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        ObservableField<String> viewModelMessage = null;
        int viewModelIsVisibleViewGONEViewVISIBLE = 0;
        boolean inputTextEmpty = false;
        int inputTextEmptyViewGONEViewVISIBLE = 0;
        int viewModelIsVisibleViewVISIBLEViewGONE = 0;
        String stringBuilderMessageAppendViewModelIndexStrGet = null;
        int viewModelTextColor = 0;
        // 511 covers all nine bits, so a pass with nothing pending reads nothing from the model.
        if ((dirtyFlags & 511L) != 0L) {
            // 385 is 256, 128 and the colour bit 1. For example, after only the message changes
            // the flags are 4: 4 & 388 is non-zero, so the message is re-read, while 4 & 385 is
            // zero, so the colour is left alone.
            if ((dirtyFlags & 385L) != 0L) {
                ObservableInt viewModelTextColor1 = viewModel != null ? viewModel.textColor : null;
                // Registering again moves the observer to the current model's field, or drops it
                // when the model is null.
                this.updateRegistration(0, viewModelTextColor1);
                if (viewModelTextColor1 != null) {
                    // A null model or field leaves the colour at 0.
                    viewModelTextColor = viewModelTextColor1.get();
                }
            }

            if ((dirtyFlags & 386L) != 0L) {
                viewModelInputText = viewModel != null ? viewModel.inputText : null;
                this.updateRegistration(1, viewModelInputText);
                if (viewModelInputText != null) {
                    viewModelInputTextGet = viewModelInputText.get();
                }
                // Empty input hides the phone label above the field, and non-empty input shows it.
                inputTextEmpty = AppUtils.isEmptyText(viewModelInputTextGet);
                if ((dirtyFlags & 386) != 0) {
                    if (inputTextEmpty) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                if (inputTextEmpty) {
                    inputTextEmptyViewGONEViewVISIBLE = View.GONE;
                } else {
                    inputTextEmptyViewGONEViewVISIBLE = View.VISIBLE;
                }
            }

            if ((dirtyFlags & 388L) != 0L) {
                viewModelMessage = viewModel != null ? viewModel.message : null;
                this.updateRegistration(2, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
            // The watcher, the focus listener and the click target are read only when the model
            // itself changes (bit 128 or 256) and are not observed. With a null model all three
            // stay null, and the later block detaches them.
            if ((dirtyFlags & 384L) != 0L && viewModel != null) {
                viewModelTextWatcher = viewModel.textWatcher;
                viewModelOnFocusChangeListener = viewModel.onFocusChangeListener;

                // The click listener is created once and reused for later view models
                ViewModelOnClickListener viewModelOnClickAndroidViewViewOnClickListener1 = mViewModelOnClickAndroidViewViewOnClickListener;
                if (viewModelOnClickAndroidViewViewOnClickListener1 == null) {
                    viewModelOnClickAndroidViewViewOnClickListener1 = new ViewModelOnClickListener();
                    this.mViewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener1;
                }
                // The model is non-null here, so setValue hands back the shared listener itself.
                viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener1.setValue(viewModel);
            }

            if ((dirtyFlags & 392L) != 0L) {
                viewModelCountryCode = viewModel != null ? viewModel.countryCode : null;
                this.updateRegistration(3, viewModelCountryCode);
                if (viewModelCountryCode != null) {
                    viewModelCountryCodeGet = viewModelCountryCode.get();
                }
            }

            if ((dirtyFlags & 400L) != 0L) {
                viewModelErrorIcon = viewModel != null ? viewModel.errorIcon : null;
                this.updateRegistration(4, viewModelErrorIcon);
                if (viewModelErrorIcon != null) {
                    viewModelErrorIconGet = viewModelErrorIcon.get();
                }
            }

            if ((dirtyFlags & 416L) != 0L) {
                viewModelIndexStr = viewModel != null ? viewModel.indexStr : null;
                this.updateRegistration(5, viewModelIndexStr);
                if (viewModelIndexStr != null) {
                    viewModelIndexStrGet = viewModelIndexStr.get();
                }
                // The hint is the enter-phone-number text directly followed by indexStr. The label
                // is the phone-number text, a space, then indexStr, so an index of "2" ends the
                // label with " 2". A null index appends the word null, as StringBuilder does.
                stringBuilderViewModelIndexStrGet = (new StringBuilder(MessageHandler.getMessage("olci.frmOlciSendMBPviaSMS.enterPhoneNumber"))).append(viewModelIndexStrGet).toString();
                stringBuilderMessageAppendViewModelIndexStrGet = (new StringBuilder(MessageHandler.getMessage("olci.frmOlciSendMBPviaSMS.phoneNumber"))).append(" ").append(viewModelIndexStrGet).toString();
            }

            // isVisible drives two opposite visibilities: true shows the country code container
            // and hides the alert frame, and false does the reverse.
            if ((dirtyFlags & 448L) != 0L) {
                viewModelIsVisible = viewModel != null ? viewModel.isVisible : null;
                this.updateRegistration(6, viewModelIsVisible);

                if (viewModelIsVisible != null) {
                    viewModelIsVisibleGet = viewModelIsVisible.get();
                }

                if ((dirtyFlags & 448L) != 0) {
                    if (viewModelIsVisibleGet) {
                        dirtyFlags |= 17408L;
                    } else {
                        dirtyFlags |= 8704L;
                    }
                }
                if (viewModelIsVisibleGet) {
                    viewModelIsVisibleViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    viewModelIsVisibleViewVISIBLEViewGONE = View.GONE;
                }

                if (viewModelIsVisibleGet) {
                    viewModelIsVisibleViewGONEViewVISIBLE = View.GONE;
                } else {
                    viewModelIsVisibleViewGONEViewVISIBLE = View.VISIBLE;
                }

            }
        }
        // Views are written only after all the reads, each under the same mask used to read its
        // value, so views whose inputs did not change are not touched.
        if ((dirtyFlags & 416L) != 0L) {

            this.etMobileNumber.setHint(stringBuilderViewModelIndexStrGet);

            TextViewBindingAdapter.setText(this.tvPhoneLabel, stringBuilderMessageAppendViewModelIndexStrGet);
        }
        if ((dirtyFlags & 384L) != 0L) {

            // Detaching the previous watcher first keeps at most one model watcher on the field;
            // otherwise each model rebind would stack another listener.
            if (this.mBoundTextWatcher != null) {
                this.etMobileNumber.removeTextChangedListener(this.mBoundTextWatcher);
            }
            if (viewModelTextWatcher != null) {
                this.etMobileNumber.addTextChangedListener(viewModelTextWatcher);
            }
            // Stored even when null, so that a later rebind has nothing stale to remove.
            this.mBoundTextWatcher = viewModelTextWatcher;
            WidgetBindingAdapters.bindOnFocusChangeListener(this.etMobileNumber, viewModelOnFocusChangeListener);

            this.layoutCountryCode.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 386L) != 0L) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so text
            // the user just typed into the field is not written back.
            TextViewBindingAdapter.setText(this.etMobileNumber, viewModelInputTextGet);

            this.tvPhoneLabel.setVisibility(inputTextEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 400L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, viewModelErrorIconGet);
        }
        // Bit 256 alone: the fixed text from MessageHandler is written on the first pass and after
        // invalidateAll, but not when only the model changes.
        if ((dirtyFlags & 256L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivIcon.setContentDescription("TODO");
                this.ivDropdown.setContentDescription("TODO");
            }

            TextViewBindingAdapter.setText(this.tvCountryCodeLabel, MessageHandler.getMessage("olci.frmOlciSendMBPviaSMS.countryCode"));
        }
        if ((dirtyFlags & 392L) != 0L) {

            TextViewBindingAdapter.setText(this.tvCountryCode, viewModelCountryCodeGet);
        }
        if ((dirtyFlags & 448L) != 0L) {

            this.layoutCountryCode.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);

            this.layoutAlert.setVisibility(viewModelIsVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 388L) != 0L) {

            TextViewBindingAdapter.setText(this.tvAlertContent, viewModelMessageGet);
        }
        // A colour of 0, which comes from a null model, is fully transparent.
        if ((dirtyFlags & 385L) != 0L) {

            this.tvAlertContent.setTextColor(viewModelTextColor);
        }
    }

    // Forwards clicks on the country code layout to the bound view model
    public static class ViewModelOnClickListener implements View.OnClickListener {
        /**
         * Overwritten on each pass that has a model, so one instance serves every model this
         * binding sees.
         */
        private PhoneNumberViewModel value;

        public LayoutGetMbpViaSmsItemBinding.ViewModelOnClickListener setValue(PhoneNumberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Installed on the container only while value is non-null, since setValue hands back
            // null otherwise.
            this.value.onClick(view);
        }
    }

    static {
        // Built once per class and shared by all instances.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPassengerDetailCountryCode, 10);
    }
}
