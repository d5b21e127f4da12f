package app.form

/** The origin set on an OTP request. */
enum class OtpOrigin { SIGN_UP, FORGOT_PASSWORD, ACCOUNT_DELETION, SIGN_IN_WITH_PW }
