package com.heytap.msp.push.mode;

/** Stands in for the push SDK's record of a notification being sorted. */
public class NotificationSortMessage {
    private final String messageId;
    private final int importantLevel;
    private final int autoDelete;
    private final boolean shown;
    private final long time;
    private final String statisticData;

    public NotificationSortMessage(String messageId, int importantLevel, int autoDelete, boolean shown, long time,
                                   String statisticData) {
        this.messageId = messageId;
        this.importantLevel = importantLevel;
        this.autoDelete = autoDelete;
        this.shown = shown;
        this.time = time;
        this.statisticData = statisticData;
    }

    public int getAutoDelete() {
        return autoDelete;
    }
}
