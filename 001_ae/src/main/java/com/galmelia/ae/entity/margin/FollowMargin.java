/*
 * Container that groups three lists of Margin rows with eleven single Margin values. It does no
 * arithmetic, so every value, each total included, must be computed elsewhere and stored through
 * the setters. All fields start as null, so readers must handle a list or total that was never
 * set.
 */
package com.galmelia.ae.entity.margin;

import com.galmelia.core.entity.Identifiable;

import java.util.List;

public class FollowMargin implements Identifiable {

    private Long id;

    /**
     * The list setters store the given list itself, not a copy, so later changes to that list show
     * through this holder.
     */
    private List<Margin> entrys;
    private List<Margin> exits;
    private List<Margin> charges;
    /**
     * totalEntrys is not derived from entrys, and nothing here keeps a total in step with its list
     * when either one changes.
     */
    private Margin totalEntrys;
    private Margin totalExitsTaxes;
    private Margin totalExitsExpenditures;
    private Margin totalExits;
    private Margin matche;
    private Margin socialsCharges;
    private Margin liberatoirIR;
    private Margin matcheNet;
    private Margin pourcentCa;
    private Margin depreciation;
    private Margin matcheBeforeDepreciation;

    public FollowMargin() {
    }
    /**
     * matcheBeforeDepreciation, depreciation and matche are separate fields, so any relation
     * between them holds only if the code that fills them keeps it.
     */
    public Margin getMatcheBeforeDepreciation() {
        return matcheBeforeDepreciation;
    }

    public void setMatcheBeforeDepreciation(Margin matcheBeforeDepreciation) {
        this.matcheBeforeDepreciation = matcheBeforeDepreciation;
    }

    public Margin getDepreciation() {
        return depreciation;
    }

    public void setDepreciation(Margin depreciation) {
        this.depreciation = depreciation;
    }

    public List<Margin> getCharges() {
        return charges;
    }

    public void setCharges(List<Margin> charges) {
        this.charges = charges;
    }

    public Margin getTotalEntrys() {
        return totalEntrys;
    }

    public void setTotalEntrys(Margin totalEntrys) {
        this.totalEntrys = totalEntrys;
    }

    public Margin getTotalExits() {
        return totalExits;
    }

    public void setTotalExits(Margin totalExits) {
        this.totalExits = totalExits;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Margin> getEntrys() {
        return entrys;
    }

    public void setEntrys(List<Margin> entrys) {
        this.entrys = entrys;
    }

    public List<Margin> getExits() {
        return exits;
    }

    public void setExits(List<Margin> exits) {
        this.exits = exits;
    }

    public Margin getLiberatoirIR() {
        return liberatoirIR;
    }

    public void setLiberatoirIR(Margin liberatoirIR) {
        this.liberatoirIR = liberatoirIR;
    }

    public Margin getMatche() {
        return matche;
    }

    public void setMatche(Margin matche) {
        this.matche = matche;
    }

    public Margin getMatcheNet() {
        return matcheNet;
    }

    public void setMatcheNet(Margin matcheNet) {
        this.matcheNet = matcheNet;
    }

    public Margin getPourcentCa() {
        return pourcentCa;
    }

    public void setPourcentCa(Margin pourcentCa) {
        this.pourcentCa = pourcentCa;
    }

    public Margin getSocialsCharges() {
        return socialsCharges;
    }

    public void setSocialsCharges(Margin socialsCharges) {
        this.socialsCharges = socialsCharges;
    }

    public Margin getTotalExitsExpenditures() {
        return totalExitsExpenditures;
    }

    public void setTotalExitsExpenditures(Margin totalExitsExpenditures) {
        this.totalExitsExpenditures = totalExitsExpenditures;
    }

    public Margin getTotalExitsTaxes() {
        return totalExitsTaxes;
    }

    public void setTotalExitsTaxes(Margin totalExitsTaxes) {
        this.totalExitsTaxes = totalExitsTaxes;
    }

}
