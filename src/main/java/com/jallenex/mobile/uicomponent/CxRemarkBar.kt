package com.jallenex.mobile.uicomponent

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.jallenex.mobile.uicomponent.databinding.CxRemarkBarBinding
import localization.LocalizedStrings

/**
 * CxRemarkBar typically used as a snackbar.
 *
 * @property bgColorNoInternet
 * @property bgColorLoading
 * @property bgColorSuccess
 * @property bgColorFail
 * @property bgColorWarning
 * @property messageNoInternet
 * @property messageLoading
 * @property messageSuccess
 * @property messageFail
 * @property messageWarning
 * @property messageTextColorNoInternet
 * @property messageTextColorLoading
 * @property messageTextColorSuccess
 * @property messageTextColorFail
 * @property messageTextColorWarning
 * @property iconSrcNoInternet
 * @property iconSrcLoading
 * @property iconSrcSuccess
 * @property iconSrcFail
 * @property iconSrcWarning
 * @property buttonTextNoInternet
 * @property buttonTextLoading
 * @property buttonTextSuccess
 * @property buttonTextFail
 * @property buttonTextWarning
 * @property buttonTextColorNoInternet
 * @property buttonTextColorLoading
 * @property buttonTextColorSuccess
 * @property buttonTextColorFail
 * @property buttonTextColorWarning
 */
class CxRemarkBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), Runnable {

    // View UI for CxRemarkBar
    private var llRemarkBar: ConstraintLayout? = null

    private var llRemarkBarView: LinearLayout? = null

    private var ctvRemarkMessage: TextView? = null

    private var ivRemarkIcon: ImageView? = null

    private var tvRemarkButton: TextView? = null

    private var lottieRemarkLoading: LottieAnimationView? = null

    private var mBinding: CxRemarkBarBinding? = null

    // Animation
    private var animationIn: Animation? = null
    private var animationOut: Animation? = null

    // status for more details
    private var currentStatus = -1

    // attribute
    private var autoDismissNoInternet = false

    private var autoDismissLoading = false

    private var autoDismissSuccess = true

    private var autoDismissFail = false

    private var autoDismissWarning = true

    private var autoDismissSec = 5f

    private var showShadow = false

    private var bgColorNoInternet: Int = ContextCompat.getColor(context, R.color.remark_bar_msg_bg_grey)

    private var bgColorLoading: Int = ContextCompat.getColor(context, R.color.remark_bar_msg_bg_grey)

    private var bgColorSuccess: Int = ContextCompat.getColor(context, R.color.cx_green_success_remarkbar)

    private var bgColorFail: Int = ContextCompat.getColor(context, R.color.remark_bar_msg_bg_red)

    private var bgColorWarning: Int = ContextCompat.getColor(context, R.color.remark_bar_msg_bg_light)

    private var messageNoInternet: String = LocalizedStrings.getLocalizedString("common.noConnectionFooter")

    private var messageLoading: String = ""

    private var messageSuccess: String = ""

    private var messageFail: String = ""

    private var messageWarning: String = ""

    private var messageTextColorNoInternet: Int = ContextCompat.getColor(context, R.color.remark_bar_msg_text_grey)

    private var messageTextColorLoading: Int = ContextCompat.getColor(context, R.color.remark_bar_msg_text_grey)

    private var messageTextColorSuccess: Int = ContextCompat.getColor(context, R.color.remark_bar_msg_text_grey)

    private var messageTextColorFail: Int = ContextCompat.getColor(context, R.color.remark_bar_msg_text_grey)

    private var messageTextColorWarning: Int = ContextCompat.getColor(context, R.color.remark_bar_msg_text_grey)

    private var iconSrcNoInternet: Int = R.drawable.icon_general_offline_mode

    private var iconSrcLoading: Int = -1

    private var iconSrcSuccess: Int = R.drawable.tick_cx_light_green

    private var iconSrcFail: Int = R.drawable.icon_general_error16x16

    private var iconSrcWarning: Int = R.drawable.icon_general_black_information16x16

    private var iconBgColorNoInternet: Int = ContextCompat.getColor(context, R.color.remark_bar_dark_icon_bg)

    private var iconBgColorLoading: Int = ContextCompat.getColor(context, R.color.transparent)

    private var iconBgColorSuccess: Int = ContextCompat.getColor(context, R.color.transparent)

    private var iconBgColorFail: Int = ContextCompat.getColor(context, R.color.transparent)

    private var iconBgColorWarning: Int = ContextCompat.getColor(context, R.color.transparent)

    private var buttonTextNoInternet: String = ""

    private var buttonTextLoading: String = ""

    private var buttonTextSuccess: String = ""

