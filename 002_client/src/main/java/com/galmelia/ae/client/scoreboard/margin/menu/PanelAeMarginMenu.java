/*
 * Builds a menu panel of three groups: margin by exercise, exercise forecast with add and set
 * buttons, and treasury margin. Every button, when clicked, asks the shared panel from
 * PanelAeFactory to add the panel named by a PanelAeEnum constant, so navigation goes through that
 * factory rather than through this class. Button labels are fetched from the message service when
 * the menu is built, and the title on each getTitle call. setExpired switches the forecast group's
 * buttons on or off from outside.
 */
package com.galmelia.ae.client.scoreboard.margin.menu;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.style.ImageGalmeliaAeEnum;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.panelutil.PanelCoreButtonChoiceMenu;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCoreMenu;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PanelAeMarginMenu extends PanelCoreMenu {

	/**
	 * Title buttons react by overriding jButtonActionPerformed, while the two choice buttons below
	 * get listeners added to their inner button in the constructor.
	 */
	PanelCoreButtonTitleMenu margin = new PanelCoreButtonTitleMenu(
			MessageFactory.getMessageService().getBundleStructure("margin.exercice"), ImageGalmeliaAeEnum.MARGIN_EXERCICE) {
		public void jButtonActionPerformed(ActionEvent e) {
			PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowMargin);
		}
	};
	PanelCoreButtonTitleMenu marginTreasury = new PanelCoreButtonTitleMenu(
			MessageFactory.getMessageService().getBundleStructure("margin.treasury"), ImageGalmeliaAeEnum.MARGIN_TREASURY) {
		public void jButtonActionPerformed(ActionEvent e) {
			PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowMarginTreasury);
		}
	};

	PanelCoreButtonTitleMenu exerciseForecast = new PanelCoreButtonTitleMenu(
			MessageFactory.getMessageService().getBundleStructure("forecast.manual"), ImageGalmeliaAeEnum.EXERCISE_FORECAST) {
		public void jButtonActionPerformed(ActionEvent e) {
			PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowExerciseForecast);
		}
	};

	/**
	 * Created in the constructor body, unlike addExerciseForecast; both exist before init runs,
	 * since field initializers run right after super() returns.
	 */
	PanelCoreButtonChoiceMenu setExerciseForecast;
	PanelCoreButtonChoiceMenu addExerciseForecast = new PanelCoreButtonChoiceMenu(
			MessageFactory.getMessageService().getBundleStructure("add"), ImageGalmeliaCoreEnum.ADD_2);

	public PanelAeMarginMenu() {
		super();
		addExerciseForecast.getjButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeExerciseForecast);
			}
		});
		setExerciseForecast = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"),
				ImageGalmeliaCoreEnum.SET);
		// Leads to the same follow-forecast panel as clicking the exerciseForecast title button.
		setExerciseForecast.getjButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowExerciseForecast);
			}
		});
		// Each layout holds one group; the forecast group has its add and set buttons. Screen order
		// is margin, forecast, treasury, which differs from field order.
		init(null, new PanelCoreGridBagLayout().addCmpBorder(margin),
				new PanelCoreGridBagLayout().addCmpBorder(exerciseForecast.addButton(addExerciseForecast, setExerciseForecast)),
				new PanelCoreGridBagLayout().addCmpBorder(marginTreasury));
	}

	public String getTitle() {
		return MessageFactory.getMessageService().getBundleStructure("matche");
	}

	/**
	 * Both no-argument hooks are empty; all layout is set up once in the constructor.
	 */
	public void init() {
	}

	public void reset() {
	}

	/**
	 * Only buy is used: it goes to the forecast group's activated calls. The expired flag has no
	 * effect here.
	 */
	public void setExpired(boolean expired, boolean buy) {
		// margin and marginTreasury are never passed to activated, so they stay unchanged here
		// whatever buy is.
		exerciseForecast.activated(buy);
		addExerciseForecast.activated(buy);
		setExerciseForecast.activated(buy);
	}

	@Override
	public PanelCoreEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	/**
	 * No getImageGalmeliaSecondLink override here, so this link's icon is whatever the superclass
	 * returns.
	 */
	@Override
	public PanelHomeEnum getSecondLink() {
		return PanelHomeEnum.PanelHomeScoreboardMenu;
	}

}
