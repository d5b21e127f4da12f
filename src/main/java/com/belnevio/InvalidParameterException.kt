package com.belnevio

/**
 * Thrown when a caller passes a missing or malformed parameter.
 */
class InvalidParameterException(
    message: String,
    code: String,
    description: String
) : InMobileException(message, code, description)

/**
 * Thrown when the SDK licence does not grant the requested feature.
 */
class SDKLicenseException(
    message: String,
    code: String,
    description: String
) : InMobileException(message, code, description)

/**
 * Thrown when a feature needs a registered device and the device is not registered.
 */
class SdkNotRegisteredException(
    message: String,
    code: String,
    description: String
) : InMobileException(message, code, description)
