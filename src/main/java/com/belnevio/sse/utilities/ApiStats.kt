/*
 * Records which SDK entry points have been used and reads that record back. Callers pass a method
 * key to store, which puts it on an unbounded channel. The coroutine started by
 * startEventProcessing drains the channel and writes each new key into the grey color box of the
 * secure preferences, using the key as both name and value. getStoredApiStats later checks that
 * color box for a fixed set of keys and returns a NameValuePair for each one found. The numeric
 * fields are shared state that init and several methods test and could overwrite, but with the
 * values set here those tests never fire.
 */
package com.belnevio.sse.utilities

import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.models.NameValuePair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch

/**
 * Holds process-wide state. The event channel and the check fields are shared by every caller, so
 * every producer and the consumer job meet in this one object.
 */
object ApiStats {
    // Counters for the consistency checks spread through this object; the product of
    // two consecutive numbers is always even, so the guarded branches do not run.
    @JvmField
    var modulus = 2

    /**
     * Added to stateValue before multiplying, so each check multiplies n by n + 1. With an even
     * addend and an odd stateValue, the product would be odd and the guarded branches would run.
     */
    @JvmField
    var addend = 1

    /**
     * Value under test in the checks. init sets it to 92, and it stays 92 as long as no guarded
     * branch runs.
     */
    @JvmField
    var stateValue = 0

    /**
     * Expected remainder for the checks that compare against it instead of against zero. It starts
     * at 0, which matches the remainder of an even product, so those comparisons also stay false.
     */
    @JvmField
    var stateMarker = 0

    init {
        // Worked example: 92 * (92 + 1) = 8556, and 8556 % 2 = 0, which equals getZero(), so
        // neither branch below changes stateValue or stateMarker.
        stateValue = 92

        if ((stateValue * (stateValue + addend)) % modulus != getZero()) {
            stateValue = getSix()
            stateMarker = getSix()
        }

        // This repeats the first check. If the first branch had run, stateValue would be 6, and 6
        // * 7 = 42 is even, so this branch would still be skipped.
        if ((stateValue * (stateValue + addend)) % modulus != getZero()) {
            stateValue = 14
            stateMarker = getSix()
        }

    }

    /**
     * These return constants through calls. The checks use getOne() and getZero() interchangeably
     * with addend and the literal 0.
     */
    @JvmStatic
    fun getOne(): Int{
        return 1
    }
    @JvmStatic
    fun getZero(): Int{
        return 0
    }

    @JvmStatic
    fun getSix(): Int{
        return 6
    }

