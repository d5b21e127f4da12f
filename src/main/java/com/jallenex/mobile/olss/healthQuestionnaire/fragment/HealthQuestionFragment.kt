/*
 * Shows the health questionnaire's question list and terms checkbox as a fragment placed inside a
 * bottom sheet. The view model must be supplied through setHealthQuestionViewModel before the view
 * is created. onCreateView then binds it to the layout and passes it the sheet helper and the
 * callback. onActivityCreated later builds the list adapter from the view model's questions and
 * hands the same adapter back to the view model. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.jallenex.mobile.olss.healthQuestionnaire.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.SuccessCallback
import app.questionnaire.HealthQuestionnaireAdapter
import app.questionnaire.model.HealthDeclarationViewModel
import app.ui.touch.EnlargedTouchDelegate
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.HqTermsBinding
import com.jallenex.mobile.olss.healthQuestionnaire.helper.HealthDeclarationSheetHelper

/**
 * Both arguments default to null. The helper is passed on only when present, while the callback is
 * passed even when it is null.
 */
class HealthQuestionFragment(private val healthQuestionnaireHelper: HealthDeclarationSheetHelper? = null, private val healthDeclarationCallback: SuccessCallback? = null) : Fragment() {

    private lateinit var adapter: HealthQuestionnaireAdapter
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through
     * safe calls.
     */
    private var binding: HqTermsBinding? = null
    private var healthQuestionViewModel: HealthDeclarationViewModel? = null

    /**
     * Runs after onCreateView has set binding. If the view model or its question list is absent,
     * an empty adapter is still attached.
     */
    private fun setupQuestionList() {
        adapter = HealthQuestionnaireAdapter()

        healthQuestionViewModel?.questionList?.get()?.let {
            adapter.setItems(it)
        }

        binding?.hqQuestionList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.hqQuestionList?.adapter = adapter
        binding?.hqQuestionList?.isNestedScrollingEnabled = false

        // binding.viewModel is the same instance as healthQuestionViewModel, so the view model
        // receives the adapter that shows its questions.
        binding?.viewModel?.setAdapter(adapter)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets the layout's binding expressions observe live data against this fragment's
        // lifecycle.
        binding?.setLifecycleOwner(this)
        setupQuestionList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_health_questionnaire_question, container, false)
        // If no view model was set beforehand, this binds null and the whole apply block below is
        // skipped.
        binding?.viewModel=healthQuestionViewModel
        healthQuestionViewModel?.apply {
            healthQuestionnaireHelper?.let { setHelper(it) }
            setHealthDeclarationCallback(healthDeclarationCallback)
        }
        binding?.hqAcceptTnc?.let {
            val parent = it.parent as View
            // Enlarge the checkbox's touch area once its parent has been laid out
            parent.post {
                val touchDelegate = EnlargedTouchDelegate(it)
                val hitRect = touchDelegate.getEnlargedHitRect(requireContext(), it)
                touchDelegate.addTouchDelegate(TouchDelegate(hitRect, it))
                // The delegate is installed on the parent, because a TouchDelegate routes touches
                // that land on the view owning it.
                parent.touchDelegate = touchDelegate
            }
        }
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Later binding calls become no-ops until the view is created
        // again.
        binding = null
    }
    fun getHealthQuestionViewModel(): HealthDeclarationViewModel? {
        return healthQuestionViewModel
    }

    /**
     * Has an effect on binding only if called before onCreateView runs.
     */
    fun setHealthQuestionViewModel(healthQuestionViewModel: HealthDeclarationViewModel?) {
        this.healthQuestionViewModel = healthQuestionViewModel
    }
}
