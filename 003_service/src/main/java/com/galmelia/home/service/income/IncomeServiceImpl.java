/*
 * Persist service for income invoices with every default: empty init and the limited-version check
 * off.
 */
package com.galmelia.home.service.income;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.home.entity.income.Income;

public class IncomeServiceImpl extends AbstractPersistService<Income> implements IncomeService {

    public IncomeServiceImpl() {
        super(Income.class);
    }
}
