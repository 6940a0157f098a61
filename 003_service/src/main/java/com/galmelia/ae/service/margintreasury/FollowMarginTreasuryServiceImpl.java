/*
 * Treasury margin follow-up service: getFollowMarginTreasury and getFollowDao both go to the
 * Hibernate DAO held by MarginTreasuryFactory, so that lookup's null-on-missing-input rule applies
 * here unchanged. For the AbstractFollowService base it names AccountingEntry as the entity type,
 * creating blank ones with getInstance and persisting them through the service that
 * AccountingEntryFactory supplies.
 */
package com.galmelia.ae.service.margintreasury;

import com.galmelia.ae.entity.margintreasury.FollowMarginTreasury;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.accountingentry.AccountingEntry;
import com.galmelia.home.service.accountingentry.AccountingEntryFactory;

import java.util.Date;

public class FollowMarginTreasuryServiceImpl extends AbstractFollowService<FollowMarginTreasury, AccountingEntry> implements FollowMarginTreasuryService {

    /**
     * Package-private; callers outside the package obtain the shared instance from
     * MarginTreasuryFactory.
     */
    FollowMarginTreasuryServiceImpl() {
    }

    @Override
    public FollowMarginTreasury getFollowMarginTreasury(final Period p, final ActivityType activityType, final Boolean accre, final Date dateCreation) throws ErrorException {
        return MarginTreasuryFactory.getFollowMarginTreasuryDao().getFollowMarginTreasury(p, activityType, accre, dateCreation);
    }

    @Override
    public AccountingEntry getInstance() {
        return new AccountingEntry();
    }

    @Override
    public PersistService<AccountingEntry> getPersistService() {
        return AccountingEntryFactory.getAccountingEntryService();
    }


    @Override
    public FollowDao<FollowMarginTreasury> getFollowDao() {
        return MarginTreasuryFactory.getFollowMarginTreasuryDao();
    }
}
