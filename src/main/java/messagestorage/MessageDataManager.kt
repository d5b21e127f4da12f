package messagestorage

import android.content.Context
import app.api3.ResultCallback
import app.booking3.LocalFileStorageHelper
import com.jallenex.mobile.module.messagecenter.dataModel.storageObject.MessageModel
import com.jallenex.mobile.travelCore.dataModel.PendingStatusModel

/**
 * The message centre's stored copy of the server's messages, kept in the app's local file storage
 * and keyed by message id.
 */
class MessageDataManager(private val context: Context) {

    /**
     * All stored messages, in storage order; empty when nothing is stored.
     */
    fun getAllMessages(): MutableList<MessageModel> =
        ArrayList(LocalFileStorageHelper.queryAllRecords(MessageModel::class.java) ?: emptyList())

    fun getMessage(msgId: String?): MessageModel? =
        if (msgId.isNullOrEmpty()) null
        else LocalFileStorageHelper.queryRecord(msgId, MessageModel::class.java)

    /**
     * Replaces or adds each message under its id.
     */
    fun insertMessages(messages: List<MessageModel>?) {
        messages?.forEach { LocalFileStorageHelper.saveOrUpdateRecord(it) }
    }

    fun clearAll() {
        LocalFileStorageHelper.deleteAllRecords(MessageModel::class.java)
    }

    /**
     * Writes the statuses the server accepted onto the stored messages whose id and collection
     * match, then reports completion.
     */
    // ResultCallback is internal to the module, so this is too; the JVM name stays plain for Java
    // callers such as MessageDataProvider.
    @JvmName("updateStatuses")
    internal fun updateStatuses(statuses: List<PendingStatusModel>?, callback: ResultCallback) {
        try {
            val messages = getAllMessages()
            statuses?.forEach { status ->
                messages.filter { it.msgId == status.id && it.collectionId == status.collectionId }
                    .forEach { message ->
                        message.status = status.status
                        LocalFileStorageHelper.saveOrUpdateRecord(message)
                    }
            }
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
