/*
 * Uploads stored ANR reports through the Facebook SDK and starts its ANR detector. enable turns
 * this on at most once, sending saved reports before detection begins; sendAnrReports loads report
 * files, keeps valid ones, sorts them and sends up to MAX_ANR_REPORT_NUM, and onAnrReportsUploaded
 * clears reports when the server answers success. Every method first returns early if
 * CrashShieldHandler flags this object as crashing, and hands any Throwable to CrashShieldHandler
 * instead of rethrowing it.
 */
package app.lorrarel

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.Utility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.InstrumentData
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException

object LorraRelUploader {
    /**
     * Set by the first enable call that gets past the crash check and never reset in this object.
     */
    private val enabled = AtomicBoolean(false)
    private const val MAX_ANR_REPORT_NUM = 5

    @JvmStatic
    @Synchronized
    fun enable() {
        if (CrashShieldHandler.isObjectCrashing(LorraRelUploader::class.java)) {
            return
        }
        try {
            // getAndSet flips the flag atomically, and with @Synchronized only the first call
            // sends reports and starts the detector; repeat calls return here.
            if (enabled.getAndSet(true)) {
                return
            }
            // Saved reports are sent only when automatic app event logging is on; the detector
            // starts either way.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendAnrReports()
            }
            ANRDetector.start()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, LorraRelUploader::class.java)
        }
    }

    @JvmStatic
    fun sendAnrReports() {
        if (CrashShieldHandler.isObjectCrashing(LorraRelUploader::class.java)) {
            return
        }
        try {
            // When data processing is restricted, no report files are read and nothing is sent.
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val reportFiles = InstrumentUtility.listAnrReportFiles()
            val capturedErrors = ArrayList<InstrumentData>(reportFiles.size)
            for (reportFile in reportFiles) {
                capturedErrors.add(InstrumentData.Builder.load(reportFile))
            }
            // Reports failing isValid are dropped here, so they are neither uploaded nor cleared
            // by this path.
            val validReports = ArrayList<InstrumentData>()
            for (report: InstrumentData in capturedErrors) {
                if (report.isValid) {
                    validReports.add(report)
                }
            }
            // Order comes from InstrumentData.compareTo via compareReports; a comparison that
            // throws counts as equal (0) instead of aborting the sort.
            val sortedReports = validReports.sortedWith(Comparator { o1, o2 -> compareReports(o1, o2) })
            val reportsToSend = JSONArray()
            // Sends the first min(size, MAX_ANR_REPORT_NUM) sorted reports: 8 valid reports give
            // indices 0..4, 3 give 0..2, and none sends an empty array.
            for (i in 0 until Math.min(sortedReports.size, MAX_ANR_REPORT_NUM)) {
                reportsToSend.put(sortedReports[i])
            }
            val userCallback = GraphRequest.Callback { response: GraphResponse -> onAnrReportsUploaded(sortedReports, response) }
            InstrumentUtility.sendReports(
                "anr_reports",
                reportsToSend,
                userCallback
            )
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, LorraRelUploader::class.java)
        }
    }

    /**
     * Returns 0 both when the object is flagged crashing and when compareTo throws, so such pairs
     * sort as equal.
     */
    private fun compareReports(file1: InstrumentData, file2: InstrumentData): Int {
        if (CrashShieldHandler.isObjectCrashing(LorraRelUploader::class.java)) {
            return 0
        }
        try {
            return file1.compareTo(file2)
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, LorraRelUploader::class.java)
        }
        return 0
    }

    private fun onAnrReportsUploaded(sentReports: List<InstrumentData>, response: GraphResponse) {
        if (CrashShieldHandler.isObjectCrashing(LorraRelUploader::class.java)) {
            return
        }
        try {
            // The inner catch swallows JSON errors such as a missing or non-boolean success field,
            // leaving the reports uncleared.
            try {
                if (response.error == null) {
                    val result = response.jsonObject
                    // Reports are cleared only when there is no error and the body carries success
                    // true; any other answer keeps them.
                    if (result != null && result.getBoolean("success")) {
                        for (report: InstrumentData in sentReports) {
                            report.clear()
                        }
                    }
                }
            } catch (ignored: JSONException) {
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, LorraRelUploader::class.java)
        }
    }
}
