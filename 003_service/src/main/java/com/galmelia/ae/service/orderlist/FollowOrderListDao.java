/*
 * Declares the search contract for FollowOrderList rows, taken unchanged from FollowDao.
 */
package com.galmelia.ae.service.orderlist;

import com.galmelia.ae.entity.orderlist.FollowOrderList;
import com.galmelia.core.service.FollowDao;

public interface FollowOrderListDao extends FollowDao<FollowOrderList> {

}
