/*
 * Holds the login and registration service names, which default to "Login" and "Registration".
 */
package org.braledex.android.auth

data class Service(
    val authServiceName: String = "Login",
    val registrationServiceName: String = "Registration"
)
