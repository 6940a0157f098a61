/*
 * Non-persisted counterpart of JournalImmo that carries the amount, the two dates and the immo id,
 * without Access or JPA mapping.
 */
package com.galmelia.ae.entity.journalimmo;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;

import java.util.Date;

public class FollowJournalImmo implements Identifiable {

    private Long id;
    private Long idImmo;

    /**
     * Constants cover the amount and both dates, while id and idImmo have no matching constant.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        AMOUNT,
        DATE_BEGINNING,
        DATE_END

    }

    public FollowJournalImmo() {
    }

    private double amount
            = 0;
    /**
     * The Date getters and setters keep the caller's object itself, so changing a returned Date
     * changes this holder too.
     */
    private Date dateBeginning;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
