/*
 * Generic interface over two type parameters, declaring no methods of its own.
 */
package app.functional;

public interface PairConsumer<T1, T2> {
}
