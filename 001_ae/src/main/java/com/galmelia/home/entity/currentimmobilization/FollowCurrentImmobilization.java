/*
 * Unmapped row for the immobilization list, with the id and the label, filled by the caller.
 */
package com.galmelia.home.entity.currentimmobilization;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;

/**
 * Plain holder of one row of the current immobilization list.
 */
public class FollowCurrentImmobilization implements Identifiable {

    private static final long serialVersionUID = 1L;

    /**
     * Pagination AttributeType constants: ENTITLED for the label and EMPTY for no field.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        ENTITLED
    }

    private Long id;

    private String entitled;

    public FollowCurrentImmobilization() {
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
}
