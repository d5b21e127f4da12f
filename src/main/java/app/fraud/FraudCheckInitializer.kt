package app.fraud

import android.annotation.SuppressLint
import android.app.Application
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.belnevio.InMobileException
import com.belnevio.InMobileStringObjectMapCallback
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Handles fraud-check initialization and callback orchestration.
 *
 * This object acts as the public coordinator for fraud-check setup,
 * delegating the actual MME/Accertify integration work to [FraudCheckClient].
 */
object FraudCheckInitializer {

    /**
     * Holds the current device transaction id so that initialization and log-sending
     * operations can share the same value during the flow.
     */
    private var deviceTransactionId: String = ""

    /**
     * Builds the transaction id in the format:
     * `appPrefix + datetime + 5-digit random suffix`.
     */
    @SuppressLint("SimpleDateFormat")
    fun buildTransactionId(timePattern: String = DateFormatPattern.DATE_FORMAT_PACKED_FULL_TIME_FULL_DATE_MILLISECOND.format): String {
        // A new SimpleDateFormat is created on each call; SimpleDateFormat is not thread-safe, so
        // a shared instance would need locking.
        val datetime = SimpleDateFormat(timePattern).format(Date())
        var number = ""
        // 1 until 6 runs five times, so five digits from 0 to 9 are appended and leading zeros are
        // kept, for example "04719".
        for (i in 1 until 6) {
            val numN = (0..9).random()
            number += numN
        }
        // The prefix is read from the app config on every call, so a config change affects later
        // ids.
        return FraudCheckClient.getAppPrefix() + datetime + number
    }

    /**
     * Builds a new transaction id and starts the fraud-check initialization flow.
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        application: Application,
        retryTimes: Int = FraudCheckClient.FRAUD_CHECK_SERVICES_RETRY_TIMES,
        onComplete: (() -> Unit)? = null,
        onError: ((Exception?) -> Unit)? = null,
    ) {
        // The id is built before initiation starts, so the id used later for list and log requests
        // is the one set here; calling initialize again replaces it.
        deviceTransactionId = buildTransactionId()
        FraudCheckClient.initiate2(
            application = application,
            retryTimes = retryTimes,
            callback = InMobileStringObjectMapCallback { result, ex ->
                handleTransactionResult(onError, retryTimes, onComplete, result, ex)
            })
    }

    fun getTransactionId(): String {
        return deviceTransactionId
    }

    fun handleRegisterResult(
        onError: ((Exception?) -> Unit)?,
        onComplete: (() -> Unit)?,
        result: Map<String, Any>?,
        ex: InMobileException?
    ) {
        // On failure the stored id is cleared, so getTransactionId returns "" until the next
        // initialize.
        if (ex != null) {
            deviceTransactionId = ""
            onError?.invoke(ex)
        } else {
            onComplete?.invoke()
        }
    }

    fun handleTransactionResult(
        onError: ((Exception?) -> Unit)?,
        retryCount: Int,
        onComplete: (() -> Unit)?,
        result: Map<String, Any>?,
        ex: InMobileException?
    ) {
        // A null result counts as failure even without an exception; onError may then get null.
        if (ex != null || result == null) {
            deviceTransactionId = ""
            onError?.invoke(ex)
        } else {
            // The retry budget given to initialize is passed on, so list update and log upload
            // each get up to that many extra attempts.
            FraudCheckClient.requestRootMalwareList(
                deviceTransactionId = deviceTransactionId,
                retryTimes = retryCount,
                callback = InMobileStringObjectMapCallback { result_, ex_ ->
                    handleRegisterResult(onError, onComplete, result_, ex_)
                })
        }
    }
}
