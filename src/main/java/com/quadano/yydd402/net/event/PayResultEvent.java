package com.quadano.yydd402.net.event;

/**
 * Outcome of checking a purchase's result.
 */
public class PayResultEvent {
    private final boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
