/*
 * Lists activity lifecycle stages as plain enum values, one constant per stage.
 */
package com.obdeno.bookkeeping.bean.event;

public enum ActivityLifeCircleEvent {

    CREATE,

    START,

    PAUSE,

    DESTROY,

    RESUME,

    STOP,
}
