/*
 * Follow DAO contract for exercise forecasts. It adds previous-year queries keyed by a Period to
 * the generic paginated search.
 */
package com.galmelia.ae.service.exerciseforecast;

import com.galmelia.ae.entity.exerciseforecast.FollowExerciseForecast;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.service.FollowDao;

import java.util.List;
import java.util.Locale;

public interface FollowExerciseForecastDao extends FollowDao<FollowExerciseForecast> {

	/**
	 * Returns the total forecast amount for the year before the period's year.
	 */
	public double getAmountPreviousExercice(Period period) throws ErrorException;

	/**
	 * Lists the previous year's forecasts, with labels in the given locale.
	 */
	public List<FollowExerciseForecast> searchPreviousExercice(Period period, Locale locale) throws ErrorException;
}
