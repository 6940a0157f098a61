/*
 * Declares the search contract for FollowOrderListToTransfer rows, taken unchanged from FollowDao.
 */
package com.galmelia.ae.service.orderlist;

import com.galmelia.ae.entity.orderlist.FollowOrderListToTransfer;
import com.galmelia.core.service.FollowDao;

public interface FollowOrderListToTransferDao extends FollowDao<FollowOrderListToTransfer> {

}
