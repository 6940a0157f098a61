package com.galmelia.ae.entity.orderlist;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;

import java.util.Date;

/**
 * Flat listing row, not a JPA entity. The third party is carried as idTiers plus its name and
 * city, not as a Tier object.
 */
public class FollowOrderListToTransfer implements Identifiable {

    private Long id;
    private Long idTiers;
    private String tiers;
    private String tiersCity;
    private String numberOrder;

    /**
     * Keys for pagination. Each constant except EMPTY names a field here: dateOrderList, tiers,
     * numberOrder and amountTotal. idTiers and tiersCity have no key.
     */
    public static enum Attribute implements AttributeType {

        EMPTY,
        DATE_ORDER_LIST,
        TIERS,
        NUMBER_ORDER,
        AMOUNT_TOTAL,
    }

    /**
     * A primitive that starts at 0, so getAmountTotal returns 0 rather than null before
     * setAmountTotal is called.
     */
    private double amountTotal = 0;
    private Date dateOrderList;

    /**
     * Get the value of dateOrderList
     *
     * @return the value of dateOrderList
     */
    public Date getDateOrderList() {
        return dateOrderList;
    }

    /**
     * Set the value of dateOrderList
     *
     * @param dateOrderList new value of dateOrderList
     */
    public void setDateOrderList(Date dateOrderList) {
        this.dateOrderList = dateOrderList;
    }

    public String getNumberOrder() {
        return numberOrder;
    }

    public void setNumberOrder(String numberOrder) {
        this.numberOrder = numberOrder;
    }

    public String getTiersCity() {
        return tiersCity;
    }

    public void setTiersCity(String tiersCity) {
        this.tiersCity = tiersCity;
    }

    public Long getIdTiers() {
        return idTiers;
    }

    public void setIdTiers(Long idTiers) {
        this.idTiers = idTiers;
    }

    /**
     * Get the value of tiers
     *
     * @return the value of tiers
     */
    public String getTiers() {
        return tiers;
    }

    /**
     * Set the value of tiers
     *
     * @param tiers new value of tiers
     */
    public void setTiers(String tiers) {
        this.tiers = tiers;
    }

    /**
     * Get the value of id
     *
     * @return the value of id
     */
    public Long getId() {
        return id;
    }

    /**
     * Set the value of id
     *
     * @param id new value of id
     */
    public void setId(Long id) {
        this.id = id;
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(Double amountTotal) {
        this.amountTotal = Tools.getPrimitiveDouble(amountTotal);
    }

}
