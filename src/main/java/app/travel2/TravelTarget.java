/*
 * Base type for the targets that LocalAppTargetManager creates, holding a mutable TargetConfig.
 */
package app.travel2;

import target.TargetConfig;

public abstract class TravelTarget
{
    public TargetConfig config;
}
