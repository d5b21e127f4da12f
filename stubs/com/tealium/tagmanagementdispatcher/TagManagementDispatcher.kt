// Stand-in for Tealium's TagManagementDispatcher (com.tealium.kotlin:tagmanagement-dispatcher is not
// served by any registry): only the members this app calls. The real dispatcher hands each dispatch
// to Tealium's tag management page; this one logs what it is sent.
package com.tealium.tagmanagementdispatcher

import android.util.Log
import com.tealium.core.Dispatcher
import com.tealium.core.DispatcherFactory
import com.tealium.core.TealiumConfig
import com.tealium.dispatcher.Dispatch

class TagManagementDispatcher private constructor(private val config: TealiumConfig) : Dispatcher {

    override fun onDispatchSend(dispatch: Dispatch) {
        Log.d(TAG, "${config.accountName}/${config.profileName}/${config.environment}: ${dispatch.payload()}")
    }

    companion object : DispatcherFactory {
        private const val TAG = "TagManagementDispatcher"

        override fun create(config: TealiumConfig): Dispatcher = TagManagementDispatcher(config)
    }
}
