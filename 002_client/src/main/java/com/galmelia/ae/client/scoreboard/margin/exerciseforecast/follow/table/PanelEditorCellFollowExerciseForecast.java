/*
 * Draws the action cell of each forecast table row as three buttons: duplicate, edit and remove.
 * Each button hands off to the base class's duplicateObject, editObject or removeObject. The
 * persist hooks here then do the work. Edit and duplicate first turn the row into a full
 * ExerciseForecast through getLinkObject. Remove and duplicate then reload the list panel fetched
 * from PanelAeFactory. Every hook ends by moving focus up out of the cell.
 */
package com.galmelia.ae.client.scoreboard.margin.exerciseforecast.follow.table;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.exerciseforecast.ExerciseForecastFactory;
import com.galmelia.ae.entity.exerciseforecast.ExerciseForecast;
import com.galmelia.ae.entity.exerciseforecast.FollowExerciseForecast;
import com.galmelia.core.client.abstracttable.AbstractPanelEditorCell;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;

import java.io.Serializable;

public class PanelEditorCellFollowExerciseForecast extends AbstractPanelEditorCell<FollowExerciseForecast> {

	// Variables declaration
	private javax.swing.JButton jButtonDuplicate;
	private javax.swing.JButton jButtonEdit;
	private javax.swing.JButton jButtonRemove;

	/**
	 * initComponents must run first, because init styles the buttons it creates.
	 */
	public PanelEditorCellFollowExerciseForecast() {
		initComponents();
		init();
	}

	@Override
	protected void persistEditObject(FollowExerciseForecast followExerciseForecast) {
		// getLinkObject returns null after showing an error, and in that case no panel is opened.
		ExerciseForecast exerciseForecast = (ExerciseForecast) getLinkObject(followExerciseForecast);
		if (exerciseForecast != null) {
			// The edit form is filled before the form panel is added, so it opens on this
			// forecast.
			PanelAeFactory.getInstance().getPanelAeExerciseForecast().setField(exerciseForecast);
			PanelAeFactory.getInstance().getPanel().addPanelNoReset(PanelAeEnum.PanelAeExerciseForecast);
		}
		transferFocusUpCycle();
	}

	@Override
	protected void persistRemoveObject(FollowExerciseForecast object) {
		// Removal goes through the list panel's removeObject; the list is then reloaded so the
		// deleted row disappears.
		PanelAeFactory.getInstance().getPanelAeFollowExerciseForecast().removeObject(object);
		PanelAeFactory.getInstance().getPanelAeFollowExerciseForecast().updateList();
		transferFocusUpCycle();
	}

	@Override
	protected void persistDuplicateObject(FollowExerciseForecast followExerciseForecast) {
		ExerciseForecast exerciseForecast = (ExerciseForecast) getLinkObject(followExerciseForecast);
		if (exerciseForecast != null) {
			try {
				// A deep clone is added as a new forecast. The list is reloaded even when the add
				// fails, as long as the source forecast was found.
				ExerciseForecastFactory.getExerciseForecastService().add(exerciseForecast.cloneDeep());
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.add", PanelEditorCellFollowExerciseForecast.class, ex);
			}
			PanelAeFactory.getInstance().getPanelAeFollowExerciseForecast().updateList();
		}
		// Focus moves up one traversal cycle in every path, including when the lookup found
		// nothing.
		transferFocusUpCycle();
	}

	@Override
	public void init() {
		PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.DUPLICATE, jButtonDuplicate, StyleConstants.imageJPtable);
		PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.SET, jButtonEdit, StyleConstants.imageJPtable);
		PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.REMOVE, jButtonRemove, StyleConstants.imageJPtable);
		jButtonEdit.setToolTipText(MessageFactory.getMessageService().getBundleStructure("set"));
		jButtonDuplicate.setToolTipText(MessageFactory.getMessageService().getBundleStructure("duplicate"));
		jButtonRemove.setToolTipText(MessageFactory.getMessageService().getBundleStructure("delete"));
	}

	@Override
	protected Serializable getLinkObject(FollowExerciseForecast object) {
		// Resolves the lightweight row to its full forecast. On failure it shows the error and
		// returns null, which the edit and duplicate hooks treat as "do nothing".
		try {
			return ExerciseForecastFactory.getFollowExerciseForecastService().get(object);
		} catch (ErrorException ex) {
			MessageFactory.getMessageService().showMessageErrorException("error.get", PanelEditorCellFollowExerciseForecast.class, ex);
		}
		return null;
	}

	private void initComponents() {
		jButtonEdit = new javax.swing.JButton();
		jButtonRemove = new javax.swing.JButton();
		jButtonDuplicate = new javax.swing.JButton();

		setOpaque(false);

		jButtonEdit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonEditActionPerformed(evt);
			}
		});

		jButtonRemove.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonRemoveActionPerformed(evt);
			}
		});

		// The duplicate button sets its own 40x40 preferred size. The layout fixes edit and remove
		// at 40 wide, so the three buttons match.
		jButtonDuplicate.setPreferredSize(new java.awt.Dimension(40, 40));
		jButtonDuplicate.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonDuplicateActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// The buttons sit side by side with zero gaps, in the order duplicate, edit, remove.
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addComponent(jButtonDuplicate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(jButtonEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(jButtonRemove, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(0, 0, 0).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jButtonEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(jButtonDuplicate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(jButtonRemove, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)));

	}

	private void jButtonEditActionPerformed(java.awt.event.ActionEvent evt) {
		super.editObject();
	}

	private void jButtonRemoveActionPerformed(java.awt.event.ActionEvent evt) {
		super.removeObject();
	}

	private void jButtonDuplicateActionPerformed(java.awt.event.ActionEvent evt) {
		super.duplicateObject();
	}
}
