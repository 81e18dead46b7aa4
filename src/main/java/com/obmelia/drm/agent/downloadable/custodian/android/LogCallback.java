package com.obmelia.drm.agent.downloadable.custodian.android;

import java.util.List;

/**
 * Receives the DRM agent's log events in batches.
 */
public interface LogCallback {
    void processLogEvents(List<LogEvent> events);

    /** One log line; instances are pooled and filled again. */
    final class LogEvent {
        private LogLevel level;
        private long timestamp;
        private String category;
        private String message;
        private Throwable throwable;

        public void initialize(LogLevel level, long timestamp, String category, String message, Throwable throwable) {
            this.level = level;
            this.timestamp = timestamp;
            this.category = category;
            this.message = message;
            this.throwable = throwable;
        }
    }
}
