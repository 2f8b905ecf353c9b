package com.base.lib.event;

/**
 * Posted when location permission was granted again, so screens restart locating.
 */
public class LocationEvent {
}
