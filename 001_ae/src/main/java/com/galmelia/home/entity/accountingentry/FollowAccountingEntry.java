/*
 * Carries one bank journal row to a list view without being mapped to a table: the amounts, the
 * date, the bank account as a name string, and the part and refund types. Callers fill it through
 * the setters. The four amount setters accept a boxed Double, which Tools.getPrimitiveDouble turns
 * into the primitive field, so each amount reads 0 until it is set.
 */
package com.galmelia.home.entity.accountingentry;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.model.RefundType;

import java.util.Date;

/**
 * Plain holder of one row of the bank journal, with the bank account by its name.
 */
public class FollowAccountingEntry implements Identifiable {

    private static final long serialVersionUID = 1L;

    /**
     * Constants typed as pagination AttributeType for this row's fields. EMPTY matches no field,
     * and the to-cash and to-settle amounts, the part type and the refund type have no constant
     * here.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        DATE_ACCOUNTING_ENTRY,
        BANK_ACCOUNT,
        AMOUNT_CASHED,
        AMOUNT_SETTLED
    }

    private Long id;

    private double amountCashed = 0;

    private double amountSettled = 0;

    /**
     * The amounts still to cash and to settle sit beside the cashed and settled amounts, and like
     * them start at 0.
     */
    private double amountToCashed = 0;

    private double amountToSettled = 0;

    /**
     * Holds the account's name rather than a BankAccount reference, so the row carries no link
     * back to the entity.
     */
    private String bankAccount;

    private Date dateAccountingEntry;

    private PartType partType;

    private RefundType refundType;

    public FollowAccountingEntry() {
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public double getAmountCashed() {
        return amountCashed;
    }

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

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Date getDateAccountingEntry() {
        return dateAccountingEntry;
    }

    public void setDateAccountingEntry(Date dateAccountingEntry) {
        this.dateAccountingEntry = dateAccountingEntry;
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
}
