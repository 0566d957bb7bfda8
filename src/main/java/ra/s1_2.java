package ra;

/**
 * A fresh Object that only an identity comparison (==) can match.
 */
public abstract class s1_2 {

    /**
     * Shared marker instance.
     */
    public static final Object a = new Object();
}
