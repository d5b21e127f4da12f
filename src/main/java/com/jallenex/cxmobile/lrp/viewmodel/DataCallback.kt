/*
 * Callback contract that reports either a loaded data map or an API service failure, both
 * nullable.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import java.util.HashMap

interface DataCallback {

    fun onDataLoaded(dataMap: HashMap<String, Any>?)

    fun onServiceFailed(serviceFailedModel: ApiServiceFailure?)
}
