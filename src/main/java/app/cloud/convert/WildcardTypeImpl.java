/*
 * Immutable WildcardType built from bound arrays, holding at most one lower bound and exactly one
 * upper bound. A lower bound forces the upper bound to be Object, as in "? super T"; otherwise the
 * single upper bound is kept and the lower bound is null. toString, hashCode and both getters read
 * only these two fields, and each getter call returns a new array apart from the shared empty one.
 */
package app.cloud.convert;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import app.types.TypeChecks;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    /**
     * Throws IllegalArgumentException for two or more lower bounds, for an upper array whose
     * length is not 1, or for a lower bound paired with a non-Object upper bound; for example,
     * upper {Object} with lower {String} gives lowerBound String and upperBound Object.
     */
    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        }
        if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        }
        if (lowerBounds.length == 1) {
            Type type = lowerBounds[0];
            // Calling getClass() here only makes a null bound throw NullPointerException before it
            // is stored.
            type.getClass();
            TypeChecks.checkNotPrimitive(type);
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
            return;
        }
        Type type = upperBounds[0];
        type.getClass();
        TypeChecks.checkNotPrimitive(type);
        this.lowerBound = null;
        this.upperBound = upperBounds[0];
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && TypeChecks.equalTypes(this, (WildcardType) obj);
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        if (type != null) {
            return new Type[]{type};
        }
        return TypeChecks.EMPTY_TYPE_ARRAY;
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    public final int hashCode() {
        Type type = this.lowerBound;
        // Without a lower bound the left side is 1; with one it is lowerHash + 31, and that is
        // XORed with upperHash + 31.
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    public final String toString() {
        if (this.lowerBound != null) {
            return "? super " + TypeChecks.typeToString(this.lowerBound);
        }
        if (this.upperBound != Object.class) {
            return "? extends " + TypeChecks.typeToString(this.upperBound);
        }
        return "?";
    }
}
