/*
 * Shows a full-screen dialog whose layout holds a close button and a container. A content view
 * held by the fragment is added to that container when the view is created, and the close button
 * dismisses the dialog.
 */
package com.jallenex.mobile.module.ndcBooking.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.ixtafen.cxmobile.R
import com.ixtafen.cxmobile.databinding.FullScreenPopupBinding

class FullScreenPopupFragment: DialogFragment() {

    private var _binding: FullScreenPopupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null then.
     */
    private val binding: FullScreenPopupBinding
        get() { return _binding!! }

    private var contentView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullSreenDialogTheme_WithStatusBar);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FullScreenPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the dialog does not keep the destroyed view hierarchy alive after its view is
        // gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener { onCloseClicked(it) }

        if (contentView != null) {
            binding.flContainer.addView(contentView)
        }
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }
}
