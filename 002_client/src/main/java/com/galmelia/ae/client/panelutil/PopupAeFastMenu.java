package com.galmelia.ae.client.panelutil;

import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.profile.AeProfileFactory;
import com.galmelia.ae.entity.profile.AeProfile;
import com.galmelia.core.client.util.GalmeliaSwingWorker;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.panelutil.PopupHomeFastMenu;
import com.galmelia.home.entity.coordinate.Coordinate;

public class PopupAeFastMenu extends PopupHomeFastMenu
{

	@Override
	protected void prepareAndSwhow()
	{
		// Récupération du profile Ae
		// A profile already held by the factory is used directly; otherwise it is loaded in the
		// background before the popup is filled.
		AeProfile profile = (AeProfile) PanelAeFactory.getInstance().getProfile();
		// Chargement du profil si non deja existant dans l'application
		if (profile == null)
		{
			new GalmeliaSwingWorker<AeProfile, Object>()
			{

				@Override
				protected AeProfile doInBackground() throws Exception
				{
					return AeProfileFactory.getAeProfileService().getProfile();
				}

				protected void done()
				{
					try
					{
						// On ErrorException nothing is stored, an error message is shown and no
						// popup appears.
						AeProfile result = this.getSafe();
						// On injecte le profile trouvé
						PanelHomeFactory.getInstance().setProfile(result);
						// A null result still reaches init, which then clears the popup without
						// showing it.
						init(result);
					}
					catch (ErrorException e)
					{
						MessageFactory.getMessageService().showMessageErrorException("error.get", PopupAeFastMenu.class, e);
					}
				};

			}.execute();
		}
		else
		{
			init(profile);
		}
	}

	/**
	 * Remplit le popup avec les informations du profil et l'affiche.
	 *
	 * @param profile le profil Ae
	 */
	private void init(AeProfile profile)
	{
		// Cleared first so reopening the popup does not add the buttons a second time.
		this.removeAll();
		if (profile != null)
		{
			// Les coordonnées ne sont affichées que si l'adresse du contact est complète
			if (profile != null && profile.getContact() != null && profile.getContact().getAddress() != null && profile.getContact().getAddress().getCoordinate() != null)
			{
				Coordinate coordinate = profile.getContact().getAddress().getCoordinate();
				// Remplir les infos dans le popup
				this.addJbutton("siret", profile.getSiret());// "Siret "
				this.addJbutton("phone", coordinate.getPhone()); // "Téléphone :"
				this.addJbutton("fax", coordinate.getFax()); // "Fax :"
				this.addJbutton("gsm", coordinate.getGsm()); // "Gsm :"
				this.addJbutton("email", coordinate.getEmail());// "Email :"
				this.addJbutton("web.site", coordinate.getWebSite()); // "Site Web :"
			}

			// Shown whenever the profile is present, even without coordinates, unlike the Siret.
			this.addJbutton("no.social.security", profile.getNoSocialSecurity()); // "N° de sécurité sociale"
		}
		// Pas d'affichage du dialog si le profil est null
		if (profile != null)
		{
			showJPDialogPopup();
		}
	}

}
