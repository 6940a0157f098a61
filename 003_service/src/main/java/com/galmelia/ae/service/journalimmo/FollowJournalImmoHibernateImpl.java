/*
 * Lists JournalImmo records as FollowJournalImmo beans holding id, amount and the two dates,
 * optionally limited to those overlapping a Period. The criteria, sort orders and projected
 * columns go to Tools.getPaginableList together with the paginator. Unlike the guarantee search, a
 * null or empty argument array still runs the query.
 */
package com.galmelia.ae.service.journalimmo;

import com.galmelia.ae.entity.journalimmo.FollowJournalImmo;
import com.galmelia.ae.entity.journalimmo.JournalImmo;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.Paginator;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.LogicalExpression;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class FollowJournalImmoHibernateImpl implements FollowJournalImmoDao {

	/**
	 * search
	 * 
	 * @param paginator
	 * @param objects
	 *            : {@link Period}
	 * @return
	 * @throws ErrorException
	 */
	@Override
	public List<FollowJournalImmo> search(Paginator paginator, Object... objects)
			throws ErrorException {
		// Only objects[0] is read, as a Period. If objects is null or empty, no date filter applies
		// and every JournalImmo is listed.
		Period period = null;
		if (objects != null && objects.length > 0) {
			period = (Period) objects[0];
		}
		Criteria criteria = DaoFactory.getDaoService().createCriteria(
				JournalImmo.class);
		// Both dates must be set; otherwise no date filter applies.
		if (period != null && period.getDateBeginning() != null
				&& period.getDateEnd() != null) {
			// Journal lies wholly within the period, with inclusive bounds.
			LogicalExpression le1 = Restrictions.and(Restrictions.ge(
					"this.dateBeginning", period.getDateBeginning()),
					Restrictions.le("this.dateEnd", period.getDateEnd()));
			// Journal covers the period start, e.g. journal 5–12 for period 10–20.
			LogicalExpression le2 = Restrictions.and(Restrictions.le(
					"this.dateBeginning", period.getDateBeginning()),
					Restrictions.ge("this.dateEnd",
							period.getDateBeginning()));
			// Journal covers the period end, e.g. 18–25 for period 10–20. For a journal whose
			// start is not after its end, the three tests together accept every inclusive overlap
			// with the period.
			LogicalExpression le3 = Restrictions.and(Restrictions.le(
					"this.dateBeginning", period.getDateEnd()), Restrictions.ge(
					"this.dateEnd", period.getDateEnd()));
			criteria.add(Restrictions.or(Restrictions.or(le1, le2), le3));
		}
		// Sortable columns are the amount and the two dates; each Attribute is paired with the
		// property path to sort on.
		List<Order> orders = new ArrayList<Order>();
		Tools.setOrders(paginator, orders, FollowJournalImmo.Attribute.AMOUNT, "this.amount");
		Tools.setOrders(paginator, orders, FollowJournalImmo.Attribute.DATE_BEGINNING,
				"this.dateBeginning");
		Tools.setOrders(paginator, orders, FollowJournalImmo.Attribute.DATE_END, "this.dateEnd");
		// Aliases must match FollowJournalImmo property names for aliasToBean to fill them.
		ProjectionList proList = Projections.projectionList();
		proList.add(Projections.property("this.id"), "id");
		proList.add(Projections.property("this.amount"), "amount");
		proList.add(Projections.property("this.dateBeginning"), "dateBeginning");
		proList.add(Projections.property("this.dateEnd"), "dateEnd");

		return Tools.getPaginableList(paginator, criteria, proList, orders,
				Transformers.aliasToBean(FollowJournalImmo.class));
	}

}
