/*
 * Extends oa.c_2 with two methods that each return an array of oa.c_2.
 */
package ra;

public interface h0_2 extends oa.c_2 {
    oa.c_2[] childSerializers();

    oa.c_2[] typeParametersSerializers();
}
