/*
 * Searches AeGuarantee records through a Hibernate Criteria and returns them as flattened
 * AeFollowGuarantee beans, one per matching guarantee. The filter values come by position from the
 * varargs array. The query joins product and tier, then narrows by period overlap, guarantee type,
 * tier and product. It then hands the criteria, the chosen columns and the sort orders to
 * Tools.getPaginableList for paging.
 */
package com.galmelia.ae.service.guarantee;

import com.galmelia.ae.entity.guarantee.AeFollowGuarantee;
import com.galmelia.ae.entity.guarantee.AeGuarantee;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.guarantee.model.GuaranteeType;
import com.galmelia.home.entity.tier.Tier;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.LogicalExpression;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class AeFollowGuaranteeHibernateImpl implements AeFollowGuaranteeDao {

	/**
	 * Cherche sur base des critères donné, la liste des AeFollowGuarantee
	 * @param paginator : pour les tris et la pagination
	 * @param objects : tableau d'objet. Les éléments successifs sont:
	 *  1. Tier
	 *  2. Product
	 *  3. Guaranteetype
	 *  4. Period
	 * Si objects est null, retourne null
	 * @return la liste des éléments correspondant 
	 * @throws ErrorException
	 */
	@Override
	public List<AeFollowGuarantee> search(Paginator paginator,
			Object... objects) throws ErrorException {
		// The root entity is AeGuarantee, addressed as this in every property path below; rows are
		// projected into beans rather than loaded as entities.
		Criteria criteria = DaoFactory.getDaoService().createCriteria(AeGuarantee.class);
		Tier tier = null;
		Product product = null;
		GuaranteeType guaranteeType = GuaranteeType.EMPTY;
		Period period = null;
		// With null or empty objects nothing is queried and null is returned. Otherwise all four
		// slots must be present, in the order Tier, Product, GuaranteeType, Period, or the indexing
		// and casts fail.
		if(objects != null && objects.length > 0){
			tier = (Tier)objects[0];
			product = (Product)objects[1];
			guaranteeType = (GuaranteeType)objects[2];
			period = (Period)objects[3];
			// createAlias makes an inner join by default, so guarantees with no product or no tier
			// are left out even when neither filter is given. The sort and projection paths below
			// also depend on these aliases.
			criteria.createAlias("this.product", "product");
			criteria.createAlias("this.tier", "tier");
			// The date filter applies only when both ends of the period are set; a period with one
			// end missing gives no date filter at all.
			if(period != null && period.getDateBeginning() != null 
					&& period.getDateEnd() != null){
				// Matches a guarantee lying wholly inside the period, with inclusive bounds.
				LogicalExpression le1 = Restrictions.and(
						Restrictions.ge("this.dateFrom", period.getDateBeginning()),
						Restrictions.le("this.dateTo", period.getDateEnd()));
				// Matches a guarantee that runs across the period start, e.g. guarantee 5–12 for
				// period 10–20.
				LogicalExpression le2 = Restrictions.and(
						Restrictions.le("this.dateFrom", period.getDateBeginning()),
						Restrictions.ge("this.dateTo", period.getDateBeginning()));
				// Matches a guarantee that runs across the period end, e.g. 18–25 for period
				// 10–20. A guarantee 5–25 spanning the whole period meets both this test and le2.
				LogicalExpression le3 = Restrictions.and(
						Restrictions.le("this.dateFrom", period.getDateEnd()),
						Restrictions.ge("this.dateTo", period.getDateEnd()));
				criteria.add(Restrictions.or(Restrictions.or(le1, le2), le3));
			}
			// Null and EMPTY both mean any guarantee type.
			if(guaranteeType != null && !guaranteeType.equals(GuaranteeType.EMPTY)){
				criteria.add(Restrictions.eq("this.guaranteeType", guaranteeType));
			}
			if(tier != null){
				// Tier and product are compared by id through the join aliases, so only getId of
				// each argument is read.
				criteria.add(Restrictions.eq("tier.id", tier.getId()));
			}
			if(product != null){
				criteria.add(Restrictions.eq("product.id", product.getId()));
			}
			// Each setOrders call pairs a sortable AeFollowGuarantee attribute with the criteria
			// path used to sort on it. The shared orders list then goes to getPaginableList.
			List<Order> orders = new ArrayList<Order>();
			Tools.setOrders(paginator, orders, AeFollowGuarantee.Attribute.TIER_NAME, "tier.tierName");
			Tools.setOrders(paginator, orders, AeFollowGuarantee.Attribute.DATE_FROM, "this.dateFrom");
			Tools.setOrders(paginator, orders, AeFollowGuarantee.Attribute.DATE_TO, "this.dateTo");
			Tools.setOrders(paginator, orders, AeFollowGuarantee.Attribute.DURATION, "this.duration");
			Tools.setOrders(paginator, orders, AeFollowGuarantee.Attribute.GUARANTEE_TYPE, "this.guaranteeType");
			Tools.setOrders(paginator, orders, AeFollowGuarantee.Attribute.PRODUCT, "product.entitled");
			// Each alias must name a property of AeFollowGuarantee, since aliasToBean sets bean
			// properties by alias name. Joined columns are flattened, e.g. tier.address.city lands
			// in tierCity and product.entitled in product.
			ProjectionList proList = Projections.projectionList();
			proList.add(Projections.property("this.id"), "id");
			proList.add(Projections.property("tier.tierName"), "tierName");
			proList.add(Projections.property("tier.address.city"), "tierCity");
			proList.add(Projections.property("product.entitled"), "product");
			proList.add(Projections.property("product.brand"), "brand");
			proList.add(Projections.property("this.duration"), "duration");
			proList.add(Projections.property("this.guaranteeType"), "guaranteeType");
			proList.add(Projections.property("this.durationType"), "durationType");
			proList.add(Projections.property("this.dateFrom"), "dateFrom");
			proList.add(Projections.property("this.dateTo"), "dateTo");
			return Tools.getPaginableList(paginator, criteria, proList,orders, Transformers.aliasToBean(AeFollowGuarantee.class));
		}
		return null;
	}

}
