package r9;

/**
 * A NullPointerException subtype, so existing NullPointerException handlers also catch it.
 */
public final class c_2 extends NullPointerException {
    /**
     * Constructs an exception with no detail message.
     */
    public c_2() {
    }

    /**
     * Constructs an exception with the specified detail message.
     */
    public c_2(String message) {
        super(message);
    }
}
