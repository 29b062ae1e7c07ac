package com.oplus.epona.report;

/** Stands in for the IPC framework's (Epona) report of one service invocation. */
public final class InvokeReport {
    public final String iocName;
    public final String invokeMethod;
    public final String serviceInfo;

    public InvokeReport(String iocName, String invokeMethod, String serviceInfo) {
        this.iocName = iocName;
        this.invokeMethod = invokeMethod;
        this.serviceInfo = serviceInfo;
    }
}
