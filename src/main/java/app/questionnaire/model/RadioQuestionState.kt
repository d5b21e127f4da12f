/*
 * Holds the state of one yes/no radio question for data binding. It keeps two flags that are never
 * both true and a missing-answer error. The select handlers set one flag and clear the other, and
 * validate reports whether either flag is set while showing or hiding the error.
 */
package app.questionnaire.model

import android.view.View
import androidx.databinding.ObservableField
import localization.LocalizedStrings

class RadioQuestionState(val message: String?) {
    /**
     * Both flags start false, meaning unanswered; after either handler runs, exactly one of them
     * is true.
     */
    val isYes = ObservableField<Boolean>()
    val isNo = ObservableField<Boolean>()

    val yesTitle = ObservableField(LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationAnswerYes.new"))
    val noTitle = ObservableField(LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationAnswerNo.new"))
    val errorMsg =  ObservableField(LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationMissingAnswer"))
    val errorMsgVisibility = ObservableField(View.GONE)

    val isRadioExistError = ObservableField<Boolean>()

    init {
        isYes.set(false)
        isNo.set(false)
        isRadioExistError.set(false)
    }

    fun onNoSelected(v: View){
        isYes.set(false)
        isNo.set(true)
    }

    fun onYesSelected(v: View){
        isYes.set(true)
        isNo.set(false)
    }

    /**
     * Example: a fresh state returns false and shows the error; after onYesSelected it returns
     * true and hides it.
     */
    fun validate(): Boolean {
        if(isYes.get() == false && isNo.get() == false){
            errorMsgVisibility.set(View.VISIBLE)
            isRadioExistError.set(true)
            return false
        }

        errorMsgVisibility.set(View.GONE)
        isRadioExistError.set(false)
        return true
    }
}
