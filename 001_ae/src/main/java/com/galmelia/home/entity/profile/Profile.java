/*
 * Maps the user's company profile: an embedded contact, a one-to-one tier that is saved and
 * removed along with the profile, and a social security number of at most 50 characters. cloneDeep
 * turns it into an unsaved copy with its own Access.
 */
package com.galmelia.home.entity.profile;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.home.entity.contact.Contact;
import com.galmelia.home.entity.tier.Tier;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.Valid;
import javax.validation.constraints.Size;

/**
 * The user's own company: its contact person and the tier that stands for it in the accounts.
 * One per user, found through its Access owner.
 */
@Entity
@Table(name = "Profile")
public class Profile implements Persist<Profile>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @Embedded
    @Valid
    private Contact contact;

    @OneToOne(cascade = CascadeType.ALL)
    @Valid
    private Tier tiers;

    @Size(max = 50)
    private String noSocialSecurity;

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public Tier getTiers() {
        return tiers;
    }

    public void setTiers(Tier tiers) {
        this.tiers = tiers;
    }

    public String getNoSocialSecurity() {
        return noSocialSecurity;
    }

    public void setNoSocialSecurity(String noSocialSecurity) {
        this.noSocialSecurity = noSocialSecurity;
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
     * The shallow Object.clone leaves the copy pointing to the same Tier and Contact objects as
     * the original; only Access gets a deep copy, and the id is cleared so saving inserts a new
     * row. If clone throws, the exception is logged and a blank Profile takes its place.
     */
    @Override
    public Profile cloneDeep() {
        Profile o = new Profile();
        try {
            o = (Profile) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Profile.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
