package app.dratadex

import android.content.Context
import com.jallenex.mobile.travelCore.dataModel.BFFDrataDexModel
import retrofit2.v_2

/**
 * Returns a callback handle that lets the caller report whether a dialog must be shown for this
 * request.
 */
interface DrataDexRequester {
    fun fetchTravelAlerts(
        context: Context,
        onRequestSuccess: (v_2<BFFDrataDexModel>) -> Unit,
        onResponseReceived: (v_2<BFFDrataDexModel>) -> Unit,
        onRequestFail: (Throwable) -> Unit
    ): DrataDexCallback<BFFDrataDexModel>
}
