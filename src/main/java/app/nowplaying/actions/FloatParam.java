package app.nowplaying.actions;

import parameters.Parameter;

/**
 * Holds a single immutable float as a Parameter.
 */
public final class FloatParam implements Parameter {
    public final float value;

    public FloatParam(float f) {
        this.value = f;
    }
}