    private var buttonTextFail: String = LocalizedStrings.getLocalizedString("common.retry")

    private var buttonTextWarning: String = ""

    private var buttonTextColorNoInternet: Int = ContextCompat.getColor(context, R.color.cx_link)

    private var buttonTextColorLoading: Int = ContextCompat.getColor(context, R.color.cx_link)

    private var buttonTextColorSuccess: Int = ContextCompat.getColor(context, R.color.cx_link)

    private var buttonTextColorFail: Int = ContextCompat.getColor(context, R.color.cx_link)

    private var buttonTextColorWarning: Int = ContextCompat.getColor(context, R.color.cx_link)

    /**
     * init obtainStyledAttributes of attr and initView
     */
    init {
        // Views must be inflated before attributes are read, because initAttributes ends by
        // calling setStatus, which writes straight into those views.
        initView(context)
        // Without XML attributes, currentStatus stays -1 and the bar keeps whatever visibility the
        // inflated layout gives it until setStatus is first called.
        attrs?.let {
            initAttributes(context, attrs)
        }
    }

    /**
     * initAttributes() is to init all the attributes on xml layout
     *
     */
    private fun initAttributes(context: Context, attrs: AttributeSet) {
        // Each value read below falls back to the field's current value, so an attribute left out
        // of XML keeps the default set in the field.
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.CxRemarkBar, 0, 0
        )

        autoDismissNoInternet = ta.getBoolean(R.styleable.CxRemarkBar_autoDismissNoInternet, autoDismissNoInternet)
        autoDismissLoading = ta.getBoolean(R.styleable.CxRemarkBar_autoDismissLoading, autoDismissLoading)
        autoDismissSuccess = ta.getBoolean(R.styleable.CxRemarkBar_autoDismissSuccess, autoDismissSuccess)
        autoDismissFail = ta.getBoolean(R.styleable.CxRemarkBar_autoDismissFail, autoDismissFail)
        autoDismissWarning = ta.getBoolean(R.styleable.CxRemarkBar_autoDismissWarning, autoDismissWarning)

        // Seconds, not milliseconds. show() turns it into a delay, so the default 5f becomes 5000
        // ms.
        autoDismissSec = ta.getFloat(R.styleable.CxRemarkBar_autoDismissSec, autoDismissSec)

        bgColorNoInternet = ta.getColor(R.styleable.CxRemarkBar_backgroundColorNoInternet, bgColorNoInternet)
        bgColorLoading = ta.getColor(R.styleable.CxRemarkBar_backgroundColorLoading, bgColorLoading)
        // Success, fail and warning backgrounds have no XML attribute; they keep the defaults above
        // unless their setters are called.

        messageNoInternet = ta.getString(R.styleable.CxRemarkBar_messageNoInternet) ?: messageNoInternet
        messageLoading = ta.getString(R.styleable.CxRemarkBar_messageLoading) ?: messageLoading
        messageSuccess = ta.getString(R.styleable.CxRemarkBar_messageSuccess) ?: messageSuccess
        messageFail = ta.getString(R.styleable.CxRemarkBar_messageFail) ?: messageFail
        messageWarning = ta.getString(R.styleable.CxRemarkBar_messageWarning) ?: messageWarning

        messageTextColorNoInternet = ta.getColor(R.styleable.CxRemarkBar_messageTextColorNoInternet, messageTextColorNoInternet)
        messageTextColorLoading = ta.getColor(R.styleable.CxRemarkBar_messageTextColorLoading, messageTextColorLoading)
        messageTextColorSuccess = ta.getColor(R.styleable.CxRemarkBar_messageTextColorSuccess, messageTextColorSuccess)
        messageTextColorFail = ta.getColor(R.styleable.CxRemarkBar_messageTextColorFail, messageTextColorFail)
        messageTextColorWarning = ta.getColor(R.styleable.CxRemarkBar_messageTextColorWarning, messageTextColorWarning)

        iconSrcNoInternet = ta.getResourceId(R.styleable.CxRemarkBar_iconSrcNoInternet, iconSrcNoInternet)
        iconSrcLoading = ta.getResourceId(R.styleable.CxRemarkBar_iconSrcLoading, iconSrcLoading)
        iconSrcSuccess = ta.getResourceId(R.styleable.CxRemarkBar_iconSrcSuccess, iconSrcSuccess)
        iconSrcFail = ta.getResourceId(R.styleable.CxRemarkBar_iconSrcFail, iconSrcFail)
        iconSrcWarning = ta.getResourceId(R.styleable.CxRemarkBar_iconSrcWarning, iconSrcWarning)

