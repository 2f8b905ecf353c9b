package com.quadano.yydd402.net.event;

/**
 * Result of InterfaceManager.LoginNet.registerLogin: name and password are set on success, msg on failure.
 */
public class RegEvent {
    public String name;
    public String password;
    public String msg;
}
