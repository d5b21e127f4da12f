/*
 * Shows a bottom sheet listing passkeys and connects the user's choice to a suspended coroutine.
 * awaitKeySelection removes any sheet already showing, builds a new one with the sources wrapped
 * in a Parcelable argument, and stores the coroutine's continuation on it. A tap in
 * KeySelectionScreen resumes the continuation with the chosen key. Cancelling the dialog or
 * tapping a left header item resumes it with OperationCanceledException. onDestroy cancels it if
 * it is still pending, so the caller never stays suspended after the sheet is gone.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.os.Build
import android.os.Bundle
import android.os.OperationCanceledException
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.jallenex.cxmobile.lrp.compose.KeySelectionScreen
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet.CXBottomSheetFragmentBuilder
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.parcelize.Parcelize
import localization.LocalizedStrings
import org.braledex.android.auth.InitProvider
import org.braledex.android.auth.webauthn.PublicKeyCredentialSource
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CXWebAuthNKeySelectionFragment : CXBottomSheetFragment() {

    private lateinit var sources: List<PublicKeyCredentialSource>
    /**
     * Set by awaitKeySelection. It is completed by one path only: a key choice, a cancel or header
     * tap, or onDestroy.
     */
    var continuation: CancellableContinuation<PublicKeyCredentialSource>? = null
    /**
     * Set before the continuation is resumed, so later cancel paths do not also try to resume it.
     */
    private var hasSelectedPasskey = false
    private var showLoading: () -> Unit = {}

    /**
     * Ends the awaiting caller with OperationCanceledException. onDestroy then sees the
     * continuation as completed and does not cancel it again.
     */
    private fun cancelIfNoKeySelected() {
        if (!hasSelectedPasskey) {
            continuation?.resumeWithException(OperationCanceledException("No Key Selected"))
        }
    }

    companion object {
        val TAG = CXWebAuthNKeySelectionFragment::class.java.name
        const val PUBLIC_KEY_CREDENTIAL_SOURCE = "PUBLIC_KEY_CREDENTIAL_SOURCE"

        fun getNewInstance(
            sources: PublicKeyCredentialSources,
            builder: CXBottomSheetFragmentBuilder,
        ): CXWebAuthNKeySelectionFragment {
            val fragment = CXWebAuthNKeySelectionFragment()
            val bundle = Bundle()
            bundle.putParcelable(PUBLIC_KEY_CREDENTIAL_SOURCE, sources)
            fragment.arguments = bundle
            // Assigned directly on the instance, not through the arguments bundle.
            fragment.cxBottomSheetFragmentBuilder = builder
            return fragment
        }

        // Shows the passkey picker and suspends until a key is chosen or the sheet is dismissed.
        suspend fun awaitKeySelection(
            fragmentManager: FragmentManager = InitProvider.c().supportFragmentManager,
            sources: List<PublicKeyCredentialSource>,
            showLoading: () -> Unit,
        ): PublicKeyCredentialSource = suspendCancellableCoroutine { p ->
            val fragment = fragmentManager.findFragmentByTag(TAG)
                as? CXWebAuthNKeySelectionFragment
            // The previous sheet's caller gets a CancellationException, and clearing the field
            // stops that sheet's onDestroy from touching the continuation.
            fragment?.continuation?.cancel()
            fragment?.continuation = null
            fragment?.let { fragmentManager.beginTransaction().remove(it).commit() }

            val builder = CXBottomSheetFragmentBuilder(InitProvider.c())
                .setTitleText(LocalizedStrings.getLocalizedString("ccsi.common.selectPasskey.title"))
                .setShowCloseButton(true)
            builder.ctaStr = null
            builder.setHiddenDivider(true)
            // The list is wrapped so it can be stored in the Bundle as a single Parcelable.
            val sheet = getNewInstance(PublicKeyCredentialSources(sources), builder).apply {
                continuation = p
            }
            sheet.showLoading = showLoading
            sheet.show(fragmentManager, TAG)
        }

    }

    @Parcelize
    data class PublicKeyCredentialSources(
        val items: List<PublicKeyCredentialSource>,
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33 and above the typed getParcelable overload is used, and below that the
        // deprecated one; if the parcelable is absent, the sources become an empty list.
        arguments?.let { bundle ->
            sources = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    PUBLIC_KEY_CREDENTIAL_SOURCE,
                    PublicKeyCredentialSources::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<PublicKeyCredentialSources>(PUBLIC_KEY_CREDENTIAL_SOURCE)
            })?.items ?: emptyList()
        }

        val composeView = ComposeView(requireContext()).apply {
            setContent {
                KeySelectionScreen(sources) { source ->
                    hasSelectedPasskey = true
                    // A null source leaves the continuation pending, but the flag is already true,
                    // so only onDestroy cancels it after the dismiss.
                    source?.let { continuation?.resume(it) }
                    showLoading()
                    dismiss()
                }
            }
        }
        setView(composeView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only a continuation that no other path has resumed, so the caller gets a
        // CancellationException.
        continuation?.takeUnless { it.isCompleted }?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancelling the dialog follows the same path as a left header item click: fail the wait
        // unless a key was chosen, then dismiss.
        dialog?.setOnCancelListener { di ->
            cancelIfNoKeySelected()
            dismiss(false)
        }
        cxBottomSheetFragmentBuilder.leftHeaderItemList?.forEach {
            it.setOnClickListener { view ->
                cancelIfNoKeySelected()
                dismiss(false)
            }
        }
    }
}
