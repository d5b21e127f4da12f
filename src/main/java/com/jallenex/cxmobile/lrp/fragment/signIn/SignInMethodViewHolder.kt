/*
 * Keeps a registry of LifecycleContentHost instances in three maps, each keyed by its own enum of
 * sign-in methods, and forwards lifecycle and visibility calls to them. The add methods store a
 * host under its enum key and return the holder, so registrations can be chained. The per-type
 * methods look up a single host and do nothing when none is registered or the type is null.
 * createSignInViews, bindSignInViews and stopSignInViews instead reach every host in all three
 * maps.
 */
package com.jallenex.cxmobile.lrp.fragment.signIn

import android.view.View
import com.jallenex.cxmobile.lrp.fragment.LifecycleContentHost

class SignInMethodViewHolder {

    enum class SignInMethod {
        PHONE_NUMBER,
        EMAIL,
        MEMBERSHIP,
        USERNAME,
    }

    /**
     * index is set explicitly and does not follow declaration order: MOBILE_OTP has ordinal 1 but
     * index 0, and MOBILE_PASSWORD has ordinal 0 but index 1.
     */
    enum class MobileSignInMethod(val index: Int) {
        MOBILE_PASSWORD(1),
        MOBILE_OTP(0),
    }

    /**
     * As above, index and ordinal are swapped: UNVERIFIED_USERNAME has ordinal 1 but index 0.
     */
    enum class UnverifiedSignInMethod(val index: Int) {
        UNVERIFIED_MEMBERSHIP(1),
        UNVERIFIED_USERNAME(0),
    }

    /**
     * mutableMapOf keeps insertion order, so the calls made to every host reach them in the order
     * they were added. Registering the same key twice replaces the earlier host.
     */
    private val mSignInViewImpls: MutableMap<SignInMethod, LifecycleContentHost> = mutableMapOf()
    private val mSignInMobileViewImpls: MutableMap<MobileSignInMethod, LifecycleContentHost> = mutableMapOf()
    private val mSignInUnverifiedViewImpls: MutableMap<UnverifiedSignInMethod, LifecycleContentHost> = mutableMapOf()

    fun addSignInView(type: SignInMethod, signInMethodView: LifecycleContentHost): SignInMethodViewHolder {
        mSignInViewImpls[type] = signInMethodView
        return this
    }

    fun addMobileSignInView(type: MobileSignInMethod, signInMethodView: LifecycleContentHost): SignInMethodViewHolder {
        mSignInMobileViewImpls[type] = signInMethodView
        return this
    }

    fun addUnverifiedSignInView(type: UnverifiedSignInMethod, signInMethodView: LifecycleContentHost): SignInMethodViewHolder {
        mSignInUnverifiedViewImpls[type] = signInMethodView
        return this
    }

    /**
     * Calls hideContent on the matching host. A null type matches nothing, because the map keys
     * are non-null.
     */
    fun showSignInView(type: SignInMethod?) {
        mSignInViewImpls[type]?.hideContent()
    }

    /**
     * Calls bindViews on the matching host; the mobile and unverified variants below do the same
     * for their own maps.
     */
    fun hideSignInView(type: SignInMethod?) {
        mSignInViewImpls[type]?.bindViews()
    }

    fun hideMobileSignInView(type: MobileSignInMethod?) {
        mSignInMobileViewImpls[type]?.bindViews()
    }

    fun hideUnverifiedSignInView(type: UnverifiedSignInMethod?) {
        mSignInUnverifiedViewImpls[type]?.bindViews()
    }

    /**
     * Calls release on the matching host; the two variants below do the same for their own maps.
     */
    fun activateSignInView(type: SignInMethod?) {
        mSignInViewImpls[type]?.release()
    }

    fun activateMobileSignInView(type: MobileSignInMethod?) {
        mSignInMobileViewImpls[type]?.release()
    }

    fun activateUnverifiedSignInView(type: UnverifiedSignInMethod?) {
        mSignInUnverifiedViewImpls[type]?.release()
    }

    /**
     * Returns null when no host is registered for the type.
     */
    fun getSignInView(type: SignInMethod): View? {
        return mSignInViewImpls[type]?.getContentView()
    }

    fun getMobileSignInView(type: MobileSignInMethod): View? {
        return mSignInMobileViewImpls[type]?.getContentView()
    }

    fun getUnverifiedSignInView(type: UnverifiedSignInMethod): View? {
        return mSignInUnverifiedViewImpls[type]?.getContentView()
    }

    /**
     * Calls onCreate on every host in all three maps, in registration order within each map.
     */
    fun createSignInViews() {
        mSignInViewImpls.forEach { (_, lifecycleContentHost) -> lifecycleContentHost.onCreate() }
        mSignInMobileViewImpls.forEach { (_, lifecycleContentHost) -> lifecycleContentHost.onCreate() }
        mSignInUnverifiedViewImpls.forEach { (_, lifecycleContentHost) -> lifecycleContentHost.onCreate() }
    }

    fun bindSignInViews() {
        mSignInViewImpls.forEach { (_, lifecycleContentHost) -> lifecycleContentHost.showContent() }
        mSignInMobileViewImpls.forEach { (_, lifecycleContentHost) -> lifecycleContentHost.showContent() }
        mSignInUnverifiedViewImpls.forEach { (_, lifecycleContentHost) -> lifecycleContentHost.showContent() }
    }

    /**
     * Only the mobile map gets onResume; the other two maps are not resumed anywhere in this
     * class.
     */
    fun resumeMobileSignInViews() {
        mSignInMobileViewImpls.forEach { (_, lifecycleContentHost) -> lifecycleContentHost.onResume() }
    }

    fun stopSignInViews() {
        mSignInViewImpls.forEach { (_, lifecycleContentHost) -> lifecycleContentHost.onStop() }
        mSignInMobileViewImpls.forEach { (_, lifecycleContentHost) -> lifecycleContentHost.onStop() }
        mSignInUnverifiedViewImpls.forEach { (_, lifecycleContentHost) -> lifecycleContentHost.onStop() }
    }
}
