/*
 * Expenditure invoice entity. It passes PartType.EXPENDITURE to Invoice's constructor, so its rows
 * in the shared table carry that type, and it owns its ExpenditureDetail lines. getDateExpenditure
 * and setDateExpenditure read and write the inherited invoice date.
 */
package com.galmelia.home.entity.expenditure;

import com.galmelia.home.entity.invoice.Invoice;
import com.galmelia.home.entity.model.PartType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.validation.Valid;

/**
 * An expenditure invoice with its lines, saved and removed with it.
 */
@Entity
public class Expenditure extends Invoice {

    private static final long serialVersionUID = 1L;

    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "idInvoice")
    @Valid
    private List<ExpenditureDetail> expenditureDetails = new ArrayList<>();

    public Expenditure() {
        super(PartType.EXPENDITURE);
    }

    public Date getDateExpenditure() {
        return getDateInvoice();
    }

    public void setDateExpenditure(Date dateExpenditure) {
        setDateInvoice(dateExpenditure);
    }

    public List<ExpenditureDetail> getExpenditureDetails() {
        return expenditureDetails;
    }

    public void setExpenditureDetails(List<ExpenditureDetail> expenditureDetails) {
        this.expenditureDetails = expenditureDetails;
    }

    /**
     * The clone shares the same detail list object with the original, while access gets a deep
     * copy and id becomes null. A failed clone is logged and returns the blank expenditure.
     */
    @Override
    public Expenditure cloneDeep() {
        Expenditure o = new Expenditure();
        try {
            o = (Expenditure) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Expenditure.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.getAccess() != null) {
            o.setAccess(this.getAccess().cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
