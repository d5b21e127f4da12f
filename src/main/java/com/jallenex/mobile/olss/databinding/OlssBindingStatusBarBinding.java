/*
 * Binds the header status bar views to the view model's values and keeps them in sync. Each of the
 * five observable fields it watches, the view model variable and a full refresh own one bit in
 * mDirtyFlags. The view model setter, the field-change callbacks and invalidateAll set those bits
 * and ask for a rebind. executeBindings then takes and clears the bits, reads only the view model
 * values whose bits are set, and pushes them to the views. Three small click listener classes are
 * cached and re-pointed at the current view model on each rebind, forwarding clicks to its
 * handlers.
 */
package com.jallenex.mobile.olss.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.bindingAdapters.MessageRingBindings;
import com.jallenex.mobile.olss.bindingAdapters.TextViewBindings;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

import resources.DrawableLoader;

public class OlssBindingStatusBarBinding extends HeaderBinding  {

    /**
     * Both stay null because this layout has no included layouts and no extra id-only views for
     * mapBindings to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Cached click adapters, created on the first rebind with a non-null view model and then
     * reused; withValue re-points them at the current view model.
     */
    private MmbHubBackListener mStatusBarViewModelOnBackAndroidViewViewOnClickListener;
    private MmbHubSignInListener mStatusBarViewModelOnSignInAndroidViewViewOnClickListener;
    private MmbHubShowDrataDexListener mStatusBarViewModelOnDrataDexClickedAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Takes the view array from mapBindings; the index of each view in that array fixes which
     * header view it becomes, and 5 is the number of observable slots that updateRegistration and
     * onFieldChange use.
     */
    public OlssBindingStatusBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags that mapBindings used to find each view, so the tags no longer hold
        // binding markers.
        this.ivBack.setTag(null);
        this.ivRing.setTag(null);
        this.ivTitle.setTag(null);
        this.rlHeaderComponent.setTag(null);
        this.rlNotification.setTag(null);
        this.tvMessageCounter.setTag(null);
        this.tvSignIn.setTag(null);
        this.tvTitle.setTag(null);
        this.vHeaderDivider.setTag(null);
        // invalidateAll comes last so that the first binding pass runs only after every view field
        // above is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps the 9 views under root into the array that the other constructor expects.
     */
    public OlssBindingStatusBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Replaces the flags with the full-refresh bit 0x40 alone. Every apply mask in executeBindings
     * includes 0x40, so each view is rewritten on the next pass, and only this bit sets the
     * content descriptions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the statusBarViewModel id is accepted; any other id is ignored and false tells the
     * caller that this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.statusBarViewModel == variableId) {
            setStatusBarViewModel((MmbHubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the inherited field and sets bit 0x20. Every group mask in
     * executeBindings includes 0x20, so a new model (or null) rereads every value and re-registers
     * all five observable slots.
     */
    @Override
    public void setStatusBarViewModel(@Nullable MmbHubViewModel StatusBarViewModel) {
        this.mStatusBarViewModel = StatusBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.statusBarViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateRegistration: 0 unread
     * text, 1 new-message animation count, 2 sign-in visibility, 3 sign-in text, 4 message state.
     * It returns true only when the change marked a dirty bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnreadMessageStr((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeNewMessageForAnimCount((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeSignInVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeMessageCounter((ObservableLong) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method below marks its slot's bit only when the whole observable reports a
     * change (BR._all), which is how ObservableField, ObservableBoolean and ObservableLong report
     * a set.
     */
    public final boolean onChangeUnreadMessageStr(ObservableField<String> UnreadMessageStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNewMessageForAnimCount(ObservableField<Integer> NewMessageForAnimCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSignInVisible(ObservableBoolean SignInVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered with the view model's sign-in text field, so bit 0x8 drives the text of
     * tvSignIn, not tvTitle.
     */
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives both the ring state and the counter visibility through the message state
     * value.
     */
    public final boolean onChangeMessageCounter(ObservableLong MessageCounter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Group masks combine one field bit with 0x20 (model) and 0x40 (full refresh). For example, a
     * change to the unread text alone leaves dirtyFlags at 0x1, so only the 0x61 group is read and
     * only tvMessageCounter's text is rebound.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock so that a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MmbHubViewModel statusBarViewModel = mStatusBarViewModel;
        String unreadMessageText;
        int notificationVisibility;
        int dividerVisibility;
        Drawable backDrawable;
        String signInText;
        int titleIconVisibility;
        MmbHubShowDrataDexListener drataDexListener;
        int backVisibility;
        MmbHubBackListener backListener;
        MmbHubSignInListener signInListener;
        Drawable titleDrawable;
        String title;
        boolean lightStatusBar;
        long messageState;
        int signInVisibility;
        int newMessageForAnimCountValue;

        // 0x7f is every bit the setters can set. With none set, the defaults in the final else
        // reach no view, because each apply block below tests a subset of these bits.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableField<String> unreadMessageStr;
                if (statusBarViewModel != null) {
                    unreadMessageStr = statusBarViewModel.unreadMessageStr;
                } else {
                    unreadMessageStr = null;
                }
                // Points observer slot 0 at the current model's field, so later changes come back
                // through onFieldChange with id 0. A null model gives a null field and null text.
                updateRegistration(0, unreadMessageStr);
                if (unreadMessageStr != null) {
                    unreadMessageText = unreadMessageStr.get();
                } else {
                    unreadMessageText = null;
                }
            } else {
                unreadMessageText = null;
            }

            long viewModelDirty = dirtyFlags & 0x60L;
            // GONE is the default, kept when sign-in visibility is read as false or the model is
            // null.
            signInVisibility = View.GONE;
            // Everything read straight from the model, not from its observables, is refreshed only
            // when the model was replaced or all was invalidated.
            if (viewModelDirty != 0L) {
                Boolean showDivider;
                boolean messageCenterEnabled;
                boolean backEnabled;
                boolean useIcon;
                Boolean isLightStatusBar;
                if (statusBarViewModel != null) {
                    MmbHubShowDrataDexListener cachedDrataDexListener = this.mStatusBarViewModelOnDrataDexClickedAndroidViewViewOnClickListener;
                    if (cachedDrataDexListener == null) {
                        cachedDrataDexListener = new MmbHubShowDrataDexListener();
                        this.mStatusBarViewModelOnDrataDexClickedAndroidViewViewOnClickListener = cachedDrataDexListener;
                    }
                    // withValue returns null for a null model, but this branch has a model, so the
                    // cached adapter itself is used.
                    drataDexListener = cachedDrataDexListener.withValue(statusBarViewModel);
                    MmbHubSignInListener cachedSignInListener = this.mStatusBarViewModelOnSignInAndroidViewViewOnClickListener;
                    if (cachedSignInListener == null) {
                        cachedSignInListener = new MmbHubSignInListener();
                        this.mStatusBarViewModelOnSignInAndroidViewViewOnClickListener = cachedSignInListener;
                    }
                    signInListener = cachedSignInListener.withValue(statusBarViewModel);
                    showDivider = statusBarViewModel.getIsShowDivider();
                    messageCenterEnabled = statusBarViewModel.isMessageCenterEnabled();
                    MmbHubBackListener cachedBackListener = this.mStatusBarViewModelOnBackAndroidViewViewOnClickListener;
                    if (cachedBackListener == null) {
                        cachedBackListener = new MmbHubBackListener();
                        this.mStatusBarViewModelOnBackAndroidViewViewOnClickListener = cachedBackListener;
                    }
                    backListener = cachedBackListener.withValue(statusBarViewModel);
                    backEnabled = statusBarViewModel.isBackEnabled();
                    title = statusBarViewModel.getTitle();
                    useIcon = statusBarViewModel.isUseIcon();
                    isLightStatusBar = statusBarViewModel.getIsLightStatusBar();
                } else {
                    drataDexListener = null;
                    signInListener = null;
                    showDivider = null;
                    backListener = null;
                    title = null;
                    isLightStatusBar = null;
                    backEnabled = false;
                    messageCenterEnabled = false;
                    useIcon = false;
                }
                if (viewModelDirty != 0L) {
                    dirtyFlags |= messageCenterEnabled ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags |= backEnabled ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags |= useIcon ? 0x1000L : 0x800L;
                }
                // safeUnbox turns a null Boolean into false, so a model that returns null for
                // these values hides the divider and picks the non-light artwork.
                boolean showDividerValue = ViewDataBinding.safeUnbox(showDivider);
                notificationVisibility = messageCenterEnabled ? View.VISIBLE : View.GONE;
                backVisibility = backEnabled ? View.VISIBLE : View.GONE;
                titleIconVisibility = useIcon ? View.VISIBLE : View.GONE;
                lightStatusBar = ViewDataBinding.safeUnbox(isLightStatusBar);
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags |= showDividerValue ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags |= lightStatusBar ? 0x110000L : 0x88000L;
                }
                dividerVisibility = showDividerValue ? View.VISIBLE : View.GONE;
                // The light status bar flag picks the back icon from the shared component
                // resources; otherwise the icon comes from this module's resources.
                backDrawable = DrawableLoader.getDrawable(this.ivBack.getContext(),
                        lightStatusBar ? R.drawable.nav_back_icon_dark : com.jallenex.mobile.olss.R.drawable.arror_left);
                Context titleContext = this.ivTitle.getContext();
                int titleLogo;
                // The same flag picks which title logo variant is loaded for ivTitle.
                if (lightStatusBar) {
                    titleLogo = R.drawable.cathay_pacific_logo_green;
                } else {
                    titleLogo = com.jallenex.mobile.olss.R.drawable.cathay_pacific_logo;
                }
                titleDrawable = DrawableLoader.getDrawable(titleContext, titleLogo);
            } else {
                // VISIBLE is 0, but these values never reach a view: every setter that uses them
                // runs only under mask 0x60, which is unset on this path.
                drataDexListener = null;
                signInListener = null;
                backListener = null;
                backDrawable = null;
                titleDrawable = null;
                title = null;
                dividerVisibility = 0;
                notificationVisibility = 0;
                backVisibility = 0;
                titleIconVisibility = 0;
                lightStatusBar = false;
            }

            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableField<Integer> newMessageForAnimCount;
                if (statusBarViewModel != null) {
                    newMessageForAnimCount = statusBarViewModel.newMessageForAnimCount;
                } else {
                    newMessageForAnimCount = null;
                }
                updateRegistration(1, newMessageForAnimCount);
                // A null field or a null value unboxes to 0, so the ring gets a count of 0 when no
                // model is bound.
                newMessageForAnimCountValue = ViewDataBinding.safeUnbox(newMessageForAnimCount != null ? newMessageForAnimCount.get() : null);
            } else {
                newMessageForAnimCountValue = 0;
            }

            // For example, with bit 0x4 set and signInVisible.get() false, the visibility stays
            // GONE; with it true, tvSignIn becomes VISIBLE.
            long signInDirty = dirtyFlags & 0x64L;
            if (signInDirty != 0L) {
                ObservableBoolean signInVisible;
                if (statusBarViewModel != null) {
                    signInVisible = statusBarViewModel.getSignInEnabled();
                } else {
                    signInVisible = null;
                }
                updateRegistration(2, signInVisible);
                boolean signInVisibleValue;
                if (signInVisible != null) {
                    signInVisibleValue = signInVisible.get();
                } else {
                    signInVisibleValue = false;
                }
                if (signInDirty != 0L) {
                    dirtyFlags |= signInVisibleValue ? 0x40000L : 0x20000L;
                }
                if (signInVisibleValue) {
                    signInVisibility = View.VISIBLE;
                }
            } else {
                // This value is not used, because tvSignIn's visibility is set only under mask
                // 0x64, which is unset on this path.
                signInVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableField<String> signInTextField;
                if (statusBarViewModel != null) {
                    signInTextField = statusBarViewModel.getSignInText();
                } else {
                    signInTextField = null;
                }
                updateRegistration(3, signInTextField);
                if (signInTextField != null) {
                    signInText = signInTextField.get();
                } else {
                    signInText = null;
                }
            } else {
                signInText = null;
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                // A missing model or field leaves the message state at 0 for the ring and counter
                // binders.
                ObservableLong messageCounter = statusBarViewModel != null ? statusBarViewModel.getMessageState() : null;
                updateRegistration(4, messageCounter);
                if (messageCounter != null) {
                    messageState = messageCounter.get();
                } else {
                    messageState = 0L;
                }
            } else {
                messageState = 0L;
            }
        } else {
            drataDexListener = null;
            signInListener = null;
            backListener = null;
            backDrawable = null;
            title = null;
            titleDrawable = null;
            signInText = null;
            unreadMessageText = null;
            messageState = 0L;
            titleIconVisibility = 0;
            backVisibility = 0;
            lightStatusBar = false;
            dividerVisibility = 0;
            signInVisibility = 0;
            notificationVisibility = 0;
            newMessageForAnimCountValue = 0;
        }

        // Content descriptions are constant, so they are written only on a full refresh (bit
        // 0x40), not on every model change.
        if (getBuildSdkInt() >= 4) {
            if ((dirtyFlags & 0x40L) != 0) {
                this.ivBack.setContentDescription("TODO");
                this.ivTitle.setContentDescription("TODO");
            }
        }
        // All values read straight from the model are applied together. A listener of null removes
        // any earlier click handler from that view.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.ivBack.setOnClickListener(backListener);
            ImageViewBindingAdapter.setImageDrawable(this.ivBack, backDrawable);
            this.ivBack.setVisibility(backVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivTitle, titleDrawable);
            this.ivTitle.setVisibility(titleIconVisibility);
            this.rlNotification.setOnClickListener(drataDexListener);
            this.rlNotification.setVisibility(notificationVisibility);
            this.tvSignIn.setOnClickListener(signInListener);
            // The same light flag styles both header texts, so the sign-in and title text stay
            // consistent with the chosen icons.
            MmbHubViewModel.bindTextStyleInLightHeader(this.tvSignIn, lightStatusBar);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            MmbHubViewModel.bindTextStyleInLightHeader(this.tvTitle, lightStatusBar);
            this.vHeaderDivider.setVisibility(dividerVisibility);
        }
        // The ring state and the counter visibility both depend on one message state value, so
        // they are updated together.
        if ((dirtyFlags & 0x70L) != 0L) {
            MessageRingBindings.bindMessageState(this.ivRing, messageState);
            TextViewBindings.bindMessageStateVisibility(this.tvMessageCounter, messageState);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            MessageRingBindings.bindNewMessageCount(this.ivRing, newMessageForAnimCountValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindings.bindBotNumberText(this.tvMessageCounter, unreadMessageText);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSignIn, signInText);
        }
        // Visibility uses its own mask, so a text change (0x8) does not reapply it, and a
        // visibility change (0x4) does not reset the text.
        if ((dirtyFlags & 0x64L) != 0L) {
            this.tvSignIn.setVisibility(signInVisibility);
        }
    }
    // Listener Stub Implementations
    public static class MmbHubShowDrataDexListener implements android.view.View.OnClickListener{
        /**
         * Stores the model and returns this adapter, or null for a null model, so the view then
         * gets no click listener at all.
         */
        public MmbHubShowDrataDexListener withValue(MmbHubViewModel value){
            this.value = value;
            return value == null ? null : this;
        }
        private MmbHubViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMessageCenterClicked(arg0);
        }
    }
    public static class MmbHubSignInListener implements android.view.View.OnClickListener{
        public MmbHubSignInListener withValue(MmbHubViewModel value){
            this.value = value;
            return value == null ? null : this;
        }
        private MmbHubViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignInClicked(arg0);
        }
    }
    public static class MmbHubBackListener implements android.view.View.OnClickListener{
        public MmbHubBackListener withValue(MmbHubViewModel value){
            this.value = value;
            return value == null ? null : this;
        }
        private MmbHubViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0);
        }
    }
}
