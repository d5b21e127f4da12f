/*
 * Shows a list of question strings in a RecyclerView, with each row data-bound to a
 * RadioQuestionState. These states are kept in a list parallel to the questions. Callers replace
 * the content with setItems and then query the states: isNoneSelected is true when no state has
 * isNo set to true, and areAllAnswersValid runs every state's validation. Each new row widens the
 * hit areas of its hqYes and hqNo buttons after layout, through a touch delegate on their parent.
 */
package app.questionnaire

import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.questionnaire.model.RadioQuestionState
import app.ui.touch.EnlargedTouchDelegate
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.HqQuestionBinding

/**
 * Each question gets one RadioQuestionState when setItems is called, and rows reuse it on every
 * bind.
 */
class HealthQuestionnaireAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index i here belongs to index i of viewModelSet; setItems rebuilds both lists together, so
     * they always have the same length.
     */
    private val dataSet = ArrayList<String>()
    private val viewModelSet = ArrayList<RadioQuestionState>()

    override fun getItemCount(): Int {
        return dataSet.size
    }

    fun isNoneSelected(): Boolean {
        // all() on an empty list is true, so an adapter with no questions reports none selected.
        return viewModelSet.all { viewModel -> viewModel.isNo.get() != true }
    }

    fun setItems(questions: List<String>) {
        // The old size is captured before clearing, so the removal notice covers the rows that
        // were actually shown.
        val dataSetSize = dataSet.size
        dataSet.clear()
        dataSet.addAll(questions)
        viewModelSet.clear()
        // Fresh states are built on every call, so earlier answers are dropped.
        viewModelSet.addAll(questions.map { RadioQuestionState(it) })
        // A remove followed by an insert handles a changed count; for example, 3 old questions and
        // 5 new ones give remove(0,3) then insert(0,5).
        notifyItemRangeRemoved(0, dataSetSize)
        notifyItemRangeInserted(0, questions.size)
    }

    fun areAllAnswersValid(): Boolean {
        // every answer is validated, not only up to the first invalid one
        return viewModelSet.map { it.validate() }.all { it }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: HqQuestionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_health_questionnaire_question, parent, false
        )
        // The delegate goes on hqYes's parent, which assumes hqNo sits in the same container.
        val container = binding.hqYes.parent as View
        // widen the radio buttons' touch areas once the row is laid out
        container.post {
            applyExpandedTouchAreas(binding, container)
        }
        return QuestionViewHolder(binding)
    }

    companion object {
        private fun applyExpandedTouchAreas(binding: HqQuestionBinding, container: View) {
            val touchDelegate = EnlargedTouchDelegate(binding.hqYes)
            // Both enlarged rects go into one delegate because a View holds only a single
            // touchDelegate.
            touchDelegate.addTouchDelegate(TouchDelegate(touchDelegate.getEnlargedHitRect(binding.hqYes.context, binding.hqYes), binding.hqYes))
            touchDelegate.addTouchDelegate(TouchDelegate(touchDelegate.getEnlargedHitRect(binding.hqNo.context, binding.hqNo), binding.hqNo))
            container.touchDelegate = touchDelegate
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuestionViewHolder) {
            // If the position has no state, the recycled row keeps its previous binding.
            viewModelSet.getOrNull(position)?.let { viewModel ->
                holder.binding.viewModel = viewModel
            }
        }
    }

    class QuestionViewHolder(val binding: HqQuestionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
