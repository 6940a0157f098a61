/*
 * Sort direction; PaginationOrder.equals compares it with ==.
 */
package com.galmelia.core.entity.pagination;

public enum PaginationOrderType {

    ASC,
    DESC
}
