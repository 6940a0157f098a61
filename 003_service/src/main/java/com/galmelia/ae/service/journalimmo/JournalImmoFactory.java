package com.galmelia.ae.service.journalimmo;

/**
 * Factory pour le {@link JournalImmoService}
 */
public class JournalImmoFactory {

	/**
	 * Static initializers run once, in textual order, when the class loads. Each getter therefore
	 * returns the same single instance for the life of the class.
	 */
	private static JournalImmoService theJournalImmoService;
	static{
		theJournalImmoService = new JournalImmoServiceImpl();
	}

	/**
	 * getter de theJournalImmoService
	 * 
	 * @return theJournalImmoService
	 */
	public static JournalImmoService getJournalImmoService() {
		return theJournalImmoService;
	}

	// FollowJournalImmo
	private static FollowJournalImmoService theFollowJournalImmoService;
	static {
		// FollowJournalImmoServiceImpl has a package-private constructor, so it can only be built
		// from this package.
		theFollowJournalImmoService = new FollowJournalImmoServiceImpl();
	}

	/**
	 * Renvoi le service
	 * @return le FollowJournalImmoService
	 */
	public static FollowJournalImmoService getFollowJournalImmoService() {
		return theFollowJournalImmoService;
	}

	private static FollowJournalImmoDao theFollowJournalImmoDao;
	static {
		theFollowJournalImmoDao = new FollowJournalImmoHibernateImpl();
	}

	/**
	 * Renvoi le dao du service
	 * @return l'implementation du Dao 
	 */
	public static FollowJournalImmoDao getFollowJournalImmoDao() {
		return theFollowJournalImmoDao;
	}
	
	// JournalImmo
	private static JournalImmoDao theJournalImmoDao;
	static {
		theJournalImmoDao = new JournalImmoHibernateImpl();
	}
	
	/**
	 * Renvoi le dao du journal
	 * @return l'implementation du dao 
	 */
	public static JournalImmoDao getJournalImmoDao() {
		return theJournalImmoDao;
	}

}
