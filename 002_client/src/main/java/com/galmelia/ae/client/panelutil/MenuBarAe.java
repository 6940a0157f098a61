package com.galmelia.ae.client.panelutil;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.panelutil.MenuBarHome;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/** MenuBar de la partie Ae */
public class MenuBarAe extends MenuBarHome
{

	@Override
	protected void createDashboard(boolean profileComplete)
	{
		// Entries passed profileComplete depend on the profile state; treasury, configuration, the
		// treasury overview and the bank journal are passed true in every case.
		this.add(createJMenu("my.dashboard", true,// Mon Tableau de bord
				createJMenuItem("treasury", true, PanelHomeEnum.PanelHomeTreasury), // Tresorerie
				createJMenuItem("summary.by.nature", profileComplete, PanelHomeEnum.PanelHomeNcsAnalyse), // NCS
				createJMenu("configuration", true, // Configuration
						createJMenuItem("interactive.buttons", true, PanelHomeEnum.PanelHomeActivation), // Boutons interactifs
						createJMenuItem("backup", true, PanelHomeEnum.PanelHomeBackupRestore) // Sauvegarde et restauration
				),
				createJMenuItem("matche", true, PanelAeEnum.PanelAeFollowMarginTreasury), // Apercu de la trésorerie
				createJMenu("journal.entries", true, // Journal
						createJMenuItem("journal.income", profileComplete, PanelAeEnum.PanelAeFollowIncomeDetail), // Journal des recettes
						createJMenuItem("journal.expenditure", profileComplete, PanelAeEnum.PanelAeFollowExpenditureDetail), // Journal des dépenses
						createJMenuItem("journal.bank", true, PanelHomeEnum.PanelHomeFollowJournalBank)), // Journal Banque
				createJMenu("bdd", true, // Base de donnees
						createJMenuItem("theme", profileComplete, PanelHomeEnum.PanelHomeFollowTheme), // Thèmes
						createJMenuItem("nature", profileComplete, PanelHomeEnum.PanelHomeFollowNature), // Natures
						createJMenuItem("category", profileComplete, PanelHomeEnum.PanelHomeFollowCategory), // Catégories
						createJMenuItem("sub.category", profileComplete, PanelHomeEnum.PanelHomeFollowSubCategory) // Sous catégories
				)));
	}

	protected void createIncomes(boolean accessible)
	{
		this.add(createJMenu("incomes", true,
				createJMenuItem("incomes.informations", true, PanelHomeEnum.PanelHomeIncome1), // Informations sur les recettes
				createJMenuItem("incomes.list", true, PanelHomeEnum.PanelHomeFollowIncome), // Liste des recettes
				createJMenuItem("my.incomes.expiries", true, PanelHomeEnum.PanelHomeFollowIncomeExpirie)));// Mes échéances de recettes
	}

	/**
	 * Only the guarantees submenu and its two items follow accessible; the nested expenditures
	 * submenu and its entries are always passed true. The outer menu and that submenu share the
	 * key "expenditures".
	 */
	protected void createExpenditures(boolean accessible)
	{
		this.add(createJMenu("expenditures", true,
				createJMenu("expenditures", true,
						createJMenuItem("expenditures.informations", true, PanelHomeEnum.PanelHomeExpenditure1), // Informations sur les dépenses
						createJMenuItem("expenditure.list", true, PanelHomeEnum.PanelHomeFollowExpenditure), // Liste des dépenses
						createJMenuItem("my.expenditures.expiries", true, PanelHomeEnum.PanelHomeFollowExpenditureExpirie)), // Mes échéances de dépenses
				createJMenu("guarantees", accessible,
						createJMenuItem("informations.guarantee", accessible, PanelAeEnum.PanelAeGuarantee), // Informations sur les garanties
						createJMenuItem("list.guarantees", accessible, PanelAeEnum.PanelAeFollowGuarantee) // Liste des garanties
				)
		));
	}

	@Override
	protected void createTaxes(boolean accessible)
	{
		// The taxes menu itself is always passed true; only its three entries follow accessible.
		this.add(createJMenu("taxes", true,
				createJMenuItem("taxes.informations", accessible, PanelHomeEnum.PanelHomeTaxe1), // Informations sur les impositions
				createJMenuItem("taxes.list", accessible, PanelHomeEnum.PanelHomeFollowTaxe), // Liste des impositions
				createJMenuItem("my.taxes.expiries", accessible, PanelHomeEnum.PanelHomeFollowTaxeExpirie)));// Mes échéances d'impositions
	}

	@Override
	protected void createCardShopping(boolean profileComplete)
	{
		// The outer menu is passed false whatever profileComplete is; its submenus and items
		// follow profileComplete. The key "orders" names both this menu and its last submenu.
		this.add(createJMenu("orders", false, // Mes achats
				createJMenu("order.lists", profileComplete, // Ordonnancements
						createJMenuItem("order.list.informations", profileComplete, PanelAeEnum.PanelAeOrderList1), // Informations sur les ordonnancements
						createJMenuItem("my.order.lists", profileComplete, PanelAeEnum.PanelAeFollowOrderList)// Mes ordonnancements
				), createJMenu("products", profileComplete, // Produits
						createJMenuItem("product.informations", profileComplete, PanelAeEnum.PanelAeProduct), // Informations sur les produits
						createJMenuItem("my.products", profileComplete, PanelAeEnum.PanelAeFollowProduct)), // Mes produits
				createJMenu("orders", profileComplete, // Commandes
						createJMenuItem("my.order.list.to.transfer", profileComplete, PanelAeEnum.PanelAeFollowOrderListToTransfer) // Mes ordonnancements à transférer
				)));
	}

}
