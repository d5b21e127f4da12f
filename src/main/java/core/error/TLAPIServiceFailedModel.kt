package core.error

/**
 * The trip summary's error callbacks name the booking-flow failure model TLAPIServiceFailedModel;
 * it is the same APIServiceFailedModel that ResultWrapper carries.
 */
typealias TLAPIServiceFailedModel = APIServiceFailedModel
