/*
 * Persistence service for Tier entities, built on the generic persist base, which receives
 * Tier.class as the entity type it handles.
 */
package com.galmelia.home.service.tier;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.home.entity.tier.Tier;

public class TierServiceImpl extends AbstractPersistService<Tier> implements TierService {

    public TierServiceImpl() {
        super(Tier.class);
    }
}
