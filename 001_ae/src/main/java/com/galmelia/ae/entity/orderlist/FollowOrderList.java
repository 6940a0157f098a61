/*
 * Flat, unmapped row of the order-list list, whose Attribute constants name its four sortable
 * columns: number, total amount, active flag and date. Boxed setters turn a null Double into 0 and
 * a null Boolean into false, so the primitive getters have a value for every row.
 */
package com.galmelia.ae.entity.orderlist;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;

import java.util.Date;

/**
 * Plain holder of one row of the order-list list, with no persistence mapping.
 */
public class FollowOrderList implements Identifiable {

    private static final long serialVersionUID = 1L;

    public enum Attribute implements AttributeType {

        EMPTY,
        NUMBER_ORDER,
        AMOUNT_TOTAL,
        ACTIVED,
        DATE
    }

    private Long id;

    private String numberOrder;

    /**
     * setAmountTotal(null) stores 0; the getter returns the primitive and never null.
     */
    private double amountTotal = 0;

    private boolean actived = false;

    private Date date;

    public FollowOrderList() {
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getNumberOrder() {
        return numberOrder;
    }

    public void setNumberOrder(String numberOrder) {
        this.numberOrder = numberOrder;
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(Double amountTotal) {
        this.amountTotal = Tools.getPrimitiveDouble(amountTotal);
    }

    public boolean isActived() {
        return actived;
    }

    /**
     * Tools.getPrimitiveBoolean gives true only for Boolean.TRUE; null and false both store false.
     */
    public void setActived(Boolean actived) {
        this.actived = Tools.getPrimitiveBoolean(actived);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
