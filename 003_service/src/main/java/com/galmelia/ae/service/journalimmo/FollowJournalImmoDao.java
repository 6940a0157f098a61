package com.galmelia.ae.service.journalimmo;

import com.galmelia.ae.entity.journalimmo.FollowJournalImmo;
import com.galmelia.core.service.FollowDao;

/**
 * Interface de persistence pour l'action de suivi du {@link JournalImmo}
 */
public interface FollowJournalImmoDao extends FollowDao<FollowJournalImmo> {

}
