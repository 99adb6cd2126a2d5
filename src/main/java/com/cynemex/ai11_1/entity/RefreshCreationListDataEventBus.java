package com.cynemex.ai11_1.entity;

/**
 * Tells the favourites list to read the creation list again.
 */
public class RefreshCreationListDataEventBus {
}
