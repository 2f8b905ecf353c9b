package com.quadano.yydd402.net.event;

/**
 * Result of InterfaceManager.LoginNet.login: on failure msg is the server's message or a network error.
 */
public class AutoLoginEvent {
    private final boolean success;
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
