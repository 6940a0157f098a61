/*
 * Maps follow-forecast rows onto six table columns: select, type, nature, year, amount and action.
 * It provides the display value and the pagination attribute for each column, and deletes the
 * selected rows through the follow service.
 */
package com.galmelia.ae.client.scoreboard.margin.exerciseforecast.follow.table;

import com.galmelia.ae.client.scoreboard.margin.exerciseforecast.follow.model.ModelExerciceForecastPartType;
import com.galmelia.ae.client.services.exerciseforecast.ExerciseForecastFactory;
import com.galmelia.ae.entity.exerciseforecast.FollowExerciseForecast;
import com.galmelia.ae.entity.exerciseforecast.FollowExerciseForecast.Attribute;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.AttributeType;

import java.util.List;

public class TableModelFollowExerciseForecast extends AbstractTable<FollowExerciseForecast> {

	public TableModelFollowExerciseForecast() {
		// Header order fixes the column indices that getValueAt and getColumnAttribute switch on.
		// Indices 0 and 5, given separately, are the select and action columns.
		super(new String[] { MessageFactory.getMessageService().getBundleStructure("jtable.select"), MessageFactory.getMessageService().getBundleStructure("type"), MessageFactory.getMessageService().getBundleStructure("nature"), MessageFactory.getMessageService().getBundleStructure("year"), MessageFactory.getMessageService().getBundleStructure("amount"),
				MessageFactory.getMessageService().getBundleStructure("jtable.action") }, new Integer[] { 0, 5 });
	}

	@Override
	protected void persistDeleteList(List<Integer> listSelected) {
		try {
			ExerciseForecastFactory.getFollowExerciseForecastService().removes(super.getEntities(listSelected));
		} catch (ErrorException ex) {
			MessageFactory.getMessageService().showMessageErrorException("error.remove", TableModelFollowExerciseForecast.class, ex);
		}
	}

	@Override
	protected Object getValueAt(FollowExerciseForecast followExerciseForecast, int rowIndex, int columnIndex) {
		Object object = null;
		switch (columnIndex) {
			// Select
			case 0:
				object = super.isSelectedRow(rowIndex);
				break;

			// PART_TYPE
			case 1:
				object = ModelExerciceForecastPartType.getInstance().getString(followExerciseForecast.getPartType());
				break;

			// ENTITLED
			case 2:
				// A blank or null entitled name falls back to the default-locale name, the same
				// rule the list panel uses for its nature field.
				if ((followExerciseForecast.getEntitledNature() != null) && (!followExerciseForecast.getEntitledNature().trim().isEmpty())) {
					object = ToolsClient.getInstance().formatString(followExerciseForecast.getEntitledNature());
				} else {
					object = ToolsClient.getInstance().formatString(followExerciseForecast.getEntitledNatureDefault());
				}
				break;

			// Year
			case 3:
				object = followExerciseForecast.getYearExercise();
				break;

			// AMOUNT
			case 4:
				object = ToolsClient.getInstance().formatDoubleAmount(followExerciseForecast.getAmount());
				break;

			// EDITOR
			case 5:
				// The action column returns the entity itself, so the editor cell gets the row
				// object rather than a display value.
				object = followExerciseForecast;
				break;
			default:
				object = "";
				break;
		}
		return object;
	}

	@Override
	public AttributeType getColumnAttribute(int columnIndex) {
		Attribute attribute = Attribute.EMPTY;

		// Only the data columns 1 to 4 map to entity attributes. Select, action and any unknown
		// index give EMPTY.
		switch (columnIndex) {
			// SELECT
			case 0:
				return Attribute.EMPTY;

			// PART_TYPE
			case 1:
				return Attribute.PART_TYPE;

			// ENTITLED
			case 2:
				return Attribute.ENTITLED_NATURE;

			// YEAR
			case 3:
				return Attribute.YEAR_EXERCISE;

			// AMOUNT
			case 4:
				return Attribute.AMOUNT;

			default:
				return Attribute.EMPTY;
		}
	}

}
