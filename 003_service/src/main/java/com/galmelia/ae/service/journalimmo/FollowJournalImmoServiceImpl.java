/*
 * Plugs JournalImmo into the generic follow-up service. It supplies a fresh JournalImmo, the
 * JournalImmo persist service and the FollowJournalImmo DAO, and takes the last two as the shared
 * instances held by JournalImmoFactory.
 */
package com.galmelia.ae.service.journalimmo;

import com.galmelia.ae.entity.journalimmo.FollowJournalImmo;
import com.galmelia.ae.entity.journalimmo.JournalImmo;
import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;

/**
 * Implementation du service de l'action de suivi du {@link JournalImmo}
 */
public class FollowJournalImmoServiceImpl extends
		AbstractFollowService<FollowJournalImmo, JournalImmo> implements
		FollowJournalImmoService {

	/**
	 * Package-private, so only code in this package, such as JournalImmoFactory, can create the
	 * service.
	 */
	FollowJournalImmoServiceImpl() {
		super();
	}

	@Override
	public JournalImmo getInstance() {
		return new JournalImmo();
	}

	@Override
	public PersistService<JournalImmo> getPersistService() {
		return JournalImmoFactory
				.getJournalImmoService();
	}

	@Override
	public FollowDao<FollowJournalImmo> getFollowDao() {
		return JournalImmoFactory.getFollowJournalImmoDao();
	}

}
