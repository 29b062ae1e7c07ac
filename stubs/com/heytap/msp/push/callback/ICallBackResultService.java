package com.heytap.msp.push.callback;

/** Stands in for the push SDK's listener of command results: the push id once registered. */
public interface ICallBackResultService {
    /**
     * The SDK's listener declares more callbacks.
     */
    void onRegister(int responseCode, String registerID);
}
