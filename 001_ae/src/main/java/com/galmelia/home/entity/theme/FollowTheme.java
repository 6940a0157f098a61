/*
 * One row of the theme list as plain data: an id and its entitled text, with Attribute values
 * EMPTY and ENTITLED that implement the pagination AttributeType.
 */
package com.galmelia.home.entity.theme;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;

/**
 * Plain holder of one row of the theme list.
 */
public class FollowTheme implements Identifiable {

    private static final long serialVersionUID = 1L;

    public enum Attribute implements AttributeType {

        EMPTY,
        ENTITLED
    }

    private Long id;

    private String entitled;

    public FollowTheme() {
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
