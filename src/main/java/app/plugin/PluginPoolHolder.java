/*
 * Holds one static RecyclerView view pool shared by all users.
 */
package app.plugin;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PluginPoolHolder
{
    public static final RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
}
