/*
 * Runs the Hibernate Criteria queries behind exercise-forecast follow screens.
 * searchPreviousExercice and getAmountPreviousExercice take the year from a Period and subtract
 * one, returning the matching rows or the sum of their amounts. search filters by position-based
 * arguments and builds sort orders that prefer the localized or the default nature label. It then
 * pages the rows through Tools. Every query left-joins the nature and projects into
 * FollowExerciseForecast beans by alias.
 */
package com.galmelia.ae.service.exerciseforecast;

import com.galmelia.ae.entity.exerciseforecast.ExerciseForecast;
import com.galmelia.ae.entity.exerciseforecast.FollowExerciseForecast;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.PaginationOrder;
import com.galmelia.core.entity.pagination.PaginationOrderType;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.Nature;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class FollowExerciseForecastHibernateImpl implements FollowExerciseForecastDao {

	@Override
	public List<FollowExerciseForecast> searchPreviousExercice(Period period, Locale locale) throws ErrorException {
		// If getYear gives 2024, only forecasts with yearExercise 2023 are kept. A null year adds
		// no year filter, so forecasts of every year are returned.
		Integer yearExercise = ToolsCommon.getInstance().getYear(period);

		Criteria criteria = DaoFactory.getDaoService().createCriteria(ExerciseForecast.class);
		// The left join keeps forecasts that have no nature; their nature columns come back null.
		criteria.createAlias("this.nature", "nature", Criteria.LEFT_JOIN);
		if (yearExercise != null) {
			criteria.add(Restrictions.eq("this.yearExercise", yearExercise.intValue() - 1));
		}

		ProjectionList proList = Projections.projectionList();
		proList.add(Projections.groupProperty("this.id"), "id");
		proList.add(Projections.groupProperty("nature.id"), "idNature");
		// The localized label's property name is the base name plus the locale's language code,
		// for example entitledfr for French. The locale must not be null.
		proList.add(Projections.property("nature.locale.entitled" + locale.getLanguage()), "entitledNature");
		proList.add(Projections.property("nature.locale.entitled"), "entitledNatureDefault");
		proList.add(Projections.property("this.amount"), "amount");
		proList.add(Projections.property("this.partType"), "partType");
		proList.add(Projections.property("this.yearExercise"), "yearExercise");
		// nAccountant is projected here but not in search, so only these beans carry it.
		proList.add(Projections.property("nature.nAccountant"), "nAccountant");

		criteria.setProjection(proList);

		// Sorting is by the default label first, and by the localized label only among equal
		// default labels.
		criteria.addOrder(Order.asc("nature.locale.entitled"));
		criteria.addOrder(Order.asc("nature.locale.entitled" + locale.getLanguage()));

		criteria.setResultTransformer(Transformers.aliasToBean(FollowExerciseForecast.class));

		// The whole result is returned unpaged, as beans filled through the projection aliases.
		return criteria.list();
	}

	@Override
	public double getAmountPreviousExercice(Period period) throws ErrorException {
		Integer yearExercise = ToolsCommon.getInstance().getYear(period);

		Criteria criteria = DaoFactory.getDaoService().createCriteria(ExerciseForecast.class);

		// With no year the method returns 0 without running a query.
		if (yearExercise != null) {
			criteria.add(Restrictions.eq("this.yearExercise", yearExercise.intValue() - 1));

			// The sum covers the previous year's rows. For example, amounts 100.0 and 250.5 give
			// 350.5.
			criteria.setProjection(Projections.sum("this.amount"));

			Double amount = (Double) criteria.uniqueResult();
			// A sum over no rows comes back null and is reported as 0.
			if (amount != null) {
				return amount;
			}
		}
		return 0;
	}

	/**
	 * The arguments are positional: nature, year, part type, locale. Without them every forecast
	 * is listed with its default label.
	 */
	@Override
	public List<FollowExerciseForecast> search(Paginator paginator, Object... objects) throws ErrorException {

		Nature nature = null;
		Integer yearExercise = null;
		PartType partType = null;
		Locale locale = Locale.ROOT;
		// Once any argument is given, all four positions are read and cast. Fewer than four
		// arguments raise ArrayIndexOutOfBoundsException. Nature, year and part type may each be
		// null to skip their filter, but the locale is used below and must be set.
		if (objects != null && objects.length > 0) {
			nature = (Nature) objects[0];
			yearExercise = (Integer) objects[1];
			partType = (PartType) objects[2];
			locale = (Locale) objects[3];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(ExerciseForecast.class);
		criteria.createAlias("this.nature", "nature", Criteria.LEFT_JOIN);
		if (nature != null) {
			criteria.add(Restrictions.eq("nature.id", nature.getId()));
		}
		if (yearExercise != null) {
			criteria.add(Restrictions.eq("this.yearExercise", yearExercise.intValue()));
		}
		// PartType.EMPTY counts as no filter, the same as null.
		if (partType != null && !partType.equals(PartType.EMPTY)) {
			criteria.add(Restrictions.eq("this.partType", partType));
		}

		List<Order> orders = new ArrayList<Order>();
		Tools.setOrders(paginator, orders, FollowExerciseForecast.Attribute.AMOUNT, "this.amount");
		Tools.setOrders(paginator, orders, FollowExerciseForecast.Attribute.PART_TYPE, "this.partType");
		Tools.setOrders(paginator, orders, FollowExerciseForecast.Attribute.YEAR_EXERCISE, "this.yearExercise");

		// When hasOrder reports an ascending ENTITLED_NATURE order, the localized label column
		// goes to setOrders before the default one. Otherwise the default label column goes first,
		// and the other label serves as the tie-breaker.
		if (paginator.hasOrder(new PaginationOrder(FollowExerciseForecast.Attribute.ENTITLED_NATURE, PaginationOrderType.ASC))) {
			Tools.setOrders(paginator, orders, FollowExerciseForecast.Attribute.ENTITLED_NATURE,
					"nature.locale.entitled" + locale.getLanguage());
			Tools.setOrders(paginator, orders, FollowExerciseForecast.Attribute.ENTITLED_NATURE, "nature.locale.entitled");
		} else {
			Tools.setOrders(paginator, orders, FollowExerciseForecast.Attribute.ENTITLED_NATURE, "nature.locale.entitled");
			Tools.setOrders(paginator, orders, FollowExerciseForecast.Attribute.ENTITLED_NATURE,
					"nature.locale.entitled" + locale.getLanguage());
		}

		// This is the same projection as searchPreviousExercice without nAccountant, so that
		// property stays unset in these beans.
		ProjectionList proList = Projections.projectionList();
		proList.add(Projections.groupProperty("this.id"), "id");
		proList.add(Projections.groupProperty("nature.id"), "idNature");
		proList.add(Projections.property("nature.locale.entitled" + locale.getLanguage()), "entitledNature");
		proList.add(Projections.property("nature.locale.entitled"), "entitledNatureDefault");
		proList.add(Projections.property("this.amount"), "amount");
		proList.add(Projections.property("this.partType"), "partType");
		proList.add(Projections.property("this.yearExercise"), "yearExercise");

		// Tools.getPaginableList combines the filtered criteria, projection, orders and bean
		// transformer into the requested page.
		return Tools.getPaginableList(paginator, criteria, proList, orders,
				Transformers.aliasToBean(FollowExerciseForecast.class));
	}
}
