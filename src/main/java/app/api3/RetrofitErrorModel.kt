package app.api3

/** The Retrofit error model of com.jallenex.mobile.dataModel.api, under the api3 name. */
typealias RetrofitErrorModel = com.jallenex.mobile.dataModel.api.RetrofitErrorModel
