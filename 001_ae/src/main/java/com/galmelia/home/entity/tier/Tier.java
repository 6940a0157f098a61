/*
 * A persisted tier with a generated id, an Access, a name, an embedded address and logo, a
 * PartType, a TiersType, a public flag and an observation. Both enums start at EMPTY rather than
 * null, and the public flag starts at false both in Java and in the column definition. cloneDeep
 * gives an unsaved copy. Only the access gets its own deep copy; after the shallow clone, the copy
 * shares the same address and logo objects as the original.
 */
package com.galmelia.home.entity.tier;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.address.Address;
import com.galmelia.home.entity.logo.Logo;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.tier.model.TiersType;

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
import javax.validation.constraints.Size;

/**
 * A customer, supplier or tax office: the other party of an invoice or an order.
 */
@Entity
@Table(name = "Tier")
public class Tier implements Persist<Tier>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @Size(max = 50)
    private String tierName;

    @Embedded
    @Valid
    private Address address;

    @Embedded
    private Logo logo;

    @Enumerated
    private PartType partType = PartType.EMPTY;

    @Enumerated
    private TiersType tiersType = TiersType.EMPTY;

    /**
     * The column default gives existing rows false, which matches the field's Java default.
     */
    @Column(columnDefinition = "boolean DEFAULT false")
    private boolean isPublic = false;

    @Size(max = 150)
    private String observation;

    public String getTierName() {
        return tierName;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Logo getLogo() {
        return logo;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public PartType getPartType() {
        return partType;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public TiersType getTiersType() {
        return tiersType;
    }

    public void setTiersType(TiersType tiersType) {
        this.tiersType = tiersType;
    }

    public boolean isPublic() {
        return isPublic;
    }

    /**
     * Takes a Boolean but stores a primitive through Tools.getPrimitiveBoolean, so isPublic always
     * returns a plain boolean.
     */
    public void setPublic(Boolean isPublic) {
        this.isPublic = Tools.getPrimitiveBoolean(isPublic);
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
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
    public Tier cloneDeep() {
        Tier o = new Tier();
        // If clone throws, the error is only logged and o stays the blank Tier above, with every
        // field at its default.
        try {
            o = (Tier) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Tier.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        // The id is cleared so the copy counts as not yet saved.
        o.setId(null);
        return o;
    }
}
