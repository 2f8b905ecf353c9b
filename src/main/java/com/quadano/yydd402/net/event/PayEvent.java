/*
 * Immutable one-flag event; succeed is fixed at construction and is only read afterwards.
 */
package com.quadano.yydd402.net.event;

/**
 * Outcome of a purchase.
 */
public class PayEvent {
    private final boolean succeed;

    public PayEvent(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
