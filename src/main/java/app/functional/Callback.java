/*
 * Generic interface over one type parameter; it declares no methods, so it adds no contract.
 */
package app.functional;

public interface Callback<T> {
}