        iconBgColorNoInternet = ta.getColor(R.styleable.CxRemarkBar_iconBgColorNoInternet, iconBgColorNoInternet)
        iconBgColorLoading = ta.getColor(R.styleable.CxRemarkBar_iconBgColorLoading, iconBgColorLoading)
        iconBgColorSuccess = ta.getColor(R.styleable.CxRemarkBar_iconBgColorSuccess, iconBgColorSuccess)
        iconBgColorFail = ta.getColor(R.styleable.CxRemarkBar_iconBgColorFail, iconBgColorFail)
        iconBgColorWarning = ta.getColor(R.styleable.CxRemarkBar_iconBgColorWarning, iconBgColorWarning)

        buttonTextNoInternet = ta.getString(R.styleable.CxRemarkBar_buttonTextNoInternet) ?: buttonTextNoInternet
        buttonTextLoading = ta.getString(R.styleable.CxRemarkBar_buttonTextLoading) ?: buttonTextLoading
        buttonTextSuccess = ta.getString(R.styleable.CxRemarkBar_buttonTextSuccess) ?: buttonTextSuccess
        buttonTextFail = ta.getString(R.styleable.CxRemarkBar_buttonTextFail) ?: buttonTextFail
        buttonTextWarning = ta.getString(R.styleable.CxRemarkBar_buttonTextWarning) ?: buttonTextWarning

        buttonTextColorNoInternet = ta.getColor(R.styleable.CxRemarkBar_buttonTextColorNoInternet, buttonTextColorNoInternet)
        buttonTextColorLoading = ta.getColor(R.styleable.CxRemarkBar_buttonTextColorLoading, buttonTextColorLoading)
        buttonTextColorSuccess = ta.getColor(R.styleable.CxRemarkBar_buttonTextColorSuccess, buttonTextColorSuccess)
        buttonTextColorFail = ta.getColor(R.styleable.CxRemarkBar_buttonTextColorFail, buttonTextColorFail)
        buttonTextColorWarning = ta.getColor(R.styleable.CxRemarkBar_buttonTextColorWarning, buttonTextColorWarning)

        // Defaults slide the bar up on show and down on dismiss. A resource id of 0 or less is
        // ignored by setAnimationIn, so the previous animation stays.
        setAnimationIn(ta.getResourceId(R.styleable.CxRemarkBar_animationIn, R.anim.slide_in_up))
        setAnimationOut(ta.getResourceId(R.styleable.CxRemarkBar_animationOut, R.anim.slide_out_down))

        // This must run before setStatus below, because setStatus reads showShadow to decide the
        // shadow view's visibility.
        setShowShadow(ta.getBoolean(R.styleable.CxRemarkBar_showShadow, false))
        // When no status is given, INVISIBLE hides the bar and stops the loading animation, so a
        // freshly inflated bar starts hidden.
        setStatus(ta.getInteger(R.styleable.CxRemarkBar_status, INVISIBLE))

