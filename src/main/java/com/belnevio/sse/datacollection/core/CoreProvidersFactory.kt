package com.belnevio.sse.datacollection.core

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.providers.DataProvider

internal object CoreProvidersFactory {

    fun buildProviders(core: MMECore): List<DataProvider> = listOf(
        AccelerometerDataProvider(context = core.appContext),
        AccelerometerLogsProvider(dataManager = core.dataManager),
        BatteryDataProvider(context = core.appContext),
        BatteryInfoLogsProvider(dataManager = core.dataManager),
        BluetoothInfoLogsProvider(context = core.appContext),
        CameraInfoLogsProvider(context = core.appContext),
        DeviceInfoLogsProvider(
            appContext = core.appContext,
            dataManager = core.dataManager
        ),
        DisplayDataProvider(context = core.appContext),
        FridaDataProvider(),
        GrantedPermissionsLogsProvider(context = core.appContext),
        MalwareDataProvider(
            appContext = core.appContext,
            dataManager = core.dataManager,
            serializer = core.serializer,
            malwareDataStorage = core.storage
        ),
        MalwareInfoLogsProvider(dataManager = core.dataManager),
        NetDataUsageLogsProvider(context = core.appContext),
        PowerManagerLogsProvider(context = core.appContext),
        RootCheckLogsDataProvider(json = core.serializer.kotlinxJson),
        ScreenLogsProvider(
            appContext = core.appContext,
            dataManager = core.dataManager,
        ),
        SystemSettingsLogsProvider(context = core.appContext),
        TelephonyCoreDataProvider(context = core.appContext),
        TelephonyInfoLogsProvider(dataManager = core.dataManager)
    )
}
