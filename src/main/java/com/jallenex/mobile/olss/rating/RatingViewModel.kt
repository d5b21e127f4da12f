/*
 * Drives an in-flow star rating prompt through data-bound observable fields. A fetched survey's
 * first two questions fill the title and feedback hint, and the prompt becomes visible. Star taps
 * fill the five star drawables, record a 1-based rating and reveal the submit button, plus the
 * feedback box for ratings of one to three. When the network is up, submitting sends the rating
 * and any feedback as survey answers, resets the close count and shows a thank-you dialog; a
 * main-thread handler later dismisses it by posting an EventBus event. setRloc and
 * setLastUserAction should be called before submitting, or the request carries empty strings.
 */
package com.jallenex.mobile.olss.rating

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ObservableField
import app.booking3.AppPreferences
import app.booking3.AppUtils
import app.error2.AuthHelper
import app.login.SessionStore
import app.stability.StabilityMarkerFirst
import app.stability.StabilityMarkerSecond
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.interfaces.ApiCallback
import com.jallenex.mobile.olss.utils.OlciPreferenceUtils
import com.jallenex.mobile.uicomponent.cxRatingFlow.dataModel.RatingModel
import localization.LocalizedStrings
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import survey.SurveyAnswer
import survey.SurveyModel
import survey.SurveyRequest

class RatingViewModel {

    companion object {

        /**
         * Runs when the thank-you delay expires and posts the same event as the close button.
         */
        private fun dismissAfterDelay(it: RatingViewModel) {
            it.postDismissEvent()
        }

        private fun readRedirectStoreToggle(): Boolean {
            // parseBoolean returns true only for the text "true" in any letter case; any other
            // value, including null, reads as false and keeps the store redirect off.
            return java.lang.Boolean.parseBoolean(LocalizedStrings.getLocalizedString("rating.redirectStoreToggle"))
        }
    }

    /**
     * The close count is reset to this value on submit, whereas onDismissClicked increments it.
     */
    private var resetNumber = 0

    private val unfilled = R.drawable.unfilled_rating_star

    private val filled = R.drawable.filled_rating_star

    /**
     * Auto-dismiss delays in milliseconds: 3 s normally, 10 s when the store redirect button is
     * shown.
     */
    private val dismissWaitingTime = 3000L

    private val redirectStoreDismissWaitingTime = 10000L

    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread; clear() drops its
     * pending task.
     */
    private val dismissHandler = Handler(Looper.getMainLooper())

    val title = ObservableField<String>()
    val feedbackHint = ObservableField<String>()

    /**
     * Holds five entries added in init, indexed 0 to 4 to match the star views' tags; each holds
     * the drawable id to display.
     */
    val starArray = ArrayList<ObservableField<Int>>()
    val feedBackVisibility = ObservableField<Int>()
    val submitBtnVisibility = ObservableField<Int>()
    val dialogVisibility = ObservableField<Int>()
    val submitBtnText = ObservableField<String>()

    val thankYouDialogVisibility = ObservableField<Int>()
    val thankYouDialogRedirectVisibility = ObservableField<Int>()

    private val isThankYouDialogRedirect: ObservableField<Boolean> = ObservableField(false)

    val thankYoutitle = ObservableField<String>()
    val feedBackText = ObservableField<String>()
    private val ratingModel: RatingModel = RatingModel()

    val borderedFeedBackBg = ObservableField<Boolean>()

    /**
     * Read on first access and cached for this instance's lifetime, so later changes to the
     * localized value are not seen.
     */
    val ratingDialogRedirectStoreToggle: Boolean by lazy { readRedirectStoreToggle() }

    val surveyDataHelper = SurveyDataHelper()

    /**
     * Both values are copied into the submit request and stay empty unless their setters are
     * called first.
     */
    private var lastUserAction = ""

    private var rloc = ""

    /**
     * Every star starts unfilled, and the dialogs, feedback box and submit button start hidden;
     * the prompt appears only after loadSurvey succeeds.
     */
    init {
        submitBtnText.set(LocalizedStrings.getLocalizedString("rating.label.flowRatingSubmit"))
        thankYoutitle.set(LocalizedStrings.getLocalizedString("rating.label.flowRatingThankMessage"))
        feedBackText.set("")
        starArray.add(ObservableField(unfilled))
        starArray.add(ObservableField(unfilled))
        starArray.add(ObservableField(unfilled))
        starArray.add(ObservableField(unfilled))
        starArray.add(ObservableField(unfilled))
        feedBackVisibility.set(View.GONE)
        submitBtnVisibility.set(View.GONE)
        dialogVisibility.set(View.GONE)
        thankYouDialogVisibility.set(View.GONE)
        thankYouDialogRedirectVisibility.set(View.GONE)
        borderedFeedBackBg.set(false)
    }

    fun hideDialogs() {
        dialogVisibility.set(View.GONE)
        thankYouDialogVisibility.set(View.GONE)
    }

