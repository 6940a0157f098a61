/*
 * Persistence service for JournalImmo entities that adds one bulk removal keyed by an immo
 * identifier.
 */
package com.galmelia.ae.service.journalimmo;

import com.galmelia.ae.entity.journalimmo.JournalImmo;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;

public interface JournalImmoService extends PersistService<JournalImmo> {
	
	/**
	 * The identifier is a boxed Long, so callers can pass null.
	 */
	void removesCorrespondingToImmo(Long immoId) throws ErrorException;
}
