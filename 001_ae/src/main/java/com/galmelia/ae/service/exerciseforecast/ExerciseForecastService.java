/*
 * Persistence service for ExerciseForecast entities, declaring no operations of its own.
 */
package com.galmelia.ae.service.exerciseforecast;

import com.galmelia.ae.entity.exerciseforecast.ExerciseForecast;
import com.galmelia.core.service.PersistService;

public interface ExerciseForecastService extends PersistService<ExerciseForecast> {
}
