/*
 * Holds one shared instance of each order list service and DAO, created eagerly in declaration
 * order when the class is initialised and returned by static getters. The follow services call
 * these getters to obtain their persisting service and their DAO.
 */
package com.galmelia.ae.service.orderlist;

public class OrderListFactory {

	/**
	 * These private fields are assigned only here and have no setter, so every caller of a getter
	 * receives the same object.
	 */
	private static OrderListService theOrderListService = new OrderListServiceImpl();
	public static OrderListService getOrderListService(){
		return theOrderListService;
	}

	/**
	 * The instance is created here through the package-private constructor.
	 */
	private static FollowOrderListService theFollowOrderListService = new FollowOrderListServiceImpl();
	public static FollowOrderListService getFollowOrderListService(){
		return theFollowOrderListService;
	}

	private static FollowOrderListDao theFollowOrderListDao = new FollowOrderListHibernateImpl();
	public static FollowOrderListDao getFollowOrderListDao(){
		return theFollowOrderListDao;
	}

	private static OrderListDetailService theOrderListDetailService = new OrderListDetailServiceImpl();
	public static OrderListDetailService getOrderListDetailService(){
		return theOrderListDetailService;
	}

	private static OrderListDetailDao theOrderListDetailDao = new OrderListDetailHibernateImpl();
	public static OrderListDetailDao getOrderListDetailDao(){
		return theOrderListDetailDao;
	}

	private static FollowOrderListToTransferService theFollowOrderListToTransferService = new FollowOrderListToTransferServiceImpl();
	public static FollowOrderListToTransferService getFollowOrderListToTransferService(){
		return theFollowOrderListToTransferService;
	}

	private static FollowOrderListToTransferDao theFollowOrderListToTransferDao = new FollowOrderListToTransferHibernateImpl();
	public static FollowOrderListToTransferDao getFollowOrderListToTransferDao(){
		return theFollowOrderListToTransferDao;
	}

}
