/*
 * Two list layouts, linear and grid, tagged with integer values 1 and 2.
 */
package app.media;

public enum LayoutMode {
    LINEAR(1),
    GRID(2);

    public final int value;

    LayoutMode(int value) {
        this.value = value;
    }
}
