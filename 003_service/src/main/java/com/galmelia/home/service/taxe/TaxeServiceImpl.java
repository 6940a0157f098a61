/*
 * Persist service for Taxe; TaxeFactory creates and hands out the shared instance.
 */
package com.galmelia.home.service.taxe;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.home.entity.taxe.Taxe;

public class TaxeServiceImpl extends AbstractPersistService<Taxe> implements TaxeService {

    public TaxeServiceImpl() {
        super(Taxe.class);
    }
}
