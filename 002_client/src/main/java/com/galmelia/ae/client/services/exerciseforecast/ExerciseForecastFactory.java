/*
 * Gives static access to the exercise forecast service and the follow exercise forecast service,
 * each created through the SRMI service factory on first request and then reused from a static
 * field.
 */
package com.galmelia.ae.client.services.exerciseforecast;

import com.galmelia.ae.service.exerciseforecast.ExerciseForecastService;
import com.galmelia.ae.service.exerciseforecast.FollowExerciseForecastService;
import com.galmelia.core.client.service.srmi.SrmiFactory;

public class ExerciseForecastFactory {
	private static ExerciseForecastService theExerciseForecastService;
	private static FollowExerciseForecastService theFollowExerciseForecastService;

	/**
	 * Created on first call and cached. If createService throws or returns null, the next call
	 * retries.
	 */
	public static ExerciseForecastService getExerciseForecastService() {
		if (theExerciseForecastService == null)
			theExerciseForecastService = SrmiFactory.getSrmiServiceFactory().createService(
					ExerciseForecastService.class);
		return theExerciseForecastService;
	}

	/**
	 * Same lazy pattern as the method above; the two caches are independent, so requesting one
	 * never creates the other.
	 */
	public static FollowExerciseForecastService getFollowExerciseForecastService() {
		if (theFollowExerciseForecastService == null)
			theFollowExerciseForecastService = SrmiFactory.getSrmiServiceFactory().createService(
					FollowExerciseForecastService.class);
		return theFollowExerciseForecastService;
	}

}
