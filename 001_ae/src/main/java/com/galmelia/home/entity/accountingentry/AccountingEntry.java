/*
 * JPA entity for one movement on a bank account, with four amounts: cashed, settled, still to cash
 * and still to settle. All amounts are primitive doubles starting at 0 with a matching column
 * default, and their boxed setters turn null into 0; the part and refund types start at EMPTY.
 * Unlike AeGuarantee, nothing here carries @NotNull, so the account and date may be missing.
 * cloneDeep returns an unsaved copy that shares the bank account and keeps every amount.
 */
package com.galmelia.home.entity.accountingentry;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.bankaccount.BankAccount;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.model.RefundType;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A movement on a bank account: what was cashed or settled, and what is still to be.
 */
@Entity
@Table(name = "AccountingEntry")
public class AccountingEntry implements Persist<AccountingEntry>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    /**
     * Not required; the BankAccount is referenced, not owned, so a clone points at the same
     * account.
     */
    @ManyToOne
    private BankAccount bankAccount;

    /**
     * TemporalType.DATE stores only the day, so a time of day set here is lost after a save and
     * reload.
     */
    @Temporal(TemporalType.DATE)
    private Date dateAccountingEntry;

    /**
     * False for the entries dated before the first invoice of the activity.
     */
    @Column(columnDefinition = "boolean DEFAULT false")
    private boolean afterFirstDateInvoice = false;

    @Enumerated
    private PartType partType = PartType.EMPTY;

    @Enumerated
    private RefundType refundType = RefundType.EMPTY;

    /**
     * The column default matches the field's initial 0, so the database and a new object agree
     * when no amount is given.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double amountCashed = 0;

    @Column(columnDefinition = "double DEFAULT 0")
    private double amountSettled = 0;

    @Column(columnDefinition = "double DEFAULT 0")
    private double amountToCashed = 0;

    @Column(columnDefinition = "double DEFAULT 0")
    private double amountToSettled = 0;

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Date getDateAccountingEntry() {
        return dateAccountingEntry;
    }

    public void setDateAccountingEntry(Date dateAccountingEntry) {
        this.dateAccountingEntry = dateAccountingEntry;
    }

    public boolean isAfterFirstDateInvoice() {
        return afterFirstDateInvoice;
    }

    /**
     * null is stored as false, the same as the field's starting value.
     */
    public void setAfterFirstDateInvoice(Boolean afterFirstDateInvoice) {
        this.afterFirstDateInvoice = Tools.getPrimitiveBoolean(afterFirstDateInvoice);
    }

    public PartType getPartType() {
        return partType;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public RefundType getRefundType() {
        return refundType;
    }

    public void setRefundType(RefundType refundType) {
        this.refundType = refundType;
    }

    public double getAmountCashed() {
        return amountCashed;
    }

    /**
     * setAmountCashed(null) stores 0; the other three amount setters do the same through Tools.
     */
    public void setAmountCashed(Double amountCashed) {
        this.amountCashed = Tools.getPrimitiveDouble(amountCashed);
    }

    public double getAmountSettled() {
        return amountSettled;
    }

    public void setAmountSettled(Double amountSettled) {
        this.amountSettled = Tools.getPrimitiveDouble(amountSettled);
    }

    public double getAmountToCashed() {
        return amountToCashed;
    }

    public void setAmountToCashed(Double amountToCashed) {
        this.amountToCashed = Tools.getPrimitiveDouble(amountToCashed);
    }

    public double getAmountToSettled() {
        return amountToSettled;
    }

    public void setAmountToSettled(Double amountToSettled) {
        this.amountToSettled = Tools.getPrimitiveDouble(amountToSettled);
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
    public AccountingEntry cloneDeep() {
        AccountingEntry o = new AccountingEntry();
        try {
            // Object.clone copies the amounts, dates and enum values and shares bankAccount;
            // Access then gets its own copy, and the id is cleared so the copy persists as a new
            // row.
            o = (AccountingEntry) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(AccountingEntry.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
