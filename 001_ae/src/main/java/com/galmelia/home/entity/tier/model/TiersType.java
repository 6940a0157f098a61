/*
 * A tier's kind: EMPTY, the Tier default, PERSON or COMPANY.
 */
package com.galmelia.home.entity.tier.model;

public enum TiersType {

    EMPTY,
    PERSON,
    COMPANY
}
