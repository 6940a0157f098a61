/*
 * Lists designations for follow screens as paginated FollowDesignation beans holding only id and
 * label. The rows can be filtered by search text and sorted on the label.
 */
package com.galmelia.ae.service.designation;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.designation.FollowDesignation;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.transform.Transformers;

public class FollowDesignationHibernateImpl implements FollowDesignationDao {

	@Override
	public List<FollowDesignation> search(Paginator paginator, Object... objects) throws ErrorException {

		// Only the first argument is read, as search text; it must be a String or the cast fails.
		// With no arguments the empty default is passed on.
		String search = "";
		if (objects != null && objects.length > 0) {
			search = (String) objects[0];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(Designation.class);
		// The search text is applied to the entitled column only.
		Tools.proccessSearchRestriction(criteria, search, null, new String[] { "this.entitled" });

		List<Order> orders = new ArrayList<Order>();
		// This links the paginator's ENTITLED attribute to the entitled column, so a sort request
		// on that attribute orders by the label.
		Tools.setOrders(paginator, orders, FollowDesignation.Attribute.ENTITLED, "this.entitled");

		ProjectionList proList = Projections.projectionList();
		// Grouping on id yields one row per designation. The aliases must match FollowDesignation
		// property names, because aliasToBean fills the bean through them.
		proList.add(Projections.groupProperty("this.id"), "id");
		proList.add(Projections.property("this.entitled"), "entitled");

		return Tools.getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(FollowDesignation.class));
	}
}
