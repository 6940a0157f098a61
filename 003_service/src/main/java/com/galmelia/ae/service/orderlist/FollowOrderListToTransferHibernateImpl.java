/*
 * Queries active order lists, optionally limited to a date period and a tier. Results are grouped
 * by tier, order number and order date, so each row carries the summed amount of its group. Rows
 * come back paged and sorted through Tools as FollowOrderListToTransfer beans.
 * FollowOrderListToTransferServiceImpl later turns each bean into an expenditure, using the id and
 * tier id projected here.
 */
package com.galmelia.ae.service.orderlist;

import com.galmelia.ae.entity.orderlist.FollowOrderListToTransfer;
import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.tier.Tier;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class FollowOrderListToTransferHibernateImpl implements FollowOrderListToTransferDao {

	@Override
	public List<FollowOrderListToTransfer> search(Paginator paginator, Object... filters) throws ErrorException {

		Period period = null;
		Tier tier = null;
		if (filters != null){
			// filters[0] is read as the period and filters[1] as the tier. With a null array,
			// neither filter applies.
			period = (Period)filters[0];
			tier = (Tier)filters[1];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(OrderList.class);
		// The left join keeps order lists that have no tier; those rows fall into groups with a
		// null tier id.
		criteria.createAlias("this.tier", "tiers", Criteria.LEFT_JOIN);

		if (period != null && period.getDateBeginning() != null && period.getDateEnd() != null) {
			criteria.add(Restrictions.ge("this.dateOrder", period.getDateBeginning()));
			criteria.add(Restrictions.le("this.dateOrder", period.getDateEnd()));
		}

		if (tier != null){
			criteria.add(Restrictions.eq(
					"tiers.id", tier.getId()));
		}

		// Only order lists whose actived flag is true are offered. Flipping the flag through
		// FollowOrderListServiceImpl.activated therefore removes a list from, or returns it to,
		// these results.
		criteria.add(Restrictions.eq(
				"this.actived", true));

		List<Order> orders = new ArrayList<Order>();
		Tools.setOrders(paginator, orders, FollowOrderListToTransfer.Attribute.AMOUNT_TOTAL, "this.amountTotal");
		Tools.setOrders(paginator, orders, FollowOrderListToTransfer.Attribute.NUMBER_ORDER, "this.numberOrder");
		Tools.setOrders(paginator, orders, FollowOrderListToTransfer.Attribute.TIERS, "tiers.tierName");
		Tools.setOrders(paginator, orders, FollowOrderListToTransfer.Attribute.DATE_ORDER_LIST, "this.dateOrder");


		// Projection list
		ProjectionList proList = Projections.projectionList();

		// min picks one OrderList id per group, and that id is later used to load the order list.
		// tierName and city are not in the group-by list; they are read from the grouped tier.
		proList.add(Projections.min("this.id"), "id");
		proList.add(Projections.groupProperty(
				"tiers.id"),
				"idTiers");
		proList.add(Projections.property(
				"tiers.tierName"),
				"tiers");
		proList.add(Projections.property(
				"tiers.address.city"),
				"tiersCity");
		proList.add(Projections.groupProperty(
				"this.numberOrder"),
				"numberOrder");
		// Example: two lists with order number 12, the same date and the same tier, totalling 40
		// and 60, give one row with amountTotal 100.
		proList.add(Projections.sum("this.amountTotal"),
				"amountTotal");
		proList.add(Projections.groupProperty(
				"this.dateOrder"),
				"dateOrderList");

		return Tools.getPaginableList(paginator, criteria, proList, orders,
				Transformers.aliasToBean(FollowOrderListToTransfer.class));

	}

}
