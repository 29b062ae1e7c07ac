/*
 * Exposes a position holder's place as a single float for animation: reading adds the fractional
 * offset to the integer index, and writing splits the float back into those two parts.
 */
package com.garberex.appcompat.indicator;

import animation.FloatProperty;

public final class CurrentPositionProperty extends FloatProperty {
    public CurrentPositionProperty() {
        super(2, "currentPosition");
    }

    @Override // animation.FloatProperty
    public final float getCurrentPosition(Object obj) {
        PositionHolder positionHolder = (PositionHolder) obj;
        return positionHolder.offset + positionHolder.index;
    }

    @Override // animation.FloatProperty
    public final void setCurrentPosition(Object obj, float value) {
        PositionHolder positionHolder = (PositionHolder) obj;
        // Floor rather than an int cast keeps the offset in [0, 1) for negatives: 2.75 gives index
        // 2 and offset 0.75, while -0.25 gives index -1 and offset 0.75.
        int index = (int) Math.floor(value);
        positionHolder.setPosition(value - index, index);
    }
}
