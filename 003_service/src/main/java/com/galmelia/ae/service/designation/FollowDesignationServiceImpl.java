package com.galmelia.ae.service.designation;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.designation.FollowDesignation;
import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;

public class FollowDesignationServiceImpl extends AbstractFollowService<FollowDesignation, Designation>
		implements FollowDesignationService {

	/**
	 * Package-private, so instances come from DesignationFactory.
	 */
	FollowDesignationServiceImpl() {
	}

	@Override
	public Designation getInstance() {
		return new Designation();
	}

	@Override
	public PersistService<Designation> getPersistService() {
		// Raw cast: the factory returns a DesignationService, whose instance is a
		// DesignationServiceImpl built on AbstractPersistService<Designation>.
		return (PersistService) DesignationFactory.getDesignationService();
	}

	@Override
	public FollowDao<FollowDesignation> getFollowDao() {
		return DesignationFactory.getFollowDesignationDao();
	}
}
