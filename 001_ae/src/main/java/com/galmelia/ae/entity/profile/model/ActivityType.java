/*
 * Enumerates activity types, each with a fixed integer ceiling, a standard social-charge rate,
 * three reduced social-charge rates used when accre is set, and a fiscal-charge rate;
 * getSocialesCharges picks among the social rates.
 */
package com.galmelia.ae.entity.profile.model;

public enum ActivityType {

	//CA plafond d'exoneration selon le type d'activité
	EMPTY(0,0, 0, 0, 0, 0),
	SALE(80300, 12f, 3f, 6f, 9f, 1f),
	SERVICES(32100, 21.3f, 5.325f, 10.65f, 15.975f, 1.7f),
	MIXED(80300, 12f, 3f, 6f, 9f, 1f),
	LIBERAL(32100, 18.3f, 4.575f, 9.15f, 13.725f, 2.2f),;

	private int ca;
	private float socialesCharges;
	private float socialesChargesAccreYear1;
	private float socialesChargesAccreYear2;
	private float socialesChargesAccreYear3;
	private float fiscalesCharges;

	/**
	 * fiscalesCharges is the last constructor argument although it is assigned second, so each
	 * constant lists its three accre rates before the fiscal rate.
	 */
	private ActivityType(int ca, float socialesCharges, float socialesChargesAccreYear1, float socialesChargesAccreYear2, float socialesChargesAccreYear3, float fiscalesCharges) {
		this.ca = ca;
		this.socialesCharges = socialesCharges;
		this.fiscalesCharges = fiscalesCharges;
		this.socialesChargesAccreYear1 = socialesChargesAccreYear1;
		this.socialesChargesAccreYear2 = socialesChargesAccreYear2;
		this.socialesChargesAccreYear3 = socialesChargesAccreYear3;
	}

	public int getCa() {
		return ca;
	}

	public float getFiscalesCharges() {
		return fiscalesCharges;
	}

	/**
	 * Years 0, 1 and 2 map to the three reduced rates; any other year, negative ones included,
	 * gets the standard rate. For example, SERVICES with accre and year 1 gives 10.65, and with
	 * year 3 gives 21.3.
	 */
	public float getSocialesCharges(final boolean accre, final int year) {
		if (accre) {
			switch (year) {
				case 0:
					return socialesChargesAccreYear1;
				case 1:
					return socialesChargesAccreYear2;
				case 2:
					return socialesChargesAccreYear3;
				default:
					return socialesCharges;
			}
		} else {
			return socialesCharges;
		}
	}
}
