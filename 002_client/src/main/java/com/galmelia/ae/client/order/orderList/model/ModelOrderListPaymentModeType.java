/*
 * Maps each OrderListPaymentModeType value to a string key in an AbstractModel, with EMPTY passed
 * as the default, and offers one eagerly built shared instance through getInstance.
 */
package com.galmelia.ae.client.order.orderList.model;

import com.galmelia.ae.entity.orderlist.model.OrderListPaymentModeType;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;

public class ModelOrderListPaymentModeType extends AbstractModel<OrderListPaymentModeType> {

	private static ModelOrderListPaymentModeType modelType = new ModelOrderListPaymentModeType();

	public static ModelOrderListPaymentModeType getInstance() {
		return modelType;
	}

	public ModelOrderListPaymentModeType() {

		// EMPTY is passed apart from the seven listed pairs, so it gets no key of its own in this
		// array; WALLLET is paired with the key species.
		super(OrderListPaymentModeType.EMPTY, new ModelType[] {
				new ModelType(OrderListPaymentModeType.LEVY, "levy"),
				new ModelType(OrderListPaymentModeType.CREDIT_CARD, "credit.card"),
				new ModelType(OrderListPaymentModeType.WALLLET, "species"),
				new ModelType(OrderListPaymentModeType.CHECK, "check"),
				new ModelType(OrderListPaymentModeType.TRANSFER, "transfer"),
				new ModelType(OrderListPaymentModeType.TIP, "tip"),
				new ModelType(OrderListPaymentModeType.BANK_CHECK, "bank.check")});
	}
}
