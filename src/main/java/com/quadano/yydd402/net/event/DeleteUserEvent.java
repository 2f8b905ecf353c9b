/*
 * Immutable result: success is true only when the server answered code 0, and msg is that answer's
 * msg or the network-error text.
 */
package com.quadano.yydd402.net.event;

/**
 * Result of InterfaceManager.LoginNet.logoutAccount (deregistering the account).
 */
public class DeleteUserEvent {
    private final boolean success;
    private final String msg;

    public DeleteUserEvent(boolean success, String msg) {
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
