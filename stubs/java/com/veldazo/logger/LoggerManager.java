/*
 * Stand-in for the handheld's logger service client (system service "logger_service"). The
 * device's service runs the capture; this one keeps its state in memory: whether capture runs,
 * the log types it runs with and the kernel streaming flag. Not packaged in the app.
 */
package com.veldazo.logger;

public class LoggerManager {
    private boolean started;
    private int[] logTypes = new int[0];
    private boolean kernelStreaming;

    /** Starts capture of the given types; returns 0 on success, -1 for no or unknown types. */
    public synchronized int startLogger(int[] types) {
        if (types == null || types.length == 0) {
            return -1;
        }
        for (int type : types) {
            if (type < 1) {
                return -1;
            }
        }
        logTypes = types.clone();
        started = true;
        return 0;
    }

    public synchronized boolean isLoggerStarted() {
        return started;
    }

    public synchronized void stopLogger() {
        started = false;
    }

    public synchronized void enableKernelStreaming(boolean enable) {
        kernelStreaming = enable;
    }

    public synchronized boolean getKernelStreaming() {
        return kernelStreaming;
    }

    public synchronized int[] getLogTypes() {
        return logTypes.clone();
    }
}
