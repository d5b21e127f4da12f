/*
 * Wraps a SurveyApi for fetching and submitting surveys through ApiCallback, and holds the last
 * loaded SurveyModel, which RatingViewModel sets on a successful load and reads when building a
 * submit request.
 */
package com.jallenex.mobile.olss.rating

import app.peltabex.api.SurveyApi
import com.jallenex.mobile.olss.interfaces.ApiCallback
import survey.SurveyModel
import survey.SurveyRequest

class SurveyDataHelper {
    private var mSurveyService: SurveyApi? = null
    var surveyModel: SurveyModel? = null

    init {
        mSurveyService = SurveyApi()
    }

    fun loadSurvey(surveyName: String, callback: ApiCallback<SurveyModel>) {
        mSurveyService?.fetchSurvey(surveyName, callback)
    }

    fun submitSurvey(submitSurveyRequestBody: SurveyRequest, callback: ApiCallback<SurveyRequest>) {
        mSurveyService?.submitSurvey(submitSurveyRequestBody, callback)
    }

}
