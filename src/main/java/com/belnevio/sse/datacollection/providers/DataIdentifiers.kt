package com.belnevio.sse.datacollection.providers

import android.location.Location
import com.belnevio.MalwareLog
import com.belnevio.sse.datacollection.snapshots.models.AccelerometerModel
import com.belnevio.sse.datacollection.snapshots.models.DisplayInfo
import com.belnevio.sse.models.AccelerometerData
import kotlinx.serialization.json.JsonArray
import kotlin.reflect.typeOf

/**
 * Registry of typed data identifiers. Each private backing field is built once by datumId while
 * this object initializes and is added to _allIDs in declaration order. Each public getter returns
 * that same instance on every call.
 */
object DataIdentifiers {
    /**
     * Returns the backing MutableList itself rather than a copy, so it also shows identifiers
     * registered later, such as those added when LogIDs first initializes.
     */
    val allIds: List<DataIdentifier<*>>
        get() {
            // (k + 1) * k multiplies two consecutive integers, so the product is always even, and
            // Int wraparound keeps that parity. While scrambleModulus is 2 the remainder is 0, so
            // this branch is taken only when scrambleTarget is 0. For example, with k = 99: 100 *
            // 99 = 9900, and 9900 % 2 = 0.
            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 81
                // 33 * (1 + 33) = 1122 and 1122 % 2 = 0. With modulus 2 this != test is false, so
                // the values 59 and 54 are not assigned here.
                if (getFlagThirtyThree() * (getFlagOne() + getFlagThirtyThree()) % scrambleModulus != getFlagZero()) {
                    scrambleKeyA = 59
                    scrambleTarget = 54
                }
                scrambleKeyA
            }

