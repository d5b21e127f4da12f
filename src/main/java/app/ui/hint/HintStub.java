/*
 * Implements HintListener with an empty body and adds no behaviour of its own.
 */
package app.ui.hint;

public final class HintStub implements HintListener {
}
