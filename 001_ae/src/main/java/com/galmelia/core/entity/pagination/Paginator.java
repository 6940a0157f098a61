package com.galmelia.core.entity.pagination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The page window and the sort orders a list asks for. A page size of 0 asks for every row.
 */
public class Paginator implements Serializable {

    private static final long serialVersionUID = 1L;

    private int firstResult = 0;

    private int pageSize = 0;

    private List<PaginationOrder> orders = new ArrayList<>();

    public Paginator() {
    }

    public Paginator(int firstResult, int pageSize) {
        this.firstResult = firstResult;
        this.pageSize = pageSize;
    }

    public int getFirstResult() {
        return firstResult;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<PaginationOrder> getOrders() {
        return orders;
    }

    public void addOrder(PaginationOrder order) {
        orders.add(order);
    }

    public boolean hasOrder(PaginationOrder order) {
        return orders.contains(order);
    }
}
