package com.galmelia.home.entity.expenditure;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.tier.Tier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;
import javax.validation.constraints.Size;

/**
 * An expenditure invoice with its lines, saved and removed with it.
 */
@Entity
@Table(name = "Expenditure")
public class Expenditure implements Persist<Expenditure>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @ManyToOne
    private Tier tier;

    @Size(max = 50)
    private String numberInvoice;

    @Temporal(TemporalType.DATE)
    private Date dateExpenditure;

    @Column(columnDefinition = "double DEFAULT 0")
    private double amount = 0;

    @OneToMany(cascade = CascadeType.ALL)
    @Valid
    private List<ExpenditureDetail> expenditureDetails = new ArrayList<>();

    public Tier getTier() {
        return tier;
    }

    public void setTier(Tier tier) {
        this.tier = tier;
    }

    public String getNumberInvoice() {
        return numberInvoice;
    }

    public void setNumberInvoice(String numberInvoice) {
        this.numberInvoice = numberInvoice;
    }

    public Date getDateExpenditure() {
        return dateExpenditure;
    }

    public void setDateExpenditure(Date dateExpenditure) {
        this.dateExpenditure = dateExpenditure;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = Tools.getPrimitiveDouble(amount);
    }

    public List<ExpenditureDetail> getExpenditureDetails() {
        return expenditureDetails;
    }

    public void setExpenditureDetails(List<ExpenditureDetail> expenditureDetails) {
        this.expenditureDetails = expenditureDetails;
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
    public Expenditure cloneDeep() {
        Expenditure o = new Expenditure();
        try {
            o = (Expenditure) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Expenditure.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
