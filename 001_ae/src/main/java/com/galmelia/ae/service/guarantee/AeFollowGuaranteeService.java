/*
 * Follow service pairing AeFollowGuarantee with AeGuarantee through the generic FollowService
 * contract, adding no methods.
 */
package com.galmelia.ae.service.guarantee;

import com.galmelia.ae.entity.guarantee.AeFollowGuarantee;
import com.galmelia.ae.entity.guarantee.AeGuarantee;
import com.galmelia.core.service.FollowService;

public interface AeFollowGuaranteeService extends FollowService<AeFollowGuarantee, AeGuarantee> {
}
