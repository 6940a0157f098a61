/*
 * JPA entity mapped to the Product table. It holds a product's entitled name, brand, description,
 * image, unit, format, quantities, remission and public flags, an Access value and an
 * original-owner id. Column definitions give database defaults of 0 and false that match the field
 * initialisers. Numeric and flag setters unbox their arguments through Tools. cloneDeep makes a
 * copy for reuse in three steps: a shallow clone, a cloneDeep of access, and a cleared id.
 */
package com.galmelia.ae.entity.product;

import com.galmelia.ae.entity.product.model.model.ProductFormatType;
import com.galmelia.ae.entity.product.model.model.ProductUnitType;
import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.validation.constraints.Size;

@Entity
@Table(name = "Product")
public class   Product implements Persist<Product>, Identifiable
{
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Long idOriginalOwner;

    private Access access;

    @Size(min = 3, max = 50)
    private String entitled;

    @Size(max = 50)
    private String brand;

    @Size(max = 50)
    private String description;

    @Column(columnDefinition = "double DEFAULT 0")
    private double nb  = 0;

    @Lob
    @Column(length = Integer.MAX_VALUE)
    private byte[] image;

    @Column(columnDefinition = "boolean DEFAULT false")
    private boolean remission = false;

    @Column(columnDefinition = "double DEFAULT 0")
    private double totalQuantity = 0;

    @Enumerated
    private ProductUnitType unit = ProductUnitType.EMPTY;

    /**
     * The same ordinal storage applies here, so ProductFormatType constants must keep their order.
     */
    @Enumerated
    private ProductFormatType formatType = ProductFormatType.EMPTY;

    @Column(columnDefinition = "double DEFAULT 0")
    private double quantity = 0;

    @Column(columnDefinition = "boolean DEFAULT false")
    private boolean isPublic = false;

    public Long getIdOriginalOwner()
    {
        return this.idOriginalOwner;
    }

    public void setIdOriginalOwner( Long idOriginalOwner )
    {
        this.idOriginalOwner = idOriginalOwner;
    }

    public boolean isIsPublic()
    {
        return this.isPublic;
    }

    public void setIsPublic( Boolean isPublic )
    {
        this.isPublic = Tools.getPrimitiveBoolean(isPublic);
    }

    public boolean isRemission()
    {
        return this.remission;
    }

    public void setRemission( Boolean remission )
    {
        this.remission = Tools.getPrimitiveBoolean(remission);
    }

    public byte[] getImage()
    {
        return this.image;
    }

    public ProductFormatType getFormatType()
    {
        return this.formatType;
    }

    public void setFormatType( ProductFormatType formatType )
    {
        this.formatType = formatType;
    }

    public double getNb()
    {
        return this.nb;
    }

    public void setNb( Double nb )
    {
        this.nb = Tools.getPrimitiveDouble(nb);
    }

    public double getTotalQuantity()
    {
        return this.totalQuantity;
    }

    public void setTotalQuantity( Double totalQuantity )
    {
        this.totalQuantity = Tools.getPrimitiveDouble(totalQuantity);
    }

    public void setImage( byte[] image )
    {
        this.image = image;
    }

    /**
     * isIsPublic/setIsPublic and isPublic/setPublic are two accessor pairs over the same isPublic
     * field, so both pairs read and write one value.
     */
    public boolean isPublic()
    {
        return this.isPublic;
    }

    public void setPublic( Boolean isPublic )
    {
        this.isPublic = Tools.getPrimitiveBoolean(isPublic);
    }

    public ProductUnitType getUnit()
    {
        return this.unit;
    }

    public void setUnit( ProductUnitType unit )
    {
        this.unit = unit;
    }

    public String getBrand()
    {
        return this.brand;
    }

    public void setBrand( String brand )
    {
        this.brand = brand;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription( String description )
    {
        this.description = description;
    }

    public double getQuantity()
    {
        return this.quantity;
    }

    public void setQuantity( Double quantity )
    {
        this.quantity = Tools.getPrimitiveDouble(quantity);
    }

    public String getEntitled()
    {
        return this.entitled;
    }

    public void setEntitled( String entitled )
    {
        this.entitled = entitled;
    }

    @Override
    public Access getAccess()
    {
        return this.access;
    }

    @Override
    public void setAccess( Access access )
    {
        this.access = access;
    }

    @Override
    public Long getId()
    {
        return this.id;
    }

    @Override
    public void setId( Long id )
    {
        this.id = id;
    }

    /* (non-Javadoc)
     * @see com.galmelia.core.entity.Persist#cloneDeep()
     */
    @Override
    public Product cloneDeep()
    {
        // Starts from a fresh Product so that o is non-null even if clone throws; in that case the
        // copy keeps default field values.
        Product o = new Product();
        try
        {
            // Object.clone copies fields shallowly, so the image array and other references are
            // shared with the original.
            o = (Product) this.clone();
        } catch (CloneNotSupportedException ex)
        {
            Logger.getLogger(Product.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Access is the only reference replaced, using the result of its own cloneDeep; a null
        // access is left as cloned, which is null.
        if (this.access != null)
        {
            o.setAccess(this.access.cloneDeep());
        }
        // Clearing the id makes JPA treat the copy as a new entity that receives a generated key,
        // instead of as the original's row.
        o.setId(null);
        return o;
    }
}
