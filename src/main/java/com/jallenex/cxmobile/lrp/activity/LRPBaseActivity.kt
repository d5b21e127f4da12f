/*
 * Base for LRP screens that shares message display, back handling and keyboard handling. Messages
 * take three forms: a Compose LumiDialog driven by isShowLumiDialog and the dialogData property, a
 * CxBlurDialog, and an indefinite snackbar held in statusMessageUI. Back presses go through one
 * callback, which hides the keyboard first and then lets a BackPressedListener intercept before it
 * pops or finishes. The activity is registered with EventBus from onCreate to onDestroy, and an
 * AUTH_REQUIRED LoadStatus posted there signs the user out.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp.fragment.SignUpWithMobileFragment
import com.jallenex.cxmobile.lrp.utils.LrpUrlHandler
import com.jallenex.cxmobile.lrp.utils.extension.navigateToUrl
import com.jallenex.cxmobile.lrp.utils.extension.hideKeyboard
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.utils.LoadStatus
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper
import com.google.android.material.snackbar.Snackbar
import app.flow.FlowManager
import app.form.DialogData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class LRPBaseActivity : BaseActivity(), MessageDisplay {
    /**
     * Created in onCreate. The loading dialog methods use it, so calling them before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mLoadingDialogHelper: CXLoadingDialogHelper

    /**
     * Holds only the most recent snackbar from showToast, and stays null until the first call.
     */
    private var statusMessageUI: CxLrpSnackbar? = null
    override var enableLrpNetworkChecking: Boolean = true
    /**
     * Consulted by handleBackPressed only when the back stack holds two or more entries.
     */
    var backPressedListener: BackPressedListener? = null
    /**
     * Read by SetupLumiDialog on each composition. showLumiDialog replaces it with a copy whose
     * button params are wrapped.
     */
    var dialogData: DialogData? = null

    @Composable
    fun SetupLumiDialog() {
        // remember returns the activity's own MutableState, so flipping isShowLumiDialog
        // recomposes this function, which then also rereads dialogData. onDismiss is empty and
        // cancelable is false, so only the buttons close the dialog.
        val showLumiDialog by remember { isShowLumiDialog }
        LumiDialogView(
            showDialog = showLumiDialog,
            title = dialogData?.title,
            subtitle = dialogData?.message,
            cancelable = false,
            positive = dialogData?.primaryButtonParam,
            negative = dialogData?.secondaryButtonParam,
            onDismiss = {},
            onInlineLinkClick = { click ->
                onLumiLinkClick(activity = this, click = click)
            }
        )
    }

    /**
     * Runs the caller's own primary action, then hides the dialog by clearing the shared flag.
     */
    private fun onLumiPrimaryClick(dialogData: DialogData, activity: LRPBaseActivity) {
        dialogData.primaryButtonParam?.onClick?.invoke()

        activity.isShowLumiDialog.value = false
    }

    private fun onLumiLinkClick(activity: LRPBaseActivity, click: InlineLinkClick) {
        LrpUrlHandler.openInAppBrowser(
            context = activity,
            sso = null,
            url = click.url,
            highlightText = click.displayedText
        )
    }

    private fun onLumiSecondaryClick(dialogData: DialogData, activity: LRPBaseActivity) {
        dialogData.secondaryButtonParam?.onClick?.invoke()

        activity.isShowLumiDialog.value = false
    }


    /**
     * Controls SetupLumiDialog's visibility. showLumiDialog sets it true, and either button's
     * wrapper sets it false.
     */
    val isShowLumiDialog: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The lambdas capture the caller's dialogData parameter, not the property, so they call the
     * original onClick rather than the wrapper and cannot loop. Both buttons are always built, and
     * a missing param gives an empty title and no icon.
     */
    override fun showLumiDialog(dialogData: DialogData) {
        this.dialogData = DialogData(
            title = dialogData.title,
            message = dialogData.message,
            primaryButtonParam = LumiDialog.ButtonParams(
                title = dialogData.primaryButtonParam?.title ?: "",
                leadingIcon = dialogData.primaryButtonParam?.leadingIcon,
                onClick = { onLumiPrimaryClick(dialogData, activity = this) }
            ),
            secondaryButtonParam = LumiDialog.ButtonParams(
                title = dialogData.secondaryButtonParam?.title ?: "",
                leadingIcon = dialogData.secondaryButtonParam?.leadingIcon,
                onClick = { onLumiSecondaryClick(dialogData, activity = this) }
            )
        )
        // Set after dialogData is replaced, so the recomposition it triggers reads the new
        // content.
        isShowLumiDialog.value = true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window content extend behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Tied to this activity's lifecycle and never disabled, so every back press goes through
        // handleBackPressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
        mLoadingDialogHelper = CXLoadingDialogHelper(this).initLoadingDialog(null, false)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        FlowManager.resetFlowDispatcher()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * The order matters. An open keyboard consumes the press. With one or no back stack entry, the
     * activity finishes without asking the listener. Otherwise a listener returning true consumes
     * the press, and a null listener counts as false.
     */
    open fun handleBackPressed() {
        if (isSoftInputVisible()) {
            hideSoftInput()
            return
        }
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            if ((backPressedListener?.beforeBackPressed() ?: false) == true) {
                return
            }

            // The mobile sign-up screen closes the whole activity instead of popping the back stack
            val fragments = supportFragmentManager.fragments

            if (fragments.lastOrNull() is SignUpWithMobileFragment) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Return true to consume the back press and stop the pop or finish.
     */
    interface BackPressedListener {
        fun beforeBackPressed(): Boolean
    }

    override fun dismissStatusMessage() {
        statusMessageUI?.let {
            if (it.isShown)
                it.dismiss()
        }
    }

    /**
     * The keyboard is hidden first, and the dialog cannot be dismissed by touching outside. Its
     * buttons use the positiveButton and negativeButton texts, and DialogButtonListener runs the
     * matching action.
     */
    override fun showDialog(dialogData: DialogData) {
        hideKeyboard()
        val cxBlurDialog = CxBlurDialog(this, CXStyle.SUN_STYLE)

        cxBlurDialog.setBlurColor(Color.BLACK)
            .setBlurOpacity(40)
            .setTitle(dialogData.title)
            .setContent(dialogData.message)
            .setPrimaryBtnStr(dialogData.positiveButton)
            .setSecondaryBtnStr(dialogData.negativeButton)
            .setCanCancelOutside(false)
            .setDialogListener(DialogButtonListener(dialogData))
            .show()
    }

    override fun showToast(
        message: String?,
        statusType: StatusMessageType,
        hyperLinkListener: BasicHyperlinkCallback?
    ) {
        // Each call builds a new indefinite snackbar on the root view and replaces the reference.
        // A null message shows as an empty string.
        statusMessageUI =
            CxLrpSnackbar.make(window.decorView.rootView, message ?: "", Snackbar.LENGTH_INDEFINITE)
        //Invokes handleHtmlMsg() from hyperLinkListener first; If null then handles using handleHyperlink extension by default
        statusMessageUI!!.setHyperLinkListener(hyperLinkListener ?: object : BasicHyperlinkCallback {
            override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                navigateToUrl(url, dataMobileUse, highlightText)
            }
        })
        statusMessageUI!!.setPromptThemBackground(statusType)
        statusMessageUI!!.show()
    }

    open fun showTlLoadingDialog(title: String, content: String) {
        if (isFinishing)
            return

        mLoadingDialogHelper.showLoadingDialog(title, content)
    }

    open fun dismissTlLoadingDialog() {
        if (!isFinishing && mLoadingDialogHelper.isLoadingDialogShowing()) {
            mLoadingDialogHelper.hideLoadingDialog()
        }
    }

    /**
     * Only on ACTION_DOWN, a touch outside the focused EditText hides the keyboard and clears
     * focus. The event is still passed to super, so the touched view receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && isTouchOutsideEditText(v = v, event = ev)) {
                hideSoftInput()
                v.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds using strict inequalities,
     * so a touch on the edge counts as outside. Example: an EditText at (100, 200) sized 300x50
     * spans x 100 to 400 and y 200 to 250. A touch at (150, 230) is inside and returns false,
     * while one at (150, 260) returns true. Any view that is not an EditText returns false.
     */
    fun isTouchOutsideEditText(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    /**
     * Finds the fragment whose tag equals the name of the top back stack entry. It only works for
     * fragments added with a matching tag and entry name; otherwise it returns null.
     */
    val currentFragment: Fragment?
        get() {
            if (supportFragmentManager.backStackEntryCount < 1)
                return null

            val backEntry =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
            return supportFragmentManager.findFragmentByTag(backEntry)
        }

    val currentFragmentTag: String?
        get() = when {
            supportFragmentManager.backStackEntryCount < 1 ->
                null
            else ->
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
        }

    /**
     * Uses the same lookup with the second-to-top entry, and returns null with fewer than two
     * entries.
     */
    val previousFragment: Fragment?
        get() {
            if (supportFragmentManager.backStackEntryCount < 2)
                return null

            val backEntry = if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 2).name
            } else {
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
            }

            return supportFragmentManager.findFragmentByTag(backEntry)
        }

    val previousFragmentTag: String?
        get() {
            if (supportFragmentManager.backStackEntryCount < 2)
                return null

            return supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 2).name
        }

    /**
     * EventBus delivers this on the main thread while the activity is registered. AUTH_REQUIRED
     * signs out through the Router's SignOutCallback, and other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSignInEvent(event: LoadStatus) {
        when (event) {
            LoadStatus.AUTH_REQUIRED -> {
                Router.get(SignOutCallback::class.java).signOut(this, true, true)
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun hideSoftInput() {
        // peekDecorView returns null when no decor exists yet, and then there is no window token
        // to hide the keyboard from.
        if (window.peekDecorView()?.windowToken != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                window.peekDecorView().windowToken,
                0
            )
        }
    }

    // The keyboard counts as shown when the visible frame ends above two thirds of the window height
    fun isSoftInputVisible(): Boolean {
        val screenHeight = window.decorView.height
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)

        // Example: a decor height of 2400 gives a threshold of 2400 * 2 / 3 = 1600. A visible
        // frame bottom of 1500 counts as keyboard shown, and 2400 counts as hidden.
        return screenHeight * 2 / 3 > r.bottom
    }

    override fun trackPage() {
    }

}
