/*
 * Persistence service for OrderList. It recomputes an order's total from its detail lines in init
 * and returns true from testLimitedVersion.
 */
package com.galmelia.ae.service.orderlist;

import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.ae.entity.orderlist.OrderListDetail;
import com.galmelia.core.security.DisallowedWhenAccountNoBuy;
import com.galmelia.core.service.AbstractPersistService;

@DisallowedWhenAccountNoBuy
public class OrderListServiceImpl extends AbstractPersistService<OrderList> implements
		OrderListService {

	public OrderListServiceImpl() {
		super(OrderList.class);
	}

	@Override
	public void init(OrderList entity){
		if (entity != null && entity.getOrderListDetails() != null){
			double amountTotal = 0;
			for (OrderListDetail orderListDetail:entity.getOrderListDetails()){
				entity.setAmountTotal(orderListDetail.getPrice() * orderListDetail.getQuantity());
				amountTotal += entity.getAmountTotal();
			}
			entity.setAmountTotal(amountTotal);
		}
	}
	@Override
	protected boolean testLimitedVersion() {
		return true;
	}
}
