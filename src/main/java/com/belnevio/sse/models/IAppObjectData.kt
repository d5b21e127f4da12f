package com.belnevio.sse.models

/**
 * The data of an application object; [type] names the kind of request it carries.
 */
interface IAppObjectData {
    var type: String?
}
