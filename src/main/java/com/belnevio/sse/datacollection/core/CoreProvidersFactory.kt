package com.belnevio.sse.datacollection.core

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.providers.DataProvider

internal object CoreProvidersFactory {

    fun buildProviders(core: MMECore): List<DataProvider> = listOf(
        AccelerometerDataProvider(appContext = core.appContext),
        AccelerometerLogsProvider(dataManager = core.dataManager),
        BatteryDataProvider(appContext = core.appContext),
        BatteryInfoLogsProvider(dataManager = core.dataManager),
        BluetoothInfoLogsProvider(appContext = core.appContext),
        CameraInfoLogsProvider(appContext = core.appContext),
        DeviceInfoLogsProvider(
            appContext = core.appContext,
            dataManager = core.dataManager
        ),
        DisplayDataProvider(appContext = core.appContext),
        FridaDataProvider(),
        GrantedPermissionsLogsProvider(appContext = core.appContext),
        MalwareDataProvider(
            appContext = core.appContext,
            dataManager = core.dataManager,
            serializer = core.serializer,
            malwareDataStorage = core.storage
        ),
        MalwareInfoLogsProvider(dataManager = core.dataManager),
        NetDataUsageLogsProvider(appContext = core.appContext),
        PowerManagerLogsProvider(appContext = core.appContext),
        RootCheckLogsDataProvider(json = core.serializer.getKotlinxJson()),
        ScreenLogsProvider(
            appContext = core.appContext,
            dataManager = core.dataManager,
        ),
        SystemSettingsLogsProvider(appContext = core.appContext),
        TelephonyCoreDataProvider(appContext = core.appContext),
        TelephonyInfoLogsProvider(dataManager = core.dataManager)
    )
}
