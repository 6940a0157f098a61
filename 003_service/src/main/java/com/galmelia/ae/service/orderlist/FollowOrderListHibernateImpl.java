/*
 * Builds a paged Hibernate criteria query over OrderList rows and projects the results into
 * FollowOrderList beans. The query can be limited to a date period and is sorted by whichever
 * columns the paginator chooses. FollowOrderListServiceImpl reaches this DAO through
 * OrderListFactory and calls search with a paginator and a filter array whose first element is the
 * period.
 */
package com.galmelia.ae.service.orderlist;

import com.galmelia.ae.entity.orderlist.FollowOrderList;
import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.Paginator;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class FollowOrderListHibernateImpl implements FollowOrderListDao {

	@Override
	public List<FollowOrderList> search(Paginator paginator, Object... filters)
			throws ErrorException {

		// The first filter is read as a Period. With a null filter array, no date range is applied
		// and every order list is eligible.
		Period period = null;
		if (filters != null){
			period = (Period)filters[0];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(OrderList.class);

		// The range applies only when both dates are set, and both bounds are inclusive. A period
		// that has only one date leaves the query without any date filter.
		if (period != null && period.getDateBeginning() != null && period.getDateEnd() != null) {
			criteria.add(Restrictions.ge("this.dateOrder", period.getDateBeginning()));
			criteria.add(Restrictions.le("this.dateOrder", period.getDateEnd()));
		}

		// Each FollowOrderList sort attribute is paired with the OrderList property used to order
		// by it, and Tools reads the paginator to build the orders list.
		List<Order> orders = new ArrayList<Order>();
		Tools.setOrders(paginator, orders, FollowOrderList.Attribute.NUMBER_ORDER, "this.numberOrder");
		Tools.setOrders(paginator, orders, FollowOrderList.Attribute.AMOUNT_TOTAL, "this.amountTotal");
		Tools.setOrders(paginator, orders, FollowOrderList.Attribute.ACTIVED, "this.actived");
		Tools.setOrders(paginator, orders, FollowOrderList.Attribute.DATE, "this.dateOrder");

		// Projection list
		ProjectionList proList = Projections.projectionList();

		// The aliases must match FollowOrderList bean properties so that aliasToBean can fill
		// them. Note that dateOrder is exposed under the name date.
		proList.add(Projections.property("this.id"), "id");
		proList.add(Projections.property("this.numberOrder"), "numberOrder");
		proList.add(Projections.property("this.amountTotal"), "amountTotal");
		proList.add(Projections.property("this.actived"), "actived");
		proList.add(Projections.property("this.dateOrder"), "date");

		return Tools.getPaginableList(paginator, criteria, proList, orders,
				Transformers.aliasToBean(FollowOrderList.class));
	}
}
