/*
 * Holds the module's shared string constants: storage and payload keys, log-category names, status
 * and error codes, and version labels. Every member is a const val, so the compiler copies each
 * literal into the code that uses it instead of reading it from the object at run time. A changed
 * value therefore reaches only code that is recompiled. The object keeps no state and needs no
 * call order. The malware-signature, root-signature and log-configuration groups each pair local
 * list and version keys with REMOTE_ counterparts.
 */
package com.belnevio.sse.constants

/**
 * Being internal, these names resolve only inside this module. The object holds nothing but
 * constants, so every access is a compile-time literal and nothing is initialised at run time.
 */
internal object InternalMMEConstants {
    const val ML_MODEL = "model"
    const val MODEL_SIG = "MODEL_SIG"
    const val MODEL_VERSION = "modelVersion"
    const val ML_PREFACE_UNIQUE_KEY = "INMOBILE_ML_"
    const val NO_MALWARE_FOUND = "NO_MALWARE_FOUND"
    /**
     * The value is one colon-separated marker: a bang-delimited tag, then group, artifact and
     * version. Splitting on ':' gives four parts with the version last. That trailing number is
     * the same one that ends MME_SDK_VERSION below.
     */
    const val SDK_VERSION_STRING = "!SDK_VERSION_STRING!:com.belnevio:inmobile-android-v10.7.1:10.7.1"
    // -- OTHER -------------------------------------------------------------------------------------/
    const val INAUTHENTICATE_SDK_VERSION = "Android-INAUTHENTICATE-2.1.0"
    const val MME_SDK_VERSION = "Android-MME-ST-10.7.1"
    const val DEVICE_TOKEN = "ia_device_token"
    const val BLANK_DEVICE_TOKEN = "deviceToken"
    const val STORAGE_TYPE_SSE = "STORAGE_TYPE_SSE"
    const val MULTIPART_REQUEST_ERROR = "Multipart request error"
    /**
     * Like the other keys here, this is a fixed literal, so it names the same entry on every run.
     * Editing it leaves anything stored under the old literal out of reach through this constant.
     */
    const val PREF_APP_ID = "L0D4^32"
    /**
     * From here to ADVERTISING_ID, and again for FINGERPRINT_LIST and REGISTERED_STATE, keys share
     * the a_ prefix. This sets them apart from the plain camelCase keys such as disabledLogs and
     * gzipSupport.
     */
    const val SDK_TO_SERVER_PUBLIC_KEY = "a_publicSDKToServerKey"
    const val PUBLIC_VERIFICATION_KEY = "a_publicVerificationKey"
    const val FP_RESULT = "a_fpResult"
    const val ADVERTISING_ID = "a_advertId"
    /**
     * Fixed name paired with INIT_CHECK_KEY below. Any data read or written through the pair is
     * found again only while both literals stay unchanged.
     */
    const val INIT_CHECK_SHARED_PREF = "51fa8906-474a-4f54-ba48-8eb2ed5d2832"
    const val INIT_CHECK_KEY = "IS_INIT"
    const val FINGERPRINT_LIST = "a_fingerprintList"
    const val REGISTERED_STATE = "a_registeredState"
    const val DISABLED_LOGS = "disabledLogs"
    const val GZIP_SUPPORT = "gzipSupport"
    const val MALWARE = "malware"
    const val MALWARE_V1 = "malwareV1"
    const val EMPTY = ""
    // ======= MW SIG STRINGS ===================================================================================

    const val MW_SIG_LIST = "mwSigList"
    const val MW_SIG = "MW_SIG"
    const val MW_SIG_LIST_VERSION = "mwSigListVersion"
    const val MALWARE_INFO_LOG = "malware_info_logs"
    const val REMOTE_MW_SIG = "REMOTE_MW_SIG"
    const val REMOTE_MW_SIG_VERSION = "remoteMwSigVersion"

    /* ------ MW SIG ERROR STRINGS ------------------ */
    const val SIGFILE_UP_TO_DATE = "SIGFILE_UP_TO_DATE_WITH_REMOTE_VERSION"
    const val OUTDATED_SIGFILE = "OUTDATED_SIGFILE"
    const val FAILED_TO_UPDATE_SDK_VERSION = "FAILED_TO_UPDATE_SDK_VERSION"
    /**
     * Unlike most codes in this group, the value is a phrase with a colon and a space. An exact
     * match needs that spacing, as do the SDK_LICENSE: codes further down.
     */
    const val INMOBILE_SDK_LICENSE_EXPIRED = "INMOBILE_SDK_LICENSE: EXPIRED"
    const val MISSING_MALWARE_SIGNATURES = "MISSING_MALWARE_SIGNATURES"
    const val MALWARE_FOUND = "MALWARE_FOUND"
    const val HW_UNAVAILABLE_OR_UNSUPPORTED_DEVICE = "HW_UNAVAILABLE_OR_UNSUPPORTED_DEVICE"

