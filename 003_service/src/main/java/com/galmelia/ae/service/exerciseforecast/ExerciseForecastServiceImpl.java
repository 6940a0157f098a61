/*
 * Persistence service for ExerciseForecast entities, built on the generic persist service and
 * bound to the ExerciseForecast class.
 */
package com.galmelia.ae.service.exerciseforecast;

import com.galmelia.ae.entity.exerciseforecast.ExerciseForecast;
import com.galmelia.core.service.AbstractPersistService;

public class ExerciseForecastServiceImpl extends AbstractPersistService<ExerciseForecast> implements ExerciseForecastService {

	public ExerciseForecastServiceImpl() {
		super(ExerciseForecast.class);
	}

	/**
	 * Always answers true to the base class's limited-version check.
	 */
	@Override
	protected boolean testLimitedVersion() {
		return true;
	}
	
}
