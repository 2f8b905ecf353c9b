/*
 * One-method callback: ok hands the implementer a single String.
 */
package com.quadano.yydd402.model;

public interface IDialogCallBack {
    void ok(String data);
}
