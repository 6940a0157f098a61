/*
 * Lists the ways a payment can be made, with EMPTY first at ordinal zero.
 */
package com.galmelia.home.entity.model;

public enum PaymentModeType {

    EMPTY,
    LEVY,
    CREDIT_CARD,
    WALLLET,
    CHECK,
    TRANSFER,
    TIP,
    BANK_CHECK
}
