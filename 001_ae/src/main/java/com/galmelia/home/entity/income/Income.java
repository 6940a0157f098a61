/*
 * Income invoice entity. Invoice's constructor receives PartType.INCOME, and the IncomeDetail
 * lines are owned through the idInvoice foreign key in the detail rows.
 */
package com.galmelia.home.entity.income;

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
 * An income invoice with its lines, saved and removed with it.
 */
@Entity
public class Income extends Invoice {

    private static final long serialVersionUID = 1L;

    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "idInvoice")
    @Valid
    private List<IncomeDetail> incomeDetails = new ArrayList<>();

    public Income() {
        super(PartType.INCOME);
    }

    public List<IncomeDetail> getIncomeDetails() {
        return incomeDetails;
    }

    public void setIncomeDetails(List<IncomeDetail> incomeDetails) {
        this.incomeDetails = incomeDetails;
    }

    /**
     * Shares the detail list with the original, deep-copies access and nulls id, so saving inserts
     * a new income. A failed clone is logged and the blank income is returned.
     */
    @Override
    public Income cloneDeep() {
        Income o = new Income();
        try {
            o = (Income) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Income.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.getAccess() != null) {
            o.setAccess(this.getAccess().cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
