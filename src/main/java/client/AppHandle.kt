package client

/** The module a meta-data fetch is made for, under the name some data managers use. */
typealias AppHandle = modules.ModuleType
