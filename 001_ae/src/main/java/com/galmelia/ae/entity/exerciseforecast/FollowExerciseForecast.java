/*
 * Plain, non-persisted view of an exercise forecast in which the related nature is reduced to its
 * id and two label strings. Setters for the numeric fields accept boxed values and store
 * primitives through Tools helpers, so those fields start at 0 and never hold null.
 */
package com.galmelia.ae.entity.exerciseforecast;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.model.PartType;

public class FollowExerciseForecast implements Identifiable {

    private Long id;
    private Long idNature;

    /**
     * Each constant except EMPTY names one field: PART_TYPE, ENTITLED_NATURE,
     * ENTITLED_NATURE_DEFAULT, YEAR_EXERCISE and AMOUNT. The fields id, idNature and nAccountant
     * have no constant.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        PART_TYPE,
        ENTITLED_NATURE,
        ENTITLED_NATURE_DEFAULT,
        YEAR_EXERCISE,
        AMOUNT
    }

    public FollowExerciseForecast() {
    }

    private PartType partType
            = PartType.EMPTY;
    private String entitledNature;
    private String entitledNatureDefault;
    private int yearExercise
            = 0;
    private double amount
            = 0;
    /**
     * Starts at 0. The setter takes an Integer, so a null argument goes through
     * Tools.getPrimitiveInt instead of being unboxed directly.
     */
    private int nAccountant = 0;

    public int getnAccountant() {
        return nAccountant;
    }

    public void setnAccountant(Integer nAccountant) {
        this.nAccountant = Tools.getPrimitiveInt(nAccountant);
    }

    public Long getIdNature() {
        return idNature;
    }

    public void setIdNature(Long idNature) {
        this.idNature = idNature;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = Tools.getPrimitiveDouble(amount);
    }

    public PartType getPartType() {
        return partType;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public int getYearExercise() {
        return yearExercise;
    }

    public void setYearExercise(Integer yearExercise) {
        this.yearExercise = Tools.getPrimitiveInt(yearExercise);
    }

    public String getEntitledNature() {
        return entitledNature;
    }

    public void setEntitledNature(String entitledNature) {
        this.entitledNature = entitledNature;
    }

    public String getEntitledNatureDefault() {
        return entitledNatureDefault;
    }

    public void setEntitledNatureDefault(String entitledNatureDefault) {
        this.entitledNatureDefault = entitledNatureDefault;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