    // ======= ROOT SIG STRINGS ===================================================================================
    const val ROOT_SIG = "ROOT_SIG"
    const val ROOT = "root"
    const val ROOT_SIG_LIST_VERSION = "rootSigListVersion"
    const val ROOT_SIG_LIST = "rootSigList"
    const val REMOTE_ROOT_SIG = "REMOTE_ROOT_SIG"
    const val REMOTE_ROOT_SIG_VERSION = "remoteRootSigVersion"
    const val MISSING_ROOT_SIGNATURES = "MISSING_ROOT_SIGNATURES"
    const val DEVICE_ROOTED = "DEVICE_ROOTED"
    const val DEVICE_NOT_ROOTED = "DEVICE_NOT_ROOTED"
    const val ROOT_DEEP_INFO_LOG = "root_deep_check_logs"
    const val FRIDA_DETECTED = "FRIDA_DETECTED"
    const val ROOT_INFO_LOG = "root_check_logs"
    /**
     * The name ROOTCLOAK maps to ROOT_CLOAKER_DETECTED. ROOT_WITH_CLOAK further down is a
     * different string, DEVICE_ROOTED_WITH_CLOAK, so code matching one will not match the other.
     */
    const val ROOTCLOAK = "ROOT_CLOAKER_DETECTED"

    // ==============================================================================
    const val INTERNAL_INITIALIZATION_ERROR = "INTERNAL_INITIALIZATION_ERROR"
    const val UNSUPPORTED_OS_VERSION = "UNSUPPORTED_OS_VERSION"
    const val NO_ENROLLED_BIOMETRIC = "NO_ENROLLED_BIOMETRIC"

    // -- MISSING DEPENDENCIES ----------------------------------------------------------------------/
    const val MISSING_DEPENDENCY_GSON = "MISSING_DEPENDENCY_GSON"
    const val MISSING_DEPENDENCY_OKHTTP = "MISSING_DEPENDENCY_OKHTTP"
    const val MISSING_DEPENDENCY_KOTLIN = "MISSING_DEPENDENCY_KOTLIN"
    const val MISSING_DEPENDENCY_KOTLIN_COROUTINES = "MISSING_DEPENDENCY_KOTLIN_COROUTINES"
    const val MISSING_DEPENDENCY_BIOMETRICS = "MISSING_DEPENDENCY_BIOMETRICS"
    const val MISSING_DEPENDENCY_BOUNCY_CASTLE_BCPROV = "MISSING_DEPENDENCY_BOUNCY_CASTLE"
    const val MISSING_DEPENDENCY_BOUNCY_CASTLE_BCPKIX = "MISSING_DEPENDENCY_BOUNCY_CASTLE"
    const val INIT_PARAMETER_CHANGED_ERROR = "INIT_PARAMETER_CHANGED_ERROR"
    /**
     * Only this value carries the 'EXCEPTION: ' phrase prefix. The two EXCEPTION_SIGFILE_
     * constants below have it in their names but not their values; for example,
     * EXCEPTION_SIGFILE_CORRUPT is just SIGFILE_CORRUPT.
     */
    const val EXCEPTION_LIST_EMPTY = "EXCEPTION: INAUTHENTICATE MESSAGE LIST EMPTY"
    const val EXCEPTION_SIGFILE_OUT_OF_DATE = "SIGFILE_OUT_OF_DATE"
    const val EXCEPTION_SIGFILE_CORRUPT = "SIGFILE_CORRUPT"

    // -- DEVICE INFORMATION --------------------------------------------------------------------------/

    const val TELEPHONY_LOG =  "telephony_info_logs"
    const val GPS_LOG = "gps_location_logs"
    const val BATTERY_LOG = "battery_info_logs"
    const val BLUETOOTH_LOG = "bluetooth_info_logs"
    const val WIFI_CONNECTION_LOG = "wifi_connection_logs"
    const val DEVICE_INFO_LOG = "device_info_logs"
    const val WIFI_NEIGHBORS_LOG = "wifi_neighbor_logs"
    const val POWER_MANAGER_LOG = "power_manager_logs"
    const val DEVICE_ACCESS_LOG = "device_access_logs"

