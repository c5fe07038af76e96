package com.oblatix.ezvizlog;

/** How an event is written: INSTANT goes to the log store at once. */
public enum LogType {
    INSTANT
}
