/*
 * Single shared SerialKind instance with no fields of its own.
 */
package app.serial.descriptor;

public final class PrimitiveKind extends SerialKind {
    public static final PrimitiveKind instance = new PrimitiveKind();
}
