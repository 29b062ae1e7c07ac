/*
 * Contract by which a feature can veto process self-kill, named for logging.
 */
package com.oplus.travelengine.aspectj;

public interface IKill {

    String getName();

    boolean killable();
}