    /**
     * The screen showing the prompt is going away: the pending thank-you dismiss is dropped and
     * both dialogs are hidden.
     */
    fun clear() {
        dismissHandler.removeCallbacksAndMessages(null)
        hideDialogs()
    }

    fun setLastUserAction(lastUserAction: String) {
        this.lastUserAction = lastUserAction
    }

    fun setRloc(rloc: String) {
        this.rloc = rloc
    }

    fun loadSurvey(surveyName: String) {
        surveyDataHelper.loadSurvey(surveyName, ApiCallback(object : ApiCallback.Listener<SurveyModel>{
            override fun onStart() {

            }

            override fun onSuccess(response: Response<SurveyModel>?) {
                val response = response?.body()!!
                surveyDataHelper.surveyModel = response
                // Question 0 supplies the prompt title and question 1 the feedback hint; getOrNull
                // leaves a field null when the survey has fewer questions.
                title.set(response.questions?.getOrNull(0)?.questionDesc)
                feedbackHint.set(response.questions?.getOrNull(1)?.questionDesc)

                // Only a successful load shows the prompt; the error and failure callbacks are
                // empty, so nothing appears in those cases.
                dialogVisibility.set(View.VISIBLE)
                InFlowRatingHandler.trackRatingPrompt()
            }

            override fun onResponse(response: Response<SurveyModel>?) {

            }

            override fun onApiError(errors: RetrofitErrorModel) {

            }

            override fun onFailure(t: Throwable) {

            }
        }))

    }

    fun showThankYouDialog(context: Context) {
        thankYouDialogVisibility.set(View.VISIBLE)
        // One value decides both the redirect button's visibility and the dismiss delay.
        isThankYouDialogRedirect.set(shouldRedirectToStore(context))
        thankYouDialogRedirectVisibility.set(if (isThankYouDialogRedirect.get() == true) View.VISIBLE else View.GONE)

        // Example: with the toggle on and Play services available, the dismiss event posts after
        // 10000 ms; otherwise it posts after 3000 ms.
        dismissHandler.postDelayed(
            { dismissAfterDelay(this) },
            if (isThankYouDialogRedirect.get() == true) redirectStoreDismissWaitingTime else dismissWaitingTime
        )
    }

    fun onStarClicked(view: View) {
        // The view's tag must be a String holding the 0-based star index; tag "3" gives starNumber
        // 4.
        val starNo = (view.tag as String).toInt()

        ratingModel.starNumber = starNo + 1

        updateStars(starNo)
        updateFeedbackVisibility(starNo)
        showSubmitButton(starNo)

        InFlowRatingHandler.trackStarRating(ratingModel.starNumber)
    }

    fun onSubmitClicked(view: View) {
        // Without a network the tap does nothing: the prompt stays open and no preference changes.
        if (AppUtils.isNetworkAvailable(view.context)) {
            hideKeyboard(view)
            // This is copied before submitSurvey because buildSubmitRequest reads the feedback
            // from ratingModel, not from the bound field.
            ratingModel.feedbackText = feedBackText.get() ?: ""
            submitSurvey(view)

            dialogVisibility.set(View.GONE)
            AppPreferences.setRatingCloseCount(view.context, resetNumber)
            AppPreferences.setRatingLastDisplayDate(view.context, System.currentTimeMillis())
            showThankYouDialog(view.context)

            // The first argument is true when the feedback box is hidden, as for a 4- or 5-star
            // rating; 1 marks a submit, while dismissal passes 0.
            InFlowRatingHandler.trackRatingClick(
                feedBackVisibility.get() == View.GONE,
                1
            )
        }
    }

    fun submitSurvey(view: View) {
        val request = SurveyRequest()

        buildSubmitRequest(request, view)

        // SubmitSurveyCallback ignores every outcome, and the caller shows the thank-you dialog
        // without waiting for this call.
        surveyDataHelper.submitSurvey(request, ApiCallback(
            SubmitSurveyCallback()
        ))
    }

