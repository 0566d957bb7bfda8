/*
 * Abstract SerialKind subtype that VarianceKind extends; it adds no members.
 */
package app.serial.descriptor;

public abstract class BaseKind extends SerialKind {
}
