/*
 * Persistence service for Designation entities, built on the generic persist service and bound to
 * the Designation class.
 */
package com.galmelia.ae.service.designation;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.core.service.AbstractPersistService;

public class DesignationServiceImpl extends AbstractPersistService<Designation> implements DesignationService {

	public DesignationServiceImpl() {
		super(Designation.class);
	}

	/**
	 * Always answers true to the base class's limited-version check.
	 */
	@Override
	protected boolean testLimitedVersion() {
		return true;
	}
}
