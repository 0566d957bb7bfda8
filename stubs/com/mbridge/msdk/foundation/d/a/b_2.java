// Stand-in for com.mbridge.msdk.foundation.d.a.b_2 (Mintegral SDK internal, not served): the shrunk
// build routed string concatenation of DataBinderMapperImpl through this helper; i(a, b) joins them.
package com.mbridge.msdk.foundation.d.a;

public final class b_2 {
    private b_2() {}

    public static String i(String prefix, Object value) {
        return prefix + value;
    }
}
