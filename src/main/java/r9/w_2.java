/*
 * Unchecked exception that carries only a message; callers need not declare it.
 */
package r9;

public final class w_2 extends RuntimeException {
    public w_2(String message) {
        super(message);
    }
}
