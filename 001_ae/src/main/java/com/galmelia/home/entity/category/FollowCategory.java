/*
 * Unmapped row for the category list: the label, a default label and the nature's label, all as
 * plain strings filled by the caller.
 */
package com.galmelia.home.entity.category;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;

/**
 * Plain holder of one row of the category list, with the label of its nature.
 */
public class FollowCategory implements Identifiable {

    private static final long serialVersionUID = 1L;

    /**
     * Pagination AttributeType constants for the label and the nature's label. entitledDefault has
     * no constant, and EMPTY matches no field.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        ENTITLED,
        ENTITLED_NATURE
    }

    private Long id;

    private String entitled;

    /**
     * Kept apart from entitled, so a row can carry two labels for the same category.
     */
    private String entitledDefault;

    private String entitledNature;

    public FollowCategory() {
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

    public String getEntitledNature() {
        return entitledNature;
    }

    public void setEntitledNature(String entitledNature) {
        this.entitledNature = entitledNature;
    }
}
