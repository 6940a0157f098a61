/*
 * Plugs AeGuarantee into the generic follow-up service. It supplies a new AeGuarantee, the
 * guarantee persist service and the AeFollowGuarantee search DAO, and takes the last two from
 * AeGuaranteeFactory on each call.
 */
package com.galmelia.ae.service.guarantee;

import com.galmelia.ae.entity.guarantee.AeFollowGuarantee;
import com.galmelia.ae.entity.guarantee.AeGuarantee;
import com.galmelia.ae.service.AeGuarantee.AeGuaranteeFactory;
import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;

public class AeFollowGuaranteeServiceImpl extends AbstractFollowService<AeFollowGuarantee,AeGuarantee> implements AeFollowGuaranteeService{

	public AeFollowGuaranteeServiceImpl() {
		super();
	}

	@Override
	public AeGuarantee getInstance(){
		// Returns a fresh, unsaved AeGuarantee on each call.
		return new AeGuarantee();
	}


	@Override
	public PersistService<AeGuarantee> getPersistService(){
		return AeGuaranteeFactory.getAeGuaranteeService();
	}

	@Override
	public FollowDao<AeFollowGuarantee> getFollowDao(){
		return AeGuaranteeFactory.getAeFollowGuaranteeDao();
	}
}
