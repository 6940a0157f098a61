/*
 * Flat, unmapped row of a guarantee list, carrying plain text in place of the Tier and Product
 * entities that AeGuarantee references. Its Attribute constants name the columns a list can be
 * sorted on; tierCity, brand and durationType have none. The boxed duration setter accepts a null
 * Double and stores it as 0, so getDuration never yields null.
 */
package com.galmelia.ae.entity.guarantee;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.def.DurationType;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.guarantee.model.GuaranteeType;

import java.util.Date;

/**
 * Plain holder of one row of the guarantee list, with no persistence mapping.
 */
public class AeFollowGuarantee implements Identifiable {

    private static final long serialVersionUID = 1L;

    /**
     * Constants are compared by identity, so a PaginationOrder on DATE_FROM here never equals one
     * built on a constant of FollowOrderList.Attribute.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        TIER_NAME,
        DATE_FROM,
        DATE_TO,
        DURATION,
        GUARANTEE_TYPE,
        PRODUCT
    }

    private Long id;

    private String tierName;

    private String tierCity;

    private String product;

    private String brand;

    /**
     * Starts at 0 and only changes through the setter, which turns null into 0.
     */
    private double duration = 0;

    private GuaranteeType guaranteeType;

    private DurationType durationType;

    private Date dateFrom;

    private Date dateTo;

    public AeFollowGuarantee() {
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getTierName() {
        return tierName;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public String getTierCity() {
        return tierCity;
    }

    public void setTierCity(String tierCity) {
        this.tierCity = tierCity;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public double getDuration() {
        return duration;
    }

    /**
     * Takes a boxed Double while the getter returns a primitive: setDuration(null) stores 0, and
     * getDuration then returns 0.0.
     */
    public void setDuration(Double duration) {
        this.duration = Tools.getPrimitiveDouble(duration);
    }

    public GuaranteeType getGuaranteeType() {
        return guaranteeType;
    }

    public void setGuaranteeType(GuaranteeType guaranteeType) {
        this.guaranteeType = guaranteeType;
    }

    public DurationType getDurationType() {
        return durationType;
    }

    public void setDurationType(DurationType durationType) {
        this.durationType = durationType;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }
}
