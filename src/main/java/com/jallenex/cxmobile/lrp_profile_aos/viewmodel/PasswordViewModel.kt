/*
 * Holds the typed password and its validity for the enter-password screen, and leaves the actual
 * verification and dismissal to the PasswordActions delegate. Typing stores the text but only
 * updates the shown validity once an error is already visible, so no error appears before the
 * first submit. Submitting tracks the click, then runs the same check and either publishes the
 * error or calls verifyPassword with the stored password.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dependencies.AppDependencies
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.trackClickVarargs
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.utils.EmptyPlaceholder
import com.jallenex.cxmobile.lrp_profile_aos.utils.InvalidResult
import com.jallenex.cxmobile.lrp_profile_aos.utils.Result2
import com.jallenex.mobile.core.utils.Outcome

class PasswordViewModel internal constructor(
    private val dependencies: AppDependencies,
    private val delegate: PasswordActions,
    taggingContext: TaggingContext?,
) : ViewModel() {
    interface PasswordActions {
        fun onDismiss()
        suspend fun verifyPassword(password: String): Outcome<Unit, Unit>
    }

    val passwordValidity: LiveData<Result2<String>>
        get() = mutablePasswordValidity

    /**
     * A tagging context passed by the caller takes priority over the base one from dependencies,
     * and either is given the MEMBER pillar and ENTER_PW name.
     */
    private val taggingContext = (taggingContext ?: dependencies.baseTaggingContext).mergeWithConfig {
        setPillar("MEMBER")
        setName("ENTER_PW")
    }
    /**
     * Starts at EmptyPlaceholder, so no error shows until an empty password is first submitted.
     */
    private val mutablePasswordValidity = MutableLiveData<Result2<String>>(EmptyPlaceholder)
    private var password = ""

    fun onPasswordChanged(updated: String) {
        val currentResult = passwordValidity.value
        val updatedResult = validatePassword(updated)
        password = updated
        // Once an error is shown, keep the validity in sync while the user types.
        if (currentResult is InvalidResult<*>) {
            mutablePasswordValidity.value = updatedResult
        }
    }

    fun onClose() {
        delegate.onDismiss()
    }

    /** Clears the typed password and its validity, so a new visit starts from the empty field. */
    fun resetState() {
        password = ""
        mutablePasswordValidity.value = EmptyPlaceholder
    }

    suspend fun submitPassword() {
        dependencies.tagger.trackClickVarargs(taggingContext, "PASSWORD_INPUT", "NEXT_BTN")
        val password = this.password
        // Example: submitting "" publishes InvalidResult, after which typing "a" makes
        // onPasswordChanged replace it with EmptyPlaceholder; the Outcome from verifyPassword is
        // not read here.
        when (val passwordValidity = validatePassword(password)) {
            is InvalidResult<String> ->
                mutablePasswordValidity.value = passwordValidity
            else -> delegate.verifyPassword(password)
        }
    }

    fun trackScreenView() {
        dependencies.tagger.trackPageView(taggingContext)
    }
}
