/*
 * Plugs OrderList pieces from OrderListFactory into the generic follow service for the transfer
 * view. It also turns one grouped row from FollowOrderListToTransferHibernateImpl into an
 * Expenditure that is built but not stored here. The row's tier id and id are reloaded as a Tier
 * and an OrderList, and that order list's details become expenditure lines when its tier matches.
 */
package com.galmelia.ae.service.orderlist;

import com.galmelia.ae.entity.orderlist.FollowOrderListToTransfer;
import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.ae.entity.orderlist.OrderListDetail;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.security.DisallowedWhenAccountNoBuy;
import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.home.service.tier.TierFactory;

import java.util.ArrayList;
import java.util.List;

@DisallowedWhenAccountNoBuy
public class FollowOrderListToTransferServiceImpl
	extends AbstractFollowService<FollowOrderListToTransfer, OrderList>
	implements FollowOrderListToTransferService{

	FollowOrderListToTransferServiceImpl() {}

	@Override
	public OrderList getInstance() {
		return new OrderList();
	}

	@Override
	public PersistService<OrderList> getPersistService() {
		return OrderListFactory.getOrderListService();
	}

	@Override
	public FollowDao<FollowOrderListToTransfer> getFollowDao() {
		return OrderListFactory.getFollowOrderListToTransferDao();
	}

	@Override
	public Expenditure createExpenditure(FollowOrderListToTransfer entity) throws ErrorException{

		// Returns null when the row is null, when its OrderList is not found, or when that list
		// has no detail collection.
		if (entity != null){

			// idTiers is the grouped tier id from the search row, so it is null for groups of
			// order lists without a tier.
			Tier tiers = TierFactory.getTierService().get(entity.getIdTiers());

			// The id is the smallest OrderList id in the group, so only that list's details are
			// read, while the header amount covers the whole group.
			OrderList orderList = OrderListFactory.getOrderListService().get(entity.getId());

			if (orderList != null && orderList.getOrderListDetails() != null){

				Expenditure expenditure = new Expenditure();
				expenditure.setDateExpenditure(entity.getDateOrderList());
				// The header amount is the group's summed total and is not recomputed from the
				// lines built below.
				expenditure.setAmount(entity.getAmountTotal());
				expenditure.setTier(tiers);
				expenditure.setNumberInvoice(orderList.getNumberOrder());


				List<ExpenditureDetail> expenditureDetails = new ArrayList<ExpenditureDetail>();

				for (OrderListDetail orderListDetail:orderList.getOrderListDetails()){
					// The tier test does not depend on the detail, so either every non-null detail
					// is copied or none is. Details are copied when the list's tier id equals the
					// looked-up tier's id, or when neither has a tier. A list with a tier and a
					// failed tier lookup yields no lines.
					if (orderListDetail != null &&
							((orderList.getTier() != null && orderList.getTier().getId() != null && tiers != null && orderList.getTier().getId().equals(tiers.getId()))
							|| (orderList.getTier() == null && tiers == null))){

						ExpenditureDetail expenditureDetail = new ExpenditureDetail();
						// The unit price and the line total are each rounded to two decimals. For
						// example, price 0.1 with quantity 3 multiplies to 0.30000000000000004 in
						// double arithmetic and is stored as 0.3.
						expenditureDetail.setAmount(
								ToolsCommon.getInstance().round(
										orderListDetail.getPrice(), 2));
						expenditureDetail.setQuantity(orderListDetail.getQuantity());

						expenditureDetail.setAmountTotal(
								ToolsCommon.getInstance().round(
										orderListDetail.getPrice() * orderListDetail.getQuantity(), 2));

						expenditureDetails.add(expenditureDetail);
					}
				}

				expenditure.setExpenditureDetails(expenditureDetails);

				return expenditure;
			}
		}
		return null;
	}
}
