/*
 * Gives the generic follow service its OrderList-specific pieces, all taken from OrderListFactory:
 * a fresh OrderList, the persisting service and the follow DAO. It also adds a toggle for the
 * active flag.
 */
package com.galmelia.ae.service.orderlist;

import com.galmelia.ae.entity.orderlist.FollowOrderList;
import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.security.DisallowedWhenAccountNoBuy;
import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;

@DisallowedWhenAccountNoBuy
public class FollowOrderListServiceImpl extends AbstractFollowService<FollowOrderList, OrderList>
		implements FollowOrderListService {

	/**
	 * The constructor is package-private, and OrderListFactory holds the shared instance.
	 */
	FollowOrderListServiceImpl() {}

	@Override
	public void activated(FollowOrderList entity) throws ErrorException {

		// get resolves the followed row to its OrderList, and nothing happens when none is found.
		// Each call flips actived, so two calls in a row restore the original value.
		OrderList orderList = this.get(entity);

		if (orderList != null) {
			orderList.setActived(!orderList.isActived());
		}
	}

	@Override
	public OrderList getInstance() {
		return new OrderList();
	}

	@Override
	public PersistService<OrderList> getPersistService() {
		return OrderListFactory.getOrderListService();
	}

	@Override
	public FollowDao<FollowOrderList> getFollowDao() {
		return OrderListFactory.getFollowOrderListDao();
	}

}
