/*
 * Order list detail DAO type; it declares no operations.
 */
package com.galmelia.ae.service.orderlist;

public interface OrderListDetailDao {}
