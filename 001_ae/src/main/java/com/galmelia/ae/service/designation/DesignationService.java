/*
 * Persistence service for Designation entities, with no operations beyond those inherited.
 */
package com.galmelia.ae.service.designation;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.core.service.PersistService;

public interface DesignationService extends PersistService<Designation> {
}