    /**
     * Each constant is a preference key in the grey color box. getStoredApiStats reads a subset of
     * them to build its list.
     */
    const val MME_CONTROLLER_GET_UBA_INSTANCE_KEY = "a_apiStatsMMEControllerGetUbaInstance"
    const val MME_CONTROLLER_GET_PENDING_MESSAGES_FROM_SERVER_KEY =
        "MMEController:getPendingMessagesFromServer:"
    const val MME_CONTROLLER_UPDATE_DEVICE_TOKEN_KEY = "MMEController:updateDeviceToken:"
    const val MME_CONTROLLER_SEND_CUSTOMER_RESPONSE_KEY = "MMEController:sendCustomerResponse:"
    const val MME_CONTROLLER_SEND_CUSTOM_LOG_KEY = "a_apiStatsMmeControllerSendCustomLogs"
    const val MME_CONTROLLER_SEND_LOGS_OVERLOADS_KEY = "a_apiStatsSendLogsOverloads"
    const val MME_CONTROLLER_SEND_CUSTOM_LOG_OVERLOADS_KEY = "a_apiStatsSendLogsCustomOverloads"
    const val MME_CONTROLLER_REQUEST_LIST_UPDATE_OVERLOADS_KEY = "a_apiStatsrequestListUpdateOverloads"
    const val MME_CONTROLLER_INITIATE_OVERLOADS_KEY = "a_apiStatsInitiateOverloads"
    const val MME_CONTROLLER_REQUEST_LIST_VERSION_KEY = "a_apiStatsMmeControllerRequestListVersion"
    const val MME_CONTROLLER_REQUEST_LIST_UPDATE_KEY = "a_apiStatsMmeControllerRequestListUpdate"
    const val MME_CONTROLLER_WHITEBOX_CREATE_KEY = "a_apiStatsMMEControllerwhiteBoxCreateItem"
    const val MME_CONTROLLER_WHITEBOX_READ_KEY = "a_apiStatsMMEControllerwhiteBoxReadItem"
    const val MME_CONTROLLER_WHITEBOX_UPDATE_KEY = "a_apiStatsMMEControllerwhiteBoxUpdateItem"
    const val MME_CONTROLLER_WHITEBOX_DESTROY_KEY = "a_apiStatsMMEControllerwhiteBoxDestroyItem"
    const val MME_CONTROLLER_ROOT_DETECTION_KEY = "a_apiStatsgetRootDetectionState"
    const val MME_CONTROLLER_MALWARE_DETECTION_KEY = "a_apiStatsMmeControllerGetMalwareDetection"
    const val MME_CONTROLLER_AUTHENTICATE_KEY = "a_apiStatsMMEControllerauthenticate"
    const val MME_CONTROLLER_UNREGISTER_KEY = "a_apiStatsMMEControllerUnregister"
    const val MME_CONTROLLER_INITIATE_KEY = "a_apiStatsInitiate"
    const val MME_CONTROLLER_SEND_LOGS_KEY = "a_apiStatsMmeControllerSendLogs"
    const val MME_CONTROLLER_LOCAL_MODEL_SCORING_STATE_KEY = "a_apiStatsGetLocalModelState"


    /**
     * Keys for the core calls. Each Overloads variant sits beside its plain key, so overloaded and
     * plain calls are kept under separate entries.
     */
    const val MME_INIT_KEY = "MME:init:"
    const val MME_INIT_OVERLOADS_KEY = "MME:Overloads:init:"
    const val MME_UPGRADE_KEY = "MME:upgrade:"
    const val MME_UPGRADE_OVERLOADS_KEY = "MME:Overloads:upgrade:"
    const val MME_GEN_REG_PAYLOAD_KEY = "MME:generateRegistrationPayload:"
    const val MME_GEN_REG_PAYLOAD_OVERLOADS_KEY = "MME:Overloads:generateRegistrationPayload:"
    const val MME_GET_ROOT_DETECTION_STATE_KEY = "MME:getRootDetectionState:"
    const val MME_GET_MALWARE_DETECTION_STATE_KEY = "MME:getMalwareDetectionState:"
    const val MME_WHITEBOX_CREATE_ITEM_KEY = "MME:whiteBoxCreateItem:"
    const val MME_WHITEBOX_READ_ITEM_KEY = "MEManager:whiteBoxReadItem:"
    const val MME_WHITEBOX_UPDATE_ITEM_KEY = "MME:whiteBoxUpdateItem:"
    const val MME_WHITEBOX_DESTROY_ITEM_KEY = "MME:whiteBoxDestroyItem:"
    const val MME_AUTHENTICATE_KEY = "MME:authenticate:"
    const val MME_IS_BIOMETRICS_ENABLED_KEY = "MME:isBiometricsEnrolled:"
    const val MME_IS_REGISTERED_KEY = "MME:isRegistered:"
    const val MME_GENERATE_LOG_PAYLOAD_KEY = "MME:generateLogPayload:"
    const val MME_GENERATE_CUSTOM_LOG_PAYLOAD_KEY = "MME:generateCustomLogPayload:"
    const val MME_GENERATE_LIST_REQUEST_PAYLOAD_KEY = "MME:generateListRequestPayload:"
    const val MME_GENERATE_DELTA_REQUEST_PAYLOAD_KEY = "MME:generateDeltaRequestPayload:"
    const val MME_GET_LIST_VERSION_KEY = "MME:getListVersion:"
    const val MME_HANDLE_PAYLOAD_KEY = "MME:handlePayload:"
    const val MME_UNREGISTER_KEY = "MME:unRegister:"
    const val MME_CONTROL_DEBUG_KEY = "MME:controlDebug:"
    const val MME_GEN_CUSTOMER_RESPONSE_PAYLOAD_KEY = "MME:generateCustomerResponsePayload:"
    const val MME_GEN_UPDATE_DEVICE_TOKEN_KEY = "MME:generateUpdateDeviceTokenPayload:"
    const val MME_IS_DEVICE_TOKEN_UPDATED_KEY = "MME:isDeviceTokenUpdated:"
    const val MME_GET_LOCAL_MODEL_SCORING_STATE_KEY = "MME:getLocalModelState:"
    const val MME_GEN_PENDING_MESSAGES_REQUEST_KEY = "MME:generatePendingMessagesRequest:"
    const val MME_PRINT_DEVICE_DESCRIPTION_KEY = "MME:printDeviceDescription:"


