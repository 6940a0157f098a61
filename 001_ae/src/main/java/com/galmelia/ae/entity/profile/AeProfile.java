/*
 * JPA entity extending Profile with business details. It holds a denomination of 1 to 50
 * characters, a creation date stored without time, an optional siret and observation, an activity
 * type and an accre flag. Only denomination and dateCreation are marked @NotNull. accre is a
 * primitive with a database default of false.
 */
package com.galmelia.ae.entity.profile;

import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.home.entity.profile.Profile;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Entity
public class AeProfile extends Profile {

    @NotNull
    @Size(min = 1, max = 50)
    private String denomination;

    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day in the Date is dropped
     * when it is persisted.
     */
    @Temporal(TemporalType.DATE)
    @NotNull
    private Date dateCreation;

    @Size(max = 50)
    private String siret;

    /**
     * Stored as an ordinal by default; it starts as EMPTY until a setter changes it.
     */
    @Enumerated
    private ActivityType activityType = ActivityType.EMPTY;

    @Size(max = 150)
    private String observation;

    @Column(columnDefinition = "boolean DEFAULT false")
    private boolean accre = false ;

    public boolean isAccre()
    {
        return this.accre;
    }

    /**
     * Takes a primitive boolean, unlike the boxed flag setters in the product classes, so no Tools
     * conversion happens here.
     */
    public void setAccre( boolean accre )
    {
        this.accre = accre;
    }

    public String getObservation()
    {
        return this.observation;
    }

    public void setObservation( String observation )
    {
        this.observation = observation;
    }

    public ActivityType getActivityType()
    {
        return this.activityType;
    }

    public void setActivityType( ActivityType activityType )
    {
        this.activityType = activityType;
    }

    public Date getDateCreation() {
        return this.dateCreation;
    }

    public void setDateCreation( Date dateCreation )
    {
        this.dateCreation = dateCreation;
    }

    public String getDenomination() {
        return this.denomination;
    }

    public void setDenomination( String denomination )
    {
        this.denomination = denomination;
    }

    public String getSiret() {
        return this.siret;
    }

    public void setSiret( String siret )
    {
        this.siret = siret;
    }
}
