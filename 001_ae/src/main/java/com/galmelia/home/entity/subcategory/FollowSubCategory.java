/*
 * Holds one sub-category row for display: its id, label, default label and the label of its parent
 * category, each set and read as given.
 */
package com.galmelia.home.entity.subcategory;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;

/**
 * Plain holder of one row of the sub-category list, with the label of its category.
 */
public class FollowSubCategory implements Identifiable {

    private static final long serialVersionUID = 1L;

    /**
     * Has entries for the label and the category label only; entitledDefault has none.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        ENTITLED,
        ENTITLED_CATEGORY
    }

    private Long id;

    private String entitled;

    private String entitledDefault;

    /**
     * A label string only; no Category object is held.
     */
    private String entitledCategory;

    public FollowSubCategory() {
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

    public String getEntitledCategory() {
        return entitledCategory;
    }

    public void setEntitledCategory(String entitledCategory) {
        this.entitledCategory = entitledCategory;
    }
}
