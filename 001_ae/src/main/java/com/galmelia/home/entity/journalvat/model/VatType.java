package com.galmelia.home.entity.journalvat.model;

/**
 * VAT filter of the journals; auto-entrepreneurs charge no VAT, so only EMPTY is offered.
 */
public enum VatType {

    EMPTY
}
