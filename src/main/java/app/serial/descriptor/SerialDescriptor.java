/*
 * Describes a serializable type: its kind, name, annotations, nullability and inline flag. Its
 * elements are queried by index, and getElementIndex maps a name back to its index.
 */
package app.serial.descriptor;

import java.util.List;

public interface SerialDescriptor {
    SerialKind getKind();

    String getSerialName();

    List getAnnotations();

    boolean isInline();

    int getElementsCount();

    boolean isElementOptional(int index);

    List getElementAnnotations(int index);

    int getElementIndex(String name);

    SerialDescriptor getElementDescriptor(int index);

    String getElementName(int index);

    boolean isNullable();
}