    fun onRateOnStoreClicked(view: View) {
        view.context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(LocalizedStrings.getLocalizedString("common.googlePlayLink"))
            )
        )
        // Posts the dismiss event at once; a thank-you timer already posted stays pending until
        // clear() removes it.
        postDismissEvent()
    }

    /**
     * Example: with stars 0-1 filled, tapping index 3 fills 3, 2, 1 and 0; with all five filled,
     * tapping index 1 clears 2, 3 and 4 and keeps 0-1.
     */
    fun updateStars(starNo: Int) {
        // An unfilled star fills itself and every star below it; otherwise the stars above it are cleared
        if (starArray.getOrNull(starNo)?.get() == unfilled) {
            for (i in starNo downTo 0) {
                starArray.getOrNull(i)?.set(filled)
            }
        } else {
            // The bound 5 matches the five entries added in init.
            for (i in starNo + 1 until 5) {
                starArray.getOrNull(i)?.set(unfilled)
            }
        }
    }

    fun showSubmitButton(starNo: Int) {
        // Any star tap reveals the button, and no method here hides it again.
        submitBtnVisibility.set(View.VISIBLE)
    }

    fun updateFeedbackVisibility(starNo: Int) {
        // Indexes 0 to 2 are ratings of 1 to 3 stars, the same range buildSubmitRequest uses to
        // attach feedback.
        if (starNo in 0..2) {
            feedBackVisibility.set(View.VISIBLE)
        } else {
            // bigger rating no feedback needed
            feedBackVisibility.set(View.GONE)
        }
    }

    fun shouldRedirectToStore(context: Context): Boolean {
        // The store redirect needs both the localized toggle and Play services to be available.
        return ratingDialogRedirectStoreToggle && AuthHelper.getInstance().isPlayServicesAvailable(context)
    }

    fun onDismissClicked(view: View) {
        hideKeyboard(view)
        // Posts StabilityMarkerFirst rather than the event used by close and the thank-you timer,
        // then counts the dismissal and stamps the display time.
        postRatingPromptEvent()
        val ratingCloseCount = AppPreferences.getRatingCloseCount(view.context)
        AppPreferences.setRatingCloseCount(view.context, ratingCloseCount + 1)
        AppPreferences.setRatingLastDisplayDate(view.context, System.currentTimeMillis())

        InFlowRatingHandler.trackRatingClick(
            feedBackVisibility.get() == View.GONE,
            0
        )
    }

    fun hideKeyboard(view: View) {
        val imm = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun postRatingPromptEvent() {
        EventBus.getDefault().post(StabilityMarkerFirst())
    }

    fun postDismissEvent() {
        EventBus.getDefault().post(StabilityMarkerSecond())
    }

    fun onCloseClicked(view: View) {
        postDismissEvent()
    }

    fun buildSubmitRequest(submitSurveyRequestBody: SurveyRequest, view: View) {
        // The loaded survey's name selects the page label below; if no survey is loaded, the
        // fields taken from it become empty strings and no page is set.
        val touchpoint = surveyDataHelper.surveyModel?.surveyName
        submitSurveyRequestBody.sessionToken = surveyDataHelper.surveyModel?.sessionToken ?: ""
        submitSurveyRequestBody.surveyName = surveyDataHelper.surveyModel?.surveyName ?: ""
        submitSurveyRequestBody.rloc = rloc
        if (SessionStore.isLoggedIn(view.context) && SessionStore.isMember(view.context)) {
            submitSurveyRequestBody.memberId = SessionStore.getMemberId(view.context)
            val model =
                OlciPreferenceUtils.getMemberAccountDetail(view.context)
            submitSurveyRequestBody.memberTier = model?.profile?.customerRecord?.tierCode.toString()
        }
        val surveyItemArray = ArrayList<SurveyAnswer>()
        val surveyItem = SurveyAnswer()
        surveyItem.questionCode =
            surveyDataHelper.surveyModel?.questions?.getOrNull(0)?.questionCode ?: ""
        surveyItem.optionCode = ""
        // Example: a 4-star rating is sent as "4 star" under question 0's code.
        surveyItem.userInput = "${ratingModel.starNumber} star"
        surveyItemArray.add(surveyItem)

        // Feedback is attached only for 1-3 stars and only when non-empty, so text left over after
        // raising the rating to 4 or 5 is dropped.
        if (ratingModel.starNumber in 1..3) {
            if (ratingModel.feedbackText.isNotEmpty()) {
                val feedbackSurveyItem = SurveyAnswer()
                feedbackSurveyItem.questionCode =
                    surveyDataHelper.surveyModel?.questions?.getOrNull(1)?.questionCode ?: ""
                feedbackSurveyItem.optionCode = ""
                feedbackSurveyItem.userInput = ratingModel.feedbackText
                surveyItemArray.add(feedbackSurveyItem)
            }
        }
        submitSurveyRequestBody.questionResponse = surveyItemArray
        // The survey names come from localized strings; a name matching none of the three leaves
        // page and lastUserAction unset.
        when {
            (touchpoint == LocalizedStrings.getLocalizedString("rating.label.bookingFlowSurveyName")) -> {
                submitSurveyRequestBody.page = "Booking Confirmation"
                submitSurveyRequestBody.lastUserAction = lastUserAction
            }
            (touchpoint == LocalizedStrings.getLocalizedString("rating.label.checkinFlowSurveyName")) -> {
                // The check-in survey splits on this exact action text; any other value, including
                // an empty one, is reported as check-in.
                if (lastUserAction == "Get Boarding Pass"){
                    submitSurveyRequestBody.page = "Boarding Pass Confirmation"
                    submitSurveyRequestBody.lastUserAction = lastUserAction
                }else{
                    submitSurveyRequestBody.page = "Check In Confirmation"
                    submitSurveyRequestBody.lastUserAction = lastUserAction
                }
            }
            (touchpoint == LocalizedStrings.getLocalizedString("rating.label.mmbFlowSurveyName")) -> {
                submitSurveyRequestBody.page = "MMB Hub"
                submitSurveyRequestBody.lastUserAction = lastUserAction
            }
        }
    }
}
