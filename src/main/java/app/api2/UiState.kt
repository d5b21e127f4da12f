package app.api2

/**
 * The sealed class which is used to represent the state of UI
 */
sealed class UiState<out T : Any?> {
	/**
	 * Success and Error each carry one value of type T; IdleState carries none.
	 */
	data class Success<out T>(val data: T) : UiState<T>()
	data class Error<out T>(val errorData: T) : UiState<T>()
	object IdleState : UiState<Nothing>()
}
