package app.broadcast;

/** What a data broadcast carries: its key in the dataBroadcastFeature config and its type (EXTRA_TYPE). */
public enum BroadcastPayload {
    WECHAT_BIND_NOTIFY(1),
    IM_NOTIFICATION_CONFIG(2);

    public final String key = name();
    public final Integer type;

    BroadcastPayload(int type) {
        this.type = type;
    }

    public int getTypeCode() {
        return type;
    }
}
