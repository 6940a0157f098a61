package com.galmelia.home.service.currentimmobilization;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;

/**
 * The list; its search takes no criteria.
 */
public interface FollowCurrentImmobilizationService extends FollowService<FollowCurrentImmobilization, CurrentImmobilization> {
}
