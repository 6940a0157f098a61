/*
 * Holds one realised-amount row for a nature, with its labels, accounting number and the part and
 * refund type the amount falls under. The amount and accounting number are primitives starting at
 * 0, set from boxed values through Tools.
 */
package com.galmelia.home.entity.ncsentry;

import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.model.RefundType;

import java.io.Serializable;

/**
 * Realised amount of one nature over a period, for one part type and refund type; idNcs is the
 * nature's id.
 */
public class FollowNcsEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long idNcs;

    private String entitled;

    private String entitledDefault;

    /**
     * Zero until set.
     */
    private double amount = 0;

    private PartType partType;

    private RefundType refundType;

    private int nAccountant = 0;

    public FollowNcsEntry() {
    }

    public Long getIdNcs() {
        return idNcs;
    }

    public void setIdNcs(Long idNcs) {
        this.idNcs = idNcs;
    }

    public String getEntitled() {
        return entitled;
    }

    public void setEntitled(String entitled) {
        this.entitled = entitled;
    }

    public String getEntitledDefault() {
        return entitledDefault;
    }

    public void setEntitledDefault(String entitledDefault) {
        this.entitledDefault = entitledDefault;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * The boxed parameter lets a caller pass a null value directly; the field keeps the primitive
     * that Tools.getPrimitiveDouble returns.
     */
    public void setAmount(Double amount) {
        this.amount = Tools.getPrimitiveDouble(amount);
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

    public int getnAccountant() {
        return nAccountant;
    }

    /**
     * Same pattern for the accounting number, through Tools.getPrimitiveInt.
     */
    public void setnAccountant(Integer nAccountant) {
        this.nAccountant = Tools.getPrimitiveInt(nAccountant);
    }
}
