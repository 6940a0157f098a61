package com.galmelia.ae.service.journalimmo;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;

/**
 * Implémemtation Hibernate de l'interface de persistence du {@link JournalImmo}
 */
public class JournalImmoHibernateImpl implements JournalImmoDao {

	/**
	 * Elimine tous les journaux correspondant à l'{@link AeImmobilisation}
	 * 
	 * @param idImmo
	 *            : id de l'{@link AeImmobilisation}
	 * @throws ErrorException
	 */
	@Override
	public void removesCorrespondingToImmo(Long idImmo)
			throws ErrorException {
		// This bulk HQL delete runs in the database without loading entities. setLong takes a
		// primitive, so a null idImmo throws NullPointerException.
		DaoFactory.getDaoService().getSession()
			.createQuery("delete JournalImmo where idImmo = :idImmo ")
			.setLong("idImmo", idImmo)
			.executeUpdate();
	}
}
