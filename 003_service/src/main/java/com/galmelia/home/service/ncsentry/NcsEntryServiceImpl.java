/*
 * Persist service for NcsEntry; NcsEntryFactory keeps the single shared instance.
 */
package com.galmelia.home.service.ncsentry;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.home.entity.ncsentry.NcsEntry;

public class NcsEntryServiceImpl extends AbstractPersistService<NcsEntry> implements NcsEntryService {

    public NcsEntryServiceImpl() {
        super(NcsEntry.class);
    }
}
