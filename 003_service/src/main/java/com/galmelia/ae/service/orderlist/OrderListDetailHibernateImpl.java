/*
 * Empty implementation of OrderListDetailDao, held as a shared instance by OrderListFactory.
 */
package com.galmelia.ae.service.orderlist;

public class OrderListDetailHibernateImpl implements OrderListDetailDao {

}
