/*
 * Four variance constants (invariant, covariant, contravariant and star) with no fields, so they
 * are compared by identity.
 */
package app.serial.descriptor;

public final class VarianceKind extends BaseKind {
    public static final VarianceKind invariant = new VarianceKind();
    public static final VarianceKind covariant = new VarianceKind();
    public static final VarianceKind contravariant = new VarianceKind();
    public static final VarianceKind star = new VarianceKind();
}
