/*
 * Interface with one method, a, that returns a raw Set.
 */
package ra;

import java.util.Set;

public interface l_2 {
    Set a();
}