    /**
     * Keys for the start and device-data calls, each in a blocking and a suspendable form.
     */
    const val MMEWRAPPER_START = "MMEWrapper:start:"
    const val MMEWRAPPERSUSPENDABLE_START = "MMEWrapperSuspendable:start:"
    const val MMEWRAPPER_SENDDEVICEDATA = "MMEWrapper:sendDeviceData:"
    const val MMEWRAPPERSUSPENDABLE_SENDDEVICEDATA = "MMEWrapperSuspendable:sendDeviceData:"


    /**
     * Keys with the UBA prefix. Unlike most others, their strings carry no class prefix, only the
     * method name and a trailing colon.
     */
    const val UBA_SCREEN_START_KEY = "screenStart:"
    const val UBA_SCREEN_END_KEY = "screenEnd:"
    const val UBA_UPLOAD_KEY ="upload:"
    const val UBA_DISPATCH_EVENTS_KEY = "dispatchEvents:"
    const val UBA_RAND_LARGE_LONG_KEY = "randomLargeLong:"
    const val UBA_GET_SESSION_ID_KEY = "getSessionId:"
    const val UBA_SET_SESSION_ID_KEY = "setSessionId:"
    const val UBA_GET_UBA_SESSION_ID_KEY = "getUbaSessionId:"

    /**
     * Keys for the three multipart send paths: object, bytes and UBA bytes.
     */
    const val MULTIPARTREQUESTUTIL_SENDOBJECT = "MultipartRequestUtil:sendObject:"
    const val MULTIPARTREQUESTUTIL_SENDBYTES = "MultipartRequestUtil:sendBytes:"
    const val MULTIPARTREQUESTUTIL_SENDUBABYTES = "MultipartRequestUtil:sendUbaBytes:"

