/*
 * Event carrying one list position, set at construction and held in a public field.
 */
package com.valsarex.twot.entity;

public class MessageEvent {
    public int position;

    public MessageEvent(int position) {
        this.position = position;
    }
}
