package com.galmelia.ae.service.journalimmo;

import com.galmelia.ae.entity.journalimmo.JournalImmo;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.AbstractPersistService;

/**
 * Implémentation du service de l'entité {@link JournalImmo}
 */
public class JournalImmoServiceImpl extends
		AbstractPersistService<JournalImmo> implements JournalImmoService {

	/**
	 * Contructeur
	 */
	public JournalImmoServiceImpl() {
		super(JournalImmo.class);
	}

	/**
	 * Elimine tous les journaux correspondant à l'{@link AeImmobilisation}
	 * 
	 * @param idImmo
	 *            : id de l'{@link AeImmobilisation}
	 * @throws ErrorException
	 */
	public void removesCorrespondingToImmo(Long idImmo)
			throws ErrorException {
		// A null id is skipped silently: nothing is deleted and no error is raised. This check
		// keeps null away from the DAO's setLong.
		if(idImmo != null){
			JournalImmoFactory.getJournalImmoDao().removesCorrespondingToImmo(idImmo);
		}
	}
}
