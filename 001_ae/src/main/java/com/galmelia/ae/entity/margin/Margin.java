/*
 * Serializable row of figures for one labelled line: an amount for the current exercise, a
 * forecast, an amount for the previous exercise and two gap values, plus a PartType and an
 * ordering number. Numeric setters take boxed values and store primitives through Tools, so
 * amounts that were never set read as 0.0.
 */
package com.galmelia.ae.entity.margin;

import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.model.PartType;

import java.io.Serializable;

public class Margin implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized forms still load after fields are added or removed:
     * removed fields are dropped and new fields get their defaults.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private String entitled;
    /**
     * entitledDefault is kept apart from entitled and is never filled in from it.
     */
    private String entitledDefault;
    private double amountCurrentExercise;
    private double amountForecast;
    /**
     * Both gaps are stored exactly as given, and no setter recomputes them when the exercise or
     * forecast amounts change.
     */
    private double amountCurrentGap;
    private double amountPreviousExercise;
    private double amountPreviousGap;
    private PartType partType
            = PartType.EMPTY;
    /**
     * This is the key ComparatorMarginByNAccountant sorts on, so rows that never get a number all
     * tie at 0.
     */
    private int nAccountant = 0;

    public int getnAccountant() {
        return nAccountant;
    }

    public void setnAccountant(Integer nAccountant) {
        this.nAccountant = Tools.getPrimitiveInt(nAccountant);
    }

    public PartType getPartType() {
        return partType;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public double getAmountCurrentExercise() {
        return amountCurrentExercise;
    }

    public void setAmountCurrentExercise(Double amountCurrentExercise) {
        this.amountCurrentExercise = Tools.getPrimitiveDouble(amountCurrentExercise);
    }

    public double getAmountCurrentGap() {
        return amountCurrentGap;
    }

    public void setAmountCurrentGap(Double amountCurrentGap) {
        this.amountCurrentGap = Tools.getPrimitiveDouble(amountCurrentGap);
    }

    public double getAmountForecast() {
        return amountForecast;
    }

    public void setAmountForecast(Double amountForecast) {
        this.amountForecast = Tools.getPrimitiveDouble(amountForecast);
    }

    public double getAmountPreviousExercise() {
        return amountPreviousExercise;
    }

    public void setAmountPreviousExercise(Double amountPreviousExercise) {
        this.amountPreviousExercise = Tools.getPrimitiveDouble(amountPreviousExercise);
    }

    public double getAmountPreviousGap() {
        return amountPreviousGap;
    }

    public void setAmountPreviousGap(Double amountPreviousGap) {
        this.amountPreviousGap = Tools.getPrimitiveDouble(amountPreviousGap);
    }

    public String getEntitled() {
        return entitled;
    }

    public void setEntitled(String entitled) {
        this.entitled = entitled;
    }

    public String getEntitledDefault() {
        return entitledDefault;
    }

    public void setEntitledDefault(String entitledDefault) {
        this.entitledDefault = entitledDefault;
    }

}
