/*
 * Two ScalarType constants with no fields, told apart only by identity.
 */
package app.serial.descriptor;

public final class PrimitiveType extends ScalarType {
    public static final PrimitiveType first = new PrimitiveType();
    public static final PrimitiveType second = new PrimitiveType();
}
