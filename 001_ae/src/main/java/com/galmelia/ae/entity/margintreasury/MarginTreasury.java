/*
 * Holds one statement row: an amount for the current exercise, one for the previous exercise, a
 * gap amount and a PartType. The gap is stored as given to setAmountGap and is not derived here
 * from the other two amounts. Each amount setter takes a boxed Double but stores the primitive
 * returned by Tools.getPrimitiveDouble, so the getters return primitive doubles.
 */
package com.galmelia.ae.entity.margintreasury;

import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.model.PartType;

import java.io.Serializable;

public class MarginTreasury implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private double amountCurrentExercise;
    private double amountPreviousExercise;
    private double amountGap;
    /**
     * Starting at EMPTY instead of null means getPartType returns a value unless setPartType is
     * given null.
     */
    private PartType partType = PartType.EMPTY;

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

    public double getAmountPreviousExercise() {
        return amountPreviousExercise;
    }

    public void setAmountPreviousExercise(Double amountPreviousExercise) {
        this.amountPreviousExercise = Tools.getPrimitiveDouble(amountPreviousExercise);
    }
    
    public double getAmountGap() {
        return amountGap;
    }
    
    public void setAmountGap(Double amountGap) {
        this.amountGap = Tools.getPrimitiveDouble(amountGap);
    }

}
