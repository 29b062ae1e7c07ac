package com.heytap.msp.push.mode;

/** Stands in for the push SDK's message statistic: an event about a message of an app. */
public class MessageStat {
    private final int messageType;
    private final String appPackage;
    private final String globalId;
    private final String taskID;
    private final String eventId;
    private final String property;
    private final String statisticsExtra;
    private final String dataExtra;

    public MessageStat(String appPackage, String eventId) {
        this(0, appPackage, null, null, eventId, null, null, null);
    }

    public MessageStat(int messageType, String appPackage, String globalId, String taskID, String eventId,
                       String property, String statisticsExtra, String dataExtra) {
        this.messageType = messageType;
        this.appPackage = appPackage;
        this.globalId = globalId;
        this.taskID = taskID;
        this.eventId = eventId;
        this.property = property;
        this.statisticsExtra = statisticsExtra;
        this.dataExtra = dataExtra;
    }

    @Override
    public String toString() {
        return eventId + "{type=" + messageType + ", package=" + appPackage + ", globalId=" + globalId + ", taskID=" + taskID
                + ", property=" + property + ", statistics=" + statisticsExtra + ", data=" + dataExtra + "}";
    }
}
