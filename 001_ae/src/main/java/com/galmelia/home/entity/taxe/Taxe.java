/*
 * Maps a tax invoice whose lines are TaxeDetail rows tied to it through the idInvoice column of
 * the line table. The constructor fixes the part type to TAXE, and cloneDeep gives an unsaved copy
 * with its own Access.
 */
package com.galmelia.home.entity.taxe;

import com.galmelia.home.entity.invoice.Invoice;
import com.galmelia.home.entity.model.PartType;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.validation.Valid;

/**
 * A tax invoice with its lines, saved and removed with it.
 */
@Entity
public class Taxe extends Invoice {

    private static final long serialVersionUID = 1L;

    /**
     * A JoinColumn on a one-to-many puts the foreign key in the line rows; this side writes
     * idInvoice, which InvoiceDetail maps read-only.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "idInvoice")
    @Valid
    private List<TaxeDetail> taxeDetails = new ArrayList<>();

    public Taxe() {
        super(PartType.TAXE);
    }

    public List<TaxeDetail> getTaxeDetails() {
        return taxeDetails;
    }

    public void setTaxeDetails(List<TaxeDetail> taxeDetails) {
        this.taxeDetails = taxeDetails;
    }

    /**
     * Leaves taxeDetails as clone returns it; only Access is replaced by a deep copy, and the id
     * is cleared.
     */
    @Override
    public Taxe cloneDeep() {
        Taxe o = new Taxe();
        try {
            o = (Taxe) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Taxe.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.getAccess() != null) {
            o.setAccess(this.getAccess().cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
