/*
 * Persist service for expenditure invoices that keeps every default: empty init and no
 * limited-version check.
 */
package com.galmelia.home.service.expenditure;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.home.entity.expenditure.Expenditure;

public class ExpenditureServiceImpl extends AbstractPersistService<Expenditure> implements ExpenditureService {

    public ExpenditureServiceImpl() {
        super(Expenditure.class);
    }
}
