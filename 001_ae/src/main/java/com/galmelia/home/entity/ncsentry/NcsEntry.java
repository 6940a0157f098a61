/*
 * Maps a bare persisted entry holding only a generated id and an Access; cloneDeep turns it into
 * an unsaved copy with its own Access.
 */
package com.galmelia.home.entity.ncsentry;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An entry of the NCS analysis; the margin report reads its realised amounts per nature.
 */
@Entity
@Table(name = "NcsEntry")
public class NcsEntry implements Persist<NcsEntry>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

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
     * Object.clone copies the fields, then Access is replaced by its own deep copy so the two
     * entries do not share it. The id is cleared so that saving inserts a new row. If clone
     * throws, the exception is logged and the blank NcsEntry made first is used instead.
     */
    @Override
    public NcsEntry cloneDeep() {
        NcsEntry o = new NcsEntry();
        try {
            o = (NcsEntry) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(NcsEntry.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
