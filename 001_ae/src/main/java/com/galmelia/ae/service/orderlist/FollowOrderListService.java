/*
 * Follow service pairing FollowOrderList with OrderList, adding one operation applied to a single
 * follow row.
 */
package com.galmelia.ae.service.orderlist;

import com.galmelia.ae.entity.orderlist.FollowOrderList;
import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.FollowService;

public interface FollowOrderListService extends FollowService<FollowOrderList, OrderList> {

    /**
     * Returns nothing; any failure surfaces only as ErrorException.
     */
    void activated(FollowOrderList f) throws ErrorException;
}
