/*
 * Groups six MarginTreasury rows under one id so that a caller can pass a whole
 * margin-and-treasury statement around as a single Identifiable object. The rows are totalEntrys,
 * totalExits, socialsCharges, fiscalesCharges, totalCharges and matche. No totals are computed
 * here: each row holds exactly what the caller set.
 */
package com.galmelia.ae.entity.margintreasury;

import com.galmelia.core.entity.Identifiable;

public class FollowMarginTreasury implements Identifiable {

    private Long id;
    /**
     * None of the six rows is initialised, so each getter returns null until its setter has been
     * called. Each row keeps its own current, previous and gap amounts and its own part type.
     */
    private MarginTreasury totalEntrys;

    private MarginTreasury totalExits;
    private MarginTreasury socialsCharges;
    private MarginTreasury fiscalesCharges;
    private MarginTreasury totalCharges;
    private MarginTreasury matche;

    /**
     * Get the value of id
     *
     * @return the value of id
     */
    @Override
    public Long getId() {
        return id;
    }

    /**
     * Set the value of id
     *
     * @param id new value of id
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }


    public MarginTreasury getFiscalesCharges() {
        return fiscalesCharges;
    }

    public void setFiscalesCharges(MarginTreasury fiscalesCharges) {
        this.fiscalesCharges = fiscalesCharges;
    }

    public MarginTreasury getMatche() {
        return matche;
    }

    public void setMatche(MarginTreasury matche) {
        this.matche = matche;
    }

    public MarginTreasury getSocialsCharges() {
        return socialsCharges;
    }

    public void setSocialsCharges(MarginTreasury socialsCharges) {
        this.socialsCharges = socialsCharges;
    }

    public MarginTreasury getTotalCharges() {
        return totalCharges;
    }

    public void setTotalCharges(MarginTreasury totalCharges) {
        this.totalCharges = totalCharges;
    }

    public MarginTreasury getTotalEntrys() {
        return totalEntrys;
    }

    public void setTotalEntrys(MarginTreasury totalEntrys) {
        this.totalEntrys = totalEntrys;
    }

    public MarginTreasury getTotalExits() {
        return totalExits;
    }

    public void setTotalExits(MarginTreasury totalExits) {
        this.totalExits = totalExits;
    }

}
