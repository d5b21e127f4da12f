/*
 * A five-star rating view that inflates its layout through data binding and lets each star tap
 * drive the rest of the flow. A tap updates starArray and ratingModel.starNumber and reveals the
 * submit button, then either fades in the reason radio group (stars 1–3) or fades it out (stars
 * 4–5). Choosing a reason stores 1, 2 or 3 in ratingModel.optionalDetailReason, and only reason 3
 * shows the comment field, whose text watcher checks its length against maxInputCharacter and
 * locks submit while it is over. The handlers share the showCharacterWarningMessage flag, so the
 * warning and the lock come back whenever the comment field reappears. Submit and the store button
 * only forward to listeners set by the host, and the texts come from XML attributes or the public
 * setters, which need init to have run.
 */
package com.jallenex.mobile.uicomponent.cxRatingFlow

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CXCtaRadioButton
import com.jallenex.mobile.uicomponent.CXRadioGroup
import com.jallenex.mobile.uicomponent.CustomEditText
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.cxRatingFlow.dataModel.RatingModel
import com.jallenex.mobile.uicomponent.databinding.CxRatingFlowBinding
import com.jallenex.mobile.uicomponent.utility.ConvertSpecialIconUtils

class CxRatingFlow : LinearLayout, LifecycleObserver {

    // region public interface fun
    interface OnRedirectToStoreBtnClickListener {
        /**
         * Called from the store button's click with no arguments; what redirecting means is left
         * to the host.
         */
        fun onRedirectBtnClicked()
    }

    interface OnSubmitBtnClickedListener {
        fun onSubmitBtnClicked()
    }

    interface BeforeSubmitBtnClickListener {
        /**
         * Returning false stops the submit callback from firing.
         */
        fun beforeSubmitBtnClick(): Boolean
    }

    /**
     * Holds the result: starNumber (1–5) from star taps and optionalDetailReason (1–3) from the
     * radio group, read by callers through this public instance.
     */
    val ratingModel = RatingModel()
    // endregion

    // region private variables
        @SuppressLint("KotlinListGet")
        private fun setStarIcon() {
        // Copies the five drawable ids in starArray onto the star views in order; it runs after
        // changeStarIcon so the views match the updated array.
        mBinding.ratingDialogStar1.setImageResource(starArray[0])
        mBinding.ratingDialogStar2.setImageResource(starArray[1])
        mBinding.ratingDialogStar3.setImageResource(starArray[2])
        mBinding.ratingDialogStar4.setImageResource(starArray[3])
        mBinding.ratingDialogStar5.setImageResource(starArray[4])
    }

        // Fills the clicked star and all stars before it, or clears all stars after it
        @SuppressLint("KotlinListGet")
        private fun changeStarIcon(starNo: Int) {
        // Example from three filled stars (indices 0–2): tapping star 5 (index 4, unfilled) fills
        // indices 4 down to 0, and tapping star 2 (index 1, filled) clears indices 2 to 4, leaving
        // two filled. A tapped star that is already filled stays filled, and a starNo outside 0–4
        // throws an index error.
        if (starArray[starNo] == unfilled) {
            for (i in starNo downTo 0) {
                starArray[i] = filled
            }
        } else {
            for (i in starNo + 1..4) {
                starArray[i] = unfilled
            }
        }
    }


    /**
     * Drawable resource ids; starArray stores one of these two per star, and the equality check in
     * changeStarIcon depends on them being different.
     */
    val unfilled = R.drawable.unfilled_rating_star
    val filled = R.drawable.filled_rating_star
    /**
     * Assigned in init, which every constructor calls first; methods that use it directly, such as
     * the button text setters, throw if called before that.
     */
    private lateinit var mBinding: CxRatingFlowBinding
    /**
     * Zero-based index of the last tapped star, parsed from the view tag; the fade-out end
     * callback reads it later to decide whether to hide the radio group.
     */
    var starIndex: Int = 0
    /**
     * Holds exactly five entries after init, with index 0 for the first star.
     */
    private val starArray: ArrayList<Int> = ArrayList()
    // region rating dialog
    var mLayoutRatingDialog: LinearLayout? = null
    /**
     * These public fields point to views from mBinding after init and are null before it; the
     * setters below reach them through safe calls.
     */
    var mLayoutRatingBar: LinearLayout? = null
    var mRatingStar1: ImageView? = null
    var mRatingStar2: ImageView? = null
    var mRatingStar3: ImageView? = null
    var mRatingStar4: ImageView? = null
    var mRatingStar5: ImageView? = null
    var mBtnRatingSubmitBtn: CXCtaButton? = null
    // endregion

