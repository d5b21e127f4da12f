/*
 * Builds and shows a bottom sheet that hosts HealthQuestionFragment, with a close item in the
 * header and one call-to-action button. show creates the fragment and its view model, then picks
 * the button's text and icon from the view model's first-page visibility. It builds the sheet and
 * keeps it in cxBottomSheetFragment before showing it. The CTA listener reads that stored sheet to
 * swap the button once the view model reports a blocking result, and dismissSheet closes it.
 * Before the first show the stored sheet is null, so both do nothing.
 */
package com.jallenex.mobile.olss.healthQuestionnaire.helper

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import app.callback.SuccessCallback
import app.questionnaire.model.HealthDeclarationViewModel
import com.jallenex.mobile.olss.healthQuestionnaire.fragment.HealthQuestionFragment
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import localization.LocalizedStrings

class HealthDeclarationSheetHelper {

    /**
     * Both strings are resolved once, when the helper is constructed, not on each show.
     */
    private val bottomSheetTitle = LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationHeader")
    private val closeBtnTitle = LocalizedStrings.getLocalizedString("olci.healthDeclaration.healthDeclarationClose")

    /**
     * Overwritten by every call to show, so the listener and dismissSheet act on the most recently
     * built sheet.
     */
    private var cxBottomSheetFragment: CXBottomSheetFragment ?=null

    class CtaItemClickListener(private val viewModel: HealthDeclarationViewModel, private val helper: HealthDeclarationSheetHelper) : CXBottomSheet.ItemClickListener {

        /**
         * Replaces the CTA listener after a blocking result. From then on, each click asks the
         * view model to open its external link.
         */
        class ViewModelItemClickListener(private val viewModel: HealthDeclarationViewModel) : CXBottomSheet.ItemClickListener {
            override fun onClick(item: View, bottomSheet: CXBottomSheetFragment) {
                viewModel.openCovidUrl(item)
            }
        }

        override fun onClick(item: View, bottomSheet: CXBottomSheetFragment) {
            // A true result switches the same sheet's button to the blocking text, with an
            // external-link icon and the replacement listener.
            if (viewModel.onActionClicked(item)) {
                val cxBottomSheetFragment = helper.getCxBottomSheetFragment()
                cxBottomSheetFragment?.updateCtaBtn(viewModel.blockCtaBtnText.get(), "STANDARD", R.drawable.arrow_open_external, ViewModelItemClickListener(viewModel))
            }
        }

    }

    fun getCxBottomSheetFragment(): CXBottomSheetFragment? {
        return cxBottomSheetFragment
    }
    fun dismissSheet(){
        cxBottomSheetFragment?.dismiss()
    }

    fun show(activity: Activity, supportFragmentManager: FragmentManager, healthDeclarationCallback: SuccessCallback) {
        val list = mutableListOf<CXBottomSheetHeaderItem>()
        val headerItem = CXBottomSheetHeaderItem(activity.application.applicationContext, closeBtnTitle).apply {
            setTextColor(com.jallenex.mobile.olss.R.color.health_questionnaire_text_color)
            list.clear()
            list.add(this)
        }

        var healthQuestionFragment = HealthQuestionFragment(this,healthDeclarationCallback)

        // A freshly built fragment has no view model yet, so this always gives it one tied to the
        // application.
        if (healthQuestionFragment.getHealthQuestionViewModel() == null) {
            healthQuestionFragment.setHealthQuestionViewModel(HealthDeclarationViewModel(activity.application))
        }

        // Reads back that instance, so the fragment and the CTA listener share one view model.
        val viewModel = healthQuestionFragment.getHealthQuestionViewModel()
                ?: HealthDeclarationViewModel(activity.application)
        // Example: if the first page is VISIBLE, the button shows the proceed text with no icon
        // (-1). Otherwise it shows the blocking text with the external-link icon.
        val shouldShowNextPage = viewModel.firstPageVisibility.get() == View.VISIBLE

        val ctaBtnTitle = when (shouldShowNextPage) {
            true -> viewModel.proceedCtaBtnText.get()
            false -> viewModel.blockCtaBtnText.get()
        }

        // The observable text may be null, in which case the button gets an empty title.
        cxBottomSheetFragment=
                CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
                        .setTitleText(bottomSheetTitle)
                        .setRightHeaderItemsGroup(list)
                        .setCta(CtaItemClickListener(viewModel,this), ctaBtnTitle
                                ?: "", "STANDARD", if (shouldShowNextPage) -1 else R.drawable.arrow_open_external)
                        .useMaxHeightStyle(true)
                        .build()
        cxBottomSheetFragment?.setFragment(healthQuestionFragment)
        // The fragment has not been added to a manager yet, so its tag is null here.
        cxBottomSheetFragment?.show(supportFragmentManager, healthQuestionFragment.tag)

        // Attached after show. A click dismisses whichever sheet is stored at that moment.
        headerItem.setOnClickListener {
            dismissSheet()
        }
    }
}
