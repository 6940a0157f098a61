/*
 * Mutable pair of dates read by ToolsCommon.getYear and addYearToPeriod. The constructor and
 * setters keep the Date objects they are given, not copies, so later changes to such a Date show
 * in the period.
 */
package com.galmelia.core.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A span of dates; either bound may be null, meaning open.
 */
public class Period implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date dateBeginning;

    private Date dateEnd;

    public Period() {
    }

    public Period(Date dateBeginning, Date dateEnd) {
        this.dateBeginning = dateBeginning;
        this.dateEnd = dateEnd;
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
}