    // region rating radio group
    var mCtvTellMoreDetailText: CustomTextView? = null
    var mRatingRadioGroup: CXRadioGroup? = null
    var mRadioBtn1: CXCtaRadioButton? = null
    var mRadioBtn2: CXCtaRadioButton? = null
    var mRadioBtn3: CXCtaRadioButton? = null
    var mCetRatingInputEditText: CustomEditText? = null
    // endregion

    // region word limit reminders
    var mLayoutWordLimitReminders: LinearLayout? = null
    var mCtvWordLimitReminders: CustomTextView? = null
    /**
     * Length limit for the comment text; with the default of 0, any non-empty comment counts as
     * over the limit until a caller sets a value.
     */
    var maxInputCharacter = 0
    // endregion

    // region thank you dialog
    var mLayoutThankYouDialog: RelativeLayout? = null
    var mCtvThankYouTitle: CustomTextView? = null
    var mCxCtaBtnRedirectToAppStore: CXCtaButton? = null
    // endregion

    var onSubmitBtnClickedListener: OnSubmitBtnClickedListener? = null
    var onRedirectToStoreBtnClickListener: OnRedirectToStoreBtnClickListener? = null
    var beforeSubmitBtnClickListener: BeforeSubmitBtnClickListener? = null

    /**
     * Records whether the last text change went over the limit, so the warning and submit lock can
     * be restored when the comment field is shown again after being hidden.
     */
    var showCharacterWarningMessage = false
    // endregion

    // region public interface fun
    fun showSubmitBtnLoading() {
        // Switches the submit button to its loading animation, and showSubmitBtn switches it back.
        // Both go through mBinding, so they need init to have run.
        CXCtaButton.setShowAnimation(mBinding.btnRatingDialogConfirm, true)
    }

    fun showSubmitBtn() {
        CXCtaButton.setShowAnimation(mBinding.btnRatingDialogConfirm, false)
    }

    fun setRatingDetailTitle(title: String?) {
        mCtvTellMoreDetailText?.setTextAndConvertAmIcon(title)
    }

    fun setRatingDetailRadioText1(title: String?) {
        // A null title is ignored, so a missing XML attribute keeps whatever text the layout
        // already has.
        title?.let { mRadioBtn1?.setText(title) }
    }

    fun setRatingDetailRadioText2(title: String?) {
        title?.let { mRadioBtn2?.setText(title) }
    }

    fun setRatingDetailRadioText3(title: String?) {
        title?.let { mRadioBtn3?.setText(title) }
    }

    fun setRatingInputHint(hint: String?) {
        mCetRatingInputEditText?.let {
            var convertedHint: CharSequence? = hint
            // Only hints containing a special icon marker are converted; other hints are set as
            // they are, and a null hint leaves the field without a hint.
            if (ConvertSpecialIconUtils.containsAny(hint)) {
                convertedHint = ConvertSpecialIconUtils.convertAmIcon(context, hint ?: "")
            }
            it.hint = convertedHint
        }
    }

    fun setRatingWordLimitWarning(text: String?) {
        mCtvWordLimitReminders?.setTextAndConvertAmIcon(text)
    }

    fun setThankYouTitle(title: String?) {
        mCtvThankYouTitle?.let {
            // Set as HTML link text rather than plain text.
            TextBinder.setHtmlLinkText(it, title)
        }
    }

    fun setThankYouRateBtnText(text: String?) {
        CXCtaButton.setText(mBinding.btnRedirectAppStore, text)
    }

    fun setRatingSubmitBtnText(text: String?) {
        CXCtaButton.setText(mBinding.btnRatingDialogConfirm, text)
    }

    // endregion

