/*
 * Abstract JPA base for invoices, with all subclasses stored in one Invoice table. Each subclass
 * passes its PartType to the protected constructor, and since there is no setter for it, that type
 * stays fixed for the object. Subclasses add their own line lists and cloneDeep. This class holds
 * the tier, number, date, amount and refund type with their validation rules.
 */
package com.galmelia.home.entity.invoice;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.model.RefundType;
import com.galmelia.home.entity.tier.Tier;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * What income, expenditure and tax invoices share, in one table: the part type tells them apart
 * and the refund type marks a refund.
 */
@Entity
@Table(name = "Invoice")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class Invoice implements Persist<Invoice>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    /**
     * Required and many-to-one, so several invoices may name the same tier.
     */
    @ManyToOne
    @NotNull
    private Tier tier;

    /**
     * Must hold 1 to 50 characters, so an empty number fails validation just as a null one does.
     */
    @NotNull
    @Size(min = 1, max = 50)
    private String numberInvoice;

    /**
     * Stored as DATE, so the time of day is dropped on save.
     */
    @Temporal(TemporalType.DATE)
    @NotNull
    private Date dateInvoice;

    @Column(columnDefinition = "double DEFAULT 0")
    private double amount = 0;

    @Enumerated
    private PartType partType;

    /**
     * Starts as EMPTY until setRefundType is called.
     */
    @Enumerated
    private RefundType refundType = RefundType.EMPTY;

    protected Invoice(PartType partType) {
        this.partType = partType;
    }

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

    public Date getDateInvoice() {
        return dateInvoice;
    }

    public void setDateInvoice(Date dateInvoice) {
        this.dateInvoice = dateInvoice;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Takes a boxed Double and stores the primitive that Tools.getPrimitiveDouble returns, so
     * getAmount always returns a double.
     */
    public void setAmount(Double amount) {
        this.amount = Tools.getPrimitiveDouble(amount);
    }

    public PartType getPartType() {
        return partType;
    }

    public RefundType getRefundType() {
        return refundType;
    }

    public void setRefundType(RefundType refundType) {
        this.refundType = refundType;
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
}
