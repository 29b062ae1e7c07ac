package app.channel;

import java.util.concurrent.ConcurrentHashMap;

/** The channels by name. */
public final class ChannelRegistry {
    public static final ConcurrentHashMap<String, ChannelHandler> channels = new ConcurrentHashMap<>();

    public static void register(String name, ChannelHandler handler) {
        channels.put(name, handler);
    }
}
