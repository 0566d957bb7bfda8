/*
 * Single shared SerialKind instance with no fields of its own.
 */
package app.serial.descriptor;

public final class NothingKind extends SerialKind {
    public static final NothingKind instance = new NothingKind();
}
