package com.heytap.msp.push.notification;

/** Stands in for the push SDK's notification of a message, as far as its builder's sort keys. */
public class PushNotification {
    public static class Builder {
        private int autoDelete;
        private int importantLevel;
        private String messageId;
        private String statisticData;

        public Builder setAutoDelete(int autoDelete) {
            this.autoDelete = autoDelete;
            return this;
        }

        public Builder setImportantLevel(int importantLevel) {
            this.importantLevel = importantLevel;
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setStatisticData(String statisticData) {
            this.statisticData = statisticData;
            return this;
        }

        public int getAutoDelete() {
            return autoDelete;
        }

        public int getImportantLevel() {
            return importantLevel;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getStatisticData() {
            return statisticData;
        }
    }
}
