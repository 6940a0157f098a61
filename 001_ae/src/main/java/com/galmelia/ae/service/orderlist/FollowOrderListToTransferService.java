/*
 * Follow service for order lists awaiting transfer, adding a step that turns one
 * FollowOrderListToTransfer row into an Expenditure.
 */
package com.galmelia.ae.service.orderlist;

import com.galmelia.ae.entity.orderlist.FollowOrderListToTransfer;
import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.expenditure.Expenditure;

public interface FollowOrderListToTransferService extends FollowService<FollowOrderListToTransfer, OrderList> {

    /**
     * Returns the Expenditure built from the given row, or throws ErrorException.
     */
    Expenditure createExpenditure(FollowOrderListToTransfer followOrderList) throws ErrorException;
}
