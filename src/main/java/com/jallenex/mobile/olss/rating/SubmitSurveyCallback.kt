/*
 * Listens for survey submission results, but all five callback bodies are empty, so start,
 * success, response, API error and failure are all ignored.
 */
package com.jallenex.mobile.olss.rating

import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.interfaces.ApiCallback
import retrofit2.Response
import survey.SurveyRequest

class SubmitSurveyCallback : ApiCallback.Listener<SurveyRequest> {
    override fun onStart() {

    }

    override fun onSuccess(response: Response<SurveyRequest>?) {

    }

    override fun onResponse(response: Response<SurveyRequest>?) {

    }

    override fun onApiError(errors: RetrofitErrorModel) {

    }

    override fun onFailure(t: Throwable) {

    }
}
