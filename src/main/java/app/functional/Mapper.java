package app.functional;

/**
 * A functional interface (callback) that maps a value of type T to type R.
 *
 * @param <T> the input value type
 * @param <R> the mapped value type
 */
public interface Mapper<T, R> {
    /**
     * Applies the {@link Mapper} to the given value.
     * @param t the value to map
     * @return mapped value
     * @throws Exception to signal an error if necessary
     */
    R apply(T t) throws Exception;
}