    // region inner class
    inner class GroupFieldTextWatcher : TextWatcher {
        override fun afterTextChanged(content: Editable) {
            // Runs after every edit, including ones made in code. Example: with maxInputCharacter
            // 200, a 201-character comment shows the warning and the red border; deleting one
            // character restores the normal border and enables submit.
            if (content.length > maxInputCharacter) {
                mLayoutWordLimitReminders?.visibility = VISIBLE
                showCharacterWarningMessage = true
                mCetRatingInputEditText?.setBackgroundResource(R.drawable.rating_dialog_edittext_red_border_bg)
                // Submit stays disabled while the text is too long. Only shortening the text,
                // picking reason 1 or 2, or picking 4 or 5 stars enables it again.
                mBtnRatingSubmitBtn?.isEnabled = false
            } else {
                showCharacterWarningMessage = false
                mLayoutWordLimitReminders?.visibility = GONE
                mCetRatingInputEditText?.setBackgroundResource(R.drawable.rating_dialog_edittext_bg)
                mBtnRatingSubmitBtn?.isEnabled = true
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    // endregion

    // region private fun
    private fun init(context: Context) {
        // With attachToRoot set to true, the inflated layout is added as this LinearLayout's
        // children, so no separate addView is needed.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.cx_rating_flow,
            this,
            true
        )
        // set the UI component
        mLayoutRatingDialog = mBinding.ratingDialog
        mLayoutRatingBar = mBinding.ratingBar
        mRatingStar1 = mBinding.ratingDialogStar1
        mRatingStar2 = mBinding.ratingDialogStar2
        mRatingStar3 = mBinding.ratingDialogStar3
        mRatingStar4 = mBinding.ratingDialogStar4
        mRatingStar5 = mBinding.ratingDialogStar5
        mLayoutThankYouDialog = mBinding.thankYouDialog
        mCtvTellMoreDetailText = mBinding.tvTellMoreDetail
        mRatingRadioGroup = mBinding.ratingRadioGroup
        mRadioBtn1 = mBinding.radioBtn1
        mRadioBtn2 = mBinding.radioBtn2
        mRadioBtn3 = mBinding.radioBtn3
        mCetRatingInputEditText = mBinding.dialogComment
        // The watcher reads maxInputCharacter on each change, so a limit set later takes effect on
        // the next edit.
        mCetRatingInputEditText?.addTextChangedListener(GroupFieldTextWatcher())
        mLayoutWordLimitReminders = mBinding.llInputOversizeHint
        mCtvWordLimitReminders = mBinding.tvInputOversizeHint
        mCtvThankYouTitle = mBinding.thankYouTitle
        mBtnRatingSubmitBtn = mBinding.btnRatingDialogConfirm
        mCxCtaBtnRedirectToAppStore = mBinding.btnRedirectAppStore
        // set the variables
        starArray.add(unfilled)
        starArray.add(unfilled)
        starArray.add(unfilled)
        starArray.add(unfilled)
        starArray.add(unfilled)

        // dynamically disallow the parent view from intercepting the comment edittext field
        mCetRatingInputEditText?.setOnTouchListener { view, event -> onCommentTouched(view, event) }

        // set the listener for each component
        mBinding.ratingDialogStar1.setOnClickListener {
            onStar1Clicked(it)
        }
        mBinding.ratingDialogStar2.setOnClickListener {
            onStar2Clicked(it)
        }
        mBinding.ratingDialogStar3.setOnClickListener {
            onStar3Clicked(it)
        }
        mBinding.ratingDialogStar4.setOnClickListener {
            onStar4Clicked(it)
        }
        mBinding.ratingDialogStar5.setOnClickListener {
            onStar5Clicked(it)
        }

        mBtnRatingSubmitBtn?.setOnClickListener {
            onSubmitClicked(it)
        }

        mCxCtaBtnRedirectToAppStore?.setOnClickListener {
            onRedirectClicked(it)
        }

        // This listener checks which radio button is selected: options 1 and 2 hide the comment field,
        // option 3 shows it, together with the "char limit warning" if the limit is already exceeded
        mBinding.ratingRadioGroup.setOnCheckChangedListener(object :
            CXRadioGroup.OnCheckChangedListener {
            // Any id other than radioBtn1 or radioBtn2 is treated as reason 3.
            override fun onCheckChanged(cxRadioGroup: CXRadioGroup, checkedId: Int) {

                // region update the words limitation information and edit text display
                if (checkedId == R.id.radioBtn1) {
                    mLayoutWordLimitReminders?.visibility = GONE
                    // rootView only supplies a window token for hiding the keyboard.
                    hideEditTextAndKeyboard(rootView)
                    mBtnRatingSubmitBtn?.isEnabled = true
                    ratingModel.optionalDetailReason = 1
                } else if (checkedId == R.id.radioBtn2) {
                    mLayoutWordLimitReminders?.visibility = GONE
                    hideEditTextAndKeyboard(rootView)
                    mBtnRatingSubmitBtn?.isEnabled = true
                    ratingModel.optionalDetailReason = 2
                } else {
                    // Reasons 1 and 2 had enabled submit, so going back to reason 3 reapplies the
                    // lock if the comment was left over the limit.
                    if (showCharacterWarningMessage) {
                        mLayoutWordLimitReminders?.visibility = VISIBLE
                        mBtnRatingSubmitBtn?.isEnabled = false
                    }
                    mCetRatingInputEditText?.visibility = VISIBLE
                    ratingModel.optionalDetailReason = 3
                }

                // endregion
            }
        })
    }


    // when the user touches the comment field of the third reason, this fun dynamically blocks the parent view from intercepting the touch event
    @SuppressLint("ClickableViewAccessibility")
    private fun onCommentTouched(view: View, event: MotionEvent): Boolean {
        // The parent stops intercepting only when the comment has more lines than maxLines, so a
        // short comment still lets the parent scroll.
        if (
            view.id == R.id.dialog_comment &&
            canVerticalScrollable(mCetRatingInputEditText)
        ) {
            // Requested on every touch event while the field is scrollable, so a DOWN followed by
            // MOVE keeps the parent from taking over the drag.
            view.parent.requestDisallowInterceptTouchEvent(true)
            // let the parent view intercept touch events again once the touch ends
            when (event.action) {
                (MotionEvent.ACTION_UP) -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returning false leaves the event to the EditText itself, so cursor placement and its own
        // scrolling still work.
        return false
    }

    /**
     * Stars 1 to 3 share this path: they update the stars and the model, then reveal the reason
     * group, and leave submit's enabled state to showRadioBtnAndEditText.
     */
    private fun onStar1Clicked(it: View) {
        starClicked(it)
        showRadioBtnAndEditText(it)
    }

    private fun onStar2Clicked(it: View) {
        starClicked(it)
        showRadioBtnAndEditText(it)
    }

    private fun onStar5Clicked(it: View) {
        starClicked(it)
        hideRadioBtnAndEditText(it)
        // Stars 4 and 5 hide the comment field, so any over-limit lock on submit is lifted here.
        // Stars 1–3 restore the lock when the warning is shown again.
        mBtnRatingSubmitBtn?.isEnabled = true
    }

    private fun onStar4Clicked(it: View) {
        starClicked(it)
        hideRadioBtnAndEditText(it)
        mBtnRatingSubmitBtn?.isEnabled = true
    }

    private fun onStar3Clicked(it: View) {
        starClicked(it)
        showRadioBtnAndEditText(it)
    }

    private fun onRedirectClicked(it: View) {
        onRedirectToStoreBtnClickListener?.onRedirectBtnClicked()
    }

    private fun onSubmitClicked(it: View) {
        // With no gate set, the safe call gives null rather than true, so a tap on submit then
        // does nothing.
        if (beforeSubmitBtnClickListener?.beforeSubmitBtnClick() == true) {
            onSubmitBtnClickedListener?.onSubmitBtnClicked()
        }
    }

    // Hide the detail title, the reason radio buttons and the edit text layout, e.g. for a 4 or 5 star rating
    private fun hideRadioBtnAndEditText(view: View) {
        // Hiding happens in two steps: the title, comment field and warning disappear at once,
        // while the radio group fades from alpha 1 to 0 over 500 ms and is set GONE only at the
        // end.
        mCtvTellMoreDetailText?.visibility = GONE
        val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            mRatingRadioGroup,
            View.ALPHA,
            1f,
            0f
        )

        val animatorSet = AnimatorSet()
        animatorSet.play(alphaAnimator)
        animatorSet.duration = 500
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The group becomes GONE once the 500 ms fade ends, and nothing restores
                // it until showRadioBtnAndEditText runs.
                if (starIndex >= 3) {
                    mRatingRadioGroup?.visibility = GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
            }
        })

        animatorSet.start()
        mCetRatingInputEditText?.visibility = GONE
        mLayoutWordLimitReminders?.visibility = GONE
        dismissKeyboard(view)
    }

    private fun showRadioBtnAndEditText(view: View) {
        mCtvTellMoreDetailText?.visibility = VISIBLE
        val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            mRatingRadioGroup,
            View.ALPHA,
            0f,
            1f
        )

        val animatorSet = AnimatorSet()
        animatorSet.play(alphaAnimator)
        animatorSet.duration = 500
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                // The group may be GONE after an earlier fade-out, so it is made visible as its
                // alpha starts rising from 0.
                mRatingRadioGroup?.visibility = VISIBLE

            }
        })

        animatorSet.start()

        // The comment field comes back only if reason 3 was the last choice; with reason 1, 2 or
        // none it stays hidden.
        if (ratingModel.optionalDetailReason == 3) {
            mCetRatingInputEditText?.visibility = VISIBLE
        }


        // Star 4 or 5 had enabled submit and hidden the warning, so the over-limit state saved by
        // the watcher is applied again here.
        if (ratingModel.optionalDetailReason == 3 && showCharacterWarningMessage) {
            mLayoutWordLimitReminders?.visibility = VISIBLE
            mBtnRatingSubmitBtn?.isEnabled = false
        }
        dismissKeyboard(view)
    }

    private fun hideEditTextAndKeyboard(view: View) {
        mCetRatingInputEditText?.visibility = GONE
        dismissKeyboard(view)
    }

    private fun dismissKeyboard(view: View) {
        // Any view attached to the window works, since only its window token is used; if the
        // service is missing, nothing is hidden.
        val im = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        im?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun starClicked(view: View) {
        whenStarClicked(view)
        setStarIcon()
        // Submit appears on the first star tap, and no code in this class hides it again.
        mBtnRatingSubmitBtn?.visibility = VISIBLE
    }

    private fun whenStarClicked(view: View) {
        // The tag must be a String holding an index from 0 to 4. A tag that is not a String throws
        // ClassCastException, non-numeric text throws NumberFormatException, and any other number
        // indexes starArray out of range.
        starIndex = Integer.parseInt(view.tag as String)
        // The model counts from 1: a tag of 2 gives starIndex 2 and starNumber 3.
        ratingModel.starNumber = starIndex + 1
        changeStarIcon(starIndex)
    }

    // the comment field only needs to scroll when its text has more lines than it can show
    private fun canVerticalScrollable(editText: CustomEditText?): Boolean {
        // Example: with maxLines 4, six lines of text give true; a null field gives false.
        return (editText != null && editText.lineCount > editText.maxLines)
    }

    private fun initAttribute(context: Context, attrs: AttributeSet) {
        // Runs after init, because the setters write through the views and the mBinding assigned
        // there.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CxRatingFlow, 0, 0)
        setRatingDetailTitle(ta.getString(R.styleable.CxRatingFlow_ratingDetailTitle))
        setRatingDetailRadioText1(ta.getString(R.styleable.CxRatingFlow_ratingDetailRadioText1))
        setRatingDetailRadioText2(ta.getString(R.styleable.CxRatingFlow_ratingDetailRadioText2))
        setRatingDetailRadioText3(ta.getString(R.styleable.CxRatingFlow_ratingDetailRadioText3))
        setRatingInputHint(ta.getString(R.styleable.CxRatingFlow_ratingInputHint))
        setRatingWordLimitWarning(ta.getString(R.styleable.CxRatingFlow_ratingWordLimitWarning))
        setRatingSubmitBtnText(ta.getString(R.styleable.CxRatingFlow_ratingSubmitBtnText))
        setThankYouTitle(ta.getString(R.styleable.CxRatingFlow_thankYouTitle))
        setThankYouRateBtnText(ta.getString(R.styleable.CxRatingFlow_thankYouRateBtnText))
        // Returns the TypedArray to the framework once every string has been applied.
        ta.recycle()
    }

    // endregion

    // region constructors
    constructor(context: Context) : super(context) {
        // Instances created in code get no XML attributes, so their texts must come from the
        // setters.
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
        initAttribute(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
        initAttribute(context, attrs)
    }
    // endregion

}
