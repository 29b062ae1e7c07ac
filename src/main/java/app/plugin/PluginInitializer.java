/*
 * Callback through which a plugin receives a Context and its PluginConfig.
 */
package app.plugin;

import android.content.Context;

import plugin.PluginConfig;

public interface PluginInitializer
{
    void attach(Context context, PluginConfig config);
}
