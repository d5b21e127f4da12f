/*
 * Shows a full-screen payment validation error page. onCreate binds an NdcErrorViewModel to the
 * layout and, when the intent carries the PAYMENT_VALIDATION_ERROR_TYPE string, hands it to
 * updateErrorMessages and renders reminderMsg into the message view, with links opened as a bottom
 * sheet. The window is then laid out edge to edge behind transparent system bars. A back callback
 * that does nothing is registered last, so back presses do not close the page.
 */
package com.jallenex.mobile.module.ndcBooking.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.AppHyperlinkHandler
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler
import com.jallenex.mobile.module.ndcBooking.viewModel.activity.NdcErrorViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.ixtafen.cxmobile.databinding.ActivityNdcFullScreenPopUpBinding

class NdcFullScreenPopUpActivity : AppCompatActivity() {

    private lateinit var mActivityBinding: ActivityNdcFullScreenPopUpBinding
    lateinit var viewModel: NdcErrorViewModel

    companion object {
        const val PAYMENT_VALIDATION_ERROR_TYPE: String = "PAYMENT_VALIDATION_ERROR_TYPE"
    }

    private fun registerBackCallback() {
        this.onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressedCallback = BackPressedCallback()
        )
    }

    /**
     * Constructed enabled and tied to the activity's lifecycle by addCallback, so it consumes back
     * presses whenever the activity is started.
     */
    class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back presses are ignored on this page.
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(NdcErrorViewModel::class.java)

        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_ndc_full_screen_pop_up)
        mActivityBinding.setViewModel(viewModel)
        val error = intent
        // With no extra, or a null value, the message is neither loaded nor rendered.
        if (error.hasExtra(PAYMENT_VALIDATION_ERROR_TYPE)) {
            error.getStringExtra(PAYMENT_VALIDATION_ERROR_TYPE)?.let {
                viewModel.updateErrorMessages(it)
                val ctvFullPageMsg: CustomTextView = mActivityBinding.ctvFullPageMsg
                // Falls back to an empty string when reminderMsg.value is null, so the handler never
                // receives null text.
                AppHyperlinkHandler(ctvFullPageMsg,
                    viewModel.reminderMsg.value ?: "").setOpenUrlWithOption(HtmlHyperlinkHandler.BOTTOM_SHEET_ACTION).render(this)
            }
        }

        hideSystemUi()
        registerBackCallback()
    }

    fun hideSystemUi() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // Lets content draw behind the status and navigation bars; LAYOUT_STABLE keeps the
        // reported insets steady.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Required for the transparent statusBarColor and navigationBarColor below to be drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}
