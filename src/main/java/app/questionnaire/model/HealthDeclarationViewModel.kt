/*
 * Backs a two-page health declaration sheet through data binding: a question page with a consent
 * checkbox, and a blocked page that replaces it. Every label and message is read once from
 * LocalizedStrings when the model is created, and the checkbox listener keeps isChecked in step
 * with the widget. onActionClicked runs validateAnswers, which combines the adapter's answer check
 * with the checkbox state, and only on success calls onProceedClicked. That call either fires the
 * success callback and dismisses the sheet through the helper, or swaps to the blocked page. Call
 * setAdapter, setHealthDeclarationCallback and setHelper before the action button is used, because
 * without an adapter the sheet can never be passed.
 */
package app.questionnaire.model

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import com.jallenex.mobile.olss.healthQuestionnaire.helper.HealthDeclarationSheetHelper
import app.callback.SuccessCallback
import app.questionnaire.HealthQuestionnaireAdapter
import app.booking3.AppUtils
import localization.LocalizedStrings

class HealthDeclarationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Source of the per-answer validation and the none-selected check; while null, validateAnswers
     * yields null or false and canProceed yields false.
     */
    private var adapter : HealthQuestionnaireAdapter? = null
    private var healthDeclarationCallback : SuccessCallback? = null
    /**
     * A default instance is kept so dismissSheet always has a receiver; setHelper replaces it.
     */
    private var helper : HealthDeclarationSheetHelper = HealthDeclarationSheetHelper()
    val hqTitle = ObservableField(LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationTitle"))
    val hqReminder = ObservableField(LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationDescription"))
    val hqTnc = ObservableField(LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationCheckboxMessage"))
    val proceedCtaBtnText = ObservableField(LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationProceedButton"))
    val blockCtaBtnText = ObservableField(LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationBlockedButtonTitle"))
    /**
     * Set once in init and not changed afterwards.
     */
    val questionList : ObservableField<List<String>> = ObservableField()
    private val validateTrigger= MediatorLiveData<Int>()

    /**
     * Consent state, written only through checkboxOnChangeListener; init sets it to false, so an
     * untouched box fails validation.
     */
    private val isChecked = ObservableField<Boolean>()
    val hqTncErrorMsg = ObservableField(LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationEmptyCheckbox"))

    val tncErrorMsgVisibility = ObservableField(View.INVISIBLE)
    /**
     * Starts at 0; validateAnswers sets it to 1 when the box is unchecked.
     */
    val checkBoxState = ObservableField(0);

    val pageTitle = ObservableField(LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationBlockedTitle"))
    val pageBody = ObservableField(LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationBlockedDetails"))

    /**
     * The first page starts visible and the blocked page starts invisible; only onProceedClicked
     * swaps them.
     */
    val firstPageVisibility = ObservableField(View.VISIBLE)
    val secPageVisibility = ObservableField(View.INVISIBLE)

    val checkboxOnChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(buttonView, isChecked) }

    private val covidUrl = LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationBlockedButtonUrl")

    init {
        // Labels are copied in entry order; with no entries the list is empty.
        val questionAosList = ArrayList<String>()
        val questions = LocalizedStrings.getEntries("olci.healthDeclaration.questionsListSelectorAOS")
        questions.forEach {
            questionAosList.add(it.label)
        }
        questionList.set(questionAosList)
        isChecked.set(false)
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        this.isChecked.set(isChecked);
    }

    fun openCovidUrl(view: View){
        // The stored path is resolved against a fixed host by AppUtils.resolveUrl and opened with
        // ACTION_VIEW from the view's context.
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.resolveUrl("www.airline.example", covidUrl))))
    }

    fun onProceedClicked(view: View?) {
        // Proceeds only when the adapter reports isNoneSelected. For example, with any answer
        // selected the sheet switches to the blocked page instead of calling back.
        if(canProceed()) {
            healthDeclarationCallback?.onSuccess()
            helper.dismissSheet()
        }else{
            // Switch to the blocked page
            firstPageVisibility.set(View.GONE)
            // GONE rather than INVISIBLE, so the hidden first page takes no layout space.
            secPageVisibility.set(View.VISIBLE)
        }
    }

    fun canProceed(): Boolean {
        return adapter != null && adapter!!.isNoneSelected()
    }

    fun onActionClicked(view: View): Boolean {
        val areAnswersValid = validateAnswers()

        // A null result (no adapter, box ticked) counts as not valid, so nothing happens.
        if(areAnswersValid != null && areAnswersValid)
            onProceedClicked(view)

        // True only when onProceedClicked was reached.
        return (areAnswersValid == true)
    }

    fun setAdapter(adapter: HealthQuestionnaireAdapter?) {
        this.adapter = adapter
    }

    fun setHealthDeclarationCallback(healthDeclarationCallback: SuccessCallback?) {
        this.healthDeclarationCallback = healthDeclarationCallback
    }


    fun setHelper(helper: HealthDeclarationSheetHelper) {
        this.helper = helper
    }

    fun validateAnswers(): Boolean? {
        // Starts from the adapter's verdict, or null when no adapter is set.
        var areAnswersReadyToGo = adapter?.areAllAnswersValid()

        // A null checkbox state counts as unchecked, and an unchecked box overrides the answers.
        // Example: all answers valid with the box unchecked returns false and shows the error.
        if(!(isChecked.get() ?: false)){
            tncErrorMsgVisibility.set(View.VISIBLE)
            checkBoxState.set(1)
            areAnswersReadyToGo = false
        }else{
            tncErrorMsgVisibility.set(View.GONE)
        }

        return areAnswersReadyToGo
    }
}
