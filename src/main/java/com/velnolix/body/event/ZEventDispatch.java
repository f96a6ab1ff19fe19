/*
 * Lets any class receive the events of the types it registers for.
 */
package com.velnolix.body.event;

/**
 * A listener for one type of game event, registered with ZEventCenter.
 */
public interface ZEventDispatch {
    /**
     * Runs on the thread that called dispatchEvent, before that call returns.
     */
    void Changed(ZEvent event);
}
