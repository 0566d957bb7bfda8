/*
 * Abstract SerialKind subtype that IntegerKind extends; it adds no members.
 */
package app.serial.descriptor;

public abstract class NumericType extends SerialKind {
}
