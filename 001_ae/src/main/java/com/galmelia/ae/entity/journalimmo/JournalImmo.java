/*
 * JPA entity that records an amount over a date range for the item named by idImmo. The amount
 * setter unboxes through Tools, so the column holds a primitive that starts at 0. cloneDeep makes
 * a copy with its own Access and no id, ready to be saved as a new row.
 */
package com.galmelia.ae.entity.journalimmo;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "JournalImmo")
public class JournalImmo implements Persist<JournalImmo>, Identifiable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * A plain id column, not a mapped relationship, so nothing here checks or loads the item it
     * refers to.
     */
    private Long idImmo;

    private Access access;

    @Column(columnDefinition = "double DEFAULT 0")
    private double amount
            = 0;
    /**
     * TemporalType.DATE keeps only the calendar date, and any time of day set here is lost on the
     * round trip through the database.
     */
    @Temporal(TemporalType.DATE)
    private Date dateBeginning;
    @Temporal(TemporalType.DATE)
    private Date dateEnd;

    public double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = Tools.getPrimitiveDouble(amount);
    }

    public Date getDateBeginning() {
        return dateBeginning;
    }

    public void setDateBeginning(Date dateBeginning) {
        this.dateBeginning = dateBeginning;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Long getIdImmo() {
        return idImmo;
    }

    public void setIdImmo(Long idImmo) {
        this.idImmo = idImmo;
    }

    public Access getAccess() {
        return access;
    }

    public void setAccess(Access access) {
        this.access = access;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public JournalImmo cloneDeep() {
        JournalImmo c = new JournalImmo();
        try {
            // The shallow clone shares both Date objects with the original, so changing a date on
            // the copy also changes the source.
            c = (JournalImmo) clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(JournalImmo.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (access != null) {
            c.setAccess(access.cloneDeep());
        }
        // With the id set to null, the generated-id strategy assigns a fresh key when the copy is
        // persisted.
        c.setId(null);
        return c;
    }

}
