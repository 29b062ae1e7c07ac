package com.heytap.msp.push.mode;

/** Stands in for the push SDK's data message: the pushed content and its ids. */
public class DataMessage extends BaseMode {
    /**
     * The SDK's data message has further fields, such as title and description, and setters.
     */
    private int messageType;
    private String messageID;
    private String globalId;
    private String taskID;
    private String content;
    private String statisticsExtra;
    private String dataExtra;

    public DataMessage(int messageType, String messageID, String globalId, String taskID, String content,
                       String statisticsExtra, String dataExtra) {
        this.messageType = messageType;
        this.messageID = messageID;
        this.globalId = globalId;
        this.taskID = taskID;
        this.content = content;
        this.statisticsExtra = statisticsExtra;
        this.dataExtra = dataExtra;
    }

    @Override
    public int getType() {
        return 4103;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getGlobalId() {
        return globalId;
    }

    public String getTaskID() {
        return taskID;
    }

    public String getContent() {
        return content;
    }

    public String getStatisticsExtra() {
        return statisticsExtra;
    }

    public String getDataExtra() {
        return dataExtra;
    }

    @Override
    public String toString() {
        return "DataMessage{messageID=" + messageID + ", taskID=" + taskID + ", content=" + content + "}";
    }
}
