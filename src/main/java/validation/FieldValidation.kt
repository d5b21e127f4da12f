package validation

/**
 * Base class for field validation with functional composition
 */
open class FieldValidation(
  val value: String,
  private val validations: List<Pair<ValidationRule, String>>
) {

  /**
   * Holds the message of the first failing rule; it is not cleared by a later passing run.
   */
  var notifyMessage: String = ""
    private set
  /**
   * Perform all validations and return if all are valid
   * Fail Fast: Return False, Stop Executing and Notify Error
   */
  fun validateAll(): Boolean {
    // Rules run in list order, so earlier entries decide which message is shown.
    for ((validationFunction, errorMessage) in validations) {
      if (!validationFunction.validate(value)) {
        notifyMessage = errorMessage
        return false
      }
    }
    return true
  }

  /**
   * Runs all validations and returns true if all of them pass
   */
  fun isValid(): Boolean = validateAll()
}
