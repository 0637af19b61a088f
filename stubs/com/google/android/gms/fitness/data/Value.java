// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no registry serves here:
// the value a data point holds in one field.
package com.google.android.gms.fitness.data;

public final class Value {
    private final float value;

    public Value(float value) {
        this.value = value;
    }

    public int asInt() {
        return (int) value;
    }

    public float asFloat() {
        return value;
    }
}
