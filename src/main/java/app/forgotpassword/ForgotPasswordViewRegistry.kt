/*
 * Keeps one ContentHost per forgot-password method and forwards lifecycle calls to it. Hosts are
 * added through chained register calls. The single-method calls look up one host and do nothing
 * when the method is null or has no host. The All calls walk the registered hosts in registration
 * order, since mutableMapOf keeps insertion order.
 */
package app.forgotpassword

import android.view.View
import com.jallenex.cxmobile.lrp.fragment.ContentHost

class ForgotPasswordViewRegistry() {

    enum class ForgotPasswordMethod {
        PHONE_NUMBER,
        EMAIL,
        MEMBERSHIP,
        USERNAME
    }

    private val mForgotPasswordViewImpls =  mutableMapOf<ForgotPasswordMethod, ContentHost>()

    fun register(
        type: ForgotPasswordMethod,
        forgotPasswordMethodView: ContentHost,
    ): ForgotPasswordViewRegistry  {
        // A second register for the same method replaces the earlier host.
        mForgotPasswordViewImpls[type] = forgotPasswordMethodView
        return this
    }

    fun onDestroyView(type: ForgotPasswordMethod?) {
        mForgotPasswordViewImpls[type]?.release()
    }

    fun onPauseView(type: ForgotPasswordMethod?) {
        mForgotPasswordViewImpls[type]?.showContent()
    }

    fun getView(type: ForgotPasswordMethod): View? {
        return mForgotPasswordViewImpls[type]?.getContentView()
    }

    fun onCreateAll() {
        mForgotPasswordViewImpls.forEach {
            it.value.onCreate()
        }
    }

    fun onResumeAll() {
        mForgotPasswordViewImpls.forEach {
            it.value.hideContent()
        }
    }
}