            // The result does not depend on the checks above; they only rewrite counters.
            return _allIDs
        }

    /**
     * Must stay declared above the first datumId-backed field. Object properties initialize in
     * textual order, so a list declared later would still be null when datumId adds to it.
     */
    private val _allIDs: MutableList<DataIdentifier<*>> = mutableListOf()

    // Counters for the arithmetic checks below; the checks only update these values.
    @JvmField var scrambleKeyA = 99
    /**
     * These are plain vars written from getters with no locking. Concurrent calls can leave any
     * mix of values, but no getter's return value depends on them.
     */
    @JvmField var scrambleFactor = getFlagOne()
    /**
     * Must be assigned before the first datumId call. Left at the Int default of 0, the % in
     * datumId would throw ArithmeticException.
     */
    @JvmField var scrambleModulus = getFlagTwo()
    @JvmField var scrambleTarget = 0

    /**
     * These helpers return fixed values. The checks combine them with the counters and never with
     * any argument.
     */
    @JvmStatic fun getFlagZero(): Int { return 0 }
    @JvmStatic fun getFlagOne(): Int { return 1 }
    @JvmStatic fun getFlagTwo(): Int { return 2 }
    @JvmStatic fun getFlagThirtyThree(): Int { return 33 }



    /**
     * Registration happens here, during object initialization. The string is the key that
     * findByName matches, and the reified type is recorded by datumId.
     */
    private val _ACCELEROMETER_SNAPSHOT = datumId<AccelerometerModel>("accelerometer_snapshot")
    val ACCELEROMETER_SNAPSHOT: DataIdentifier<AccelerometerModel>
        get() {
            // (k + 1) * k % 2 is 0 for every Int k, so this != test is false while scrambleModulus
            // is 2, and 58 and 19 are not assigned here.
            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus != getFlagZero()) {
                scrambleKeyA = 58
                scrambleTarget = 19
            }

            // This holds only when scrambleTarget is 0, because the left side is 0 under modulus
            // 2.
            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = 58
                scrambleTarget = 33
                scrambleKeyA
            }

            // Returned as is, whichever branch ran above.
            return _ACCELEROMETER_SNAPSHOT
        }


    private val _ACCELEROMETER_GYRO_DATA = datumId<AccelerometerData>("accelerometer_gyro_data")
    val ACCELEROMETER_GYRO_DATA: DataIdentifier<AccelerometerData>
        get() {

            // Always true while scrambleModulus is 2. For example, 99 * 100 = 9900, and 9900 % 2 =
            // 0.
            if (scrambleKeyA * (scrambleKeyA + scrambleFactor) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }


                return _ACCELEROMETER_GYRO_DATA
        }


    private val _BATTERY_HEALTH = datumId<String>("battery_health")
    val BATTERY_HEALTH: DataIdentifier<String>
        get() {

            // Compares against scrambleTarget, not 0, so a nonzero target from an earlier getter
            // sends this into the else branch.
            if (scrambleKeyA * (scrambleKeyA + scrambleFactor) % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = 6
                // 6 * (1 + 6) = 42 and 42 % 2 = 0, so under modulus 2 the inner assignments of 10
                // and 3 are skipped, and the target then becomes 40.
                if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = 10
                    scrambleTarget = 3
                    scrambleKeyA
                }
                scrambleTarget = 40
                scrambleKeyA
            }


            return _BATTERY_HEALTH
        }


    private val _BATTERY_LEVEL = datumId<Int>("battery_level")
    val BATTERY_LEVEL: DataIdentifier<Int>
        get() {

            if (scrambleKeyA * (scrambleKeyA + scrambleFactor) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = 42
                scrambleTarget = 49
                scrambleKeyA
            }

            // Reads the values possibly just written above. With key 42 it gives 42 * 43 = 1806
            // and 1806 % 2 = 0, which equals a target of 0 but not 49.
            if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 73
                scrambleKeyA
            }


            return _BATTERY_LEVEL
        }


    private val _BATTERY_PLUGGED = datumId<String>("battery_plugged")
    val BATTERY_PLUGGED: DataIdentifier<String>
        get() {
            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                // Whichever inner branch runs, the lines after it reset the key to 33 and the
                // target to 7.
                if ((scrambleFactor + scrambleKeyA) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = getFlagThirtyThree()
                    scrambleTarget = 74
                    scrambleKeyA
                }
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 7
                scrambleKeyA
            }


            return _BATTERY_PLUGGED
        }

    private val _BATTERY_PRESENT = datumId<Boolean>("battery_present")
    val BATTERY_PRESENT: DataIdentifier<Boolean>
        get() {

            // Uses the literal 2 instead of scrambleModulus. The two give the same result only
            // while scrambleModulus is 2.
            if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % getFlagTwo() == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = 20
                scrambleTarget = 62
                scrambleKeyA
            }

            if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 9
                scrambleKeyA
            }


            return _BATTERY_PRESENT
        }


    private val _BATTERY_SCALE = datumId<Int>("battery_scale")
    val BATTERY_SCALE: DataIdentifier<Int>
        get() {

            // This is a constant expression: 33 * 34 = 1122, and 1122 % 2 = 0. It matches only a
            // target of 0.
            if (getFlagThirtyThree() * (getFlagOne() + getFlagThirtyThree()) % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 35
                scrambleKeyA
            }


            return _BATTERY_SCALE
        }


    private val _BATTERY_STATUS = datumId<String>("battery_status")
    val BATTERY_STATUS: DataIdentifier<String>
        get() {

                return _BATTERY_STATUS
        }


    private val _BATTERY_TECHNOLOGY = datumId<String?>("battery_technology")
    val BATTERY_TECHNOLOGY: DataIdentifier<String?>
        get() {

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }


            return _BATTERY_TECHNOLOGY
        }


    /**
     * Init blocks run in textual order among the property initializers. This one runs after
     * BATTERY_TECHNOLOGY is registered and before BATTERY_TEMPERATURE, and it only touches
     * counters.
     */
    init {
        if ((scrambleFactor + scrambleKeyA) * scrambleKeyA % getFlagTwo() != getFlagZero()) {
            scrambleKeyA = getFlagThirtyThree()
            scrambleTarget = getFlagThirtyThree()
        }
    }


    private val _BATTERY_TEMPERATURE = datumId<Int>("battery_temperature")
    val BATTERY_TEMPERATURE: DataIdentifier<Int>
        get() {

            // (33 + 1) * 33 = 1122, and 1122 % 2 = 0, so this holds only when scrambleTarget is 0.
            if ((getFlagThirtyThree() + scrambleFactor) * getFlagThirtyThree() % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }


            return _BATTERY_TEMPERATURE
        }


    private val _BATTERY_VOLTAGE = datumId<Int>("battery_voltage")
    val BATTERY_VOLTAGE: DataIdentifier<Int>
        get() {

            if (scrambleKeyA * (scrambleKeyA + scrambleFactor) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = 40
                scrambleTarget = 57
                // Key 40 gives 40 * 41 = 1640, and 1640 % 2 = 0, so the inner reset to 33 is
                // skipped under modulus 2 and the target stays 57.
                if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = getFlagThirtyThree()
                    scrambleTarget = getFlagThirtyThree()
                    scrambleKeyA
                }
            }


            return _BATTERY_VOLTAGE
        }


    private val _DISPLAY_INFO = datumId<List<DisplayInfo>>("display_info")
    val DISPLAY_INFO: DataIdentifier<List<DisplayInfo>>
        get() {

            if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus != getFlagZero()) {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 20
                scrambleKeyA
            } else {
                scrambleKeyA
            }

            return _DISPLAY_INFO
        }


    private val _FRIDA_DETECTED = datumId<Boolean>("frida_detected")
    val FRIDA_DETECTED: DataIdentifier<Boolean>
        get() {

            if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = 86
                scrambleTarget = 35
                scrambleKeyA
            }

            // A constant left side, 1122 % 2 = 0, so this matches only when the branch above left
            // scrambleTarget at 0.
            if (getFlagThirtyThree() * (scrambleFactor + getFlagThirtyThree()) % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 32
                scrambleKeyA
            }


            return _FRIDA_DETECTED
        }


    private val _LOCATION_LAST_KNOWN_GPS = datumId<Location?>("location_last_known_gps")
    val LOCATION_LAST_KNOWN_GPS: DataIdentifier<Location?>
        get() {

            if (getFlagThirtyThree() * (scrambleFactor + getFlagThirtyThree()) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 3
                scrambleKeyA
            }


            return _LOCATION_LAST_KNOWN_GPS
        }


    private val _LOCATION_LAST_KNOWN_NETWORK = datumId<Location?>("location_last_known_network")
    val LOCATION_LAST_KNOWN_NETWORK: DataIdentifier<Location?>
        get() {

            return _LOCATION_LAST_KNOWN_NETWORK
        }


    private val _LOCATION_POLLED_GPS = datumId<Location?>("location_polled_gps")
    val LOCATION_POLLED_GPS: DataIdentifier<Location?>
        get() {

            if (getFlagThirtyThree() * (scrambleFactor + getFlagThirtyThree()) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }


            return _LOCATION_POLLED_GPS
        }


    init {
        // The inner test repeats the outer one with nothing changed in between, so it is also
        // true. Its assignments are then overwritten by 18 and 33 just below.
        if ((scrambleKeyA + getFlagOne()) * scrambleKeyA % scrambleModulus != scrambleTarget) {
            if ((scrambleKeyA + getFlagOne()) * scrambleKeyA % scrambleModulus != scrambleTarget) {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 59
            }
            scrambleKeyA = 18
            scrambleTarget = getFlagThirtyThree()
        }
    }


    private val _LOCATION_POLLED_NETWORK = datumId<Location?>("location_polled_network")
    val LOCATION_POLLED_NETWORK: DataIdentifier<Location?>
        get() {

            if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                // With key 33, (1 + 33) * 33 % 2 = 0. Either way, the target is reset to 72
                // afterwards.
                if ((scrambleFactor + scrambleKeyA) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = 72
                    scrambleTarget = 6
                    scrambleKeyA
                }
                scrambleTarget = 72
                scrambleKeyA
            }


            return _LOCATION_POLLED_NETWORK
        }


    private val _MALWARE_REPORT = datumId<MalwareLog>("malware_report")
    val MALWARE_REPORT: DataIdentifier<MalwareLog>
        get() {

            if (getFlagThirtyThree() * (getFlagThirtyThree() + scrambleFactor) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = 29
                // Key 29 gives 29 * 30 = 870, and 870 % 2 = 0, so under modulus 2 the inner branch
                // keeps the key at 29 and the target becomes 33.
                if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = getFlagThirtyThree()
                    scrambleTarget = 20
                    scrambleKeyA
                }
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }


            return _MALWARE_REPORT
        }

    private val _MALWARE_SIGFILE_VERSION = datumId<String>("malware_sigfile_version")
    val MALWARE_SIGFILE_VERSION: DataIdentifier<String>
        get() {

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 71
                scrambleKeyA
            }


            return _MALWARE_SIGFILE_VERSION
        }


    private val _TELEPHONE_NUMBERS = datumId<List<String>>("telephone_numbers")
    val TELEPHONE_NUMBERS: DataIdentifier<List<String>>
        get() {

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 42
                // Uses the literal 2 directly. The left side is 1122 % 2 = 0, which never equals
                // the 42 assigned just above, so under these values the else branch runs.
                if ((scrambleFactor + getFlagThirtyThree()) * getFlagThirtyThree() % getFlagTwo() == scrambleTarget) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = 45
                    scrambleTarget = getFlagThirtyThree()
                    scrambleKeyA
                }
            }


            return _TELEPHONE_NUMBERS
        }


    /********************************* Telephony Manager Values And Cellular Info*********************/

    private val _TELEPHONY_CELL_TOWER_ID = datumId<Int?>("cell_tower_id")
    val TELEPHONY_CELL_TOWER_ID: DataIdentifier<Int?>
        get() {

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                // Repeats the outer test with the operands swapped and nothing changed in between,
                // so it gives the same answer as the outer test.
                if ((scrambleFactor + scrambleKeyA) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = getFlagThirtyThree()
                    scrambleTarget = 26
                    scrambleKeyA
                }
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }


            return _TELEPHONY_CELL_TOWER_ID
        }


    private val _TELEPHONY_LOCAL_AREA_CODE = datumId<Int?>("local_area_code")
    val TELEPHONY_LOCAL_AREA_CODE: DataIdentifier<Int?>
        get() {

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = 64
                scrambleTarget = 61
                // Compares with the literal 61. A remainder modulo 2 is 0 or ±1, so while
                // scrambleModulus is 2 this is false and the key becomes 24.
                if ((scrambleFactor + scrambleKeyA) * scrambleKeyA % scrambleModulus == 61) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = 24
                    scrambleTarget = getFlagThirtyThree()
                    scrambleKeyA
                }
                scrambleKeyA
            }


            return _TELEPHONY_LOCAL_AREA_CODE
        }


    private val _TELEPHONY_MOBILE_COUNTRY_CODE = datumId<String?>("mobile_country_code")
    val TELEPHONY_MOBILE_COUNTRY_CODE: DataIdentifier<String?>
        get() {

            if (getFlagThirtyThree() * (getFlagOne() + getFlagThirtyThree()) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = 39
                scrambleTarget = 30
                scrambleKeyA
            }

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % getFlagTwo() == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 59
                scrambleKeyA
            }


            return _TELEPHONY_MOBILE_COUNTRY_CODE
        }


    private val _TELEPHONY_ISO_COUNTRY_CODE = datumId<String?>("iso_country_code")
    val TELEPHONY_ISO_COUNTRY_CODE: DataIdentifier<String?>
        get() {

            // Captured before the first check can reassign scrambleKeyA, so the second check at
            // the a1 test uses the key as it was on entry.
            val a1 =
                scrambleKeyA * (scrambleKeyA + scrambleFactor)

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = 25
                scrambleTarget = 9
                scrambleKeyA
            }

            // Uses a1 from entry, not the possibly reset key. For example, a key of 99 gives a1 =
            // 9900 and 9900 % 2 = 0.
            if (a1 % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = 4
                scrambleTarget = 2
                scrambleKeyA
            }


            return _TELEPHONY_ISO_COUNTRY_CODE
        }


    private val _TELEPHONY_MOBILE_NETWORK_CODE = datumId<String?>("mobile_network_code")
    val TELEPHONY_MOBILE_NETWORK_CODE: DataIdentifier<String?>
        get() {

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = 18
                scrambleTarget = 42
                scrambleKeyA
            }


            return _TELEPHONY_MOBILE_NETWORK_CODE
        }


    private val _TELEPHONY_CELL_TOWER_LONGITUDE = datumId<Int?>("cell_tower_longitude")
    val TELEPHONY_CELL_TOWER_LONGITUDE: DataIdentifier<Int?>
        get() {

            // getFlagOne() stands in for scrambleFactor here. The two are equal only while
            // scrambleFactor is still 1.
            if (scrambleKeyA * (getFlagOne() + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                if ((scrambleKeyA + getFlagOne()) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = getFlagThirtyThree()
                    scrambleTarget = getFlagThirtyThree()
                    scrambleKeyA
                }
                scrambleKeyA = 72
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }


            return _TELEPHONY_CELL_TOWER_LONGITUDE
        }


    private val _TELEPHONY_CELL_TOWER_LATITUDE = datumId<Int?>("cell_tower_latitude")
    val TELEPHONY_CELL_TOWER_LATITUDE: DataIdentifier<Int?>
        get() {


            return _TELEPHONY_CELL_TOWER_LATITUDE
        }


    private val _TELEPHONY_SUBSCRIBER_ID = datumId<String?>("subscriber_id")
    val TELEPHONY_SUBSCRIBER_ID: DataIdentifier<String?>
        get() {

            // Uses the literal 2, so it matches scrambleModulus only while that is 2.
            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % getFlagTwo() == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = 90
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }

            if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus != getFlagZero()) {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            } else {
                scrambleKeyA
            }


            return _TELEPHONY_SUBSCRIBER_ID
        }


    init {
        // Runs once, during initialization, after TELEPHONY_SUBSCRIBER_ID is registered. With the
        // usual zero remainder, it assigns only when scrambleTarget is nonzero.
        if ((scrambleFactor + scrambleKeyA) * scrambleKeyA % scrambleModulus != scrambleTarget) {
            scrambleKeyA = getFlagThirtyThree()
            scrambleTarget = 51
        }
    }


    private val _TELEPHONY_NETWORK_TYPE = datumId<String?>("network_type")
    val TELEPHONY_NETWORK_TYPE: DataIdentifier<String?>
        get() {

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 61
                scrambleKeyA
            }

            // Reads the values written by the previous check. After a reset to 61, 34 * 33 % 2 =
            // 0, which does not match, so the target drops to 0.
            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagZero()
                scrambleKeyA
            }


            return _TELEPHONY_NETWORK_TYPE
        }


    private val _TELEPHONY_PHONE_TYPE = datumId<String?>("phone_type")
    val TELEPHONY_PHONE_TYPE: DataIdentifier<String?>
        get() {

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                // Whatever this inner branch does is overwritten by the assignments of 69 and 33
                // below.
                if ((scrambleFactor + getFlagThirtyThree()) * getFlagThirtyThree() % scrambleModulus == scrambleTarget) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = getFlagOne()
                    scrambleTarget = getFlagThirtyThree()
                    scrambleKeyA
                }
                scrambleKeyA = 69
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }


            return _TELEPHONY_PHONE_TYPE
        }


    private val _TELEPHONY_SIM_STATE = datumId<String?>("sim_state")
    val TELEPHONY_SIM_STATE: DataIdentifier<String?>
        get() {

            if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = 36
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }


            return _TELEPHONY_SIM_STATE
        }


    private val _TELEPHONY_NETWORK_NAME = datumId<String?>("network_name")
    val TELEPHONY_NETWORK_NAME: DataIdentifier<String?>
        get() {

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % getFlagTwo() == scrambleTarget) {
                scrambleKeyA
            } else {
                if ((scrambleFactor + scrambleKeyA) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = getFlagThirtyThree()
                    scrambleTarget = getFlagThirtyThree()
                    scrambleKeyA
                }
                scrambleKeyA = 94
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }


            return _TELEPHONY_NETWORK_NAME
        }


    private val _TELEPHONY_GROUP_IDENTIFIER_LEVEL1 = datumId<String?>("group_identifier_level1")
    val TELEPHONY_GROUP_IDENTIFIER_LEVEL1: DataIdentifier<String?>
        get() {

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }


            return _TELEPHONY_GROUP_IDENTIFIER_LEVEL1
        }


    private val _TELEPHONY_MMS_USER_AGENT_PROFILE = datumId<String?>("mms_user_agent_profile")
    val TELEPHONY_MMS_USER_AGENT_PROFILE: DataIdentifier<String?>
        get() {

            // Taken before any check reassigns the key. The test that uses rep1 therefore sees the
            // entry value, not 33.
            val rep1 =
                (scrambleKeyA + scrambleFactor) * scrambleKeyA


            // 34 * 33 = 1122, and 1122 % 2 = 0, so this matches only a target of 0.
            if ((getFlagThirtyThree() + getFlagOne()) * getFlagThirtyThree() % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 54
                scrambleKeyA
            }

            if (rep1 % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 65
                scrambleKeyA
            }
            return _TELEPHONY_MMS_USER_AGENT_PROFILE
        }


    private val _TELEPHONY_MMS_USER_AGENT = datumId<String?>("mms_user_agent")
    val TELEPHONY_MMS_USER_AGENT: DataIdentifier<String?>
        get() {

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = 89
                scrambleTarget = 65
                scrambleKeyA
            }

            if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = 65
                scrambleTarget = 65
                scrambleKeyA
            }


            return _TELEPHONY_MMS_USER_AGENT
        }


    private val _TELEPHONY_NETWORK_COUNTRY_ISO = datumId<String?>("network_country_iso")
    val TELEPHONY_NETWORK_COUNTRY_ISO: DataIdentifier<String?>
        get() {

            if (scrambleKeyA * (getFlagOne() + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 21
                scrambleKeyA
            }


            return _TELEPHONY_NETWORK_COUNTRY_ISO
        }


    private val _TELEPHONY_PHONE_COUNT = datumId<Int?>("phone_count")
    val TELEPHONY_PHONE_COUNT: DataIdentifier<Int?>
        get() {

            // Captured on entry, for the same reason as in TELEPHONY_MMS_USER_AGENT_PROFILE. The
            // later comparison uses the pre-reset key.
            val rep1 =
                (scrambleKeyA + scrambleFactor) * scrambleKeyA


            if ((getFlagThirtyThree() + scrambleFactor) * getFlagThirtyThree() % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 9
                scrambleKeyA
            }

            // After the reset above sets the target to 9, a remainder modulo 2 cannot equal it, so
            // this != test is then true and the target becomes 66.
            if (rep1 % scrambleModulus != scrambleTarget) {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 66
                scrambleKeyA
            } else {
                scrambleKeyA
            }


            return _TELEPHONY_PHONE_COUNT
        }


    private val _TELEPHONY_HAS_ICC_CARD = datumId<Boolean?>("has_icc_card")
    val TELEPHONY_HAS_ICC_CARD: DataIdentifier<Boolean?>
        get() {

            if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % getFlagTwo() == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = 21
                scrambleTarget = 98
                scrambleKeyA
            }


            return _TELEPHONY_HAS_ICC_CARD
        }


    private val _TELEPHONY_HEARING_AID_COMPATIBLE = datumId<Boolean?>("hearing_aid_compatible")
    val TELEPHONY_HEARING_AID_COMPATIBLE: DataIdentifier<Boolean?>
        get() {

            if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % getFlagTwo() == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = 77
                scrambleTarget = 10
                scrambleKeyA
            }


            return _TELEPHONY_HEARING_AID_COMPATIBLE
        }


    private val _TELEPHONY_IS_NETWORK_ROAMING = datumId<Boolean?>("is_network_roaming")
    val TELEPHONY_IS_NETWORK_ROAMING: DataIdentifier<Boolean?>
        get() {

            // A nonzero target left by another getter makes this fail. In that case the key 22
            // gives 22 * 23 = 506, and 506 % 2 = 0, so the key 84 is not reached.
            if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = 22
                scrambleTarget = 61
                if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = 84
                    scrambleTarget = getFlagThirtyThree()
                    scrambleKeyA
                }

                scrambleKeyA
            }


            return _TELEPHONY_IS_NETWORK_ROAMING
        }


    private val _TELEPHONY_IS_SMS_CAPABLE = datumId<Boolean?>("is_sms_capable")
    val TELEPHONY_IS_SMS_CAPABLE: DataIdentifier<Boolean?>
        get() {

            val rep1 =
                (scrambleKeyA + scrambleFactor) * scrambleKeyA


            // rep1 is computed before this branch rewrites the key, so the inner test and the
            // outer test may see different keys.
            if (rep1 % scrambleModulus != scrambleTarget) {
                if ((scrambleFactor + scrambleKeyA) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = 58
                    scrambleTarget = getFlagThirtyThree()
                    scrambleKeyA
                }
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            } else {
                scrambleKeyA
            }


            return _TELEPHONY_IS_SMS_CAPABLE
        }


    private val _TELEPHONY_IS_TTY_MODE_SUPPORTED = datumId<Boolean?>("is_tty_mode_supported")
    val TELEPHONY_IS_TTY_MODE_SUPPORTED: DataIdentifier<Boolean?>
        get() {

            if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 9
                // Key 33 gives 33 * 34 % 2 = 0, so the inner reset is skipped and the target stays
                // 9.
                if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = getFlagThirtyThree()
                    scrambleTarget = getFlagThirtyThree()
                    scrambleKeyA
                }
                scrambleKeyA
            }


            return _TELEPHONY_IS_TTY_MODE_SUPPORTED
        }


    private val _TELEPHONY_IS_VOICE_CAPABLE = datumId<Boolean?>("is_voice_capable")
    val TELEPHONY_IS_VOICE_CAPABLE: DataIdentifier<Boolean?>
        get() {

            return _TELEPHONY_IS_VOICE_CAPABLE
        }


    init {
        // The last init block in this object. It runs after TELEPHONY_IS_VOICE_CAPABLE is
        // registered and before TELEPHONY_IS_WORLD_PHONE.
        if ((scrambleKeyA + scrambleFactor) * scrambleKeyA % scrambleModulus != scrambleTarget) {
            scrambleKeyA = 1
            scrambleTarget = 19
        }
    }


    private val _TELEPHONY_IS_WORLD_PHONE = datumId<Boolean?>("is_world_phone")
    val TELEPHONY_IS_WORLD_PHONE: DataIdentifier<Boolean?>
        get() {

            // A constant left side, 1122 % 2 = 0, so the else branch is never taken while
            // scrambleModulus is 2.
            if ((getFlagThirtyThree() + getFlagOne()) * getFlagThirtyThree() % scrambleModulus == getFlagZero()) {
                scrambleKeyA
            } else {
                if (scrambleKeyA * (scrambleFactor + scrambleKeyA) % scrambleModulus == getFlagZero()) {
                    scrambleKeyA
                } else {
                    scrambleKeyA = getFlagThirtyThree()
                    scrambleTarget = 95
                    scrambleKeyA
                }
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = 32
                scrambleKeyA
            }


            return _TELEPHONY_IS_WORLD_PHONE
        }

    /**
     * Scans in registration order and returns the first identifier whose name matches, or null if
     * none does. LogIDs entries are found only after LogIDs has initialized. The checks after a
     * hit only change counters; found is returned unchanged.
     */
    internal fun findByName(name: String): DataIdentifier<*>? {
        val found = _allIDs.firstOrNull { it.name == name }
        if (found != null) {
            // 34 * 33 % 2 = 0, so this != test is true only when scrambleTarget is nonzero.
            if ((getFlagThirtyThree() + getFlagOne()) * getFlagThirtyThree() % scrambleModulus != scrambleTarget) {
                if ((scrambleFactor + scrambleKeyA) * scrambleKeyA % scrambleModulus != scrambleTarget) {
                    scrambleKeyA = getFlagThirtyThree()
                    scrambleTarget = getFlagThirtyThree()
                }
                scrambleKeyA = 85
                scrambleTarget = getFlagThirtyThree()
            }
        }
        return found
    }

    // Creates an identifier for the reified type and registers it in the shared list.
    private inline fun <reified T> datumId(name: String): DataIdentifier<T> {

        // While scrambleModulus is 2, this holds for every Int key. One of two consecutive
        // integers is even, and wraparound keeps the parity. The branch that changes
        // scrambleModulus to 33 is then skipped.
        if (scrambleKeyA * (getFlagOne() + scrambleKeyA) % scrambleModulus == getFlagZero()) {
            scrambleKeyA
        } else {
            scrambleKeyA = getFlagThirtyThree()
            scrambleModulus = getFlagThirtyThree()
            // If this branch is reached, the test runs with modulus 33. For example, 34 * 33 =
            // 1122, and 1122 % 33 = 0.
            if ((scrambleKeyA + getFlagOne()) * scrambleKeyA % scrambleModulus == scrambleTarget) {
                scrambleKeyA
            } else {
                scrambleKeyA = getFlagThirtyThree()
                scrambleTarget = getFlagThirtyThree()
                scrambleKeyA
            }
        }



        // typeOf needs the reified T, and it keeps nullability. So DataIdentifier<String?> and
        // DataIdentifier<String> carry different KTypes.
        val id = DataIdentifier<T>(
            name = name,
            type = typeOf<T>()
        )
        // Names are not checked for uniqueness. A repeated name would be added twice, and
        // findByName would return the earlier entry.
        _allIDs.add(id)
        return id
    }





    /**
     * The identifiers for log arrays. They are added to the outer _allIDs only when this object
     * initializes, on first access to any LogIDs member, which initializes DataIdentifiers first
     * if needed. Until then, neither allIds nor findByName sees them.
     */
    object LogIDs {
        // Counters for the arithmetic checks below; the checks only update these values.
        @JvmField var scrambleStateLog = 45
        @JvmField var scrambleKeyC = getFlagOneLog()
        /**
         * Must be assigned before the init blocks below run, because they take %
         * scrambleModulusLog, and a value of 0 would throw ArithmeticException.
         */
        @JvmField var scrambleModulusLog = getFlagTwoLog()
        @JvmField var scrambleTargetLog = 0

        @JvmStatic fun getFlagZeroLog():Int { return 0 }
        @JvmStatic fun getFlagOneLog():Int { return 1 }
        @JvmStatic fun getFlagTwoLog(): Int { return 2 }
        @JvmStatic fun getFlagFiftyOne(): Int { return 51 }

        /**
         * This calls the outer datumId, so the check inside it uses the DataIdentifiers counters,
         * not the ones in LogIDs.
         */
        private val _ACCELEROMETER_LOGS = DataIdentifiers.datumId<JsonArray>("accelerometer_logs")

        val ACCELEROMETER_LOGS: DataIdentifier<JsonArray>
            get() {

                // With the initial state of 45, this is 45 * 46 = 2070, and 2070 % 2 = 0.
                val rep1 =
                    scrambleStateLog * (scrambleKeyC + scrambleStateLog)


                if (rep1 % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 66
                    scrambleTargetLog = 52
                    scrambleStateLog
                }


                return _ACCELEROMETER_LOGS
            }

        private val _APP_ACTIVITY_HISTORY_LOGS = DataIdentifiers.datumId<JsonArray>("app_activity_history_logs")
        val APP_ACTIVITY_HISTORY_LOGS: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    scrambleStateLog * (scrambleKeyC + scrambleStateLog)


                if (rep1 % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 31
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                }

                // Constant: 52 * 51 = 2652, and 2652 % 2 = 0. It matches only when
                // scrambleTargetLog is 0, which the reset to 51 above rules out.
                if ((getFlagFiftyOne() + getFlagOneLog()) * getFlagFiftyOne() % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 4
                    scrambleTargetLog = 30
                    scrambleStateLog
                }


                return _APP_ACTIVITY_HISTORY_LOGS
            }


        private val _AUGMENTED_DEVICE_INFO_LOGS = DataIdentifiers.datumId<JsonArray>("augmented_device_info_logs")
        val AUGMENTED_DEVICE_INFO_LOGS: DataIdentifier<JsonArray>
            get() {

                if ((scrambleStateLog + scrambleKeyC) * scrambleStateLog % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    // Whichever inner branch runs, the lines after it set the state to 33 and the
                    // target to 1.
                    if ((scrambleKeyC + scrambleStateLog) * scrambleStateLog % scrambleModulusLog == getFlagZeroLog()) {
                        scrambleStateLog
                    } else {
                        scrambleStateLog = getFlagFiftyOne()
                        scrambleTargetLog = getFlagFiftyOne()
                        scrambleStateLog
                    }
                    scrambleStateLog = 33
                    scrambleTargetLog = 1
                    scrambleStateLog
                }


                return _AUGMENTED_DEVICE_INFO_LOGS
            }


        private val _BATTERY_INFO_LOGS = DataIdentifiers.datumId<JsonArray>("battery_info_logs")
        val BATTERY_INFO_LOGS: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    scrambleStateLog * (scrambleKeyC + scrambleStateLog)


                if (rep1 % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 71
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                }

                // Reuses rep1 from entry, so a reset in the first check does not change this left
                // side. Only the target it is compared with can differ.
                if (rep1 % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 69
                    scrambleTargetLog = 77
                    scrambleStateLog
                }


                return _BATTERY_INFO_LOGS
            }


        init {
            // Compares against the literal 0, not scrambleTargetLog. It stays false while
            // scrambleModulusLog is 2.
            if (scrambleStateLog * (scrambleKeyC + scrambleStateLog) % scrambleModulusLog != 0) {
                scrambleStateLog = getFlagFiftyOne()
                scrambleTargetLog = 97
            }
        }


        private val _BLUETOOTH_INFO_LOGS = DataIdentifiers.datumId<JsonArray>("bluetooth_info_logs")
        val BLUETOOTH_INFO_LOGS: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    scrambleStateLog * (scrambleKeyC + scrambleStateLog)


                if (rep1 % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                }

                // After the first check sets the target to 51, rep1 % 2 cannot equal it, so the
                // target then moves to 76.
                if (rep1 % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = 76
                    scrambleStateLog
                }


                return _BLUETOOTH_INFO_LOGS
            }


        private val _CAMERA_INFO_LOGS = DataIdentifiers.datumId<JsonArray>("camera_info_logs")
        val CAMERA_INFO_LOGS: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    (scrambleStateLog + scrambleKeyC) * scrambleStateLog


                if (rep1 % scrambleModulusLog != scrambleTargetLog) {
                    if ((scrambleKeyC + scrambleStateLog) * scrambleStateLog % scrambleModulusLog == scrambleTargetLog) {
                        scrambleStateLog
                    } else {
                        scrambleStateLog = 68
                        scrambleTargetLog = getFlagFiftyOne()
                        scrambleStateLog
                    }
                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = 12
                    scrambleStateLog
                } else {
                    scrambleStateLog
                }


                return _CAMERA_INFO_LOGS
            }


        init {
            if (scrambleStateLog * (scrambleKeyC + scrambleStateLog) % scrambleModulusLog != 0) {
                scrambleStateLog = getFlagFiftyOne()
                scrambleTargetLog = 90
            }
        }


        private val _DEVICE_ACCESS_LOGS = DataIdentifiers.datumId<JsonArray>("device_access_logs")
        val DEVICE_ACCESS_LOGS: DataIdentifier<JsonArray>
            get() {

                // getFlagOneLog() stands in for scrambleKeyC. The two are equal only while
                // scrambleKeyC is still 1.
                if ((scrambleStateLog + getFlagOneLog()) * scrambleStateLog % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 58
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                }

                if ((scrambleStateLog + getFlagOneLog()) * scrambleStateLog % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 61
                    scrambleTargetLog = 24
                    scrambleStateLog
                }

                return _DEVICE_ACCESS_LOGS
            }


        private val _DEVICE_INFO_LOGS = DataIdentifiers.datumId<JsonArray>("device_info_logs")
        val DEVICE_INFO_LOGS: DataIdentifier<JsonArray>
            get() {

                // Constant: 51 * (51 + 1) = 2652. Under modulus 2 the first check always holds.
                val rep1 =
                    getFlagFiftyOne() * (getFlagFiftyOne() + scrambleKeyC)


                if (rep1 % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 83
                    scrambleTargetLog = 34
                    // Uses the literal 83 rather than the state. 83 * 84 = 6972, and 6972 % 2 = 0,
                    // so the reset to 44 is skipped under modulus 2.
                    if (83 * (scrambleKeyC + 83) % scrambleModulusLog == getFlagZeroLog()) {
                        scrambleStateLog
                    } else {
                        scrambleStateLog = 44
                        scrambleTargetLog = getFlagFiftyOne()
                        scrambleStateLog
                    }
                    scrambleStateLog
                }

                return _DEVICE_INFO_LOGS
            }


        private val _GPS_LOCATION_LOGS = DataIdentifiers.datumId<JsonArray>("gps_location_logs")
        val GPS_LOCATION_LOGS: DataIdentifier<JsonArray>
            get() {

                if ((scrambleKeyC + scrambleStateLog) * scrambleStateLog % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 39
                    scrambleTargetLog = 73
                    scrambleStateLog
                }


                return _GPS_LOCATION_LOGS
            }


        private val _POLLING_GPS_LOCATION_LOGS = DataIdentifiers.datumId<JsonArray>("polling_gps_location_logs")
        val POLLING_GPS_LOCATION_LOGS: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    scrambleStateLog * (scrambleKeyC + scrambleStateLog)


                if (rep1 % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = 99
                    scrambleStateLog
                }

                if ((getFlagFiftyOne() + scrambleKeyC) * getFlagFiftyOne() % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 94
                    scrambleTargetLog = 34
                    scrambleStateLog
                }


                return _POLLING_GPS_LOCATION_LOGS
            }


        private val _GRANTED_PERMISSIONS_LOGS = DataIdentifiers.datumId<JsonArray>("granted_permissions_logs")
        val GRANTED_PERMISSIONS_LOGS: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    scrambleStateLog * (scrambleStateLog + scrambleKeyC)


                if (rep1 % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 17
                    // 17 * 18 = 306, and 306 % 2 = 0, so when reached this keeps 17. The target
                    // then becomes 77.
                    if (17 * (scrambleKeyC + 17) % scrambleModulusLog == getFlagZeroLog()) {
                        scrambleStateLog
                    } else {

                        scrambleStateLog = 91
                        scrambleTargetLog = 53
                        scrambleStateLog
                    }
                    scrambleTargetLog = 77
                    scrambleStateLog
                }

                return _GRANTED_PERMISSIONS_LOGS
            }


        /**
         * The registered name is "malware_info_logs". findByName matches on that string, not on
         * the property name.
         */
        private val _MALWARE_INFO_LOG = DataIdentifiers.datumId<JsonArray>("malware_info_logs")
        val MALWARE_INFO_LOG: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    scrambleStateLog * (scrambleKeyC + scrambleStateLog)

                if (rep1 % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = 93
                    scrambleStateLog
                }

                if ((scrambleKeyC + scrambleStateLog) * scrambleStateLog % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = 5
                    scrambleStateLog
                }


                return _MALWARE_INFO_LOG
            }


        private val _NET_DATA_USAGE_LOGS = DataIdentifiers.datumId<JsonArray>("net_data_usage_logs")
        val NET_DATA_USAGE_LOGS: DataIdentifier<JsonArray>
            get() {

                if (scrambleStateLog * (scrambleKeyC + scrambleStateLog) % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 62
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                }


                return _NET_DATA_USAGE_LOGS
            }


        private val _POWER_MANAGER_LOGS = DataIdentifiers.datumId<JsonArray>("power_manager_logs")
        val POWER_MANAGER_LOGS: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    (scrambleKeyC + scrambleStateLog) * scrambleStateLog


                if (rep1 % scrambleModulusLog != scrambleTargetLog) {
                    // 52 * 51 % 2 = 0, so this matches only a target of 0. Either way, the lines
                    // after it set 26 and 51.
                    if ((getFlagFiftyOne() + getFlagOneLog()) * getFlagFiftyOne() % scrambleModulusLog == scrambleTargetLog) {
                        scrambleStateLog
                    } else {

                        scrambleStateLog = 99
                        scrambleTargetLog = getFlagFiftyOne()
                        scrambleStateLog
                    }
                    scrambleStateLog = 26
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                } else {
                    scrambleStateLog
                }


                return _POWER_MANAGER_LOGS
            }


        init {
            // Runs after POWER_MANAGER_LOGS is registered. It assigns only when scrambleTargetLog
            // is nonzero at that point.
            if ((scrambleKeyC + scrambleStateLog) * scrambleStateLog % scrambleModulusLog != scrambleTargetLog) {
                scrambleStateLog = 81
                scrambleTargetLog = 50
            }
        }


        private val _ROOT_CHECK_LOGS = DataIdentifiers.datumId<JsonArray>("root_check_logs")
        val ROOT_CHECK_LOGS: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    scrambleStateLog * (scrambleStateLog + scrambleKeyC)


                if (rep1 % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 10
                    scrambleTargetLog = 2
                    scrambleStateLog
                }

                if (scrambleStateLog * (scrambleKeyC + scrambleStateLog) % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {

                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                }


                return _ROOT_CHECK_LOGS
            }


        private val _ROOT_DEEP_CHECK_LOGS = DataIdentifiers.datumId<JsonArray>("root_deep_check_logs")
        val ROOT_DEEP_CHECK_LOGS: DataIdentifier<JsonArray>
            get() {

                if ((scrambleKeyC + scrambleStateLog) * scrambleStateLog % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 20
                    scrambleTargetLog = 9
                    scrambleStateLog
                }


                return _ROOT_DEEP_CHECK_LOGS
            }


        private val _SCREEN_LOGS = DataIdentifiers.datumId<JsonArray>("screen_logs")
        val SCREEN_LOGS: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    scrambleStateLog * (scrambleKeyC + scrambleStateLog)


                // Uses the literal 2, which equals scrambleModulusLog only while that is
                // unchanged.
                if (rep1 % getFlagTwoLog() == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 64
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                }

                if ((scrambleStateLog + getFlagOneLog()) * scrambleStateLog % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                }


                return _SCREEN_LOGS
            }


        private val _SPOOF_HISTORY_LOGS = DataIdentifiers.datumId<JsonArray>("spoof_history_logs")
        val SPOOF_HISTORY_LOGS: DataIdentifier<JsonArray>
            get() {

                if ((scrambleStateLog + scrambleKeyC) * scrambleStateLog % scrambleModulusLog == scrambleTargetLog) {
                    scrambleStateLog
                } else {
                    // Constant: 52 * 51 % 2 = 0. The values assigned in either inner branch are
                    // overwritten by 51 and 22 just after.
                    if (
                    (getFlagFiftyOne() + scrambleKeyC) * getFlagFiftyOne() % scrambleModulusLog == scrambleTargetLog) {
                        scrambleStateLog
                    } else {

                        scrambleStateLog = getFlagFiftyOne()
                        scrambleTargetLog = getFlagFiftyOne()
                        scrambleStateLog
                    }

                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = 22
                    scrambleStateLog
                }


                return _SPOOF_HISTORY_LOGS
            }


        private val _SYSTEM_SETTINGS_LOGS = DataIdentifiers.datumId<JsonArray>("system_settings_logs")
        val SYSTEM_SETTINGS_LOGS: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    scrambleStateLog * (scrambleKeyC + scrambleStateLog)


                if (rep1 % getFlagTwoLog() == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 88
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                }

                if (scrambleStateLog * (scrambleKeyC + scrambleStateLog) % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                }

                return _SYSTEM_SETTINGS_LOGS
            }


        private val _TELEPHONY_INFO_LOGS = DataIdentifiers.datumId<JsonArray>("telephony_info_logs")
        val TELEPHONY_INFO_LOGS: DataIdentifier<JsonArray>
            get() {

                // rep2 is the constant 2652 while scrambleKeyC is 1, and 2652 % 2 = 0.
                val rep2 =
                    getFlagFiftyOne() * (getFlagFiftyOne() + scrambleKeyC)

                val rep1 =
                    scrambleStateLog * (scrambleKeyC + scrambleStateLog)


                if (rep1 % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 56
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                }

                if (rep2 % getFlagTwoLog() == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = 12
                    scrambleStateLog
                }

                return _TELEPHONY_INFO_LOGS
            }


        private val _WHITEBOX_POLICY_LOGS = DataIdentifiers.datumId<JsonArray>("whitebox_policy_logs")
        val WHITEBOX_POLICY_LOGS: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    (scrambleStateLog + scrambleKeyC) * scrambleStateLog


                if (rep1 % scrambleModulusLog != scrambleTargetLog) {
                    if ((scrambleKeyC + scrambleStateLog) * scrambleStateLog % scrambleModulusLog == scrambleTargetLog) {
                        scrambleStateLog
                    } else {

                        scrambleStateLog = 29
                        scrambleTargetLog = getFlagFiftyOne()
                        scrambleStateLog
                    }
                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = getFlagFiftyOne()
                    scrambleStateLog
                } else {
                    scrambleStateLog
                }


                return _WHITEBOX_POLICY_LOGS
            }


        private val _WIFI_CONNECTION_LOGS = DataIdentifiers.datumId<JsonArray>("wifi_connection_logs")
        val WIFI_CONNECTION_LOGS: DataIdentifier<JsonArray>
            get() {

                // Constant: 52 * 51 % 2 = 0, so this matches only a target of 0.
                if ((getFlagFiftyOne() + scrambleKeyC) * getFlagFiftyOne() % getFlagTwoLog() == scrambleTargetLog) {
                    scrambleStateLog
                } else {

                    scrambleStateLog = getFlagFiftyOne()
                    scrambleTargetLog = 6
                    // Compares with the literal 6. A remainder modulo 2 cannot be 6, so when
                    // reached this sets the state to 58 and the target to 51.
                    if ((scrambleKeyC + scrambleStateLog) * scrambleStateLog % scrambleModulusLog == 6) {
                        scrambleStateLog
                    } else {
                        scrambleStateLog = 58
                        scrambleTargetLog = getFlagFiftyOne()
                        scrambleStateLog
                    }

                    scrambleStateLog
                }


                return _WIFI_CONNECTION_LOGS
            }


        private val _WIFI_NEIGHBOR_LOGS =  DataIdentifiers.datumId<JsonArray>("wifi_neighbor_logs")
        val WIFI_NEIGHBOR_LOGS: DataIdentifier<JsonArray>
            get() {

                val rep1 =
                    scrambleStateLog * (scrambleKeyC + scrambleStateLog)


                if (rep1 % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 29
                    scrambleTargetLog = 89
                    scrambleStateLog
                }

                // Constant: 51 * 52 % 2 = 0, so the else branch, which would set the target to 0,
                // does not run while scrambleModulusLog is 2.
                if (getFlagFiftyOne() * (scrambleKeyC + getFlagFiftyOne()) % scrambleModulusLog == getFlagZeroLog()) {
                    scrambleStateLog
                } else {
                    scrambleStateLog = 44
                    scrambleTargetLog = 0
                    scrambleStateLog
                }

                return _WIFI_NEIGHBOR_LOGS
            }


    }


}
