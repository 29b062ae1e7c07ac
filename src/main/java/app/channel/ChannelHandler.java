package app.channel;

/** A channel's handler, of a kind (1: IM notifications). */
public final class ChannelHandler {
    public final int kind;

    public ChannelHandler(int kind) {
        this.kind = kind;
    }
}
