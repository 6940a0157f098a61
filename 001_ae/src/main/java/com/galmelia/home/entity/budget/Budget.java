/*
 * JPA entity for one forecast amount of a Nature between dateFrom and dateTo, tagged with a part
 * type. Amounts arrive through a boxed Double setter that Tools.getPrimitiveDouble converts.
 * cloneDeep gives an unsaved copy that keeps the same Nature link.
 */
package com.galmelia.home.entity.budget;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.Nature;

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
 * A forecast amount of a nature over a span of dates; the margin report reads it as forecast.
 */
@Entity
@Table(name = "Budget")
public class Budget implements Persist<Budget>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    /**
     * Many-to-one: several budgets may point at the same nature.
     */
    @ManyToOne
    private Nature nature;

    /**
     * Both bounds are stored as DATE, so any time of day on the Date passed in is not kept.
     */
    @Temporal(TemporalType.DATE)
    private Date dateFrom;

    @Temporal(TemporalType.DATE)
    private Date dateTo;

    @Enumerated
    private PartType partType = PartType.EMPTY;

    /**
     * The column also defaults to 0 in its DDL, matching the field's start value.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double amount = 0;

    public Nature getNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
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

    public PartType getPartType() {
        return partType;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = Tools.getPrimitiveDouble(amount);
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

    /**
     * id is cleared so that persisting the copy inserts a new budget. access gets its own deep
     * copy, while nature and the Date objects stay shared with the original. A failed clone is
     * logged and yields the blank new instance.
     */
    @Override
    public Budget cloneDeep() {
        Budget o = new Budget();
        try {
            o = (Budget) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Budget.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
