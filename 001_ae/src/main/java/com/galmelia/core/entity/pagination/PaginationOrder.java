/*
 * A pair of a sortable attribute and a direction with no setters and with value equality.
 * Paginator.hasOrder goes through List.contains, so it finds an order built separately: two new
 * PaginationOrder(TIER_NAME, ASC) are equal, while TIER_NAME with DESC is not.
 */
package com.galmelia.core.entity.pagination;

import java.io.Serializable;
import java.util.Objects;

/**
 * One sort order of a list: the attribute and its direction.
 */
public class PaginationOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private AttributeType attributeType;

    private PaginationOrderType paginationOrderType;

    public PaginationOrder(AttributeType attributeType, PaginationOrderType paginationOrderType) {
        this.attributeType = attributeType;
        this.paginationOrderType = paginationOrderType;
    }

    public AttributeType getAttributeType() {
        return attributeType;
    }

    public PaginationOrderType getPaginationOrderType() {
        return paginationOrderType;
    }

    /**
     * instanceof also rejects null; Objects.equals tolerates a null attribute.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PaginationOrder)) {
            return false;
        }
        PaginationOrder other = (PaginationOrder) o;
        return Objects.equals(attributeType, other.attributeType) && paginationOrderType == other.paginationOrderType;
    }

    /**
     * Hashes the same two fields that equals compares, so equal orders hash alike in hash-based
     * collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(attributeType, paginationOrderType);
    }
}
