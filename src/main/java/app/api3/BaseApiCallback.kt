package app.api3

import com.jallenex.mobile.core.utils.LoadStatus
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Routes every Retrofit response through one check before subclasses see it; failures still go to
 * onFailure.
 */
abstract class BaseApiCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // a zero status code is posted as AUTH_REQUIRED instead of being handled
        if (response.code() == 0) {
            EventBus.getDefault().post(LoadStatus.AUTH_REQUIRED)
        } else {
            // Any non-zero code, including HTTP errors, reaches the subclass unfiltered.
            handleResponse(call, response)
        }
    }

    abstract fun handleResponse(call: Call<T>, response: Response<T>)

}
