package ride;

import app.travel2.TravelTarget;

/** A ride-hailing app as a roam target. */
public class DidapincheTarget extends TravelTarget {
}
