/*
 * Abstract TravelTarget subtype that adds nothing to its parent class.
 */
package travel.roam;

import app.travel2.TravelTarget;

public abstract class TravelServiceBase extends TravelTarget {
}
