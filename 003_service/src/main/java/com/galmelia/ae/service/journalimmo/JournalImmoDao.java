package com.galmelia.ae.service.journalimmo;

import com.galmelia.core.entity.ErrorException;

/**
 * Interface de persistence pour le {@link JournalImmo}
 */
public interface JournalImmoDao {
	/**
	 * Elimine tous les journaux correspondant à l'{@link AeImmobilisation}
	 * 
	 * @param idImmo
	 *            : id de l'{@link AeImmobilisation}
	 * @throws ErrorException
	 */
	public void removesCorrespondingToImmo(Long idImmo) throws ErrorException;
}
