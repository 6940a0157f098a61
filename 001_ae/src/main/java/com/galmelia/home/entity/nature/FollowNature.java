/*
 * Holds one nature row for display, filled by setters. The accounting number and the flag are kept
 * as primitives, so an unset row reads 0 and false.
 */
package com.galmelia.home.entity.nature;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.model.PartType;

/**
 * Plain holder of one row of the nature list, with its label in the asked locale and its default label.
 */
public class FollowNature implements Identifiable {

    private static final long serialVersionUID = 1L;

    /**
     * Has entries for the label, accounting number and part type only; entitledDefault and
     * unmargined have none.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        ENTITLED,
        N_ACCOUNTANT,
        PART_TYPE
    }

    private Long id;

    private String entitled;

    private String entitledDefault;

    private int nAccountant = 0;

    private PartType partType;

    private boolean unmargined = false;

    public FollowNature() {
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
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

    /**
     * The lowercase n after get makes the JavaBeans property nAccountant, matching the field;
     * getNAccountant would make the property NAccountant.
     */
    public int getnAccountant() {
        return nAccountant;
    }

    /**
     * Takes a boxed Integer and stores the int that Tools.getPrimitiveInt returns.
     */
    public void setnAccountant(Integer nAccountant) {
        this.nAccountant = Tools.getPrimitiveInt(nAccountant);
    }

    public PartType getPartType() {
        return partType;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public boolean isUnmargined() {
        return unmargined;
    }

    public void setUnmargined(Boolean unmargined) {
        this.unmargined = Tools.getPrimitiveBoolean(unmargined);
    }
}
