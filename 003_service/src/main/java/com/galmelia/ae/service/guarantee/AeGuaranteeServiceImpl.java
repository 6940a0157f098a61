/*
 * Persistence service for AeGuarantee built on AbstractPersistService. The base class receives the
 * entity class and a testLimitedVersion answer of true.
 */
package com.galmelia.ae.service.guarantee;

import com.galmelia.ae.entity.guarantee.AeGuarantee;
import com.galmelia.core.service.AbstractPersistService;

public class AeGuaranteeServiceImpl extends AbstractPersistService<AeGuarantee>
		implements AeGuaranteeService {

	public AeGuaranteeServiceImpl() {
		super(AeGuarantee.class);
	}
	

	@Override
	protected boolean testLimitedVersion() {
		return true;
	}

}
