/*
 * Persistence service for OrderListDetail entities. The constructor binds the generic behaviour of
 * AbstractPersistService to that entity class.
 */
package com.galmelia.ae.service.orderlist;

import com.galmelia.ae.entity.orderlist.OrderListDetail;
import com.galmelia.core.security.DisallowedWhenAccountNoBuy;
import com.galmelia.core.service.AbstractPersistService;

@DisallowedWhenAccountNoBuy
public class OrderListDetailServiceImpl extends AbstractPersistService<OrderListDetail> implements
		OrderListDetailService {

	public OrderListDetailServiceImpl() {
		super(OrderListDetail.class);
	}

}
