/*
 * Keeps a status-bar header layout in step with one MmbHubViewModel: the back icon, the title text
 * and logo, the sign-in text, the message-center view with its icon and counter, and the divider.
 * The model arrives through setStatusBarViewModel or setVariable. Each change sets a bit in
 * mDirtyFlags and requests a rebind. Five observables of the model are registered under local ids
 * 0-4, so their changes come back through onFieldChange and set their own bits. executeBindings
 * takes and clears the bits under the lock, recomputes only the values whose bits are set, and
 * writes only the views those values feed. Three nested listener classes forward clicks to the
 * model.
 */
package com.ixtafen.cxmobile.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.binder.MessageBindingAdapters;
import com.jallenex.mobile.binder.TextBinder;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class BindingStatusBarBinding extends StatusBarBinding2 {

    /**
     * With no included layouts and no id-only views, mapBindings finds each of the nine views by
     * its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Each click listener is created on the first bind and then reused, and every rebind only
     * points it at the current model.
     */
    private BackClickListener backClickListener;
    private SignInClickListener signInClickListener;
    private DrataDexClickListener drataDexClickListener;
    // Bits 0x1-0x10 mark the observed fields, 0x20 the view model, 0x40 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Receives the views in the layout's fixed slot order and hands them to the base class,
     * together with 5, the number of observables this binding can register (local ids 0-4 in
     * onFieldChange).
     */
    public BindingStatusBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (ImageView) bindings[2]
                , (LottieAnimationView) bindings[6]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[5]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[3]
                , (View) bindings[8]
        );
        this.ivBack.setTag(null);
        this.ivRing.setTag(null);
        this.ivTitle.setTag(null);
        this.rlHeaderComponent.setTag(null);
        this.rlNotification.setTag(null);
        this.tvMessageCounter.setTag(null);
        this.tvSignIn.setTag(null);
        this.tvTitle.setTag(null);
        this.vHeaderDivider.setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the -1 start value with the single full-rebind bit and schedules the first pass
        // of executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any set bit, including the full-rebind bit
        // from construction, means executeBindings still has work.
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
            // This assigns rather than ORs. 0x40 alone is enough to refresh every view, because
            // every mask in executeBindings includes 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the status-bar model id is accepted. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (135 == variableId) {
            setStatusBarViewModel((MmbHubViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusBarViewModel(MmbHubViewModel StatusBarViewModel) {
        this.mStatusBarViewModel = StatusBarViewModel;
        synchronized (this) {
            // The field is written before the bit is set, so the pass triggered by requestRebind
            // reads the new model. notifyPropertyChanged then lets outside observers of this
            // binding see the change.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 unread string, 1
        // new-message animation count, 2 the flag from getSignInEnabled, 3 the sign-in text, 4 the
        // message state. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0:
                return onUnreadMessageChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onNewMessageCountChanged((ObservableField<Integer>) object, fieldId);
            case 2:
                return onHeaderVisibleChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onCounterChanged((ObservableLong) object, fieldId);
        }
        return false;
    }

    private boolean onUnreadMessageChanged(ObservableField<String> StatusBarViewModelUnreadMessageStr, int fieldId) {
        // Field id 0 is what ObservableField, ObservableBoolean and ObservableLong send when their
        // value is set. Other ids return false, so no rebind is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNewMessageCountChanged(ObservableField<Integer> StatusBarViewModelNewMessageForAnimCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the ObservableBoolean from getSignInEnabled, which is registered under local id 2.
     */
    private boolean onHeaderVisibleChanged(ObservableBoolean StatusBarViewModelHeaderVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the sign-in text observable, which is registered under local id 3.
     */
    private boolean onTitleChanged(ObservableField<String> StatusBarViewModelSignInText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCounterChanged(ObservableLong StatusBarViewModelMessageState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. Changes that arrive while the views are
        // being written set fresh bits and trigger another pass, so they are not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one model even if setStatusBarViewModel runs
        // meanwhile.
        MmbHubViewModel statusBarViewModel = mStatusBarViewModel;
        String unreadMessageStrGet = null;
        int messageCenterVisibility;
        int dividerVisibility;
        Drawable backDrawable;
        String signInText;
        int titleIconVisibility;
        DrataDexClickListener drataDexListener;
        int backVisibility;
        BackClickListener backListener;
        SignInClickListener signInListener;
        Drawable titleDrawable;
        String title;
        boolean isLightStatusBarSafeUnbox;
        long messageStateCounter;
        int signInVisibility;
        int newMessageForAnimCount;

        // 0x7f covers all seven bits. When none is set, every write block below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 means a full rebind, a new model or a changed unread string. Registering id 0
            // again moves the listener to the current model's observable, or drops it for a null
            // model, before its value is read.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> statusBarViewModelUnreadMessageStr;
                if (statusBarViewModel != null) {
                    statusBarViewModelUnreadMessageStr = statusBarViewModel.unreadMessageStr;
                } else {
                    statusBarViewModelUnreadMessageStr = null;
                }
                updateRegistration(0, statusBarViewModelUnreadMessageStr);
                if (statusBarViewModelUnreadMessageStr != null) {
                    unreadMessageStrGet = statusBarViewModelUnreadMessageStr.get();
                } else {
                    unreadMessageStrGet = null;
                }
            } else {
                unreadMessageStrGet = null;
            }
            // Listeners, title, flags and drawables are read directly from the model and are not
            // observable. They are recomputed only for a new model (0x20) or a full rebind (0x40).
            long viewModelDirty = dirtyFlags & 0x60L;
            // Sign-in starts as GONE and becomes VISIBLE only if the sign-in flag reads true. When
            // 0x64 is clear it is set to VISIBLE, but the write at the end uses the same mask and
            // so never applies it.
            signInVisibility = android.view.View.GONE;
            if (viewModelDirty != 0) {
                Boolean isShowDivider;
                boolean isMessageCenterEnabled;
                boolean isBackEnabled;
                boolean isUseIcon;
                Boolean isLightStatusBar;
                if (statusBarViewModel != null) {
                    // Each cached listener is rebound to this non-null model, so bindViewModel
                    // returns the listener itself.
                    DrataDexClickListener cachedDrataDexListener = this.drataDexClickListener;
                    if (cachedDrataDexListener == null) {
                        cachedDrataDexListener = new DrataDexClickListener();
                        this.drataDexClickListener = cachedDrataDexListener;
                    }
                    drataDexListener = cachedDrataDexListener.bindViewModel(statusBarViewModel);
                    SignInClickListener cachedSignInListener = this.signInClickListener;
                    if (cachedSignInListener == null) {
                        cachedSignInListener = new SignInClickListener();
                        this.signInClickListener = cachedSignInListener;
                    }
                    signInListener = cachedSignInListener.bindViewModel(statusBarViewModel);
                    isShowDivider = statusBarViewModel.getIsShowDivider();
                    isMessageCenterEnabled = statusBarViewModel.isMessageCenterEnabled();
                    BackClickListener cachedBackListener = this.backClickListener;
                    if (cachedBackListener == null) {
                        cachedBackListener = new BackClickListener();
                        this.backClickListener = cachedBackListener;
                    }
                    backListener = cachedBackListener.bindViewModel(statusBarViewModel);
                    isBackEnabled = statusBarViewModel.isBackEnabled();
                    title = statusBarViewModel.getTitle();
                    isUseIcon = statusBarViewModel.isUseIcon();
                    isLightStatusBar = statusBarViewModel.getIsLightStatusBar();
                } else {
                    // With no model, every listener is null and every flag false. The writes below
                    // then remove the click handlers and hide the back icon, title logo, message
                    // view and divider.
                    drataDexListener = null;
                    signInListener = null;
                    isShowDivider = null;
                    backListener = null;
                    title = null;
                    isLightStatusBar = null;
                    isBackEnabled = false;
                    isMessageCenterEnabled = false;
                    isUseIcon = false;
                }
                if (viewModelDirty != 0) {
                    dirtyFlags |= isMessageCenterEnabled ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= isBackEnabled ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= isUseIcon ? 0x1000L : 0x800L;
                }
                // safeUnbox turns a null Boolean into false. A model returning null therefore
                // shows no divider and uses the non-light drawables.
                boolean isShowDividerSafeUnbox = ViewDataBinding.safeUnbox(isShowDivider);
                messageCenterVisibility = isMessageCenterEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
                if (isBackEnabled) {
                    backVisibility = android.view.View.VISIBLE;
                } else {
                    backVisibility = android.view.View.GONE;
                }
                if (isUseIcon) {
                    titleIconVisibility = android.view.View.VISIBLE;
                } else {
                    titleIconVisibility = android.view.View.GONE;
                }
                isLightStatusBarSafeUnbox = ViewDataBinding.safeUnbox(isLightStatusBar);
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= isShowDividerSafeUnbox ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= isLightStatusBarSafeUnbox ? 0x110000L : 0x88000L;
                }
                dividerVisibility = isShowDividerSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
                // The single light-status-bar flag chooses both the back drawable and the title
                // logo drawable. Each is loaded through AppCompatResources using its own view's
                // context.
                backDrawable = AppCompatResources.getDrawable(this.ivBack.getContext(),
                        isLightStatusBarSafeUnbox ? R.drawable.nav_back_icon_dark : R.drawable.arror_left);
                Context titleContext;
                int titleLogo;
                if (isLightStatusBarSafeUnbox) {
                    titleContext = this.ivTitle.getContext();
                    titleLogo = R.drawable.cathay_pacific_logo_green;
                } else {
                    titleContext = this.ivTitle.getContext();
                    titleLogo = R.drawable.cathay_pacific_logo;
                }
                titleDrawable = AppCompatResources.getDrawable(titleContext, titleLogo);
            } else {
                // When neither the model bit nor the full-rebind bit is set, these locals are read
                // only by the 0x60 write block, which is skipped.
                drataDexListener = null;
                signInListener = null;
                backListener = null;
                backDrawable = null;
                titleDrawable = null;
                title = null;
                dividerVisibility = 0;
                messageCenterVisibility = 0;
                backVisibility = 0;
                titleIconVisibility = 0;
                isLightStatusBarSafeUnbox = false;
            }

            // For 0x62, id 1 is registered again and the count is read. safeUnbox turns a missing
            // observable or a null value into 0.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<Integer> statusBarViewModelNewMessageForAnimCount;
                if (statusBarViewModel != null) {
                    statusBarViewModelNewMessageForAnimCount = statusBarViewModel.newMessageForAnimCount;
                } else {
                    statusBarViewModelNewMessageForAnimCount = null;
                }
                updateRegistration(1, statusBarViewModelNewMessageForAnimCount);
                newMessageForAnimCount = ViewDataBinding.safeUnbox(statusBarViewModelNewMessageForAnimCount != null
                        ? statusBarViewModelNewMessageForAnimCount.get() : null);
            } else {
                newMessageForAnimCount = 0;
            }
            // For 0x64, id 2 is registered again. For example, true gives VISIBLE, while false, or
            // a null model, keeps GONE and hides tvSignIn.
            long headerVisibleDirty = dirtyFlags & 0x64L;
            if (headerVisibleDirty != 0) {
                ObservableBoolean statusBarViewModelHeaderVisible;
                if (statusBarViewModel != null) {
                    statusBarViewModelHeaderVisible = statusBarViewModel.getSignInEnabled();
                } else {
                    statusBarViewModelHeaderVisible = null;
                }
                updateRegistration(2, statusBarViewModelHeaderVisible);
                boolean statusBarViewModelHeaderVisibleGet;
                if (statusBarViewModelHeaderVisible != null) {
                    statusBarViewModelHeaderVisibleGet = statusBarViewModelHeaderVisible.get();
                } else {
                    statusBarViewModelHeaderVisibleGet = false;
                }
                if (headerVisibleDirty != 0) {
                    dirtyFlags |= statusBarViewModelHeaderVisibleGet ? 0x40000L : 0x20000L;
                }
                if (statusBarViewModelHeaderVisibleGet) {
                    signInVisibility = android.view.View.VISIBLE;
                }
            } else {
                signInVisibility = android.view.View.VISIBLE;
            }

            // For 0x68, the sign-in text comes from the observable on id 3. A null model or a null
            // value writes null text.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> statusBarViewModelSignInText;
                if (statusBarViewModel != null) {
                    statusBarViewModelSignInText = statusBarViewModel.getSignInText();
                } else {
                    statusBarViewModelSignInText = null;
                }
                updateRegistration(3, statusBarViewModelSignInText);
                if (statusBarViewModelSignInText != null) {
                    signInText = statusBarViewModelSignInText.get();
                } else {
                    signInText = null;
                }
            } else {
                signInText = null;
            }
            // For 0x70, the message-state long is read from id 4 and feeds both the ring icon and
            // the counter text. Without a model it is 0.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableLong messageState;
                if (statusBarViewModel != null) {
                    messageState = statusBarViewModel.getMessageState();
                } else {
                    messageState = null;
                }
                updateRegistration(4, messageState);
                if (messageState != null) {
                    messageStateCounter = messageState.get();
                } else {
                    messageStateCounter = 0L;
                }
            } else {
                messageStateCounter = 0L;
            }
        } else {
            // With no bit set, only defaults are assigned, because every write block below is
            // skipped.
            drataDexListener = null;
            signInListener = null;
            backListener = null;
            backDrawable = null;
            title = null;
            titleDrawable = null;
            signInText = null;
            messageStateCounter = 0L;
            titleIconVisibility = 0;
            backVisibility = 0;
            isLightStatusBarSafeUnbox = false;
            dividerVisibility = 0;
            signInVisibility = 0;
            messageCenterVisibility = 0;
            newMessageForAnimCount = 0;
        }

        // Content descriptions are written only on a full rebind, never for a model or field
        // change, and only when getBuildSdkInt reports API 4 or later.
        if ((dirtyFlags & 0x40L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivBack.setContentDescription("TODO");
            this.ivTitle.setContentDescription("TODO");
        }
        // All values taken directly from the model are written together, in this order. A change
        // to an observable field alone leaves these views untouched.
        if ((dirtyFlags & 0x60L) != 0) {
            this.ivBack.setOnClickListener(backListener);
            ImageViewBindingAdapter.setImageDrawable(this.ivBack, backDrawable);
            this.ivBack.setVisibility(backVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivTitle, titleDrawable);
            this.ivTitle.setVisibility(titleIconVisibility);
            this.rlNotification.setOnClickListener(drataDexListener);
            this.rlNotification.setVisibility(messageCenterVisibility);
            this.tvSignIn.setOnClickListener(signInListener);
            MmbHubViewModel.bindTextStyleInLightHeader(this.tvSignIn, isLightStatusBarSafeUnbox);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            MmbHubViewModel.bindTextStyleInLightHeader(this.tvTitle, isLightStatusBarSafeUnbox);
            this.vHeaderDivider.setVisibility(dividerVisibility);
        }
        // tvMessageCounter is written here for the message state and again below for the unread
        // string. When both masks match in one pass, setBotNumberText runs last.
        if ((dirtyFlags & 0x70L) != 0) {
            MessageBindingAdapters.bindMessageState(this.ivRing, messageStateCounter);
            TextBinder.setMessageState(this.tvMessageCounter, messageStateCounter);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            MessageBindingAdapters.bindNewMessageCount(this.ivRing, newMessageForAnimCount);
        }
        // Example: setting unreadMessageStr alone sets 0x1. 0x1 & 0x61 is non-zero, but 0x1 masked
        // with 0x60, 0x62, 0x64, 0x68 and 0x70 is zero, so this is the only view write in that
        // pass.
        if ((dirtyFlags & 0x61L) != 0) {
            TextBinder.setBotNumberText(this.tvMessageCounter, unreadMessageStrGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.tvSignIn, signInText);
        }
        // Sign-in visibility has its own mask, so the sign-in flag can show or hide tvSignIn
        // without touching the other views.
        if ((dirtyFlags & 0x64L) != 0) {
            this.tvSignIn.setVisibility(signInVisibility);
        }
    }

    public BindingStatusBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 9 tagged views into the array read by the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Forwards message-center clicks on rlNotification to the model. bindViewModel stores the
     * model and returns null for a null model, so the caller attaches no listener.
     */
    public static class DrataDexClickListener implements View.OnClickListener {
        private MmbHubViewModel value;

        public DrataDexClickListener bindViewModel(MmbHubViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMessageCenterClicked(view);
        }
    }

    /**
     * Same pattern for sign-in clicks on tvSignIn, forwarding to onSignInClicked.
     */
    public static class SignInClickListener implements View.OnClickListener {
        private MmbHubViewModel value;

        public SignInClickListener bindViewModel(MmbHubViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSignInClicked(view);
        }
    }

    /**
     * Same pattern for clicks on ivBack, forwarding to onBackClicked.
     */
    public static class BackClickListener implements View.OnClickListener {
        private MmbHubViewModel value;

        public BackClickListener bindViewModel(MmbHubViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onBackClicked(view);
        }
    }
}
