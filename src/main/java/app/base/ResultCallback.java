/*
 * Two-outcome listener: onSuccess takes no data, and onFailure receives a message string.
 */
package app.base;

public interface ResultCallback {
    void onFailure(String message);

    void onSuccess();
}
