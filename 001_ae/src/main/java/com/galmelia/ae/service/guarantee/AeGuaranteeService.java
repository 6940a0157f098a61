/*
 * Persistence service for AeGuarantee entities, declaring no operations of its own.
 */
package com.galmelia.ae.service.guarantee;

import com.galmelia.ae.entity.guarantee.AeGuarantee;
import com.galmelia.core.service.PersistService;

public interface AeGuaranteeService extends PersistService<AeGuarantee> {
}