    /**
     * Keys for the suspendable core calls. getStoredApiStats reads those named in its loop, in the
     * loop's order.
     */
    const val MMESUSPEND_HANDLEPAYLOAD = "MMESuspendable:handlePayload:"
    const val MMESUSPEND_INIT = "MMESuspendable:init:"
    const val MMESUSPEND_ISREGISTERED = "MMESuspendable:isRegistered:"
    const val MMESUSPEND_UNREGISTER = "MMESuspendable:unRegister:"
    const val MMESUSPEND_UPGRADE = "MMESuspendable:upgrade:"
    const val MMESUSPEND_GENERATELOGPAYLOAD = "MMESuspendable:generateLogPayload:"
    const val MMESUSPEND_GENERATELISTREQUESTPAYLOAD = "MMESuspendable:generateListRequestPayload:"
    const val MMESUSPEND_GENERATEDELTAREQUESTPAYLOAD = "MMESuspendable:generateDeltaRequestPayload:"
    const val MMESUSPEND_GETLISTVERSION = "MMESuspendable:getListVersion:"
    const val MMESUSPEND_GETROOTDETECTIONSTATE = "MMESuspendable:getRootDetectionState:"
    const val MMESUSPEND_GETMALWAREDETECTIONSTATE = "MMESuspendable:getMalwareDetectionState:"
    const val MMESUSPEND_WHITEBOXCREATEITEM = "MMESuspendable:whiteBoxCreateItem:"
    const val MMESUSPEND_WHITEBOXUPDATEITEM = "MMESuspendable:whiteBoxUpdateItem:"
    const val MMESUSPEND_WHITEBOXREADITEM = "MMESuspendable:whiteBoxReadItem:"
    const val MMESUSPEND_WHITEBOXDESTROYITEM = "MMESuspendable:whiteBoxDestroyItem:"
    /**
     * Authentication gets two keys that differ by calling style, callback or sequential. They end
     * in that word instead of a trailing colon.
     */
    const val MMESUSPEND_AUTHENTICATE_CALLBACK = "MMESuspendable:authenticate:callback"
    const val MMESUSPEND_AUTHENTICATE_SEQUENTIAL = "MMESuspendable:authenticate:sequential"
    const val MMESUSPEND_ISBIOMETRICSENROLLED = "MMESuspendable:isBiometricsEnrolled:"
    const val MMESUSPEND_GETLOCALMODELSTATE = "MMESuspendable:getLocalModelState:"
    const val MMESUSPEND_GENERATEREGISTRATIONPAYLOAD = "MMESuspendable:generateRegistrationPayload:"
    const val MMESUSPEND_GENERATECUSTOMERRESPONSEPAYLOAD = "MMESuspendable:generateCustomerResponsePayload:"
    const val MMESUSPEND_GENERATEPENDINGMESSAGESREQUEST = "MMESuspendable:generatePendingMessagesRequest:"
    const val MMESUSPEND_GENERATEUPDATEDEVICETOKENPAYLOAD = "MMESuspendable:generateUpdateDeviceTokenPayload:"
    const val MMESUSPEND_ISDEVICETOKENUPDATED = "MMESuspendable:isDeviceTokenUpdated:"

    /**
     * The multipart send is counted separately for its callback, future and suspendable forms.
     */
    const val MMENETWORKING_SENDPAYLOADMULTIPART_CALLBACK = "MMENetworking:sendPayloadMultipart:Callback"
    const val MMENETWORKING_SENDPAYLOADMULTIPART_FUTURE = "MMENetworking:sendPayloadMultipart:Future"
    const val MMENETWORKINGSUSPENDABLE_SENDPAYLOADMULTIPART = "MMENetworkingSuspendable:sendPayloadMultipart:"


    /**
     * These suspendable controller keys have no trailing colon, unlike the MMESuspendable keys
     * above.
     */
    const val MMECONTROLLERSUSPENDABLE_AUTHENTICATE = "MMEControllerSuspendable:authenticate"
    const val MMECONTROLLERSUSPENDABLE_GETROOTDETECTIONSTATE = "MMEControllerSuspendable:getRootDetectionState"
    const val MMECONTROLLERSUSPENDABLE_GETMALWAREDETECTIONSTATE = "MMEControllerSuspendable:getMalwareDetectionState"
    const val MMECONTROLLERSUSPENDABLE_INITIATE = "MMEControllerSuspendable:initiate"
    const val MMECONTROLLERSUSPENDABLE_UNREGISTER = "MMEControllerSuspendable:unregister"
    const val MMECONTROLLERSUSPENDABLE_WHITEBOXREADITEM = "MMEControllerSuspendable:whiteBoxReadItem"
    const val MMECONTROLLERSUSPENDABLE_WHITEBOXUPDATEITEM = "MMEControllerSuspendable:whiteBoxUpdateItem"
    const val MMECONTROLLERSUSPENDABLE_WHITEBOXCREATEITEM = "MMEControllerSuspendable:whiteBoxCreateItem"
    const val MMECONTROLLERSUSPENDABLE_WHITEBOXDESTROYITEM = "MMEControllerSuspendable:whiteBoxDestroyItem"
    const val MMECONTROLLERSUSPENDABLE_REQUESTLISTUPDATE = "MMEControllerSuspendable:requestListUpdate"
    const val MMECONTROLLERSUSPENDABLE_REQUESTLISTVERSION = "MMEControllerSuspendable:requestListVersion"
    const val MMECONTROLLERSUSPENDABLE_SENDCUSTOMLOG = "MMEControllerSuspendable:sendCustomLog"
    const val MMECONTROLLERSUSPENDABLE_SENDLOGS = "MMEControllerSuspendable:sendLogs"
    const val MMECONTROLLERSUSPENDABLE_UPDATEDEVICETOKEN = "MMEControllerSuspendable:updateDeviceToken"
    const val MMECONTROLLERSUSPENDABLE_GETPENDINGMESSAGESFROMSERVER = "MMEControllerSuspendable:getPendingMessagesFromServer"
    const val MMECONTROLLERSUSPENDABLE_SENDCUSTOMERRESPONSE = "MMEControllerSuspendable:sendCustomerResponse"


