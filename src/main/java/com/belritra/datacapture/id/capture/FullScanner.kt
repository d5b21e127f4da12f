package com.belritra.datacapture.id.capture

/**
 * The scanner that reads every zone of both sides of a document. Stateless, so all instances are
 * equal.
 */
class FullScanner : ScannerType {
    override fun equals(other: Any?): Boolean = other is FullScanner

    override fun hashCode(): Int = FullScanner::class.hashCode()

    override fun toString(): String = "FullScanner()"
}
