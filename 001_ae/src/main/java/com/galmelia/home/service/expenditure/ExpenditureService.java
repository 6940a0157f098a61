/*
 * Persistence service for Expenditure; it adds nothing beyond PersistService.
 */
package com.galmelia.home.service.expenditure;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.expenditure.Expenditure;

public interface ExpenditureService extends PersistService<Expenditure> {
}
