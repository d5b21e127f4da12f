// Stand-in for Akamai Bot Manager's sensor failure kinds (Akamai's com.cyberfend SDK is not served by
// any registry; the code names them e_2): only the members this app calls.
package com.cyberfend.cyfsecurity

enum class e_2 {
    MOTION_SENSOR_FAILURE,
    ORIENTATION_SENSOR_FAILURE,
}
