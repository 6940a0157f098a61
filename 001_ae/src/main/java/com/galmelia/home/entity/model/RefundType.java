package com.galmelia.home.entity.model;

/**
 * Whether an amount is an income or expenditure, or a tax refund. Stored by ordinal: keep the
 * order.
 */
public enum RefundType {

    EMPTY,
    INCOME_EXPENDITURE,
    TAXE
}
