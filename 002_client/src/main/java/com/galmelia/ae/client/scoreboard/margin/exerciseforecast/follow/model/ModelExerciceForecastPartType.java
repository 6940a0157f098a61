/*
 * Provides one shared combo model for forecast part types. It has an EMPTY default and three
 * labelled entries. The list panel's getList uses it to map a combo selection back to a PartType,
 * and the table model uses it to label each row's part type.
 */
package com.galmelia.ae.client.scoreboard.margin.exerciseforecast.follow.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.home.entity.model.PartType;

public class ModelExerciceForecastPartType extends AbstractModel<PartType> {

	/**
	 * Created eagerly, so every caller of getInstance shares the same mappings.
	 */
	private static ModelExerciceForecastPartType modelType = new ModelExerciceForecastPartType();

	public static ModelExerciceForecastPartType getInstance() {
		return modelType;
	}

	public ModelExerciceForecastPartType() {
		super(PartType.EMPTY, new ModelType[] { new ModelType<PartType>(PartType.EXPENDITURE, "expenditures"), new ModelType<PartType>(PartType.INCOME, "incomes"), new ModelType<PartType>(PartType.TAXE, "taxes") });
	}
}
