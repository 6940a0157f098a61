/*
 * Persistence service for Taxe; it adds nothing beyond PersistService.
 */
package com.galmelia.home.service.taxe;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.taxe.Taxe;

public interface TaxeService extends PersistService<Taxe> {
}
