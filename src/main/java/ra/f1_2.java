package ra;

public abstract class f1_2 {

    /**
     * Calls {@link #b(int)} with one more than the current {@link #d()}.
     */
    public static void c(f1_2 target) {
        // For example, when d() returns 4, b receives 5; Integer.MAX_VALUE wraps to
        // Integer.MIN_VALUE.
        target.b(target.d() + 1);
    }

    public abstract Object a();

    public abstract void b(int value);

    public abstract int d();
}
