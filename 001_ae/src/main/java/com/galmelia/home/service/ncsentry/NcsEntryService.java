/*
 * Persistence service for NcsEntry; it adds nothing beyond PersistService.
 */
package com.galmelia.home.service.ncsentry;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.ncsentry.NcsEntry;

public interface NcsEntryService extends PersistService<NcsEntry> {
}
