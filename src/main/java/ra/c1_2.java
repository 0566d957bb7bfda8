/*
 * Holds one raw-typed ConcurrentHashMap, created with each instance and never reassigned.
 */
package ra;

import java.util.concurrent.ConcurrentHashMap;

public final class c1_2 {

    public final ConcurrentHashMap a = new ConcurrentHashMap();
}
