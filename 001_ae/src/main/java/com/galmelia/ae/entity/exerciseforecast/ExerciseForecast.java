/*
 * JPA entity that stores one forecast amount for an exercise year, tied one-to-one to a Nature and
 * tagged with a PartType. Setters take boxed numbers and pass them through Tools helpers into
 * primitive fields, so the stored values can never be null. cloneDeep makes a detached copy: it
 * copies every field, gives the copy its own Access and clears the id.
 */
package com.galmelia.ae.entity.exerciseforecast;

import com.galmelia.ae.entity.guarantee.AeGuarantee;
import com.galmelia.core.constraints.SizeDouble;
import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.Nature;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@Entity
@Table(name = "ExerciseForecast")
public class ExerciseForecast implements Persist<ExerciseForecast>, Identifiable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy
            = GenerationType.AUTO)
    private Long id;
    private Access access;

    /**
     * With no EnumType given, JPA stores the ordinal, so reordering or inserting PartType
     * constants changes how existing rows decode.
     */
    @Enumerated
    private PartType partType
            = PartType.EMPTY;
    @OneToOne
    @NotNull
    @Valid
    private Nature nature;
    @Column(columnDefinition = "integer DEFAULT 0")
    private int yearExercise
            = 0;
    @SizeDouble(inclusive = false)
    @Column(columnDefinition = "double DEFAULT 0")
    private double amount
            = 0;

    public double getAmount() {
        return amount;
    }

    /**
     * Takes a boxed Double so callers may pass null, and Tools.getPrimitiveDouble turns it into
     * the primitive that is stored.
     */
    public void setAmount(Double amount) {
        this.amount = Tools.getPrimitiveDouble(amount);
    }

    public PartType getPartType() {
        return partType;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public Nature getNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    public int getYearExercise() {
        return yearExercise;
    }

    public void setYearExercise(Integer yearExercise) {
        this.yearExercise = Tools.getPrimitiveInt(yearExercise);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Access getAccess() {
        return access;
    }

    public void setAccess(Access access) {
        this.access = access;
    }

    @Override
    public ExerciseForecast cloneDeep() {
        // Fallback instance: if clone() throws, this empty object is returned, still with a null
        // id.
        ExerciseForecast c = new ExerciseForecast();
        try {
            // Object.clone copies fields shallowly, so the copy shares the same Nature and
            // PartType references as the original.
            c = (ExerciseForecast) clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(AeGuarantee.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (access != null) {
            c.setAccess(access.cloneDeep());
        }
        // Clearing the id makes the copy look new to JPA, so saving it inserts a row with a
        // generated id instead of overwriting the source.
        c.setId(null);
        return c;
    }
}
