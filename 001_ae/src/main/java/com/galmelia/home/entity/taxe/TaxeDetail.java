/*
 * Maps a tax invoice line as a row of the shared InvoiceDetail table, adding only cloneDeep.
 */
package com.galmelia.home.entity.taxe;

import com.galmelia.home.entity.invoicedetail.InvoiceDetail;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;

/**
 * A line of a tax invoice.
 */
@Entity
public class TaxeDetail extends InvoiceDetail {

    private static final long serialVersionUID = 1L;

    /**
     * Object.clone is shallow, so the copy shares nature, category and invoice with the original.
     * Access gets its own copy, and the id is cleared so the copy is saved as a new row.
     */
    @Override
    public TaxeDetail cloneDeep() {
        TaxeDetail o = new TaxeDetail();
        try {
            o = (TaxeDetail) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(TaxeDetail.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.getAccess() != null) {
            o.setAccess(this.getAccess().cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