    const val POLLING_GPS_LOG = "polling_gps_location_logs"
    const val NET_DATA_USAGE_LOG = "net_data_usage_logs"
    const val SCREEN_INFO_LOG = "screen_logs"
    const val SYSTEM_SETTINGS_LOG = "system_settings_logs"
    const val GRANTED_PERMISSIONS_LOG = "granted_permissions_logs"
    const val CAMERA_INFO_LOG = "camera_info_logs"
    const val WB_POLICY_LOG = "whitebox_policy_logs"
    const val APP_ACTIVITY_LOG = "app_activity_history_logs"
    const val SPOOF_HISTORY_LOG = "spoof_history_logs"
    const val CUSTOM_INFO_LOG = "event"
    const val ACCEL_LOG = "accelerometer_logs"
    const val AMD_LOG = "android_message_digest"
    const val AUGMENTED_DEVICE_INFO_LOG = "augmented_device_info_logs"

    /**
     * This value uses spaces rather than underscores, so it cannot be built by joining the
     * underscore-style codes.
     */
    const val WIFI_NOT_ENABLED_DURING_INIT_EXCEPTION = "WIFI NOT ENABLED DURING INIT"

    // -- RESPONSES ------------------------------------------------------------------------------------/
    const val MALWARE_SIG_REQUEST = "MalwareSigfile"
    const val STOCK = "stock"

    // -- AUTHENTICATION ----------------------------------------------------------------------------------/
    const val INAUTHENTICATE_MESSAGE_FAILURE = "INAUTHENTICATE_MESSAGE_FAILURE"


    // -- ERROR STRINGS ---------------------------------------------------------------------------------/
    const val TRUE = "TRUE"
    const val FALSE = "FALSE"
    const val OO_KEY_MISSING = "OO_KEY_MISSING"
    /**
     * A spaced phrase rather than an underscore code, kept verbatim for exact matching.
     */
    const val BROADCAST_KEY_MISSING = "BROADCAST KEY MISSING: RE-REGISTRATION REQUIRED"
    const val UNREGISTER = "UNREGISTER"
    const val MODEL_MISSING = "MODEL_MISSING"
    const val OO_SDK_LICENSE_EXPIRED = "OO_SDK_LICENSE_EXPIRED"
    const val MODELS_NOT_ENABLED = "MODELS_NOT_ENABLED"


    //payload validation
    const val SUCCESS = "SUCCESS"
    const val ERROR = "ERROR"
    const val MME_WRAPPER_EXCEPTION = "MME_WRAPPER_EXCEPTION"
    const val MISSING_LOCAL_MODEL_SIGNATURES = "MISSING_LOCAL_MODEL_SIGNATURES"

