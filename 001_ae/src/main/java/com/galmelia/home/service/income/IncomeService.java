/*
 * Persistence service for Income; it adds nothing beyond PersistService.
 */
package com.galmelia.home.service.income;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.income.Income;

public interface IncomeService extends PersistService<Income> {
}
