/*
 * Expenditure line entity that adds no fields to InvoiceDetail, only its own cloneDeep.
 */
package com.galmelia.home.entity.expenditure;

import com.galmelia.home.entity.invoicedetail.InvoiceDetail;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;

/**
 * A line of an expenditure invoice.
 */
@Entity
public class ExpenditureDetail extends InvoiceDetail {

    private static final long serialVersionUID = 1L;

    /**
     * Returns a copy with a deep-copied access and a null id, so it saves as a new line. access is
     * reached through the inherited accessors, and a failed clone returns the blank instance.
     */
    @Override
    public ExpenditureDetail cloneDeep() {
        ExpenditureDetail o = new ExpenditureDetail();
        try {
            o = (ExpenditureDetail) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(ExpenditureDetail.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.getAccess() != null) {
            o.setAccess(this.getAccess().cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
