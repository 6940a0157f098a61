/*
 * JPA entity for the bank details that accounts point to. It holds only a link to the Tier acting
 * as the bank, plus the Access object that Persist requires.
 */
package com.galmelia.home.entity.bankingcoordinate;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.home.entity.tier.Tier;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The bank details of an account, with the bank as a tier.
 */
@Entity
@Table(name = "BankingCoordinate")
public class BankingCoordinate implements Persist<BankingCoordinate>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    /**
     * Many-to-one, so one tier can stand as bank for several sets of details.
     */
    @ManyToOne
    private Tier tier;

    public Tier getTier() {
        return tier;
    }

    public void setTier(Tier tier) {
        this.tier = tier;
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
     * Produces an unsaved copy. clone copies the fields, so the copy shares the same Tier; access
     * is replaced by its own deep copy, and id becomes null so the copy is inserted as a new row.
     * A failed clone is logged and the blank instance is returned.
     */
    @Override
    public BankingCoordinate cloneDeep() {
        BankingCoordinate o = new BankingCoordinate();
        try {
            o = (BankingCoordinate) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(BankingCoordinate.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
