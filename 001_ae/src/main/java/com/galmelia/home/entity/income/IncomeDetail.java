/*
 * Income line entity adding only its own cloneDeep to InvoiceDetail.
 */
package com.galmelia.home.entity.income;

import com.galmelia.home.entity.invoicedetail.InvoiceDetail;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;

/**
 * A line of an income invoice.
 */
@Entity
public class IncomeDetail extends InvoiceDetail {

    private static final long serialVersionUID = 1L;

    /**
     * Copies via clone, deep-copies access through the inherited accessors and clears id so the
     * line saves as new. On a failed clone the blank instance is returned.
     */
    @Override
    public IncomeDetail cloneDeep() {
        IncomeDetail o = new IncomeDetail();
        try {
            o = (IncomeDetail) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(IncomeDetail.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.getAccess() != null) {
            o.setAccess(this.getAccess().cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
