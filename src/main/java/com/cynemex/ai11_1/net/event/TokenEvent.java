/*
 * Empty type with no fields or methods, so it carries no data beyond its type.
 */
package com.cynemex.ai11_1.net.event;

public class TokenEvent {
}
