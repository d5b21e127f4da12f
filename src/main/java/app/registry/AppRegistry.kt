/*
 * Process-wide registry where other modules register implementations and Activity classes through
 * setters, and callers fetch them later. A getter returns null when nothing has been set. Each
 * slot is a plain nullable field that the next setter call overwrites. Most getters write a debug
 * log on every unset read, while the has-properties check presence without logging. Registration
 * must therefore happen before the first lookup that needs a value; until then callers must cope
 * with null.
 */
package app.registry

import android.app.Activity
import app.dratadex.AlertCountProvider
import app.dratadex.LoginNavigator
import app.dratadex.DrataDexRequester
import app.dratadex.DrataDexStore
import com.orhanobut.logger.Logger
import payment.PaymentOptionRenderer
import payment.PaymentProvider
import payment.PriceUtils
import caldatra.TokenStateProvider

object AppRegistry {
    private var drataDexHandlerInstance: DrataDexStore? = null

    val hasDrataDexHandler: Boolean
        get() = drataDexHandlerInstance != null

    val drataDexHandler: DrataDexStore?
        get() {
            // Logs on every read while unset, so polling this getter repeats the log; check
            // hasDrataDexHandler first to avoid that.
            drataDexHandlerInstance?.let { return it }
            Logger.d("DrataDexHandler not initialized.")
            return null
        }

    /**
     * Passing null clears the slot, after which hasDrataDexHandler turns false again.
     */
    fun setDrataDexHandler(drataDexHandler: DrataDexStore?) {
        this.drataDexHandlerInstance = drataDexHandler
    }

    private var apiCallbackFactoryInstance: DrataDexRequester? = null
    /**
     * Logs on every unset read, like drataDexHandler; hasApiCallbackFactory checks the slot
     * without logging.
     */
    val apiCallbackFactory: DrataDexRequester?
        get() {
            apiCallbackFactoryInstance?.let { return it }
            Logger.d("ApiCallbackFactory not initialized.")
            return null
        }

    val hasApiCallbackFactory: Boolean
        get() = apiCallbackFactoryInstance != null

    /**
     * Takes only a non-null value, so this slot can be replaced but never cleared.
     */
    fun setApiCallbackFactory(apiCallbackFactory: DrataDexRequester) {
        apiCallbackFactoryInstance = apiCallbackFactory
    }

    private var notificationProviderInstance: AlertCountProvider? = null
    val notificationProvider: AlertCountProvider?
        get() {
            notificationProviderInstance?.let { return it }
            Logger.d("NotificationProvider not initialized.")
            return null
        }

    /**
     * Accepts null, which clears the slot and makes hasNotificationProvider false again.
     */
    fun setNotificationProvider(notificationProvider: AlertCountProvider?) {
        notificationProviderInstance = notificationProvider
    }

    val hasNotificationProvider: Boolean
        get() = notificationProviderInstance != null

    private var olciPassengerSelectionActivity: Class<out Activity>? = null
    private val isOlciPassengerSelectionInitialized: Boolean = olciPassengerSelectionActivity != null

    fun setOlciPassengerSelectionActivity(olciPassengerSelectionActivity: Class<out Activity>) {
        this.olciPassengerSelectionActivity = olciPassengerSelectionActivity
    }

    private var krConsentActivity: Class<out Activity>? = null
    private val isKrConsentInitialized: Boolean = krConsentActivity != null

    /**
     * Replaces any earlier class; getKrConsentActivity returns the latest one registered.
     */
    fun setKrConsentActivity(krConsentActivity: Class<out Activity>) {
        this.krConsentActivity = krConsentActivity
    }

    /**
     * Returns the registered class, or logs and returns null on each call while none is set.
     */
    fun getKrConsentActivity(): Class<out Activity>? {
        this.krConsentActivity?.let { return it }

        Logger.d("KR Consent Activity not initialized")
        return null
    }

    private var _signInNavigator: LoginNavigator? = null
    /**
     * Passing null clears the navigator, after which getSignInNavigator logs and returns null.
     */
    fun setSignInNavigator(signInNavigator: LoginNavigator?) {
        _signInNavigator = signInNavigator
    }

    fun getSignInNavigator(): LoginNavigator? {
        this._signInNavigator?.let { return it }

        Logger.d("Sign-In Navigator not initialized")
        return null
    }

    private var cnconsentActivity: Class<out Activity>? = null
    private val isCnConsentInitialized: Boolean = cnconsentActivity != null

    /**
     * Same rules as the KR consent slot: a non-null setter and a getter that logs when unset.
     */
    fun setCnConsentActivity(cnconsentActivity: Class<out Activity>) {
        this.cnconsentActivity = cnconsentActivity
    }

    fun getCnConsentActivity(): Class<out Activity>? {
        this.cnconsentActivity?.let { return it }

        Logger.d("CN Consent Activity not initialized")
        return null
    }

    private var priceUtilsInstance: PriceUtils? = null
    /**
     * Non-null parameter, so a registered PriceUtils can be replaced but not removed.
     */
    fun setPriceUtils(priceUtils: PriceUtils) {
        this.priceUtilsInstance = priceUtils
    }

    fun getPriceUtils(): PriceUtils? {
        this.priceUtilsInstance?.let { return it }

        Logger.d("Price Utils not initialized")
        return null
    }

    private var paymentUtilsInstance: PaymentOptionRenderer? = null
    /**
     * Non-null only; getPaymentUtils logs and returns null until this has run.
     */
    fun setPaymentUtils(paymentUtils: PaymentOptionRenderer) {
        this.paymentUtilsInstance = paymentUtils
    }

    fun getPaymentUtils(): PaymentOptionRenderer? {
        this.paymentUtilsInstance?.let { return it }

        Logger.d("Payment Utils not initialized")
        return null
    }

    private var paymentManagerInstance: PaymentProvider? = null
    /**
     * Accepts null to clear the slot; getPaymentManager returns it without logging, so callers get
     * a silent null.
     */
    fun setPaymentManager(paymentManager: PaymentProvider?) {
        this.paymentManagerInstance = paymentManager
    }

    fun getPaymentManager(): PaymentProvider? {
        return this.paymentManagerInstance
    }

    private var healthDeclarationCallbackClassInstance: Class<*>? = null
    fun getHealthDeclarationCallbackClass(): Class<*>? {
        return this.healthDeclarationCallbackClassInstance
    }

    private var healthQuestionnaireHelperInstance: Any? = null
    fun getHealthQuestionnaireHelper(): Any? {
        return healthQuestionnaireHelperInstance
    }

    private var mmbCaldaTraWebTokenProvider: TokenStateProvider? = null
    /**
     * Null clears the provider; unlike most getters here, its getter returns without logging.
     */
    fun setMmbCaldaTraWebTokenProvider(provider: TokenStateProvider?) {
        mmbCaldaTraWebTokenProvider = provider
    }

    fun getMmbCaldaTraWebTokenProvider(): TokenStateProvider? {
        return mmbCaldaTraWebTokenProvider
    }
}
