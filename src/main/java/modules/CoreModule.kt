package modules

/** The core capture module under the name the SDK set-up imports. */
typealias CoreModule = app.module.CoreModule
