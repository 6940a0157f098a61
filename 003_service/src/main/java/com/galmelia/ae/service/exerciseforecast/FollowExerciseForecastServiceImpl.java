/*
 * Follow service for exercise forecasts that plugs the generic follow service into
 * ExerciseForecastFactory. getInstance supplies new entities, saving goes through the shared
 * persist service, and paginated listing goes through the shared follow DAO. The two previous-year
 * queries are passed straight to that DAO, which finds the year from the Period.
 */
package com.galmelia.ae.service.exerciseforecast;

import com.galmelia.ae.entity.exerciseforecast.ExerciseForecast;
import com.galmelia.ae.entity.exerciseforecast.FollowExerciseForecast;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;

import java.util.List;
import java.util.Locale;

public class FollowExerciseForecastServiceImpl extends AbstractFollowService<FollowExerciseForecast, ExerciseForecast>
		implements FollowExerciseForecastService {

	/**
	 * The constructor is package-private, so ExerciseForecastFactory builds the single shared
	 * instance.
	 */
	FollowExerciseForecastServiceImpl() {
	}

	@Override
	public double getAmountPreviousExercice(Period period) throws ErrorException {
		// Returns 0 when the period gives no year or the previous year has no rows, as the DAO
		// does.
		return ExerciseForecastFactory.getFollowExerciseForecastDao().getAmountPreviousExercice(period);
	}

	@Override
	public List<FollowExerciseForecast> searchPreviousExercice(Period period, Locale locale)
			throws ErrorException {
		// The results are not paginated; each row carries nAccountant, which search leaves unset.
		return ExerciseForecastFactory.getFollowExerciseForecastDao().searchPreviousExercice(period, locale);
	}

	@Override
	public ExerciseForecast getInstance() {
		return new ExerciseForecast();
	}

	@Override
	public PersistService<ExerciseForecast> getPersistService() {
		return ExerciseForecastFactory.getExerciseForecastService();
	}

	@Override
	public FollowDao<FollowExerciseForecast> getFollowDao() {
		return ExerciseForecastFactory.getFollowExerciseForecastDao();
	}

}
