/*
 * Keeps boarding-pass flight models as files in a directory under the app's files dir, using the
 * base file storage with encryption turned on or off by app config. Reads go through getAll, and
 * loadFlights falls back to the asynchronous retrieveDisk only when that returns no flights. Save,
 * update and delete catch any exception, log it and report the outcome through an optional
 * ResultCallback.
 */
package app.booking2

import android.content.Context
import app.api3.ResultCallback
import app.boardingpass.BoardingPassResponse
import app.boardingpass.FlightModel2
import app.boh.AppConfigAccessor
import logging.logDebug
import app.util.SingletonHolder
import java.io.File

class FlightStorage(context: Context) : BaseFileStorage<FlightModel2>(
    context.applicationContext,
    FlightModel2::class,
    File(context.filesDir, MBP_FILE_DIR),
    AppConfigAccessor.isLocalStorageEncrypt(),
    "DefaultFileStorageEncryptionSearchKey",
    true
) {

    companion object : SingletonHolder<FlightStorage, Context>(::FlightStorage) {
        private const val MBP_FILE_DIR = "com.example.MbpData"
    }

    /**
     * Refreshing wipes every stored flight from disk rather than reloading them.
     */
    override fun refresh() {
        clearDisk()
    }

    fun deleteFlight(flightModel: FlightModel2, callback: ResultCallback?) {
        try {
            removeFromDisk(flightModel.primaryKey)
            callback?.onSuccess()
        } catch (e: Exception) {
            logDebug(this, "Delete MBP (synchronous) failed: $e")
            callback?.onError(e)
        }
    }

    /**
     * Any exception from getAll is caught and turned into an empty list, so callers see a read
     * failure the same way as having no flights.
     */
    fun getFlights(): BoardingPassResponse {
        return BoardingPassResponse().also { response ->
            try {
                response.flights = getAll()
            } catch (e: Exception) {
                logDebug(this, "Get MBP failed: $e")
                response.flights = ArrayList()
            }
        }
    }

    fun loadFlights(callback: FlightCallback) {
        val response = getFlights()
        
        // An empty result triggers a disk read, and a null list from that read is passed on as an
        // empty one.
        if (response.flights.isEmpty()) {
            retrieveDisk { result ->
                result.fold(
                    onSuccess = { flights ->
                        val newResponse = BoardingPassResponse()
                        newResponse.flights = flights ?: emptyList<FlightModel2>()
                        callback.onLoaded(newResponse)
                    },
                    onFailure = { exception ->
                        callback.onError(exception)
                    }
                )
            }
        } else {
            callback.onLoaded(response)
        }
    }

    fun saveFlights(flightModels: List<FlightModel2>, callback: ResultCallback?) {
        try {
            // Saving stops at the first exception, so flights saved before it stay on disk while
            // onError still fires.
            for (flightModel in flightModels) {
                saveItem(flightModel)
            }
            callback?.onSuccess()
        } catch (e: Exception) {
            logDebug(this, "Save MBP operation failed: $e")
            callback?.onError(e)
        }
    }

    /**
     * A null response returns null without touching disk.
     */
    override fun cacheResponse(responseData: FlightModel2?): FlightModel2? {
        return responseData?.let { saveItem(it) }
    }

    fun updateFlights(flightModels: List<FlightModel2>, callback: ResultCallback?) {
        try {
            // If several stored flights share a primaryKey, the map keeps the last one.
            val existingFlightMap = getAll().associateBy { it.primaryKey }
            
            for (flightModel in flightModels) {
                val existingFlight = existingFlightMap[flightModel.primaryKey]
                if (existingFlight != null) {
                    val existingPassengers = existingFlight.passengers ?: emptyList()
                    val newPassengers = flightModel.passengers ?: emptyList()
                    
                    // Existing passengers come first and duplicates go by the passenger type's
                    // equals; for example, existing [A, B] plus new [B, C] gives [A, B, C].
                    val mergedPassengers = (existingPassengers + newPassengers).distinct()
                    flightModel.passengers = mergedPassengers
                }
                saveItem(flightModel)
            }
            callback?.onSuccess()
        } catch (e: Exception) {
            logDebug(this, "Update MBP operation failed: $e")
            callback?.onError(e)
        }
    }

    interface FlightCallback {
        fun onLoaded(response: BoardingPassResponse)
        fun onError(error: Throwable)
    }
}
