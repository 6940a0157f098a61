/*
 * Extends the exercise-forecast follow service with two period-based lookups named for the
 * previous exercise: one returns FollowExerciseForecast rows for a given locale, the other returns
 * a single double amount.
 */
package com.galmelia.ae.service.exerciseforecast;

import com.galmelia.ae.entity.exerciseforecast.ExerciseForecast;
import com.galmelia.ae.entity.exerciseforecast.FollowExerciseForecast;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.service.FollowService;

import java.util.List;
import java.util.Locale;

public interface FollowExerciseForecastService extends FollowService<FollowExerciseForecast, ExerciseForecast> {

    List<FollowExerciseForecast> searchPreviousExercice(Period p, Locale locale) throws ErrorException;

    /**
     * Unlike the search, this lookup takes no locale.
     */
    double getAmountPreviousExercice(Period p) throws ErrorException;
}