    /**
     * Unlimited capacity means send never waits for room. Events pile up here until a job from
     * startEventProcessing reads them.
     */
    private val apiUsageEvents = Channel<String>(Channel.UNLIMITED)

    /**
     * Builds the list by probing storage key by key. The output order follows the order of these
     * reads, not the order in which APIs were used. Each key appears at most once.
     */
    fun getStoredApiStats(securePreferences: SecurePreferencesImpl): MutableList<NameValuePair> {
        val apiStats = mutableListOf<NameValuePair>()


        // getString returns null for a key that was never written, and the ?.let then adds
        // nothing. The list therefore holds only keys that have been recorded.
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_GET_UBA_INSTANCE_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_UNREGISTER_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_SEND_LOGS_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_SEND_CUSTOM_LOG_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_REQUEST_LIST_VERSION_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_REQUEST_LIST_UPDATE_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_SEND_LOGS_OVERLOADS_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_SEND_CUSTOM_LOG_OVERLOADS_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_REQUEST_LIST_UPDATE_OVERLOADS_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_INITIATE_OVERLOADS_KEY)?.let {
            apiStats.add(NameValuePair(it))
            // With stateValue at 92, the remainder is 0, so this branch is skipped. The pair has
            // already been added either way.
            if ((stateValue * (addend + stateValue)) % modulus != 0) {
                stateValue = 1
                stateMarker = 93
            }
        }
        // Here the pair is built between two checks and added after them. The checks never touch
        // the pair, so the result matches the one-line reads.
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_ROOT_DETECTION_KEY)?.let {
            if ((stateValue * (addend + stateValue)) % modulus != 0) {
                stateValue = 43
                stateMarker = 2
            }
            val pair = NameValuePair(it)
            if ((stateValue * (getOne() + stateValue)) % modulus != 0) {
                stateValue = 12
                stateMarker = 45
            }
            apiStats.add(pair)
        }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_MALWARE_DETECTION_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_WHITEBOX_CREATE_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_WHITEBOX_READ_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_WHITEBOX_UPDATE_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_WHITEBOX_DESTROY_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_AUTHENTICATE_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_INITIATE_KEY)?.let {
            val pair = NameValuePair(it)
            // This compares against stateMarker instead of 0. With stateMarker at 0 and 8556 % 2 =
            // 0, the test is false.
            if (((addend + stateValue) * stateValue) % modulus != stateMarker) {
                stateValue = 44
                stateMarker = 31
            }
            apiStats.add(pair)
        }

        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_PRINT_DEVICE_DESCRIPTION_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_INIT_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_INIT_OVERLOADS_KEY)?.let { apiStats.add(NameValuePair(it)) }
        // Same read-and-add as the neighbouring lines; only the brace placement differs.
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_UPGRADE_KEY)?.let { apiStats.add(NameValuePair(it))
        }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_UPGRADE_OVERLOADS_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_GEN_REG_PAYLOAD_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_GEN_REG_PAYLOAD_OVERLOADS_KEY)?.let {
            val pair = NameValuePair(it)
            // (92 + 1) * 92 is again 8556, so the remainder 0 equals stateMarker and the pair is
            // added unchanged.
            if (((stateValue + getOne()) * stateValue) % modulus != stateMarker) {
                stateValue = getSix()
                stateMarker = getSix()
            }
            apiStats.add(pair)
        }
        // This check runs once per call, whether or not any key above was found.
        if ((stateValue * (addend + stateValue)) % modulus != 0) {
            stateValue = 15
            stateMarker = getSix()
        }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_GET_ROOT_DETECTION_STATE_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_GET_MALWARE_DETECTION_STATE_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_WHITEBOX_CREATE_ITEM_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_WHITEBOX_READ_ITEM_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_WHITEBOX_UPDATE_ITEM_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_WHITEBOX_DESTROY_ITEM_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_AUTHENTICATE_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_IS_BIOMETRICS_ENABLED_KEY)?.let { apiStats.add(NameValuePair(it)) }
        // (6 + 1) * 6 = 42, and 42 % 2 = 0 against stateMarker 0. This test never reads
        // stateValue, so its outcome depends only on addend, modulus and stateMarker.
        if (((getSix() + addend) * getSix()) % modulus != stateMarker) {
            stateValue = getSix()
            stateMarker = getSix()
        }

        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_IS_REGISTERED_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_GENERATE_LOG_PAYLOAD_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_GENERATE_CUSTOM_LOG_PAYLOAD_KEY)?.let { apiStats.add(NameValuePair(it)) }
        // As with the other split reads, the pair is created first and appended only after the
        // check.
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_GENERATE_LIST_REQUEST_PAYLOAD_KEY)?.let {
            val pair = NameValuePair(it)
            if (((addend + stateValue) * stateValue) % modulus != stateMarker) {
                stateValue = 16
                stateMarker = 78
            }
            apiStats.add(pair)
        }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_GENERATE_DELTA_REQUEST_PAYLOAD_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_GET_LIST_VERSION_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_HANDLE_PAYLOAD_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_UNREGISTER_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROL_DEBUG_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_GET_PENDING_MESSAGES_FROM_SERVER_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_GEN_CUSTOMER_RESPONSE_PAYLOAD_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_GEN_UPDATE_DEVICE_TOKEN_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_IS_DEVICE_TOKEN_UPDATED_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_SEND_CUSTOMER_RESPONSE_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_GEN_PENDING_MESSAGES_REQUEST_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MME_CONTROLLER_UPDATE_DEVICE_TOKEN_KEY)?.let { apiStats.add(NameValuePair(it)) }

        securePreferences.getString(ColorBoxes.COLORBOX_GREY, UBA_SCREEN_START_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, UBA_SCREEN_END_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, UBA_UPLOAD_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, UBA_DISPATCH_EVENTS_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, UBA_RAND_LARGE_LONG_KEY)?.let { apiStats.add(NameValuePair(it)) }
        // The session-id entry is read into a local before the check and added after it. It still
        // lands after the random-long entry and before the setter entry.
        val sessionIdStat = securePreferences.getString(ColorBoxes.COLORBOX_GREY, UBA_GET_SESSION_ID_KEY)
        if (((addend + stateValue) * stateValue) % modulus != stateMarker) {
            stateValue = getSix()
            stateMarker = 67
        }
        // A null read adds nothing here, the same as the chained form.
        sessionIdStat?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, UBA_SET_SESSION_ID_KEY)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, UBA_GET_UBA_SESSION_ID_KEY)?.let { apiStats.add(NameValuePair(it)) }

        // Only these two wrapper keys are probed, in this order.
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MMEWRAPPER_START)?.let { apiStats.add(NameValuePair(it)) }
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, MMEWRAPPER_SENDDEVICEDATA)?.let { apiStats.add(NameValuePair(it)) }


     // The suspendable keys are probed in a loop. The pair is built from the key itself, which
     // equals the stored string whenever startEventProcessing wrote the entry, since that writes
     // each key as its own value.
     listOf(MMESUSPEND_INIT,
            MMESUSPEND_UPGRADE,
            MMESUSPEND_ISREGISTERED,
            MMESUSPEND_GENERATELOGPAYLOAD,
            MMESUSPEND_GENERATELISTREQUESTPAYLOAD,
            MMESUSPEND_GENERATEDELTAREQUESTPAYLOAD,
            MMESUSPEND_GETLISTVERSION,
            MMESUSPEND_HANDLEPAYLOAD,
            MMESUSPEND_UNREGISTER,
            MMESUSPEND_GETROOTDETECTIONSTATE,
            MMESUSPEND_GETMALWAREDETECTIONSTATE,
            MMESUSPEND_WHITEBOXCREATEITEM,
            MMESUSPEND_WHITEBOXUPDATEITEM,
            MMESUSPEND_WHITEBOXREADITEM,
            MMESUSPEND_WHITEBOXDESTROYITEM,
            MMESUSPEND_AUTHENTICATE_CALLBACK,
            MMESUSPEND_AUTHENTICATE_SEQUENTIAL,
            MMESUSPEND_ISBIOMETRICSENROLLED,
            MMESUSPEND_GENERATEREGISTRATIONPAYLOAD,
            MMESUSPEND_GENERATECUSTOMERRESPONSEPAYLOAD,
            MMESUSPEND_GENERATEPENDINGMESSAGESREQUEST,
            MMESUSPEND_GENERATEUPDATEDEVICETOKENPAYLOAD,
            MMESUSPEND_ISDEVICETOKENUPDATED
           ).forEach { key ->
         securePreferences.getString(ColorBoxes.COLORBOX_GREY, key)?.let { apiStats.add(NameValuePair(key)) }
     }

        // A new list is returned on each call. An empty list means none of the probed keys were
        // found.
        return apiStats
    }

    /**
     * Starts the single consumer that persists usage events. Only one job should read from the
     * channel at a time; see the note below. The returned Job lets the caller cancel collection.
     */
    fun startEventProcessing(scope: CoroutineScope, securePreferences: SecurePreferencesImpl): Job {
        // Both nested tests compute 8556 % 2 = 0 against stateMarker 0, so neither assignment runs
        // and the state the job starts with is unchanged.
        if(((stateValue + addend) * stateValue) % modulus != stateMarker){
            if(((addend + stateValue) * stateValue) % modulus != stateMarker){
                stateValue = getSix()
                stateMarker = 69
            }
            stateValue = getSix()
            stateMarker = 80
        }
        // launch returns at once. The caller gets the Job while the loop below keeps waiting on
        // the channel.
        return scope.launch {
            // processed lives inside this one job, so a second job starts with an empty set and
            // may write a key again. Since the value written equals the key, a repeat write stores
            // the same string.
            val processed = mutableSetOf<String>()
            // The channel stays open when this block ends, including when the launching scope
            // is cancelled. Since the channel is shared by the whole object, a later call to this
            // method can receive again, and store keeps delivering events.
            run {
                // Iterating the channel suspends while it is empty and ends only if the channel is
                // closed. Cancelling the Job interrupts the wait.
                for(key in apiUsageEvents) {
                    // Duplicate events for a key this job has already written are dropped without
                    // touching storage.
                    if(!processed.contains(key)) {
                        // The key is marked processed only after putString returns. A failed write
                        // leaves it unmarked, so the next event with that key tries again.
                        runCatching {
                            securePreferences.putString(ColorBoxes.COLORBOX_GREY, key, key)
                            processed.add(key)
                        }.onFailure {
                            // The failure is logged and the loop goes on, so one bad write does
                            // not stop later events.
                            Bio.w("ApiStats could not be captured", it)
                        }
                    }
                }
            }
        }
    }

    /**
     * store suspends only because send is a suspend call. With unlimited capacity it does not wait
     * for space. If no consumer job is running, the event stays buffered until one starts.
     */
    suspend fun store(apiName: String) {
        apiUsageEvents.send(apiName)
        // Same fixed product as in getStoredApiStats: 42 % 2 = 0 against stateMarker 0, so the
        // fields stay as they are.
        if(((getSix() + addend) * getSix()) % modulus != stateMarker){
            stateValue = 60
            stateMarker = 17
        }
    }
}
