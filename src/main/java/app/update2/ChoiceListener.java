/*
 * Receives the button constant of a pressed UpgradeDialog button.
 */
package app.update2;

public interface ChoiceListener {
    void onChoice(int which);
}
