package plugin;

/** The settings handed to a plugin when it is attached. */
public class PluginConfig {
}
