/*
 * Interface with no type parameters and no methods; implementing it adds no behaviour.
 */
package app.functional;

public interface Marker2 {
}
