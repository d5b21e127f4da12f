/*
 * Keeps boarding guide responses in a BaseFileStorage under a fixed folder in the app's files
 * directory. It is built from the application context, and refresh wipes that folder.
 */
package app.booking2

import android.content.Context
import app.util.SingletonHolder
import com.jallenex.mobile.olss.bookingService.dataModel.BoardingGuideResponseModel
import java.io.File

class BoardingGuideStorage(context: Context) :
    BaseFileStorage<BoardingGuideResponseModel>(
        context = context.applicationContext,
        dataType = BoardingGuideResponseModel::class,
        fileDir = File(context.filesDir, BOARDING_GUIDE_FILE_DIR)
    ) {

    override fun refresh() = clearDisk()

    fun retrieveDiskDefault() = retrieveDisk()

    /**
     * Null or empty keys return null without reading storage.
     */
    fun getByKey(compoundKey: String?): BoardingGuideResponseModel? =
        compoundKey
            ?.takeIf { it.isNotEmpty() }
            ?.run {
                getItem(this)
            }

    /**
     * A null response is not saved and yields null; otherwise the saved object is returned.
     */
    override fun cacheResponse(responseData: BoardingGuideResponseModel?): BoardingGuideResponseModel? =
        responseData?.let { saveItem(it) }

    companion object : SingletonHolder<BoardingGuideStorage, Context>(::BoardingGuideStorage) {
        private const val BOARDING_GUIDE_FILE_DIR = "com.jallenex.BoardingGuide"
    }
}
