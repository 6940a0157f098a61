/*
 * Follow service pairing FollowDesignation with Designation through the generic FollowService
 * contract, adding no methods.
 */
package com.galmelia.ae.service.designation;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.designation.FollowDesignation;
import com.galmelia.core.service.FollowService;

public interface FollowDesignationService extends FollowService<FollowDesignation, Designation> {
}
