/*
 * Wraps a single oa.c_2 value, given at construction, in final field a.
 */
package ra;

public final class k_2 {

    public final oa.c_2 a;

    public k_2(oa.c_2 serializer) {
        this.a = serializer;
    }
}
