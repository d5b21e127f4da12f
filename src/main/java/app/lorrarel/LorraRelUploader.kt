package app.lorrarel

import com.facebook.b0_2
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.u0_2
import com.facebook.j0_2
import instrument.BusResultData
import instrument.TealiumTracker
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException

object LorraRelUploader {
    /**
     * Set on the first enable call, so later calls return early.
     */
    private val enabled = AtomicBoolean(false)
    private const val MAX_ANR_REPORT_NUM = 5

    @JvmStatic
    @Synchronized
    fun enable() {
        // Stops doing anything once the crash shield has marked this object as crashing.
        if (CrashShieldHandler.isObjectCrashing(LorraRelUploader::class.java)) {
            return
        }
        try {
            if (enabled.getAndSet(true)) {
                return
            }
            if (b0_2.p()) {
                sendAnrReports()
            }
            // Starts even when reports are not sent.
            EInvoiceEvent.start()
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
            if (u0_2.U()) {
                return
            }
            val reportFiles = BusResultData.listReportFiles()
            // Every report file is loaded before filtering.
            val capturedErrors = ArrayList<TealiumTracker>(reportFiles.size)
            for (reportFile in reportFiles) {
                capturedErrors.add(TealiumTracker.TealiumPage.fromFile(reportFile))
            }
            val validReports = ArrayList<TealiumTracker>()
            for (report: TealiumTracker in capturedErrors) {
                if (report.shouldUpload()) {
                    validReports.add(report)
                }
            }
            // Sorted with compareReports; if that comparison throws, it returns 0 and the order is
            // left unspecified.
            val sortedReports = validReports.sortedWith(Comparator { o1, o2 -> compareReports(o1, o2) })
            val reportsToSend = JSONArray()
            // Sends at most MAX_ANR_REPORT_NUM reports; for example, 8 valid reports send the
            // first 5.
            for (i in 0 until Math.min(sortedReports.size, MAX_ANR_REPORT_NUM)) {
                reportsToSend.put(sortedReports[i])
            }
            // The callback receives every sorted report, not only the first five posted, so on
            // success all of them are deleted.
            val userCallback = { response: j0_2 -> onAnrReportsUploaded(sortedReports, response) }
            BusResultData.postReports(
                "anr_reports",
                reportsToSend,
                userCallback
            )
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, LorraRelUploader::class.java)
        }
    }

    private fun compareReports(file1: TealiumTracker, file2: TealiumTracker): Int {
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

    private fun onAnrReportsUploaded(sentReports: List<TealiumTracker>, response: j0_2) {
        if (CrashShieldHandler.isObjectCrashing(LorraRelUploader::class.java)) {
            return
        }
        try {
            try {
                // Deletion happens only when the response has no error and its JSON has success
                // set to true.
                if (response.b() == null) {
                    val result = response.d()
                    if (result != null && result.getBoolean("success")) {
                        for (report: TealiumTracker in sentReports) {
                            report.delete()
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
