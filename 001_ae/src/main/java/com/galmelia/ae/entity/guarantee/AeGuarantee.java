/*
 * JPA entity for one guarantee: a required Tier and Product, a type, a duration counted in the
 * unit given by durationType, a required start date and an optional end date. Enum fields start at
 * EMPTY and duration at 0, so a fresh object has a value in each of them. Bean Validation checks
 * the required links and start date and that duration is not negative. cloneDeep gives an unsaved
 * copy with its own Access.
 */
package com.galmelia.ae.entity.guarantee;

import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.constraints.SizeDouble;
import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.def.DurationType;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.guarantee.model.GuaranteeType;
import com.galmelia.home.entity.tier.Tier;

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
import javax.validation.constraints.NotNull;

/**
 * The guarantee of a bought product: its seller, type and duration from a start date.
 */
@Entity
@Table(name = "AeGuarantee")
public class AeGuarantee implements Persist<AeGuarantee>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @ManyToOne
    @NotNull
    private Tier tier;

    @ManyToOne
    @NotNull
    private Product product;

    @Enumerated
    private GuaranteeType guaranteeType = GuaranteeType.EMPTY;

    @SizeDouble
    @Column(columnDefinition = "double DEFAULT 0")
    private double duration = 0;

    @Enumerated
    private DurationType durationType = DurationType.EMPTY;

    @Temporal(TemporalType.DATE)
    @NotNull
    private Date dateFrom;

    /**
     * Nullable, unlike dateFrom; TemporalType.DATE keeps only the date and drops the time of day.
     */
    @Temporal(TemporalType.DATE)
    private Date dateTo;

    public Tier getTier() {
        return tier;
    }

    public void setTier(Tier tier) {
        this.tier = tier;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public GuaranteeType getGuaranteeType() {
        return guaranteeType;
    }

    public void setGuaranteeType(GuaranteeType guaranteeType) {
        this.guaranteeType = guaranteeType;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = Tools.getPrimitiveDouble(duration);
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
    public AeGuarantee cloneDeep() {
        AeGuarantee o = new AeGuarantee();
        try {
            // Object.clone does not throw here since Persist extends Cloneable; the copy shares
            // tier and product with this object.
            o = (AeGuarantee) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(AeGuarantee.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
