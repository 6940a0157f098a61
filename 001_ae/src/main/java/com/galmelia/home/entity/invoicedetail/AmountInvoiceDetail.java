/*
 * Carries two totals as primitive doubles starting at 0, so an unset instance reports zero debit
 * and zero credit; each setter replaces its total, never adds to it.
 */
package com.galmelia.home.entity.invoicedetail;

import java.io.Serializable;

/**
 * Debit and credit totals over every line a journal search matches.
 */
public class AmountInvoiceDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private double debit = 0;

    private double credit = 0;

    public double getDebit() {
        return debit;
    }

    public void setDebit(double debit) {
        this.debit = debit;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }
}
