/*
 * Holds the observable state behind a remark bar (start icon, message, colours, end control and
 * visibility) that a data-bound layout reads. configureForType picks a preset for each
 * RemarkBarController type code by chaining the with… setters, each of which returns this. Each
 * preset then ends with show or showRemarkBar. Timed presets post afterwardRunnable on
 * delayHandler; when it fires, it hides the bar if auto-dismiss was requested and reports
 * onRemarkClosed. The context and the two slide animations are static, so every instance and the
 * static binding adapter share them, and each new instance reloads them. The click handlers only
 * forward to the listener given to configureForType.
 */
package com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jallenex.mobile.olss.R;

import localization.LocalizedStrings;
import app.log2.LoggerKt;
import app.valviza.remarkbar.RemarkBarController;

public class RemarkBarViewModel {
    public static final String TAG = "a";
    /**
     * Runs when a timed preset's delay ends; only the hiding depends on isAutoDismiss, so
     * onRemarkClosed is reported even when the flag is false.
     */
    private final Runnable afterwardRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAutoDismiss) {
                hideRemarkBar();
            }

            if (remarkBarCallback != null) {
                remarkBarCallback.onRemarkClosed();
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view model, and
     * cancelling needs this same handler, as cancelAutoDismiss does.
     */
    private final Handler delayHandler = new Handler();
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    /**
     * Shared by every bound view; while these are null the binding adapter does nothing.
     */
    private static Animation mSlideDown, mSlideUp;
    /**
     * By default the start icon and end container show, neither the retry text nor the animated
     * icon shows, and the bar itself is hidden.
     */
    public final ObservableBoolean isRemarkBarShow = new ObservableBoolean(), isStartIconShow = new ObservableBoolean(true),
            isStartIconBgTransparent = new ObservableBoolean(true), isEndContainerShow = new ObservableBoolean(true),
            isRetryTextButtonShow = new ObservableBoolean(false), isEndAnimatedIconShow = new ObservableBoolean(false);
    /**
     * Colour fields hold resolved ARGB ints, not resource ids, while startIcon and endIcon hold
     * drawable resource ids.
     */
    public final ObservableInt startIconBgColor = new ObservableInt(), msgBgColor = new ObservableInt(),
            msgTextColor = new ObservableInt(Color.parseColor("#FF4C4C4C")), startIcon = new ObservableInt(R.drawable.error_icon),
            endIcon = new ObservableInt(com.jallenex.mobile.uicomponent.R.drawable.icn_info_general);
    public final ObservableField<String> remarkMsg = new ObservableField<>("");
    private RemarkBarController.RemarkBarListener remarkBarCallback;
    private boolean isAutoDismiss;

    /**
     * The context must be set first because resolveColor and loadSlideAnimations both read the
     * static field.
     */
    public RemarkBarViewModel(Context context) {
        mContext = context.getApplicationContext();
        startIconBgColor.set(resolveColor(R.color.transparent));
        msgBgColor.set(resolveColor(R.color.white));
        loadSlideAnimations();
    }

    /**
     * Data binding calls this whenever the bound boolean changes; it only starts the slide-in or
     * slide-out animation and leaves the view's visibility to other bindings.
     */
    @BindingAdapter(value = "custom:animatedVisibility")
    public static void bindAnimatedVisibility(View view, boolean show) {
        if (mSlideUp != null && mSlideDown != null)
            if (show) {
                view.startAnimation(mSlideUp);
            } else {
                view.startAnimation(mSlideDown);
            }
    }

    public static void loadSlideAnimations() {
        if (mContext != null) {
            mSlideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_down);
            mSlideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_up);
        }
    }

    public void cancelAutoDismiss() {
        delayHandler.removeCallbacks(afterwardRunnable);
    }

    // R.id.tvRetry selects the retry text button instead of an end icon
    public final void updateEndContainer(int endIconResId, boolean isEndAnimatedIcon) {
        // The animated branch returns early and leaves endIcon as it was; each branch shows at
        // most one of the retry text and the animated icon.
        if (isEndAnimatedIcon) {
            isEndContainerShow.set(true);
            isRetryTextButtonShow.set(false);
            isEndAnimatedIconShow.set(true);
            return;
        }

        // Both -1 and the blank drawable mean no end control: endIcon is reset to the blank
        // drawable and the whole container is hidden, as withEndIcon(-1) does in the
        // completed-booking preset.
        if (endIconResId == -1 || endIconResId == R.drawable.blank1x1) {
            endIcon.set(R.drawable.blank1x1);
            isEndContainerShow.set(false);
            isRetryTextButtonShow.set(false);
            isEndAnimatedIconShow.set(false);
        } else if (endIconResId == R.id.tvRetry) {
            isEndContainerShow.set(true);
            isRetryTextButtonShow.set(true);
            isEndAnimatedIconShow.set(false);
        } else {
            this.endIcon.set(endIconResId);
            isEndContainerShow.set(true);
            isEndAnimatedIconShow.set(false);
            isRetryTextButtonShow.set(false);
        }
    }

    public RemarkBarViewModel withEndIcon(int endIconResId) {
        updateEndContainer(endIconResId, false);
        return this;
    }

    public RemarkBarViewModel withAnimatedEndIcon() {
        // The -1 is ignored because the animated branch never reads the id.
        updateEndContainer(-1, true);
        return this;
    }

    public RemarkBarViewModel withStartIcon(int startIconResId) {
        // Hiding the start icon also resets its background to transparent; a colour set afterwards
        // with withStartIconBgColor still replaces it.
        if (startIconResId == -1 || startIconResId == R.drawable.blank1x1) {
            this.startIcon.set(R.drawable.blank1x1);
            startIconBgColor.set(resolveColor(R.color.transparent));
            isStartIconShow.set(false);
        } else {
            this.startIcon.set(startIconResId);
            isStartIconShow.set(true);
        }

        return this;
    }

    /**
     * Stores the value as given; callers here pass a colour already resolved by resolveColor,
     * which matches what showRemarkBar compares against.
     */
    public RemarkBarViewModel withStartIconBgColor(int startIconBgColorResId) {
        startIconBgColor.set(startIconBgColorResId);
        return this;
    }

    public RemarkBarViewModel withMsgBgColor(int msgBgColorResId) {
        msgBgColor.set(msgBgColorResId);
        return this;
    }

    public RemarkBarViewModel withMessage(String message) {
        remarkMsg.set(message);
        return this;
    }

    public RemarkBarViewModel withMsgTextColor(int msgTextColorResId) {
        msgTextColor.set(msgTextColorResId);
        return this;
    }

    /**
     * Needs a constructor to have set the static context first; returns an ARGB int from the
     * application resources.
     */
    public int resolveColor(int res) {
        return mContext.getResources().getColor(res);
    }

    public void onCloseClick(View view) {
        // Only forwards to onRemarkAction; it neither hides the bar nor cancels a pending
        // auto-dismiss.
        if (remarkBarCallback != null) {
            remarkBarCallback.onRemarkAction();
        }
    }

    public void onMessageClick(View view) {
        if (remarkBarCallback != null) {
            remarkBarCallback.onMessageBarClick();
        }
    }

    /**
     * Replacing the listener and cancelling any pending runnable first stops an earlier timed
     * preset from hiding the new bar or reporting it closed. An unknown type falls through to
     * default: the listener is still replaced and the timer cancelled, but nothing is shown.
     */
    public RemarkBarViewModel configureForType(int remarkBarType, RemarkBarController.RemarkBarListener remarkBarCallback) {
        this.remarkBarCallback = remarkBarCallback;
        cancelAutoDismiss();
        switch (remarkBarType) {
            // Timed presets pass isPreset and isAutoDismiss as true with 5000 ms. The bar hides
            // and onRemarkClosed fires five seconds later unless configureForType or
            // cancelAutoDismiss runs first.
            case RemarkBarController.MMB_BOOKING_COMPLETED_CANCELED:
                withStartIcon(com.jallenex.mobile.uicomponent.R.drawable.icon_general_black_information16x16)
                        .withStartIconBgColor(resolveColor(R.color.transparent))
                        .withMessage(LocalizedStrings.getLocalizedString("common.mmbCompletedBookingFooter"))
                        .withMsgTextColor(resolveColor(R.color.remark_bar_msg_text_grey))
                        .withMsgBgColor(resolveColor(R.color.remark_bar_msg_bg_light))
                        .withEndIcon(-1)
                        .showRemarkBar(true, true, 5000);
                break;
            // Shown with no timer, so it stays up until hideRemarkBar is called.
            case RemarkBarController.MMB_CONNECT_ISSUE:
                withStartIcon(com.jallenex.mobile.uicomponent.R.drawable.icon_server_down_system_status)
                        .withStartIconBgColor(resolveColor(R.color.remark_bar_dark_icon_bg))
                        .withMessage(LocalizedStrings.getLocalizedString("common.noConnectionFooter"))
                        .withMsgTextColor(resolveColor(R.color.remark_bar_msg_text_grey))
                        .withMsgBgColor(resolveColor(R.color.remark_bar_msg_bg_grey))
                        .withAnimatedEndIcon()
                        .show();
                break;
            // Uses the tvRetry id, so the end container shows the retry text button while the bar
            // still auto-hides after 5000 ms.
            case RemarkBarController.MMB_REFRESH_FAILED:
                withStartIcon(R.drawable.icon_general_error16x16)
                        .withStartIconBgColor(resolveColor(R.color.transparent))
                        .withMessage(LocalizedStrings.getLocalizedString("common.mmbRefreshFailedFooter"))
                        .withMsgTextColor(resolveColor(R.color.remark_bar_msg_text_grey))
                        .withMsgBgColor(resolveColor(R.color.remark_bar_msg_bg_red))
                        .withEndIcon(R.id.tvRetry)
                        .showRemarkBar(true, true, 5000);
                break;
            case RemarkBarController.MMB_LOCALE_CHANGED_ERROR:
                withStartIcon(R.drawable.icon_general_error16x16)
                        .withStartIconBgColor(resolveColor(R.color.transparent))
                        .withMessage(LocalizedStrings.getLocalizedString("common.mmbLocaleChangedErrorFooter"))
                        .withMsgTextColor(resolveColor(R.color.remark_bar_msg_text_grey))
                        .withMsgBgColor(resolveColor(R.color.remark_bar_msg_bg_red))
                        .withEndIcon(-1)
                        .showRemarkBar(true, true, 5000);
                break;
            case RemarkBarController.MMB_DISRUPTION_ACCEPT_SUCCESS:
                withStartIcon(R.drawable.tick_cx_light_green)
                        .withStartIconBgColor(resolveColor(R.color.transparent))
                        .withMessage(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.disruptionAcceptanceSuccess"))
                        .withMsgTextColor(resolveColor(R.color.remark_bar_msg_text_grey))
                        .withMsgBgColor(resolveColor(R.color.cx_green_success_remarkbar))
                        .withEndIcon(-1)
                        .showRemarkBar(true, true, 5000);
                break;
            case RemarkBarController.MPP_REQUEST_SUCCESS:
                withStartIcon(R.drawable.tick_cx_light_green)
                        .withStartIconBgColor(resolveColor(R.color.transparent))
                        .withMessage("Your request for signature meal has been submitted")
                        .withMsgTextColor(resolveColor(R.color.remark_bar_msg_text_grey))
                        .withMsgBgColor(resolveColor(R.color.cx_green_success_remarkbar))
                        .withEndIcon(-1)
                        .showRemarkBar(true, true, 5000);
                break;
            case RemarkBarController.MPP_CANCELLATION_SUCCESS:
                withStartIcon(R.drawable.tick_cx_light_green)
                        .withStartIconBgColor(resolveColor(R.color.transparent))
                        .withMessage("Your cancellation request has been submitted")
                        .withMsgTextColor(resolveColor(R.color.remark_bar_msg_text_grey))
                        .withMsgBgColor(resolveColor(R.color.cx_green_success_remarkbar))
                        .withEndIcon(-1)
                        .showRemarkBar(true, true, 5000);
                break;
            case RemarkBarController.MMB_REFRESHING:
                // Passing -1 hides the start icon and makes its background transparent; no start
                // background colour follows, so showRemarkBar sets isStartIconBgTransparent to
                // false.
                withStartIcon(-1)
                        .withMessage(LocalizedStrings.getLocalizedString("common.mmbRefreshingFooter"))
                        .withMsgTextColor(resolveColor(R.color.remark_bar_msg_text_grey))
                        .withMsgBgColor(resolveColor(R.color.remark_bar_msg_bg_grey))
                        .withAnimatedEndIcon()
                        .show();
                break;
            default:
                break;
        }

        return this;
    }

    //show permanently
    public void show() {
        // With isPreset false, no runnable is posted and isAutoDismiss keeps its previous value,
        // so the other two arguments have no effect.
        showRemarkBar(false, false, 0);
    }

    public void showRemarkBar(boolean isPreset, boolean isAutoDismiss, int timeoutMillis) {
        isRemarkBarShow.set(true);
        // True only when the start background equals the resolved transparent colour and the start
        // icon is visible. For example, MMB_CONNECT_ISSUE's dark background gives false, and so
        // does MMB_REFRESHING's hidden icon.
        isStartIconBgTransparent.set(this.startIconBgColor.get() == resolveColor(R.color.transparent) && isStartIconShow.get());

        // Earlier postings are not removed here; configureForType cancels them before calling in.
        if (isPreset) {
            this.isAutoDismiss = isAutoDismiss;
            delayHandler.postDelayed(afterwardRunnable, timeoutMillis);
        }

        LoggerKt.logDebug("TAG", "REMARK BAR SHOW.");
    }

    public void hideRemarkBar() {
        // Only clears the flag, so a runnable already posted still fires and calls onRemarkClosed.
        isRemarkBarShow.set(false);
        LoggerKt.logDebug("TAG", "REMARK BAR HIDE.");
    }

}