    const val NO_ERROR = "NO_ERROR"
    const val EXCEPTION_INIT_FAILED = "EXCEPTION: INITIALIZATION FAILED"
    const val INITIALIZE_FAILED = "INITIALIZE_FAILED"
    /**
     * Defined by reference to EXCEPTION_INIT_FAILED, so it is inlined as the same literal. An
     * equality test on either matches both, and editing EXCEPTION_INIT_FAILED changes this one
     * too.
     */
    const val W_EXCEPTION_INIT_FAILED = EXCEPTION_INIT_FAILED
    const val INMOBILE_EXCEPTION = "INMOBILE_EXCEPTION"
    const val KEYSTORE_EXCEPTION = "KEYSTORE_EXCEPTION"
    const val ROOT_WITH_CLOAK = "DEVICE_ROOTED_WITH_CLOAK"
    const val SERVER_ERROR = "SERVER_ERROR"
    const val INTERNAL_ERROR = "INTERNAL_ERROR"
    const val INTERNAL_ERROR_1 = "INTERNAL_ERROR_1"
    const val INTERNAL_ERROR_2 = "INTERNAL_ERROR_2"
    const val LOCK_SCREEN_SECURITY_NOT_ENABLED = "LOCK_SCREEN_SECURITY_NOT_ENABLED"
    const val TRANSPORT_ERROR = "TRANSPORT_ERROR"
    const val NOT_SUPPORTED = "NOT_SUPPORTED"
    const val SDK_VERSION_CHANGED = "SDK_VERSION_CHANGED"
    const val MESSAGE_EXPIRED = "MESSAGE_EXPIRED"
    const val INVALID_ARGUMENT = "INVALID_ARGUMENT"
    const val MESSAGE_VERSION_OUTDATED = "MESSAGE_VERSION_OUTDATED"
    const val MESSAGE_ID_DUPLICATE = "MESSAGE_ID_DUPLICATE"
    /**
     * Each license code starts with the same 'SDK_LICENSE: ' prefix followed by a reason. A check
     * using startsWith on that prefix groups them all, including the three that follow
     * ENTITLEMENTS' neighbours below.
     */
    const val SDK_LICENSE_INMOBILE_NOT_PROVISIONED = "SDK_LICENSE: INMOBILE_NOT_PROVISIONED"
    const val SDK_LICENSE_INMOBILEFIDO_NOT_PROVISIONED = "SDK_LICENSE: INMOBILEFIDO_NOT_PROVISIONED"
    const val SDK_LICENSE_NOT_FOUND = "SDK_LICENSE: NOT FOUND"
    const val INTEGRATION_FAILURE = "INTEGRATION_FAILURE"
    const val OO_RA_ERROR = "OO_RA_ERROR"
    const val ERROR_GENERATING_OBJECT = "ERROR_GENERATING_OBJECT"
    /**
     * The value begins with the full value of ERROR_GENERATING_OBJECT, followed by ':
     * UNREGISTRATION_SUCCEEDED'. A startsWith check for ERROR_GENERATING_OBJECT therefore matches
     * both constants, while equals matches only one.
     */
    const val ERROR_GENERATING_OBJECT_UNREGISTRATION_SUCCESS = "ERROR_GENERATING_OBJECT: UNREGISTRATION_SUCCEEDED"
    const val UBA_URL_NOT_SET = "UBA_URL_NOT_SET"
    const val INVALID_OPAQUE_OBJECT = "INVALID_OPAQUE_OBJECT"
    const val ERROR_DECRYPTING_OBJECT = "ERROR_DECRYPTING_OBJECT"
    const val UNREACHABLE_HOST = "UNREACHABLE_HOST"

    const val SDK_LICENSE_UBA_NOT_PROVISIONED = "SDK_LICENSE: UBA_NOT_PROVISIONED"
    const val SDK_LICENSE_INAUTHENTICATE_NOT_PROVISIONED = "SDK_LICENSE: INAUTHENTICATE_NOT_PROVISIONED"
    const val SDK_ENTITLEMENTS_NOT_FOUND = "SDK_ENTITLEMENTS: NOT FOUND"
    /**
     * A lower-case key, unlike the upper-case codes around it, in the same style as the camelCase
     * keys near the top.
     */
    const val ENTITLEMENTS = "entitlements"
    /**
     * The value is INVALID_REQUEST_SELECTION, not the constant's name. It matches the
     * REQUEST_SELECTION_LIST wording of MISSING_PARAMETER_REQUESTLIST.
     */
    const val INVALID_REQUEST = "INVALID_REQUEST_SELECTION"

    // START: File Service Types ==========================================================
    const val DECRYPTION_FAILURE = "DECRYPTION_FAILURE"
    const val FILE_DOES_NOT_EXIST = "FILE_DOES_NOT_EXIST"
    const val ERROR_CREATING_FILE = "ERROR_CREATING_FILE"
    const val ERROR_DESTROYING_FILE = "ERROR_DESTROYING_FILE"
    const val STORAGE_DISK_WRITE_ERROR = "STORAGE_DISK_WRITE_ERROR"
    const val STORAGE_DISK_READ_ERROR = "STORAGE_DISK_READ_ERROR"
    const val LOG_FILE_MISSING = "LOG_FILE_MISSING"

    // END: File Service Types ============================================================

    // -- JSON --------------------------------------------------------------------------------------/
    const val INVALID_JSON = "INVALID_JSON"
    /**
     * WHITE_BOX_POLICY is distinct from the log name whitebox_policy_logs in WB_POLICY_LOG, so the
     * two cannot be swapped for each other in a lookup.
     */
    const val WB_POLICY_KEY = "WHITE_BOX_POLICY"
    const val CIPHER_NOT_PROCESSED = "CIPHER_NOT_PROCESSED"

