/*
 * Follow service for designations that plugs the generic follow service into DesignationFactory.
 * getInstance supplies new entities, saving goes through the shared designation service, and
 * listing goes through the shared follow DAO.
 */
package com.galmelia.ae.service.designation;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.designation.FollowDesignation;
import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;

public class FollowDesignationServiceImpl extends AbstractFollowService<FollowDesignation, Designation>
		implements FollowDesignationService {

	/**
	 * The constructor is package-private, so only code in this package, such as the factory, can
	 * create one.
	 */
	FollowDesignationServiceImpl() {
	}

	@Override
	public Designation getInstance() {
		return new Designation();
	}

	@Override
	public PersistService<Designation> getPersistService() {
		return DesignationFactory.getDesignationService();
	}

	@Override
	public FollowDao<FollowDesignation> getFollowDao() {
		return DesignationFactory.getFollowDesignationDao();
	}
}
