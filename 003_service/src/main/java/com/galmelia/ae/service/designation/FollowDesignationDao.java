/*
 * Follow DAO contract for FollowDesignation rows; it adds nothing to the generic follow DAO.
 */
package com.galmelia.ae.service.designation;

import com.galmelia.ae.entity.designation.FollowDesignation;
import com.galmelia.core.service.FollowDao;

public interface FollowDesignationDao extends FollowDao<FollowDesignation> {
}
