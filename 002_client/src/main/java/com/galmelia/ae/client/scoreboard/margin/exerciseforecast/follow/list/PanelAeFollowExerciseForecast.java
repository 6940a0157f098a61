/*
 * Shows a paged list of exercise forecasts, filtered by a nature, by a part type chosen in a combo
 * box and by the year of the panel's period. Changing either filter calls updateList, which goes
 * through getList and runs the search again. The nature can arrive as a full Nature or as a
 * FollowNature row that is first resolved through the nature service. Both forms end in
 * setObject(Nature), which stores the nature in natureEntity and refreshes the field text. getList
 * reads natureEntity on every search.
 */
package com.galmelia.ae.client.scoreboard.margin.exerciseforecast.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.scoreboard.margin.exerciseforecast.follow.model.ModelExerciceForecastPartType;
import com.galmelia.ae.client.scoreboard.margin.exerciseforecast.follow.table.PanelEditorCellFollowExerciseForecast;
import com.galmelia.ae.client.scoreboard.margin.exerciseforecast.follow.table.TableModelFollowExerciseForecast;
import com.galmelia.ae.client.services.exerciseforecast.ExerciseForecastFactory;
import com.galmelia.ae.entity.exerciseforecast.FollowExerciseForecast;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.panelutil.PanelCoreFilterCombobox;
import com.galmelia.core.client.panelutil.PanelCoreFilterEntity;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.service.galmelia.GalmeliaFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Locale;

public class PanelAeFollowExerciseForecast extends PanelCoreFollow<FollowExerciseForecast> implements SetObject {

