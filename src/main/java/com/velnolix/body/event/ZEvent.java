/*
 * Carries one game event to ZEventCenter's listeners, which read its public fields directly.
 */
package com.velnolix.body.event;

/**
 * A game event: its type (a ZEventMgr name), the activity that sent it as arg1, and its arguments.
 */
public class ZEvent {
    public String type;
    public Object arg;
    public Object arg1;
    public Object[] args;

    /**
     * Keeps the args array it is given, not a copy.
     */
    public ZEvent(String type, Object arg1, Object[] args) {
        this.type = type;
        this.arg1 = arg1;
        this.args = args;
    }
}
