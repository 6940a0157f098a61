/*
 * Holds one product row as a flat bean with no JPA annotations. It carries product, tiers and
 * tiers-city names, brand, designation, image bytes, unit, format, quantity, unit price, remission
 * amount and two flags. The nested Attribute enum implements the pagination AttributeType. Numeric
 * and flag setters accept boxed values and store the primitive returned by Tools, so those getters
 * return primitives. Only the id, the strings, the image and the two enums can be null.
 */
package com.galmelia.ae.entity.product;

import com.galmelia.ae.entity.product.model.model.ProductFormatType;
import com.galmelia.ae.entity.product.model.model.ProductUnitType;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;

public class FollowProduct implements Identifiable {

    /**
     * The constants implement the pagination AttributeType. EMPTY is declared first, so its
     * ordinal is 0.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        TIERS,
        PRODUCT,
        BRAND,
        QUANTITY,
        UNIT,
        FORMAT_TYPE,
        AMOUNT_PRICE_UNITARY,
        AMOUNT_PRICE_REMISSION,
        AMOUNT_PRICE_TOTAL,
        IMAGE,
        IS_PUBLIC,
        REMISSION,
        DESIGNATION;
    }

    private Long id;

    private String tiersCity;
    private String product;
    private String tiers;
    private byte[] image;

    /**
     * The primitive fields start at 0 or false and keep those values until their setters run.
     */
    private double quantity  = 0;
    private ProductUnitType unit;
    private String brand;
    private ProductFormatType formatType;
    private double amountPriceUnitary  = 0;
    private double amountRemission = 0;

    private String designation;
    private boolean remission = false;
    private boolean isPublic = false;

    public double getAmountRemission()
    {
        return this.amountRemission;
    }

    /**
     * Takes a boxed Double and stores the primitive that Tools.getPrimitiveDouble returns, so this
     * field cannot hold null.
     */
    public void setAmountRemission( Double amountRemission )
    {
        this.amountRemission = Tools.getPrimitiveDouble(amountRemission);
    }

    public String getTiersCity()
    {
        return this.tiersCity;
    }

    public void setTiersCity( String tiersCity )
    {
        this.tiersCity = tiersCity;
    }

    public boolean isRemission( )
    {
        return this.remission;
    }

    /**
     * Like the other flag setters here, this takes a Boolean and keeps the primitive that
     * Tools.getPrimitiveBoolean produces.
     */
    public void setRemission( Boolean remission )
    {
        this.remission = Tools.getPrimitiveBoolean(remission);
    }

    public boolean isIsPublic( )
    {
        return this.isPublic;
    }

    public void setIsPublic( Boolean isPublic )
    {
        this.isPublic = Tools.getPrimitiveBoolean(isPublic);
    }

    public double getAmountPriceUnitary()
    {
        return this.amountPriceUnitary;
    }

    public void setAmountPriceUnitary( Double amountPriceUnitary )
    {
        this.amountPriceUnitary = Tools.getPrimitiveDouble(amountPriceUnitary);
    }

    public String getBrand()
    {
        return this.brand;
    }

    public void setBrand( String brand )
    {
        this.brand = brand;
    }

    public String getDesignation()
    {
        return this.designation;
    }

    public void setDesignation( String designation )
    {
        this.designation = designation;
    }

    public ProductFormatType getFormatType()
    {
        return this.formatType;
    }

    public void setFormatType( ProductFormatType formatType )
    {
        this.formatType = formatType;
    }

    public byte[] getImage()
    {
        return this.image;
    }

    /**
     * Stores the array reference as given, so the caller and this bean share the same bytes
     * afterwards.
     */
    public void setImage( byte[] image )
    {
        this.image = image;
    }

    public double getQuantity()
    {
        return this.quantity;
    }

    public void setQuantity( Double quantity )
    {
        this.quantity = Tools.getPrimitiveDouble(quantity);
    }

    public String getTiers()
    {
        return this.tiers;
    }

    public void setTiers( String tiers )
    {
        this.tiers = tiers;
    }

    public String getProduct()
    {
        return this.product;
    }

    public void setProduct( String product )
    {
        this.product = product;
    }

    public ProductUnitType getUnit()
    {
        return this.unit;
    }

    public void setUnit( ProductUnitType unit )
    {
        this.unit = unit;
    }

    /**
     * @return the id
     */
    @Override
    public Long getId()
    {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId( Long id )
    {
        this.id = id;
    }

}
