/*
 * Holds a type string and an optional message, and the message stays null when the one-argument
 * constructor is used.
 */
package com.lanvatra.ririzhuan.event;

public class MessageEvent {
    public String type;

    public MessageEvent(String type) {
        this.type = type;
    }

    public String message;

    public MessageEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
