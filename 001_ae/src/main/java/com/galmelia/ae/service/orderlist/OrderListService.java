/*
 * Persistence service for OrderList entities, declaring no operations of its own.
 */
package com.galmelia.ae.service.orderlist;

import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.core.service.PersistService;

public interface OrderListService extends PersistService<OrderList> {
}