    // -- REPLAY OOC --------------------------------------------------------------------------------------/
    const val LOG_CONFIG = "LOG_CONFIG"
    const val REPLAY_DETECTION_LIST = "replayDetectionList"
    const val REPLAY_DETECTION_STATUS = "replayDetectionStatus"
    const val REPLAY_DETECTION_THRESHOLD = "replayDetectionThreshold"
    const val REPLAY_DETECTION_ERROR = "REPLAY_DETECTION_ERROR"
    /**
     * The name is shorter than the value, which spells out NO_LOG_CONFIGURATION_FOUND. LOG_CONFIG
     * above is a separate, unrelated literal.
     */
    const val NO_LOG_CONFIG = "NO_LOG_CONFIGURATION_FOUND"

    // -- GZIP --------------------------------------------------------------------------------------/
    const val GZIP_COMPRESS_ERROR = "GZIP_COMPRESS_ERROR"
    const val GZIP_DECOMPRESS_ERROR = "GZIP_DECOMPRESS_ERROR"

    // -- LOG CONFIG LIST --------------------------------------------------------------------------------------/
    const val SELECTED_LOGS_NOT_IN_SERVER_LOG_CONFIGURATION = "THE SELECTED LOGS ARE NOT IN THE SERVER LOG CONFIGURATION"
    const val LOG_CONFIG_LIST = "logConfigList"
    const val LOG_CONFIG_LIST_VERSION = "logConfigListVersion"
    const val REMOTE_LOG_CONFIG = "REMOTE_LOG_CONFIG"
    const val REMOTE_LOG_CONFIG_VERSION = "remoteLogConfigVersion"

    // -- MISSING PARAMETER STRINGS -------------------------------------------------------------------------/
    const val MISSING_PARAMETER_ASSET_FILE_NAME = "MISSING PARAMETER: ASSET FILE NAME"
    const val MISSING_PARAMETER_APP = "MISSING_PARAMETER : APP"
    const val MISSING_PARAMETER_CONFIGURATION_AND_CUSTOMLOG = "MISSING_PARAMETERS : CONFIGURATION AND/OR CUSTOM_LOG"
    const val MISSING_PARAMETER_LOGS = "MISSING_PARAMETERS : LOG_SELECTION_LIST AND/OR CUSTOM_LOG"
    const val MISSING_PARAMETER_CUSTOMLOG = "MISSING_PARAMETER : CUSTOM_LOG"
    const val MISSING_PARAMETER_LOGLIST = "MISSING_PARAMETER : LOG_SELECTION_LIST"
    const val MISSING_PARAMETER_RESPONSE = "MISSING_PARAMETER : RESPONSE"
    const val MISSING_PARAMETER_DATA = "MISSING_PARAMETER : DATA"
    const val MISSING_PARAMETER_CONFIGURATION_CUSTOMLOG_AND_AMDPACKAGE = "MISSING_PARAMETERS : CONFIGURATION, CUSTOM_LOG, AND AMDPACKAGE"
    const val MISSING_PARAMETER_OPAQUEOBJ = "MISSING_PARAMETER : OPAQUE_OBJECT"
    const val MISSING_PARAMETER_EVENT_ID = "MISSING_PARAMETER: EVENT_ID"
    const val MISSING_PARAMETER_NAME = "MISSING_PARAMETER : NAME"
    const val MISSING_PARAMETER_SERVERKEYSMESSAGE = "MISSING_PARAMETER : SERVER_KEYS_MESSAGE"
    const val MISSING_PARAMETER_CONTROLSTRING = "MISSING_PARAMETER : CONTROL STRING"
    const val MISSING_PARAMETER_ACCOUNTGUID = "MISSING_PARAMETER : ACCOUNT_GUID"
    const val MISSING_PARAMETER_MESSAGES= "MISSING_PARAMETER : MESSAGES"
    const val MISSING_PARAMETER_CONTENT_TYPE = "MISSING_PARAMETER : CONTENT_TYPE"
    const val MISSING_PARAMETER_LISTTYPE = "MISSING_PARAMETER : LIST_TYPE"
    /**
     * There are two listener codes with different literals: this spaced message and
     * MISSING_PARAMETER_LISTENER on the next line. Equality against one never matches the other.
     */
    const val MISSING_PARAMETER_LISTENER2 = "MISSING PARAMETER : LISTENER"
    const val MISSING_PARAMETER_LISTENER = "MISSING_PARAMETER_LISTENER"
    const val MISSING_PARAMETER_REQUESTLIST = "MISSING_PARAMETER : REQUEST_SELECTION_LIST"
    const val MISSING_PARAMETER_SERVER_URL = "MISSING PARAMETER: SERVER URL"
    const val MISSING_PARAMETER_CONTENT_URI = "MISSING PARAMETER: CONTENT URI"
    const val MISSING_PARAMETER_DOMAIN = "MISSING PARAMETER: DOMAIN"
    const val MISSING_PARAMETER_CERT_PAYLOAD = "MISSING PARAMETER: CERT_PAYLOAD"
    const val MISSING_PARAMETER_CERT_CHAIN = "MISSING PARAMETER: CERT_CHAIN"

