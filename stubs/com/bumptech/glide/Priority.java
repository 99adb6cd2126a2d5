package com.bumptech.glide;

/**
 * Stand-in for Glide's Priority, which is not served here: how urgently a request is loaded. The
 * stand-in loads every request at once, so the priority is kept but changes nothing.
 */
public enum Priority {
    HIGH,
    NORMAL
}
