/*
 * Enum with three constants in declared order, with ordinals 0, 1 and 2.
 */
package r9;

public enum f_2 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
