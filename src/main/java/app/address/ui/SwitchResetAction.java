/*
 * A no-argument function object that unchecks the fragment's address-message switch when invoked
 * and returns Unit. All three type branches run the same code in both methods, so type does not
 * change the result.
 */
package app.address.ui;

import androidx.preference.TwoStatePreference;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SwitchResetAction extends Lambda implements Function0 {
	public final int type;
	public final AddressSettingFragment fragment;

	public SwitchResetAction(AddressSettingFragment fragment, int type) {
		// Arity 0 matches Function0.
		super(0);
		this.type = type;
		this.fragment = fragment;
	}

	public final void resetSwitch() {
		switch (this.type) {
			case 0: {
				TwoStatePreference preference = this.fragment.switchPreference;
				if (preference != null) {
					// Only the switch changes; nothing is written or broadcast here.
					preference.setChecked(false);
					return;
				}
				break;
			}
			case 1: {
				TwoStatePreference preference = this.fragment.switchPreference;
				if (preference != null) {
					preference.setChecked(false);
					return;
				}
				break;
			}
			default: {
				TwoStatePreference preference = this.fragment.switchPreference;
				if (preference != null) {
					preference.setChecked(false);
					return;
				}
			}
		}

		// Reached only when switchPreference is still null, from any branch.
		Intrinsics.throwUninitializedPropertyAccessException("mSwitchPreference");
		throw null;
	}

	@Override
	public final Object invoke() {
		switch (this.type) {
			case 0:
				this.resetSwitch();
				break;
			case 1:
				this.resetSwitch();
				break;
			default:
				this.resetSwitch();
				break;
		}

		return Unit.INSTANCE;
	}
}
