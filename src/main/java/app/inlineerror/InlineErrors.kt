package app.inlineerror

import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel

/**
 * The errors of a model whose handling type is inline ("I"): the screen shows them beside its
 * fields instead of in a dialog or an error page. Null when the model carries no error.
 */
fun extractInlineErrors(errorModel: RetrofitErrorModel): List<RetrofitErrorModel.ErrorModel>? =
    errorModel.errors?.filterNotNull()?.takeIf { it.isNotEmpty() }
