package com.galmelia.core.entity.pagination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * One page of a list, with the count of every matching row and, where the list has one, its
 * totals over every matching row.
 */
public class PaginableList<F> extends ArrayList<F> {

    private static final long serialVersionUID = 1L;

    private long total;

    private Serializable amount;

    public PaginableList() {
    }

    public PaginableList(Collection<? extends F> page, long total) {
        super(page);
        this.total = total;
    }

    public long getTotal() {
        return total;
    }

    public Serializable getAmount() {
        return amount;
    }

    public void setAmount(Serializable amount) {
        this.amount = amount;
    }
}
