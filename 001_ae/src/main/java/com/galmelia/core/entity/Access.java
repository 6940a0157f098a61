/*
 * Embeddable owner stamp holding only the owner's id, with no setter. cloneDeep uses Object.clone,
 * which copies the Long reference; since Long is immutable, the copy shares nothing that can
 * change.
 */
package com.galmelia.core.entity;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Embeddable;

/**
 * The owning user of a row, stamped by the server when the row is added.
 */
@Embeddable
public class Access implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private Long idOwner;

    /**
     * No-argument constructor JPA needs to build the embeddable.
     */
    public Access() {
    }

    public Access(Long idOwner) {
        this.idOwner = idOwner;
    }

    public Long getIdOwner() {
        return idOwner;
    }

    public Access cloneDeep() {
        Access a = new Access();
        try {
            a = (Access) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(Access.class.getName()).log(Level.SEVERE, null, ex);
        }
        return a;
    }
}
