/*
 * Flat holder that pairs an identifier with a single label text, plus an Attribute enum for the
 * pagination layer.
 */
package com.galmelia.ae.entity.designation;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;

public class FollowDesignation implements Identifiable {

    private Long id;

    private String entitled;

    /**
     * Constants implement AttributeType: ENTITLED matches the entitled field, while EMPTY matches
     * no field at all.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        ENTITLED
    }

    public FollowDesignation() {
    }

    public String getEntitled() {
        return entitled;
    }

    public void setEntitled(String entitled) {
        this.entitled = entitled;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
