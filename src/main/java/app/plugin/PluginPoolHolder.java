package app.plugin;

import androidx.recyclerview.widget.f_2;

public abstract class PluginPoolHolder
{
    /**
     * A single static instance shared by all users of this holder.
     */
    public static final f_2 pool = new f_2();
}
