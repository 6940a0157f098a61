/*
 * Orders Margin objects by ascending nAccountant: comparing 3 with 5 returns -1, and equal values
 * return 0.
 */
package com.galmelia.ae.entity.margin;

import java.util.Comparator;

/**
 * Comparator used to sort margins by Accountant order
 */
public class ComparatorMarginByNAccountant implements Comparator<Margin> {

    @Override
    public int compare(Margin o1, Margin o2) {
        if (o1.getnAccountant() > o2.getnAccountant()) {
            return 1;
        } else if (o1.getnAccountant() == o2.getnAccountant()) {
            return 0;
        }
        return -1;
    }

}
