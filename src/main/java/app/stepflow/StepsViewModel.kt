/*
 * Walks a list of FirstEnablementSection entries, keeping the position in currentStep. setSections
 * starts the walk at the first section, and advanceStep moves forward one section at a time,
 * navigating to a FirstEnablementFlow for each.
 */
package app.stepflow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.flow3.FirstEnablementFlow
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel

class StepsViewModel(application: Application) : FlowViewModel(application) {

    private val totalSteps = MutableLiveData(0)
    override val currentStep = MutableLiveData(0)

    private var sections = listOf<FirstEnablementFlow.FirstEnablementSection>()

    @get:JvmName("getIsFinishSettings")
    val isFinishSettings = MutableLiveData(false)

    @get:JvmName("getIsBackToMMB")
    var isBackToMMB = false

    val positiveText = MutableLiveData("")
    val negativeText = MutableLiveData("")

    fun stepIndex(): MutableLiveData<Int> = currentStep

    fun setSections(sections: List<FirstEnablementFlow.FirstEnablementSection>) {
        // An empty list is ignored and any previous sections remain. Otherwise the index resets to
        // 0 and the first section becomes nextDestination.
        sections.getOrNull(0)?.let {
            this.sections = sections
            totalSteps.setValue(sections.size)
            stepIndex().setValue(0)
            nextDestination.setValue(FirstEnablementFlow(it))
        }
    }

    fun getCurrentSection(): FirstEnablementFlow.FirstEnablementSection? {
        if (sections.isEmpty()) return null
        // The !! relies on currentStep never holding null; it starts at 0 and is only ever set to
        // Int values here.
        return sections.getOrNull(stepIndex().getValue()!!)
    }

    /**
     * Returns true when no further section exists and false after moving ahead. With three
     * sections, index 1 moves to 2 and returns false, while index 2 returns true.
     */
    fun advanceStep(): Boolean {
        if (stepIndex().getValue()!! < sections.size - 1)
            if (sections.size< 2) return true else {
                stepIndex().setValue(stepIndex().getValue()!! + 1)
                getCurrentSection()?.let { navigateTo(FirstEnablementFlow(it)) }
                return false
            }
        else return true
    }


}
