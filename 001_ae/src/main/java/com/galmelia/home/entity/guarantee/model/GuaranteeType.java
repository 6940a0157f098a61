/*
 * Kinds of guarantee, with EMPTY first for no kind chosen.
 */
package com.galmelia.home.entity.guarantee.model;

public enum GuaranteeType {

    EMPTY,
    LEGAL,
    COMMERCIAL,
    EXTENDED
}
