/*
 * Persistence service for Tier; it adds nothing beyond PersistService.
 */
package com.galmelia.home.service.tier;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.tier.Tier;

public interface TierService extends PersistService<Tier> {
}
