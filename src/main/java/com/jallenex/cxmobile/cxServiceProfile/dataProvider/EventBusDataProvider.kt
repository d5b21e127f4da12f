/*
 * Bridges cached data loading to EventBus: load callbacks from the CachedDataHelper base become
 * ServiceEvent posts carrying a status and a payload. Each post is tagged with a service type that
 * a subclass sets once, typically at construction.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import android.content.Context
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.core.helper.dataHelper.CachedDataHelper
import com.jallenex.mobile.core.helper.dataHelper.Resource
import event.ServiceEvent
import org.greenrobot.eventbus.EventBus

abstract class EventBusDataProvider<K>(context: Context) : CachedDataHelper<K>(context) {
    /**
     * Null until setEventServiceType is called, so events posted earlier carry a null type.
     */
    private var eventServiceType: ServiceEvent.ServiceType? = null

    /**
     * Reports every record as not fresh, whatever its contents.
     */
    override fun isCacheFresh(storage: CacheRecord<K>): Boolean {
        return false
    }

    /**
     * Remote-loaded data is posted with CACHE status.
     */
    override fun onRemoteDataLoaded(data: K?) = postCacheEvent(data)

    override fun onLocalDataLoaded(data: K?) = postSuccessEvent(data)

    open fun postCacheEvent(data: K?) {
        EventBus.getDefault().post(
            ServiceEvent(
                eventServiceType,
                Resource.ResourceStatus.CACHE,
                data
            )
        )
    }

    /**
     * Posts LOADING with no payload.
     */
    override fun onLoadFinished() {
        EventBus.getDefault().post(ServiceEvent(eventServiceType, Resource.ResourceStatus.LOADING, null))
    }

    open fun postSuccessEvent(data: K?) {
        EventBus.getDefault().post(
            ServiceEvent(
                eventServiceType,
                Resource.ResourceStatus.SUCCESS,
                data
            )
        )
    }

    /**
     * The payload is the failure model, not data of type K, so subscribers must check the status
     * before casting it.
     */
    open fun postFailEvent(retrofitApiErrorModel: ApiServiceFailure?) {
        EventBus.getDefault().post(
            ServiceEvent(
                eventServiceType,
                Resource.ResourceStatus.FAIL,
                retrofitApiErrorModel
            )
        )
    }

    fun setEventServiceType(eventServiceType: ServiceEvent.ServiceType) {
        this.eventServiceType = eventServiceType
    }
}
