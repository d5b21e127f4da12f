package messagestorage

import android.content.Context
import app.api3.ResultCallback
import app.booking3.LocalFileStorageHelper
import com.jallenex.mobile.travelCore.dataModel.PendingStatusModel

/**
 * Status changes made on the device (read, deleted) that the server has not confirmed yet, kept in
 * the app's local file storage until a sync accepts them.
 */
class StatusDataManager(private val context: Context) {

    fun getPendingStatuses(): List<PendingStatusModel> =
        LocalFileStorageHelper.queryAllRecords(PendingStatusModel::class.java) ?: emptyList()

    // ResultCallback is internal to the module, so this is too; the JVM name stays plain for Java
    // callers such as MessageDataProvider.
    @JvmName("savePendingStatuses")
    internal fun savePendingStatuses(statuses: List<PendingStatusModel>?, callback: ResultCallback) {
        try {
            statuses?.forEach { LocalFileStorageHelper.saveOrUpdateRecord(it) }
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onError(e)
        }
    }

    /**
     * Drops the statuses the server has accepted.
     */
    fun removeStatuses(statuses: List<PendingStatusModel>?) {
        statuses?.forEach { status ->
            LocalFileStorageHelper.deleteRecord(status.primaryKey, PendingStatusModel::class.java)
        }
    }

    fun clearAll() {
        LocalFileStorageHelper.deleteAllRecords(PendingStatusModel::class.java)
    }
}
