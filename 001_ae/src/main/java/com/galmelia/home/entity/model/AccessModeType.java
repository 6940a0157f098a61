package com.galmelia.home.entity.model;

/**
 * Which elements a catalogue list shows: EMPTY mine and the public ones, ELEMENT_BASE the base
 * catalogue, ELEMENT_ENTER those I entered, ELEMENT_USE those used in my orders.
 */
public enum AccessModeType {

    EMPTY,
    ELEMENT_BASE,
    ELEMENT_ENTER,
    ELEMENT_USE
}
