package com.cynemex.ai11_1.entity;

/**
 * Tells the history list to read the creation history again.
 */
public class RefreshHistoryEventBus {
}
