package app.util5;

public final class Dimensions {
    /**
     * Throw a new {@link IllegalArgumentException} whose message is
     * {@code errorMessage} followed by {@code rawWidth + "x" + rawHeight}.
     * @param errorMessage The message of the exception.
     * @param rawWidth The requested width.
     * @param rawHeight The requested height.
     * @throws IllegalArgumentException Always.
     */
    public static void throwInvalidDimensions(String errorMessage, int rawWidth,
                    int rawHeight) {
        // No separator is added, e.g. "Bad size: " with 640 and 480 gives "Bad size: 640x480". The
        // method never returns normally.
        throw new IllegalArgumentException(
                new StringBuilder(errorMessage)
                    .append(rawWidth).append('x').append(rawHeight)
                    .toString());
    }
}
