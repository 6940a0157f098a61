package com.galmelia.home.entity.expenditure;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A line of an expenditure invoice.
 */
@Entity
@Table(name = "ExpenditureDetail")
public class ExpenditureDetail implements Persist<ExpenditureDetail>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @Column(columnDefinition = "double DEFAULT 0")
    private double amount = 0;

    @Column(columnDefinition = "double DEFAULT 0")
    private double quantity = 0;

    @Column(columnDefinition = "double DEFAULT 0")
    private double amountTotal = 0;

    public double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = Tools.getPrimitiveDouble(amount);
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = Tools.getPrimitiveDouble(quantity);
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(Double amountTotal) {
        this.amountTotal = Tools.getPrimitiveDouble(amountTotal);
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Access getAccess() {
        return access;
    }

    @Override
    public void setAccess(Access access) {
        this.access = access;
    }

    @Override
    public ExpenditureDetail cloneDeep() {
        ExpenditureDetail o = new ExpenditureDetail();
        try {
            o = (ExpenditureDetail) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(ExpenditureDetail.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
