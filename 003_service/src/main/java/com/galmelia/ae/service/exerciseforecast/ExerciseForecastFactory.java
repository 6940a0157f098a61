/*
 * Holds one shared exercise-forecast persist service, follow service and follow DAO, created at
 * class load and returned by static getters. The follow service fetches the other two through
 * these getters on each call.
 */
package com.galmelia.ae.service.exerciseforecast;

public class ExerciseForecastFactory {
	private static ExerciseForecastService theExerciseForecastService = new ExerciseForecastServiceImpl();

	public static ExerciseForecastService getExerciseForecastService() {
		return theExerciseForecastService;
	}

	/**
	 * The follow service's constructor is package-private, so it is built here.
	 */
	private static FollowExerciseForecastService theFollowExerciseForecastService = new FollowExerciseForecastServiceImpl();

	public static FollowExerciseForecastService getFollowExerciseForecastService() {
		return theFollowExerciseForecastService;
	}

	private static FollowExerciseForecastDao theFollowExerciseForecastDao = new FollowExerciseForecastHibernateImpl();

	public static FollowExerciseForecastDao getFollowExerciseForecastDao() {
		return theFollowExerciseForecastDao;
	}
}
