/*
 * Pairs the two order-list panel values, PanelAeOrderList1 and PanelAeOrderList2, with string keys
 * in an AbstractModel whose default is PanelAeOrderList1, and exposes one shared instance through
 * getInstance.
 */
package com.galmelia.ae.client.order.orderList.model;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;

public class ModelLinkOrderList extends AbstractModel<PanelAeEnum> {

	/**
	 * Built once when the class loads, so every getInstance call returns this same object.
	 */
	private static ModelLinkOrderList modelLink = new ModelLinkOrderList();
	
	public static ModelLinkOrderList getInstance() {
		return modelLink;
	}

	public ModelLinkOrderList() {
		super(PanelAeEnum.PanelAeOrderList1, new ModelType[] {
				new ModelType(PanelAeEnum.PanelAeOrderList1, "order.list.informations"),
				new ModelType(PanelAeEnum.PanelAeOrderList2, "my.details.order.lists")});
	}
}
