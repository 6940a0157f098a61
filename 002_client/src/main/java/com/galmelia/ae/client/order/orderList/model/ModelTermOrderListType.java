/*
 * Maps TERM_1 and TERM_2 of TermOrderListType to string keys in an AbstractModel, with EMPTY as
 * the default, behind one shared instance from getInstance.
 */
package com.galmelia.ae.client.order.orderList.model;

import com.galmelia.ae.entity.orderlist.model.TermOrderListType;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;

public class ModelTermOrderListType extends AbstractModel<TermOrderListType> {

	/**
	 * Returned by every getInstance call, though the public constructor still allows separate
	 * instances.
	 */
	private static ModelTermOrderListType modelType = new ModelTermOrderListType();
	
	public static ModelTermOrderListType getInstance() {
		return modelType;
	}

	public ModelTermOrderListType() {
		super(TermOrderListType.EMPTY, new ModelType[] {
				new ModelType(TermOrderListType.TERM_1, "term.1"),
				new ModelType(TermOrderListType.TERM_2, "term.2")});
	}
}
