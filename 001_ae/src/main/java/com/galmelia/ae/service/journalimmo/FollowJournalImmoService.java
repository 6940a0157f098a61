/*
 * Follow service pairing FollowJournalImmo with JournalImmo through the generic FollowService
 * contract, adding no methods.
 */
package com.galmelia.ae.service.journalimmo;

import com.galmelia.ae.entity.journalimmo.FollowJournalImmo;
import com.galmelia.ae.entity.journalimmo.JournalImmo;
import com.galmelia.core.service.FollowService;

public interface FollowJournalImmoService extends FollowService<FollowJournalImmo, JournalImmo> {
}
