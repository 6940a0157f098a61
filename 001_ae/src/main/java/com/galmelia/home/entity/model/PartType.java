package com.galmelia.home.entity.model;

/**
 * Which side of the accounts a record belongs to. Stored by ordinal: keep the order.
 */
public enum PartType {

    EMPTY,
    INCOME,
    EXPENDITURE,
    TAXE
}
