/*
 * A form panel that creates or edits an ExerciseForecast from four inputs: a part type combo box,
 * a nature chooser, a year spinner and an amount field. setField copies an entity into the
 * widgets. getField writes the widgets back into that same instance, and the persist base class
 * saves it through the service from ExerciseForecastFactory, then moves to the success or failure
 * panel given by the enum getters. To pick a nature, the user opens the Home nature list in select
 * mode, filtered by the current part type. The choice comes back through setObject(Object), which
 * fills natureEntity, and getField later reads that field.
 */
package com.galmelia.ae.client.scoreboard.margin.exerciseforecast;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.scoreboard.margin.exerciseforecast.follow.model.ModelExerciceForecastPartType;
import com.galmelia.ae.client.services.exerciseforecast.ExerciseForecastFactory;
import com.galmelia.ae.entity.exerciseforecast.ExerciseForecast;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.panelutil.PanelCoreChoiceComboBox;
import com.galmelia.core.client.panelutil.PanelCoreChoiceEntity;
import com.galmelia.core.client.panelutil.PanelCoreChoiceSpinner;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class PanelAeExerciseForecast extends PanelCorePersist<ExerciseForecast> implements SetObject {

	/**
	 * getField fills and returns this instance, so an entity loaded by setField is updated in
	 * place and not replaced by a new object.
	 */
	private ExerciseForecast exerciseForecast;

	private PanelCoreChoiceComboBox partType = new PanelCoreChoiceComboBox(MessageFactory.getMessageService().getBundleStructure("type"));

	private PanelCoreChoiceEntity nature = new PanelCoreChoiceEntity(MessageFactory.getMessageService().getBundleStructure("nature"), true) {

		@Override
		public void jButtonTitleActionPerformed() {
			// First the nature list gets this panel's enum as its select target. Next it is shown
			// without a reset, then filtered by the enum of the part type currently selected in
			// the combo box.
			PanelHomeFactory.getInstance().getPanelHomeFollowNature().setSelectMode(PanelAeEnum.PanelAeExerciseForecast);
			PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowNature);
			PanelHomeFactory.getInstance().getPanelHomeFollowNature().setFilter(new Object[] { ModelExerciceForecastPartType.getInstance().getEnum(PanelAeExerciseForecast.this.partType.getjComboBox().getSelectedItem()) });
		}

		@Override
		public void jButtonResetActionPerformed() {
			// The cast picks the Nature overload, which clears natureEntity and empties the text
			// field.
			PanelAeExerciseForecast.this.setObject((Nature) null);
		}
	};

	/**
	 * The chosen nature that getField saves; the text field only shows its label.
	 */
	private Nature natureEntity;

	private PanelCoreChoiceSpinner yearExercise;

	private PanelCoreChoiceTextField amount = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("amount"), true, true);

	public PanelAeExerciseForecast() {
		super(true, false, false);
		yearExercise = new PanelCoreChoiceSpinner(MessageFactory.getMessageService().getBundleStructure("year"), true, false);
		// The shared model binds the combo box and also converts between combo items and part type
		// enums in setField, getField and the nature filter.
		ModelExerciceForecastPartType.getInstance().setComboBox(partType.getjComboBox());
		super.init(null, new PanelCoreGridBagLayout[] { new PanelCoreGridBagLayout().addCmpBorder(new Component[] { partType, nature }), new PanelCoreGridBagLayout().addCmpBorder(new Component[] { yearExercise, amount }) });
		// Each KeyMapping ties an error key and message to one field's error label. The part type
		// combo box has no mapping.
		super.setShowError(new KeyMapping[] { new KeyMapping("error.nature", "error.select", nature.getjLabelError()), new KeyMapping("error.duration", "error.digit", yearExercise.getjLabelError()), new KeyMapping("error.amount", "error.amount", amount.getjLabelError()), });
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, nature.getjButtonTitle(), StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY, amount.getjButtonTitle(), StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
	}

	@Override
	public void setObject(Object object) {
		// Null and any object that is neither type are ignored. Both instanceof checks run
		// independently of each other.
		if (object != null) {
			if (object instanceof FollowNature) {
				setObject((FollowNature) object);
			}
			if (object instanceof Nature) {
				setObject((Nature) object);
			}
		}
	}

	public void setObject(FollowNature followNature) {
		// A FollowNature with no id skips the fetch. The final call then re-applies the current
		// natureEntity, so the previous choice stays shown. On ErrorException a message is shown
		// and natureEntity is left unchanged.
		if (followNature != null && followNature.getId() != null) {
			try {
				natureEntity = NatureFactory.getFollowNatureService().get(followNature);

			} catch (ErrorException e) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeExerciseForecast.class, e);
			}
		}
		setObject(natureEntity);
	}

	public void setObject(Nature nature) {
		natureEntity = nature;
		// The locale's own entitled is used when it is not blank. Otherwise, for example with "
		// ", the label for Locale.getDefault() is shown. A null nature or locale empties the
		// field.
		if (natureEntity != null && natureEntity.getLocale() != null) {
			if (natureEntity.getLocale().getEntitled() != null && !natureEntity.getLocale().getEntitled().trim().isEmpty()) {
				this.nature.getjTextField().setText(natureEntity.getLocale().getEntitled());
			} else {
				this.nature.getjTextField().setText(natureEntity.getLocale().getEntitled(Locale.getDefault()));
			}
		} else {
			this.nature.getjTextField().setText("");
		}
	}

	public ExerciseForecast getExerciseForecast() {
		return exerciseForecast;
	}

	@Override
	public PanelCoreInterfaceEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	@Override
	public PanelCoreInterfaceEnum getSecondLink() {
		return PanelAeEnum.PanelAeFollowExerciseForecast;
	}

	@Override
	public String getTitle() {
		return MessageFactory.getMessageService().getBundleStructure("add.exercise.forecast");
	}

	@Override
	public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
		return PanelAeEnum.PanelAeExerciseForecast;
	}

	@Override
	public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
		return PanelAeEnum.PanelAeFollowExerciseForecast;
	}

	@Override
	public AbstractModel getModelLinkStage() {
		return null;
	}

	@Override
	public PersistService<ExerciseForecast> getPersistService() {
		return ExerciseForecastFactory.getExerciseForecastService();
	}

	@Override
	public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
		return PanelAeEnum.PanelAeExerciseForecast;
	}

	@Override
	public void setField(ExerciseForecast exerciseForecast) {
		// reset clears the widgets and the update mode first. Update mode is then set to true even
		// when null is passed, in which case an empty ExerciseForecast is shown.
		reset();
		this.exerciseForecast = exerciseForecast;
		super.setUpdateMode(true);
		if (this.exerciseForecast == null) {
			this.exerciseForecast = new ExerciseForecast();
		}
		setObject(this.exerciseForecast.getNature());
		yearExercise.getJSpinner().setValue(this.exerciseForecast.getYearExercise());
		// The stored enum is turned back into the combo item string so that setSelectedItem can
		// match it.
		partType.getjComboBox().setSelectedItem(ModelExerciceForecastPartType.getInstance().getString(this.exerciseForecast.getPartType()));
		amount.getjTextField().setText(ToolsCommon.getInstance().convertToString(this.exerciseForecast.getAmount()));
	}

	@Override
	public ExerciseForecast getField() {
		// Stale error labels are cleared before the widget values are read back.
		resetError();
		if (this.exerciseForecast == null) {
			this.exerciseForecast = new ExerciseForecast();
		}
		// Casting through Number accepts whatever numeric type the spinner model holds.
		this.exerciseForecast.setYearExercise(((Number) yearExercise.getJSpinner().getValue()).intValue());
		this.exerciseForecast.setNature(natureEntity);
		this.exerciseForecast.setPartType(ModelExerciceForecastPartType.getInstance().getEnum(partType.getjComboBox().getSelectedItem()));
		// The amount text is parsed as a Double by ToolsCommon and stored as a primitive double.
		this.exerciseForecast.setAmount(ToolsCommon.getInstance().convertToNumber(amount.getjTextField().getText(), Double.class).doubleValue());
		return this.exerciseForecast;
	}

	@Override
	protected void resetError() {
		partType.resetError();
		nature.resetError();
		yearExercise.resetError();
		amount.resetError();
	}

	@Override
	public void reset() {
		// setLoad(true) and setLoad(false) bracket all the widget resets in this method.
		super.setLoad(true);
		resetError();
		exerciseForecast = new ExerciseForecast();
		partType.reset();
		nature.reset();
		yearExercise.reset();
		amount.reset();
		// the exercise year defaults to the previous year
		Calendar c = new GregorianCalendar();
		c.add(Calendar.YEAR, -1);
		// If the system clock's year is N, the spinner gets N - 1.
		yearExercise.getJSpinner().setValue(c.get(Calendar.YEAR));
		setObject((Nature) null);
		// Clearing update mode here, against setField's true, separates a fresh form from one
		// loaded with an entity.
		super.setUpdateMode(false);
		super.setLoad(false);
	}

	@Override
	public PanelCoreInterfaceEnum getPanelFollow() {
		// The same follow panel is also the second breadcrumb link and the target after a
		// successful save.
		return PanelAeEnum.PanelAeFollowExerciseForecast;
	}
}