        // The TypedArray is only valid up to here. Every value must be read before recycle.
        ta.recycle()
    }

    /**
     * init View
     *
     * @param context
     */
    private fun initView(context: Context) {
        // The layout is attached to this view, so the binding's views are children of CxRemarkBar.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.cx_remark_bar,
            this, true
        )

        // init remark bar view
        llRemarkBar = mBinding?.llRemarkBar
        llRemarkBarView = mBinding?.llRemarkBarView
        ctvRemarkMessage = mBinding?.ctvRemarkMessage
        ivRemarkIcon = mBinding?.ivRemarkIcon
        tvRemarkButton = mBinding?.tvRemarkButton
        lottieRemarkLoading = mBinding?.lottieRemarkLoading
        // The loading animation loops until showLoadingAnimator(false) or onDetachedFromWindow
        // cancels it.
        lottieRemarkLoading?.setAnimation("lottieAnimation/refresh_loading.json")
        lottieRemarkLoading?.loop(true)
    }

    /**
     * set button text
     *
     * @param buttonText
     * @param defaultButtonText
     */
    private fun setButtonText(
        buttonText: String?,
        defaultButtonText: String
    ) {
        // A null argument means "use the status default". An empty string is kept as it is, and it
        // hides the button.
        val btnText = buttonText ?: defaultButtonText
        tvRemarkButton?.text = btnText
        // An empty label hides the button entirely, with GONE, so it takes no space in the bar.
        tvRemarkButton?.visibility = if (TextUtils.isEmpty(btnText)) View.GONE else View.VISIBLE
    }

    /**
     * set icon src
     *
     * @param iconSrc
     * @param defaultIconSrc
     */
    private fun setIconSrc(
        iconSrc: Int?,
        defaultIconSrc: Int
    ) {
        // A null argument falls back to the status default icon.
        val iconSrcTemp = iconSrc ?: defaultIconSrc
        // Only positive resource ids are shown. iconSrcLoading defaults to -1, so the loading
        // status shows no icon unless one is set.
        if (iconSrcTemp > 0) {
            ivRemarkIcon?.setImageResource(iconSrcTemp)
            ivRemarkIcon?.let { icon ->
                // left padding set to wide mode for ivRemarkIcon on fail or warning status
                val leftMargin = if (currentStatus == FAIL || currentStatus == WARNING) {
                    resources.getDimensionPixelSize(R.dimen.remark_bar_msg_margin_wide)
                } else {
                    resources.getDimensionPixelSize(R.dimen.remark_bar_msg_margin_narrow)
                }
                icon.setPadding(leftMargin, icon.paddingTop, icon.paddingRight, icon.paddingBottom)
            }
            ivRemarkIcon?.visibility = View.VISIBLE
        } else {
            ivRemarkIcon?.visibility = View.GONE
        }

        // ctvRemarkMessage left margin set to start (ivRemarkIcon exist) or narrow mode (ivRemarkIcon not exist) on all status
        // need not to judge status when set margin
        ctvRemarkMessage?.let { msg ->
            val leftMargin = if (iconSrcTemp > 0) {
                resources.getDimensionPixelSize(R.dimen.remark_bar_msg_margin_start)
            } else {
                resources.getDimensionPixelSize(R.dimen.remark_bar_msg_margin_narrow)
            }
            msg.setPadding(leftMargin, msg.paddingTop, msg.paddingRight, msg.paddingBottom)
        }
    }

    /**
     * show remark bar view
     *
     * @param doAutoDismiss
     * @param doAutoDismissSec
     */
    private fun show(
        doAutoDismiss: Boolean,
        doAutoDismissSec: Float
    ) {
        // This cancels a dismiss timer left from an earlier status. Without it, a bar shown again
        // soon after would be hidden by the old timer. For example, SUCCESS at t=0 followed by
        // FAIL at t=4 s would vanish at t=5 s.
        removeCallbacks(this) // clear auto dismiss msg queue
        llRemarkBarView?.visibility = View.VISIBLE
        llRemarkBarView?.startAnimation(animationIn)
        // The delay is seconds × 1000, truncated. For example, 2.5f gives 2500 ms, and 0.0005f
        // gives 0 ms, which dismisses on the next loop pass.
        if (doAutoDismiss) {
            postDelayed(
                this, (doAutoDismissSec * 1000).toLong()
            )
        }
    }

    /**
     * dismiss remark bar view
     *
     */
    fun dismiss() {
        // A bar that is already hidden is not animated out. The view is only set to GONE when
        // animationOut ends.
        if (llRemarkBarView?.visibility == View.VISIBLE) {
            // If no out-animation has been loaded, the bar stays visible, because only that
            // animation's end listener hides it.
            llRemarkBarView?.startAnimation(animationOut)
        }
    }

    /**
     * Called when this view is detached from a window. Even if it was never attached to a window
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // This stops running animations and the looping Lottie playback once the view leaves the
        // window.
        animationIn?.cancel()
        animationOut?.cancel()
        lottieRemarkLoading?.cancelAnimation()
    }

    /**
     * runnable method
     *
     */
    override fun run() {
        // Posted by show() as the auto-dismiss timer. It goes through setStatus so that
        // currentStatus becomes DISMISS.
        setStatus(DISMISS)
    }

    /**
     * Show loading animator
     *
     * @param doShow
     */
    private fun showLoadingAnimator(doShow: Boolean) {
        // The loading animator is visible and playing only in LOADING. Every other status, and the
        // end of dismissal, turns it off.
        if (doShow) {
            lottieRemarkLoading?.visibility = View.VISIBLE
            lottieRemarkLoading?.playAnimation()
        } else {
            lottieRemarkLoading?.visibility = View.GONE
            lottieRemarkLoading?.cancelAnimation()
        }
    }

    /**
     * set message bar animation in
     *
     * @param animResId
     */
    fun setAnimationIn(animResId: Int?) {
        // Non-positive ids are ignored, and the previously loaded animation with its listener
        // stays in place.
        animResId?.takeIf { it > 0 }?.let {
            animationIn = AnimationUtils.loadAnimation(context, animResId)
            animationIn?.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // This notifies the callback stored in the binding, not a callback passed
                        // to setStatus. afterMessageShow only reaches a callback set through
                        // setRemarkBarCallback.
                        mBinding?.remarkBarCallback?.afterMessageShow()
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }
                }
            )
        }
    }

    /**
     * set message bar animation out
     *
     * @param animResId
     */
    fun setAnimationOut(animResId: Int?) {
        animResId?.takeIf { it > 0 }?.let {
            animationOut = AnimationUtils.loadAnimation(context, animResId)
            animationOut?.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // Hiding happens here rather than in dismiss(), so the view stays visible
                        // while it slides out.
                        llRemarkBarView?.visibility = View.GONE
                        showLoadingAnimator(false)
                    }

                    override fun onAnimationStart(animation: Animation) {
                    }
                }
            )
        }
    }

    /**
     * custom auto dismiss time
     *
     * @param autoDismissSec
     */
    fun setAutoDismissSec(autoDismissSec: Float?) {
        // Null or non-positive values are ignored, and the previous duration is kept. This is the
        // default for every status when setStatus gets no autoDismissSec.
        autoDismissSec?.let {
            if (it > 0) {
                this.autoDismissSec = it
            }
        }
    }

    /**
     * set background color for fail status
     *
     * @param bgColorFail
     */
    fun setBackgroundColorFail(bgColorFail: Int?) {
        // Values that are not greater than zero are ignored and the current color is kept. The
        // stored color is only applied on the next setStatus call for this status.
        bgColorFail?.takeIf {
            it > 0
        }?.let {
            this.bgColorFail = it
        }
    }

    /**
     * set background color for loading status
     *
     * @param bgColorLoading
     */
    fun setBackgroundColorLoading(bgColorLoading: Int?) {
        bgColorLoading?.takeIf {
            it > 0
        }?.let {
            this.bgColorLoading = it
        }
    }

    /**
     * set background color for no internet status
     *
     * @param bgColorNoInternet
     */
    fun setBackgroundColorNoInternet(bgColorNoInternet: Int?) {
        bgColorNoInternet?.takeIf {
            it > 0
        }?.let {
            this.bgColorNoInternet = it
        }
    }

    /**
     * set background color for success status
     *
     * @param bgColorSuccess
     */
    fun setBackgroundColorSuccess(bgColorSuccess: Int?) {
        bgColorSuccess?.takeIf {
            it > 0
        }?.let {
            this.bgColorSuccess = it
        }
    }

    /**
     * set background color for warning status
     *
     * @param bgColorWarning
     */
    fun setBackgroundColorWarning(bgColorWarning: Int?) {
        bgColorWarning?.takeIf {
            it > 0
        }?.let {
            this.bgColorWarning = it
        }
    }

    /**
     * set button text color for fail status on layout
     *
     * @param buttonTextColorFail
     */
    fun setButtonTextColorFail(buttonTextColorFail: Int?) {
        // Values that are not greater than zero are ignored. The stored color takes effect only on
        // the next setStatus for this status.
        buttonTextColorFail?.takeIf {
            it > 0
        }?.let {
            this.buttonTextColorFail = it
        }
    }

    /**
     * set button text color for loading status on layout
     *
     * @param buttonTextColorLoading
     */
    fun setButtonTextColorLoading(buttonTextColorLoading: Int?) {
        buttonTextColorLoading?.takeIf {
            it > 0
        }?.let {
            this.buttonTextColorLoading = it
        }
    }

    /**
     * set button text color for no internet status on layout
     *
     * @param buttonTextColorNoInternet
     */
    fun setButtonTextColorNoInternet(buttonTextColorNoInternet: Int?) {
        buttonTextColorNoInternet?.takeIf {
            it > 0
        }?.let {
            this.buttonTextColorNoInternet = it
        }
    }

    /**
     * set button text color for success status on layout
     *
     * @param buttonTextColorSuccess
     */
    fun setButtonTextColorSuccess(buttonTextColorSuccess: Int?) {
        buttonTextColorSuccess?.takeIf {
            it > 0
        }?.let {
            this.buttonTextColorSuccess = it
        }
    }

    /**
     * set button text color for warning status on layout
     *
     * @param buttonTextColorWarning
     */
    fun setButtonTextColorWarning(buttonTextColorWarning: Int?) {
        buttonTextColorWarning?.takeIf {
            it > 0
        }?.let {
            this.buttonTextColorWarning = it
        }
    }

    /**
     * set button text for fail status
     *
     * @param buttonTextFail
     */
    fun setButtonTextFail(buttonTextFail: String?) {
        // Null leaves the stored text unchanged. An empty string is stored and hides the button
        // the next time this status is shown. The visible bar is not updated here.
        this.buttonTextFail = buttonTextFail ?: return
    }

    /**
     * set button text for loading status
     *
     * @param buttonTextLoading
     */
    fun setButtonTextLoading(buttonTextLoading: String?) {
        this.buttonTextLoading = buttonTextLoading ?: return
    }

    /**
     * set button text for no internet status
     *
     * @param buttonTextNoInternet
     */
    fun setButtonTextNoInternet(buttonTextNoInternet: String?) {
        this.buttonTextNoInternet = buttonTextNoInternet ?: return
    }

    /**
     * set button text for success status
     *
     * @param buttonTextSuccess
     */
    fun setButtonTextSuccess(buttonTextSuccess: String?) {
        this.buttonTextSuccess = buttonTextSuccess ?: return
    }

    /**
     * set button text for warning status
     *
     * @param buttonTextWarning
     */
    fun setButtonTextWarning(buttonTextWarning: String?) {
        this.buttonTextWarning = buttonTextWarning ?: return
    }

    /**
     * set icon background color for fail status
     *
     * @param iconBgColorFail
     */
    fun setIconBgColorFail(iconBgColorFail: Int?) {
        // Values that are not greater than zero are ignored. The stored color takes effect only on
        // the next setStatus for this status.
        iconBgColorFail?.takeIf {
            it > 0
        }?.let {
            this.iconBgColorFail = it
        }
    }

    /**
     * set icon background color for loading status
     *
     * @param iconBgColorLoading
     */
    fun setIconBgColorLoading(iconBgColorLoading: Int?) {
        iconBgColorLoading?.takeIf {
            it > 0
        }?.let {
            this.iconBgColorLoading = it
        }
    }

    /**
     * set icon background color for no internet status
     *
     * @param iconBgColorNoInternet
     */
    fun setIconBgColorNoInternet(iconBgColorNoInternet: Int?) {
        iconBgColorNoInternet?.takeIf {
            it > 0
        }?.let {
            this.iconBgColorNoInternet = it
        }
    }

    /**
     * set icon background color for success status
     *
     * @param iconBgColorSuccess
     */
    fun setIconBgColorSuccess(iconBgColorSuccess: Int?) {
        iconBgColorSuccess?.takeIf {
            it > 0
        }?.let {
            this.iconBgColorSuccess = it
        }
    }

    /**
     * set icon background color for warning status
     *
     * @param iconBgColorWarning
     */
    fun setIconBgColorWarning(iconBgColorWarning: Int?) {
        iconBgColorWarning?.takeIf {
            it > 0
        }?.let {
            this.iconBgColorWarning = it
        }
    }

    /**
     * set fail icon for fail status
     *
     * @param iconSrcFail
     */
    fun setIconSrcFail(iconSrcFail: Int?) {
        // Only 0 is rejected, so a negative id is stored. setIconSrc then hides the icon, because
        // it shows only positive ids.
        iconSrcFail?.takeIf { it != 0 }?.let {
            this.iconSrcFail = it
        }
    }

    /**
     * set loading icon for loading status
     *
     * @param iconSrcLoading
     */
    fun setIconSrcLoading(iconSrcLoading: Int?) {
        // Storing -1 here keeps the loading icon hidden. Any positive id makes it appear on the
        // next LOADING status.
        iconSrcLoading?.takeIf { it != 0 }?.let {
            this.iconSrcLoading = it
        }
    }

    /**
     * set fail icon for no internet status
     *
     * @param iconSrcNoInternet
     */
    fun setIconSrcNoInternet(iconSrcNoInternet: Int?) {
        iconSrcNoInternet?.takeIf { it != 0 }?.let {
            this.iconSrcNoInternet = it
        }
    }

    /**
     * set fail icon for success status
     *
     * @param iconSrcSuccess
     */
    fun setIconSrcSuccess(iconSrcSuccess: Int?) {
        iconSrcSuccess?.takeIf { it != 0 }?.let {
            this.iconSrcSuccess = it
        }
    }

    /**
     * set fail icon for warning status
     *
     * @param iconSrcWarning
     */
    fun setIconSrcWarning(iconSrcWarning: Int?) {
        iconSrcWarning?.takeIf { it != 0 }?.let {
            this.iconSrcWarning = it
        }
    }

    /**
     * set message for fail status
     *
     * @param messageFail
     */
    fun setMessageFail(messageFail: String?) {
        // Null is ignored. Unlike the other setters, a message change also updates the visible
        // text when FAIL is the current status.
        this.messageFail = messageFail ?: return
        updateMessage(FAIL, this.messageFail)
    }

    /**
     * set message for loading status
     *
     * @param messageLoading
     */
    fun setMessageLoading(messageLoading: String?) {
        this.messageLoading = messageLoading ?: return
        updateMessage(LOADING, this.messageLoading)
    }

    /**
     * set message for no internet status
     *
     * @param messageNoInternet
     */
    fun setMessageNoInternet(messageNoInternet: String?) {
        this.messageNoInternet = messageNoInternet ?: return
        updateMessage(NO_INTERNET, this.messageNoInternet)
    }

    /**
     * set message for success status
     *
     * @param messageSuccess
     */
    fun setMessageSuccess(messageSuccess: String?) {
        this.messageSuccess = messageSuccess ?: return
        updateMessage(SUCCESS, this.messageSuccess)
    }

    /**
     * set message text color for fail status on layout
     *
     * @param messageTextColorFail
     */
    fun setMessageTextColorFail(messageTextColorFail: Int?) {
        // Values that are not greater than zero are ignored. The stored color takes effect only on
        // the next setStatus for this status.
        messageTextColorFail?.takeIf {
            it > 0
        }?.let {
            this.messageTextColorFail = it
        }
    }

    /**
     * set message text color for loading status on layout
     *
     * @param messageTextColorLoading
     */
    fun setMessageTextColorLoading(messageTextColorLoading: Int?) {
        messageTextColorLoading?.takeIf {
            it > 0
        }?.let {
            this.messageTextColorLoading = it
        }
    }

    /**
     * set message text color for no internet status on layout
     *
     * @param messageTextColorNoInternet
     */
    fun setMessageTextColorNoInternet(messageTextColorNoInternet: Int?) {
        messageTextColorNoInternet?.takeIf {
            it > 0
        }?.let {
            this.messageTextColorNoInternet = it
        }
    }

    /**
     * set message text color for success status on layout
     *
     * @param messageTextColorSuccess
     */
    fun setMessageTextColorSuccess(messageTextColorSuccess: Int?) {
        messageTextColorSuccess?.takeIf {
            it > 0
        }?.let {
            this.messageTextColorSuccess = it
        }
    }

    /**
     * set message text color for warning status on layout
     *
     * @param messageTextColorWarning
     */
    fun setMessageTextColorWarning(messageTextColorWarning: Int?) {
        messageTextColorWarning?.takeIf {
            it > 0
        }?.let {
            this.messageTextColorWarning = it
        }
    }

    /**
     * set message for warning status
     *
     * @param messageWarning
     */
    fun setMessageWarning(messageWarning: String?) {
        this.messageWarning = messageWarning ?: return
        updateMessage(WARNING, this.messageWarning)
    }

    fun setRemarkBarCallback(callback: CxRemarkBarCallback?) {
        // Stored in the binding. It becomes the default callback for later setStatus calls and the
        // target of afterMessageShow.
        mBinding?.remarkBarCallback = callback
    }

    /**
     * set show remark bar shadow
     *
     * @param showShadow
     */
    fun setShowShadow(showShadow: Boolean) {
        // Stored only. The shadow view's visibility changes on the next setStatus call.
        this.showShadow = showShadow
    }

    /**
     * set remark bar status to show
     *
     * @param status
     */
    @JvmOverloads
    fun setStatus(
        status: Int,
        callback: CxRemarkBarCallback? = mBinding?.remarkBarCallback,
        message: String? = null,
        iconSrc: Int? = null,
        buttonText: String? = null,
        autoDismiss: Boolean? = null,
        autoDismissSec: Float? = null
    ) {

        // Arguments left null fall back to the stored defaults for the chosen status. They are
        // never written back into those defaults.
        val newStatus = status
        val doAutoDismiss = autoDismiss
        // A per-call duration overrides the stored one for this call only.
        val doAutoDismissSec = autoDismissSec ?: this.autoDismissSec

        // set shadow view visible
        if (showShadow) {
            mBinding?.shadowView?.visibility = View.VISIBLE
        } else {
            mBinding?.shadowView?.visibility = View.GONE
        }
        // remarkbar message click listener
        ctvRemarkMessage?.setOnClickListener {
            forwardMessageBarClick(callback, it)
        }
        // remarkbar button click listener
        tvRemarkButton?.setOnClickListener {
            forwardButtonClick(callback, it)
        }

        // apply the requested status
        when (newStatus) {
            INVISIBLE -> {
                // INVISIBLE hides the bar at once, without the out animation, and leaves any
                // pending dismiss timer in place.
                currentStatus = status
                llRemarkBarView?.visibility = View.GONE
                showLoadingAnimator(false)
            }
            NO_INTERNET -> {
                currentStatus = status
                llRemarkBar?.setBackgroundColor(bgColorNoInternet)
                ctvRemarkMessage?.text = message ?: messageNoInternet
                ctvRemarkMessage?.setTextColor(messageTextColorNoInternet)
                setIconSrc(iconSrc, iconSrcNoInternet)
                ivRemarkIcon?.setBackgroundColor(iconBgColorNoInternet)
                setButtonText(buttonText, buttonTextNoInternet)
                tvRemarkButton?.setTextColor(buttonTextColorNoInternet)
                showLoadingAnimator(false)
                // When autoDismiss is null, the per-status flag decides. By default only SUCCESS
                // and WARNING dismiss themselves.
                show(doAutoDismiss ?: autoDismissNoInternet, doAutoDismissSec)
            }
            LOADING -> {
                currentStatus = status
                llRemarkBar?.setBackgroundColor(bgColorLoading)
                ctvRemarkMessage?.text = message ?: messageLoading
                ctvRemarkMessage?.setTextColor(messageTextColorLoading)
                setIconSrc(iconSrc, iconSrcLoading)
                ivRemarkIcon?.setBackgroundColor(iconBgColorLoading)
                setButtonText(buttonText, buttonTextLoading)
                tvRemarkButton?.setTextColor(buttonTextColorLoading)
                // LOADING is the only status that plays the Lottie animator. By default it does
                // not auto-dismiss, so it stays until another status replaces it.
                showLoadingAnimator(true)
                show(doAutoDismiss ?: autoDismissLoading, doAutoDismissSec)
            }
            SUCCESS -> {
                currentStatus = status
                llRemarkBar?.setBackgroundColor(bgColorSuccess)
                ctvRemarkMessage?.text = message ?: messageSuccess
                ctvRemarkMessage?.setTextColor(messageTextColorSuccess)
                setIconSrc(iconSrc, iconSrcSuccess)
                ivRemarkIcon?.setBackgroundColor(iconBgColorSuccess)
                setButtonText(buttonText, buttonTextSuccess)
                tvRemarkButton?.setTextColor(buttonTextColorSuccess)
                showLoadingAnimator(false)
                show(doAutoDismiss ?: autoDismissSuccess, doAutoDismissSec)
            }
            FAIL -> {
                currentStatus = status
                llRemarkBar?.setBackgroundColor(bgColorFail)
                ctvRemarkMessage?.text = message ?: messageFail
                ctvRemarkMessage?.setTextColor(messageTextColorFail)
                setIconSrc(iconSrc, iconSrcFail)
                ivRemarkIcon?.setBackgroundColor(iconBgColorFail)
                setButtonText(buttonText, buttonTextFail)
                tvRemarkButton?.setTextColor(buttonTextColorFail)
                showLoadingAnimator(false)
                show(doAutoDismiss ?: autoDismissFail, doAutoDismissSec)
            }
            WARNING -> {
                currentStatus = status
                llRemarkBar?.setBackgroundColor(bgColorWarning)
                ctvRemarkMessage?.text = message ?: messageWarning
                ctvRemarkMessage?.setTextColor(messageTextColorWarning)
                setIconSrc(iconSrc, iconSrcWarning)
                ivRemarkIcon?.setBackgroundColor(iconBgColorWarning)
                setButtonText(buttonText, buttonTextWarning)
                tvRemarkButton?.setTextColor(buttonTextColorWarning)
                showLoadingAnimator(false)
                show(doAutoDismiss ?: autoDismissWarning, doAutoDismissSec)
            }
            DISMISS -> {
                // Recorded before dismissing, so a later updateMessage matches no visible status.
                currentStatus = status
                dismiss()
            }
        }
    }

    fun updateMessage(messageType: Int, message: String) {
        // Text changes only while the bar shows that status. Otherwise the new message appears the
        // next time the status is set.
        if (currentStatus == messageType) {
            ctvRemarkMessage?.text = message
        }
    }

    interface CxRemarkBarCallback {
        fun onMessageBarClick()
        fun onButtonClick()
        fun afterMessageShow()
    }

    companion object {

        // remark bar message type
        const val INVISIBLE = 0

        const val NO_INTERNET = 1

        const val LOADING = 2

        const val SUCCESS = 3

        const val FAIL = 4

        const val WARNING = 5

        /**
         * This is the status used by the auto-dismiss timer in run(). It can also be passed to
         * setStatus to dismiss with the out animation.
         */
        const val DISMISS = 6 // do action when runnable

        @Suppress("UNUSED_PARAMETER")
        private fun forwardMessageBarClick(callback: CxRemarkBarCallback?, view: View) {
            // A null callback makes the click a no-op. The clicked view is not passed on.
            callback?.onMessageBarClick()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun forwardButtonClick(callback: CxRemarkBarCallback?, view: View) {
            callback?.onButtonClick()
        }
    }
}
