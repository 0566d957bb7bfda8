/*
 * Sets flag a once at class load by trying Class.forName on java.lang.ClassValue. Any Throwable,
 * including linkage errors, is caught and passed to q0.
 */
package ra;

public abstract class m_2 {

    /**
     * Whether java.lang.ClassValue can be loaded on this runtime.
     */
    public static final boolean a;

    static {
        Object result;
        try {
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable e) {
            result = com.bumptech.glide.f_2.q0(e);
        }
        // Only an r9.i_2 result yields FALSE; a found class or any other value becomes TRUE.
        if (!(result instanceof r9.i_2)) {
            result = Boolean.TRUE;
        }
        Boolean fallback = Boolean.FALSE;
        a = (Boolean) (result instanceof r9.i_2 ? fallback : result);
    }
}
