package com.galmelia.home.entity.invoicedetail.model;

/**
 * Which lines a journal lists: all of its side, the invoices of one part type, or one kind of
 * refund (an expenditure refunding income, an income refunding expenditure, a tax refund).
 */
public enum InvoiceDetailType {

    EXPENDITURE_ALL,
    EXPENDITURE,
    TAXE,
    REFUND_INCOME,
    REFUND_TAXE,
    INCOME_ALL,
    INCOME,
    REFUND_EXPENDITURE
}
