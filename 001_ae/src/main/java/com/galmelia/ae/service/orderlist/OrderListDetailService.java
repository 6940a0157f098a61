/*
 * Persistence service for OrderListDetail entities, declaring no operations of its own.
 */
package com.galmelia.ae.service.orderlist;

import com.galmelia.ae.entity.orderlist.OrderListDetail;
import com.galmelia.core.service.PersistService;

public interface OrderListDetailService extends PersistService<OrderListDetail> {
}
