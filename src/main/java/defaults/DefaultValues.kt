package defaults

/**
 * Default values of the account (OTP) requests.
 */
object DefaultValues {
    /** The application name the OTP requests carry, as the enrolment flow sends it. */
    private const val APPLICATION_NAME = "CXMOB"

    @JvmStatic
    fun applicationName(): String = APPLICATION_NAME
}
