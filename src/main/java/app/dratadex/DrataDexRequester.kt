/*
 * Declares a contract for fetching travel alerts, passing results or failures back through the
 * given function parameters.
 */
package app.dratadex

import android.content.Context
import com.jallenex.mobile.travelCore.dataModel.BFFDrataDexModel
import retrofit2.Response

interface DrataDexRequester {
    /**
     * Returns a DrataDexCallback so the caller can later signal whether a dialog should show.
     */
    fun fetchTravelAlerts(
        context: Context,
        onRequestSuccess: (Response<BFFDrataDexModel>) -> Unit,
        onResponseReceived: (Response<BFFDrataDexModel>) -> Unit,
        onRequestFail: (Throwable) -> Unit
    ): DrataDexCallback<BFFDrataDexModel>
}