    //xMMECertificateKeystoreService
    const val CERT_PARSE_ERROR = "CERT_PARSE_ERROR"
    const val CERT_NULL_DOMAIN = "CERT_NULL_DOMAIN"
    const val CERT_EMPTY_DOMAIN = "CERT_EMPTY_DOMAIN"
    const val CERT_NULL_CERTIFICATE = "CERT_NULL_CERTIFICATE"
    const val CERT_STORAGE_ERROR = "CERT_STORAGE_ERROR"
    const val CERT_REMOVAL_ERROR = "CERT_REMOVAL_ERROR"
    const val CERT_UNKNOWN_ERROR = "CERT_UNKNOWN_ERROR"
    const val CERT_NULL_INPUT_CHAIN = "CERT_NULL_INPUT_CHAIN"
    const val CERT_EMPTY_INPUT_CHAIN = "CERT_EMPTY_INPUT_CHAIN"
    const val CERT_EMPTY_INSTALL_CHAIN = "CERT_EMPTY_INSTALL_CHAIN"
    const val CERT_FORMAT_ERROR = "CERT_FORMAT_ERROR"
    const val CERT_DECODE_ERROR = "CERT_DECODE_ERROR"
    const val CERT_INVALID_DOMAIN = "CERT_INVALID_DOMAIN"
    const val CERT_INVALID_OPAQUE_OBJECT = "CERT_INVALID_OPAQUE_OBJECT"
    const val PAYLOAD_VALIDATION_ERROR = "PAYLOAD_VALIDATION_ERROR"
    const val INPUT_TOO_LARGE_EXCEPTION = "INPUT_TOO_LARGE_EXCEPTION"
    const val MODEL_OUTPUT_SUCCESS = "MODEL_OUTPUT_SUCCESS"
    const val WIFI_DISABLED = "WIFI_DISABLED"
    const val UNABLE_TO_LOAD_MODEL = "UNABLE_TO_LOAD_MODEL"
    /**
     * Short upper-case labels. Their values are exactly the constant names.
     */
    const val CODE = "CODE"
    const val CAUSE = "CAUSE"

    /**
     * Payload validation returns
     */
    const val GPS_DISABLED = "GPS_DISABLED"
    const val COMPROMISED = "COMPROMISED"
    const val ROOT_APPLICATIONS_INSTALLED = "ROOT_APPLICATIONS_INSTALLED"
    /**
     * The value has an SDK_ prefix that the constant's name lacks.
     */
    const val NOT_INITIALIZED = "SDK_NOT_INITIALIZED"
    const val INVALID_PARAMETER_PRIORITY = "INVALID INAUTHENTICATE MESSAGE PRIORITY"
    const val INVALID_VERSION = "INVALID_VERSION_FORMAT"
    const val INMOBILE_SDK_NOT_REGISTERED = "INMOBILE_SDK_NOT_REGISTERED"
    const val INVALID_GCM_TOKEN = "INVALID GCM TOKEN"
    const val INVALID_CUSTOMER_RESPONSE = "INVALID CUSTOMER RESPONSE"
    const val INVALID_INAUTHENTICATE_MESSAGE = "INVALID INAUTHENTICATE MESSAGE"

    /**
     * Uses the 'MISSING_PARAMETER :' form of the missing-parameter group above, despite its
     * BINDING_ name.
     */
    const val BINDING_MISSING_PARAMETER_URL = "MISSING_PARAMETER : URL"
    const val BINDING_MISSING_BROWSER = "BROWSER_NOT_INSTALLED"
    const val MISSING_SIGFILE = "MISSING_SIGFILE"

    // -- INAUTHENTICATE ------------------------------------------------------------------------------------/
    const val INAUTHENTICATE_MESSAGES = "messages"
    const val PERMISSIONS_MISSING = "PERMISSIONS_MISSING"
    const val READ_PHONE_STATE_DISABLED = "READ_PHONE_STATE_DISABLED"

    //MISC
    const val TYPE_INAUTHENTICATE = "application/inauthenticate"

    /**
     * Like most codes here, the value is exactly the constant's name.
     */
    const val TAMPER_DETECTED = "TAMPER_DETECTED"
}
