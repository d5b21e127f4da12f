package scanning

/**
 * How strictly an image check (blur, glare, tilt) rejects frames; Off turns the check off.
 */
enum class EInvoiceEvent {
    Off,
    Mid;
}
