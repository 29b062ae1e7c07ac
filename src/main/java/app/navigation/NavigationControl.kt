/*
 * Gives the whole process a single ability-service manager, made once when the object is first
 * used.
 */
package app.navigation

import app.ability.AbilityServiceManager

/** The car SDK's navigation: its connection to the car app's ability service. */
object NavigationControl {
    val manager = AbilityServiceManager()
}
