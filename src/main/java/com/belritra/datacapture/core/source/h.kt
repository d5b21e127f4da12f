package com.belritra.datacapture.core.source

/**
 * A frame source of a data capture context, such as a camera (shrunk name kept as the code names
 * it); context listeners are told when the context's source changes.
 */
interface h
