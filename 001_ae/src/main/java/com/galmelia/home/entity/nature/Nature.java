/*
 * Maps an accounting nature with a localized label, an integer accounting number, an unmargined
 * flag and the side of the accounts it falls on. cloneDeep turns an existing nature into an
 * unsaved entity with its own Access, ready to be saved as a new row.
 */
package com.galmelia.home.entity.nature;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.locale.LocaleEntitled;
import com.galmelia.home.entity.model.PartType;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.Valid;

/**
 * An accounting nature (sales, purchases, taxes...) with its accounting number; invoice lines,
 * budgets and forecasts are classed under it.
 */
@Entity
@Table(name = "Nature")
public class Nature implements Persist<Nature>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @Embedded
    @Valid
    private LocaleEntitled locale;

    /**
     * The column defaults of 0 here and false below make rows inserted without these values read
     * the same as a freshly built object.
     */
    @Column(columnDefinition = "integer DEFAULT 0")
    private int nAccountant = 0;

    @Column(columnDefinition = "boolean DEFAULT false")
    private boolean unmargined = false;

    @Enumerated
    private PartType partType = PartType.EMPTY;

    public LocaleEntitled getLocale() {
        return locale;
    }

    public void setLocale(LocaleEntitled locale) {
        this.locale = locale;
    }

    public int getnAccountant() {
        return nAccountant;
    }

    public void setnAccountant(Integer nAccountant) {
        this.nAccountant = Tools.getPrimitiveInt(nAccountant);
    }

    public boolean isUnmargined() {
        return unmargined;
    }

    public void setUnmargined(Boolean unmargined) {
        this.unmargined = Tools.getPrimitiveBoolean(unmargined);
    }

    public PartType getPartType() {
        return partType;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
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
     * Object.clone copies the fields shallowly, so the copy shares the same LocaleEntitled object
     * with this nature; only Access gets its own deep copy. Clearing the id makes saving the copy
     * insert a new row. If clone throws, the exception is logged and the blank Nature made first
     * goes through the same steps.
     */
    @Override
    public Nature cloneDeep() {
        Nature o = new Nature();
        try {
            o = (Nature) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Nature.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
