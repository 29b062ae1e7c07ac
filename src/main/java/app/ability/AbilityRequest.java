/*
 * Immutable key that names an ability together with its Bundle of arguments. AbilityServiceManager
 * looks up pending calls by this key, so equals and hashCode decide which waiting caller a result
 * reaches.
 */
package app.ability;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class AbilityRequest {
    public final String abilityName;
    public final Bundle params;

    /**
     * Both arguments are required: Kotlin's checkNotNullParameter throws NullPointerException on a
     * null before any field is set.
     */
    public AbilityRequest(String abilityName, Bundle params) {
        Intrinsics.checkNotNullParameter(abilityName, "abilityName");
        Intrinsics.checkNotNullParameter(params, "params");
        this.abilityName = abilityName;
        this.params = params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AbilityRequest)) {
                return false;
            }
            AbilityRequest abilityRequest = (AbilityRequest) obj;
            if (!Intrinsics.areEqual(this.abilityName, abilityRequest.abilityName) || !Intrinsics.areEqual(this.params, abilityRequest.params)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes abilityName hash times 31 plus the params hash, with int overflow wrapping. It
        // uses the same two fields as equals, so equal requests always hash alike.
        return this.params.hashCode() + this.abilityName.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "AbilityRequest(abilityName=" + this.abilityName + ", params=" + this.params + ")";
    }
}
