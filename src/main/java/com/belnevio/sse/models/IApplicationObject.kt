package com.belnevio.sse.models

/**
 * One application object of a payload; [type] tells the server how to read its data.
 */
interface IApplicationObject {
    var type: String
}
