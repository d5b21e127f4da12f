package profile

/**
 * Which profile landing the member arrives on: the travel programme or the lifestyle one.
 */
enum class ProfileLandingNavigator {
    TRAVEL,
    LIFESTYLE
}
