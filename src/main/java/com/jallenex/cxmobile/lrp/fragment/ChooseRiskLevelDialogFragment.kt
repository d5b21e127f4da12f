/*
 * Shows a modal list of string options passed in through fragment arguments and reports the one
 * the user picks. newInstance puts the list in a Bundle, onCreate copies it into optionList, and
 * onCreateView renders it through ChooseRiskLevelDialog inside a ComposeView. A pick goes to
 * callback, and then the dialog closes.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

class ChooseRiskLevelDialogFragment : DialogFragment() {
    private val optionList = ArrayList<String>()

    /**
     * Must be assigned by the host before the user picks an option, because reading it while unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var callback: OptionSelectListener

    private fun onOptionSelected(option: String) {
        // The listener is called first and the dialog is dismissed afterwards.
        callback.onOptionSelected(option)
        dismiss()
    }

    @Composable
    private fun renderContent() {
        ChooseRiskLevelDialog(optionList, onOptionSelected = this::onOptionSelected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Cleared before refilling so that a repeated onCreate on the same instance does not
            // duplicate entries. If the Bundle has no list under the key, optionList stays empty.
            optionList.clear()
            it.getStringArrayList(KEY_OPTION_LIST)?.let { options ->
                optionList.addAll(options)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // A transparent window background lets the composable's own shape show, while the
            // screen behind is dimmed to half strength (0.5 on the 0 to 1 scale).
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes.dimAmount = 0.5f
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { renderContent() }
        }
    }

    companion object {
        const val KEY_OPTION_LIST = "option_list"

        fun newInstance(options: ArrayList<String>): ChooseRiskLevelDialogFragment {
            val fragment = ChooseRiskLevelDialogFragment()
            val bundle = Bundle()
            // The list goes into arguments rather than a field, and onCreate reads it back under
            // KEY_OPTION_LIST.
            bundle.putStringArrayList(KEY_OPTION_LIST, options)
            fragment.arguments = bundle
            return fragment
        }
    }
}
