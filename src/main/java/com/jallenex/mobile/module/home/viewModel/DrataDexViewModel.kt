package com.jallenex.mobile.module.home.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.registry.AppRegistry
import messageevent.CountUpdateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * State of the main screen's header bar: the unread message count and the travel alerts behind
 * the bell.
 */
class DrataDexViewModel(application: Application) : AndroidViewModel(application) {

    private val unreadCountStr = MutableLiveData("0")

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * The unread message count as text, "0" until a count is known.
     */
    fun getUnreadCountStr(): LiveData<String> = unreadCountStr

    /**
     * Downloads the travel alerts and stores them with the registered alert store. Nothing is
     * requested when no requester is registered.
     */
    fun fetchTravelAlerts() {
        AppRegistry.apiCallbackFactory?.fetchTravelAlerts(
            getApplication(),
            { response -> response.body()?.let { AppRegistry.drataDexHandler?.saveAlert(it) } },
            { },
            { },
        )
    }

    /**
     * Re-reads the unread count from the registered notification provider.
     */
    fun refresh() {
        AppRegistry.notificationProvider?.let { unreadCountStr.value = it.alertCount.toString() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountUpdate(event: CountUpdateEvent) {
        unreadCountStr.value = event.count.toString()
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }
}