	/**
	 * The title button opens the nature list in select mode, tagged with this panel's enum. The
	 * reset button clears the nature by passing a null Nature, which also empties the text field
	 * and reloads the list.
	 */
	private PanelCoreFilterEntity natureFilter = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("nature")) {
		@Override
		public void jButtonTitleActionPerformed() {
			PanelHomeFactory.getInstance().getPanelHomeFollowNature().setSelectMode(PanelAeEnum.PanelAeFollowExerciseForecast);
			PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowNature);
		}

		@Override
		public void jButtonResetActionPerformed() {
			PanelAeFollowExerciseForecast.this.setObject((Nature) null);
		}
	};

	// NATURE
	private Nature natureEntity;

	// PART TYPE
	private PanelCoreFilterCombobox partType = new PanelCoreFilterCombobox(this, MessageFactory.getMessageService().getBundleStructure("type"));

	/**
	 * The combo is registered with the filter-all set before the shared part-type model fills it.
	 * The listener then reloads the list on every selection change. init lays out the nature
	 * filter and the combo on one grid row.
	 */
	public PanelAeFollowExerciseForecast() {
		super(PanelAeEnum.PanelAeFollowExerciseForecast, true);
		addFilterAll(partType.getjComboBox());
		ModelExerciceForecastPartType.getInstance().setComboBox(partType.getjComboBox());
		partType.getjComboBox().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				updateList();
			}
		});
		init(null, new PanelCoreGridBagLayout(true).addCmp(natureFilter, partType));
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, natureFilter.getjButtonTitle(), StyleConstants.imageButtonFilter, BorderLayout.CENTER, BorderLayout.WEST);
	}

	/**
	 * Dispatches by runtime type. A null argument, or an object that is neither a FollowNature nor
	 * a Nature, is ignored and leaves the current filter in place.
	 */
	@Override
	public void setObject(Object object) {
		if (object != null) {
			if (object instanceof FollowNature) {
				setObject((FollowNature) object);
			}
			if (object instanceof Nature) {
				setObject((Nature) object);
			}
		}
	}

	// /////////////////////////////////////////// [GET ENTITY]

	public void setObject(FollowNature followNature) {
		// A follow row with no id is not looked up, so the nature already held is applied again.
		// If the lookup throws, the error is shown and the previous nature is also kept.
		if ((followNature != null) && (followNature.getId() != null)) {
			try {
				natureEntity = NatureFactory.getFollowNatureService().get(followNature);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeFollowExerciseForecast.class, ex);
			}
		}
		setObject(natureEntity);
	}

	public void setObject(Nature nature) {
		natureEntity = nature;
		// The entitled text is used when it is non-blank; otherwise the default-locale entitled
		// text is shown. A null nature or null locale data clears the field. In every case the
		// list is then reloaded.
		if ((natureEntity != null) && (natureEntity.getLocale() != null)) {
			if ((natureEntity.getLocale().getEntitled() != null) && (!natureEntity.getLocale().getEntitled().trim().isEmpty())) {
				natureFilter.getjTextField().setText(natureEntity.getLocale().getEntitled());
			} else {
				natureFilter.getjTextField().setText(natureEntity.getLocale().getEntitled(Locale.getDefault()));
			}
		} else {
			natureFilter.getjTextField().setText("");
		}
		updateList();
	}

	@Override
	public void reset() {
		// Both filters and the follow state are reset while the load flag is true. The period
		// reset below happens only after the flag is cleared.
		setLoad(true);
		natureFilter.reset();
		partType.reset();
		resetPanelCoreFollow();
		setLoad(false);

		// SARL_EDITION setups reset the period to the previous exercise block. Every other
		// GalmeliaType resets to the previous yearly block. This runs after setLoad(false).
		switch (GalmeliaFactory.getGalmeliaService().getGalmeliaType()) {
			case SARL_EDITION:
				getPanelPeriod(PanelAeEnum.PanelAeFollowExerciseForecast).resetPreviousExerciceBlock();
				break;
			default:
				getPanelPeriod(PanelAeEnum.PanelAeFollowExerciseForecast).resetPreviousYearlyBlock();
				break;
		}
	}

	@Override
	protected void persistRemoveObject(FollowExerciseForecast followExerciseForecast) {
		try {
			ExerciseForecastFactory.getFollowExerciseForecastService().remove(followExerciseForecast);
		} catch (ErrorException ex) {
			MessageFactory.getMessageService().showMessageErrorException("error.remove", PanelAeFollowExerciseForecast.class, ex);
		}
	}

	@Override
	public String getTitle() {
		return MessageFactory.getMessageService().getBundleStructure("list.exercise.forecast");
	}

	@Override
	public PanelCoreInterfaceEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	@Override
	public PanelCoreInterfaceEnum getSecondLink() {
		return PanelHomeEnum.PanelHomeScoreboardMenu;
	}

	@Override
	public LafConstant getThirdLinkLaf() {
		return LafConstant.BUTTON_SECOND_LINK_ADD;
	}

	@Override
	public String getToolTipTextThirdLink() {
		return MessageFactory.getMessageService().getBundleStructure("add.exercise.forecast");
	}

	@Override
	public PanelCoreInterfaceEnum getThirdLink() {
		return PanelAeEnum.PanelAeExerciseForecast;
	}

	@Override
	public PanelCoreInterfaceEnum[] getSelect() {
		return new PanelCoreInterfaceEnum[] {};
	}

	@Override
	public String getTitleThirdLink() {
		return MessageFactory.getMessageService().getBundleStructure("exercise.forecast");
	}

	@Override
	protected List<FollowExerciseForecast> getList(Paginator paginator) throws ErrorException {
		Period period = getPanelPeriod(PanelAeEnum.PanelAeFollowExerciseForecast).getPeriod();
		// The criteria are positional, in this order: nature (possibly null), the year taken from
		// the period, the part-type enum mapped from the combo selection, and the default locale.
		return ExerciseForecastFactory.getFollowExerciseForecastService().search(paginator, new Object[] { natureEntity, ToolsCommon.getInstance().getYear(period), ModelExerciceForecastPartType.getInstance().getEnum(partType.getjComboBox().getSelectedItem()), Locale.getDefault() });
	}

	@Override
	protected void initializeTable() {
		// The table model, the editor-cell class and the entity class are wired together, and this
		// panel is passed as both of the last two arguments.
		getTable().initialize(new TableModelFollowExerciseForecast(), PanelEditorCellFollowExerciseForecast.class, FollowExerciseForecast.class, this, this);
	}

}
