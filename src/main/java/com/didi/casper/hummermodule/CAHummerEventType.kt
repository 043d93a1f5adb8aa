/*
 * CAHummerView uses its name as the event type string.
 */
package com.didi.casper.hummermodule

/**
 * Whom an event is for in a card's script: its page, the whole script, or its root view.
 */
enum class CAHummerEventType {
    Page, Global, Root
}
