/*
 * Nine distinct IntegerKind constants under NumericType. The class has no fields and does not
 * override equals, so the constants differ only by identity, and comparisons against them must use
 * these shared instances.
 */
package app.serial.descriptor;

public final class IntegerKind extends NumericType {
    public static final IntegerKind first = new IntegerKind();
    public static final IntegerKind second = new IntegerKind();
    public static final IntegerKind third = new IntegerKind();
    public static final IntegerKind fourth = new IntegerKind();
    public static final IntegerKind fifth = new IntegerKind();
    public static final IntegerKind sixth = new IntegerKind();
    public static final IntegerKind seventh = new IntegerKind();
    public static final IntegerKind eighth = new IntegerKind();
    public static final IntegerKind ninth = new IntegerKind();
}
