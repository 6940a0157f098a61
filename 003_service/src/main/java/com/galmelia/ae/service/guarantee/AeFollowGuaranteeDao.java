/*
 * Declares the follow-up search DAO for AeFollowGuarantee, adding nothing to FollowDao.
 */
package com.galmelia.ae.service.guarantee;

import com.galmelia.ae.entity.guarantee.AeFollowGuarantee;
import com.galmelia.core.service.FollowDao;

public interface AeFollowGuaranteeDao extends FollowDao<AeFollowGuarantee> {

}
