package app.service

/** The module a meta-data fetch is made for, under the name the data managers use. */
typealias ServiceApp = modules.ModuleType
