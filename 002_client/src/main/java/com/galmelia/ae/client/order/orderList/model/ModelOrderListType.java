/*
 * Maps the ORDER and REQUEST_OF_PRICE values of OrderListType to string keys in an AbstractModel,
 * with EMPTY as the default, behind one shared instance from getInstance.
 */
package com.galmelia.ae.client.order.orderList.model;

import com.galmelia.ae.entity.orderlist.model.OrderListType;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;

public class ModelOrderListType extends AbstractModel<OrderListType> {

	/**
	 * Created at class load, before any getInstance call can run.
	 */
	private static ModelOrderListType modelType = new ModelOrderListType();
	
	public static ModelOrderListType getInstance() {
		return modelType;
	}

	public ModelOrderListType() {
		super(OrderListType.EMPTY, new ModelType[] {
				new ModelType(OrderListType.ORDER, "order.1"),
				new ModelType(OrderListType.REQUEST_OF_PRICE, "request.of.price")});
	}
}
