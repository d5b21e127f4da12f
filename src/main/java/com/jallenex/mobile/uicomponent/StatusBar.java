package com.jallenex.mobile.uicomponent;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * status bar
 */
public class StatusBar {

    // travel alert status
    public static final long NO_MSG = 0x000F0000L;
    public static final long TRAVEL_ALERT = 0x000F0001L;

    private String title;
    private View view;
    private ImageView ivTitle;
    private TextView tvTitle;
    private ImageView ivBack;
    private ImageView ivAlert;
    private RelativeLayout rlNotification;
    private LottieAnimationView lavRing;
    private TextView tvSignin;
    private View vHeaderDivider;
    private long drataDexState = NO_MSG;

    /**
     * With a null binding no views are bound, and every later call that guards on null does
     * nothing.
     */
    public StatusBar(ViewBinding view) {
        if (view == null) {
            return;
        }
        setView(view.getRoot());
    }

    public StatusBar(View view) {
        setView(view);
    }

    public View getView() {
        return view;
    }

    /**
     * set the image of the travel alert bell, according to the state.
     *
     * @param state travel alert status
     */
    public void setAlertColorByState(long state) {
        if (ivAlert == null) {
            return;
        }
        // The state is stored only when the alert view exists; values other than NO_MSG and
        // TRAVEL_ALERT are stored but leave the image unchanged.
        drataDexState = state;
        if (state == NO_MSG) {
            ivAlert.setImageResource(R.color.transparent);
        } else if (state == TRAVEL_ALERT) {
            ivAlert.setImageResource(R.drawable.icon_general_alert);
        }
    }

    /**
     * @return travel alert status
     */
    public long getCurrentTAType() {
        return drataDexState;
    }

    /**
     * set the visibility of the alert bell.
     *
     * @param visible t/f
     */
    public void setAlertVisible(boolean visible) {
        if (ivAlert == null) {
            return;
        }
        ivAlert.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * set the visibility of the back arrow.
     *
     * @param visible t/f
     */
    public void setBackVisible(boolean visible) {
        if (ivBack != null) {
            ivBack.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Back arrow and sign-in share a slot: showing one hides the other, while hiding one does
        // not show the other.
        if (visible && tvSignin != null) {
            tvSignin.setVisibility(View.GONE);
        }
    }

    public void setDividerVisible(boolean visible) {
        if (vHeaderDivider != null) {
            vHeaderDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * set icon resource to the title section.
     *
     * @param resId icon local resource id
     */
    public void setIconById(int resId) {
        if (ivTitle != null) {
            ivTitle.setImageResource(resId);
            ivTitle.setVisibility(View.VISIBLE);
        }
        if (tvTitle != null) {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * set icon visibility to the title section.
     *
     * @param visible t/f
     */
    public void setIconVisible(boolean visible) {
        // Title icon and title text are mutually exclusive; the text is toggled only when the icon
        // view exists.
        if (ivTitle == null) {
            return;
        }
        ivTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (tvTitle != null) {
            tvTitle.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * set onClickListener to back arrow.
     *
     * @param listener onClickListener
     */
    public void setOnBackListener(View.OnClickListener listener) {
        // No null check here, unlike the other setters; this needs a layout that contains ivBack.
        ivBack.setOnClickListener(listener);
    }

    /**
     * set onClickListener to alert bell section.
     *
     * @param listener onClickListener
     */
    public void setOnRlNotificationListener(View.OnClickListener listener) {
        if (rlNotification != null) {
            rlNotification.setOnClickListener(listener);
        }
    }

    /**
     * set onClickListener to sign in section.
     *
     * @param listener onClickListener
     */
    public void setOnSigninListener(View.OnClickListener listener) {
        if (tvSignin != null) {
            tvSignin.setOnClickListener(listener);
        }
    }

    /**
     * set the visibility of the rlNotification.
     *
     * @param visible t/f
     */
    public void setRlNotificationVisible(boolean visible) {
        if (rlNotification == null) {
            return;
        }
        rlNotification.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the sign in text.
     *
     * @param text signin text
     */
    public void setSigninText(String text) {
        // No null check; this needs a layout that contains tvSignIn.
        tvSignin.setText(text);
    }

    /**
     * set the visibility of the sign in section.
     *
     * @param visible t/f
     */
    public void setSigninVisible(boolean visible) {
        if (tvSignin != null) {
            tvSignin.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (visible && ivBack != null) {
            ivBack.setVisibility(View.GONE);
        }
    }

    /**
     * set the status bar title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            // The title is remembered only when tvTitle exists, so getTitle returns null
            // otherwise.
            this.title = title;
        }
        if (ivTitle != null) {
            ivTitle.setVisibility(View.GONE);
        }
    }

    /**
     * set the status bar view.
     *
     * @param view header view, included.
     */
    public void setView(View view) {
        // Every view is looked up by id and may come back null, except ivRing, which is used at
        // once and must be present.
        this.view = view;
        tvTitle = view.findViewById(R.id.tvTitle);
        ivTitle = view.findViewById(R.id.ivTitle);
        ivBack = view.findViewById(R.id.ivBack);
        vHeaderDivider = view.findViewById(R.id.vHeaderDivider);
        rlNotification = view.findViewById(R.id.rlNotification);
        tvSignin = view.findViewById(R.id.tvSignIn);
        lavRing = view.findViewById(R.id.ivRing);
        lavRing.setAnimation("lottieAnimation/ring_shake.json");
        ivAlert = view.findViewById(R.id.ivAlert);
    }

    /**
     * The argument, not the stored state, decides whether to animate; NO_MSG does nothing.
     */
    public void startNotificationAnimation(long drataDexState) {
        if (drataDexState == NO_MSG) {
            return;
        }
        // Grows the bell from 0 to 1.2 times its size around its centre over 300 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1.2f, 0, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        if (ivAlert != null) {
            ivAlert.startAnimation(scaleAnimation);
        }
        if (lavRing != null) {
            lavRing.playAnimation();
        }
    }

    public String getTitle() {
        return title;
    }
}
