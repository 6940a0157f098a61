/*
 * A Swing form for editing the single AeProfile, built on the generic persist panel. The
 * constructor creates one widget per field, lays them out in three grid groups and links error
 * keys to each widget's error label. reset clears the widgets, fetches the profile in the
 * background from the AeProfile service and fills the form through setField. getField copies the
 * widgets back into the same profile object and mirrors company data onto its Tier. After a
 * successful save, setSuccessfully hands the profile to PanelAeFactory and refreshes the user
 * info; the other overrides give navigation targets, the title and the service.
 */
package com.galmelia.ae.client.profile;

import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.profile.model.ModelActivityType;
import com.galmelia.ae.client.services.profile.AeProfileFactory;
import com.galmelia.ae.entity.profile.AeProfile;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.authentificator.InfoUserServiceFactory;
import com.galmelia.core.client.panelutil.PanelCoreChoiceCheckBox;
import com.galmelia.core.client.panelutil.PanelCoreChoiceComboBox;
import com.galmelia.core.client.panelutil.PanelCoreChoiceImage;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextArea;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.GalmeliaSwingWorker;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Result;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.entity.address.Address;
import com.galmelia.home.entity.contact.Contact;
import com.galmelia.home.entity.coordinate.Coordinate;
import com.galmelia.home.entity.logo.Logo;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.home.entity.tier.model.TiersType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * Typed on AeProfile, so setField takes and getField returns that entity, and getPersistService
 * must return a service for the same type.
 */
public class PanelAeProfile extends PanelCorePersist<AeProfile> 
{

	/**
	 * Null until setField or getField runs. It is edited in place and handed to PanelAeFactory once
	 * saved, so every holder of it sees the edits.
	 */
	private AeProfile profile;

	/**
	 * Turnover box filled only by refreshCa from the chosen activity type; getField never reads it
	 * back into the profile.
	 */
	private PanelCoreChoiceTextField ca=null;
	private PanelCoreChoiceTextField siret=null;
	private PanelCoreChoiceTextField denomination=null;
	private PanelCoreChoiceTextField lastName=null;
	private PanelCoreChoiceTextField firstName=null;
	/**
	 * Its icon is turned into bytes twice in getField, once for the contact photo and once for the
	 * tier logo.
	 */
	private PanelCoreChoiceImage photo=null;
	private PanelCoreChoiceTextField phone=null;
	private PanelCoreChoiceTextField gsm=null;
	private PanelCoreChoiceTextField fax=null;
	/**
	 * Street line; getField writes it to both the contact address and the tier address.
	 */
	private PanelCoreChoiceTextField addressChoice=null;
	private PanelCoreChoiceTextField complement=null;
	private PanelCoreChoiceTextField postalCode=null;
	private PanelCoreChoiceTextField city=null;
	private PanelCoreChoiceTextField country=null;
	private PanelCoreChoiceTextField email=null;
	private PanelCoreChoiceTextField webSite=null;
	private PanelCoreChoiceComboBox activityType=null;
	/**
	 * Bound to AeProfile date creation through setDate and getDate rather than a text field.
	 */
	private PanelCoreChoicePeriod dateCreation;
	private PanelCoreChoiceTextArea observation;
	/**
	 * Bound to AeProfile isAccre and setAccre.
	 */
	private PanelCoreChoiceCheckBox accre=null;

	/**
	 * Every widget is created before super.init and setShowError, because both calls take the
	 * widgets or their error labels, and a null there would break the layout or the error mapping.
	 */
	public PanelAeProfile() 
	{
		// Ajoute les control pour le formulaire
		super(false,false);
		// Format un bundle par une clé
		accre = new PanelCoreChoiceCheckBox(MessageFactory.getMessageService().getBundleStructure("accre"),false,false,true);
		observation = new PanelCoreChoiceTextArea(MessageFactory.getMessageService().getBundleStructure("observation"),false,true);
		// Format un bundle par une clé
		ca = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("ca.capped"),false,false,false);
		siret = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("siret"));
		// Date de création de l'entreprise
		dateCreation=new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("date.create"),true);
		denomination = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("name"),true,false);
		lastName = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("last.name"));
		firstName = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("first.name"));
		activityType = new PanelCoreChoiceComboBox(MessageFactory.getMessageService().getBundleStructure("activity"),true);
		// Any change of activity type recomputes the ca text, so ca always follows the current
		// selection; setField also calls refreshCa at its end.
		activityType.getjComboBox().addActionListener(new ActionListener() 
		{
			@Override
			public void actionPerformed(ActionEvent ae) 
			{
				refreshCa();
			}
		});
		photo = new PanelCoreChoiceImage(MessageFactory.getMessageService().getBundleStructure("avatar"),false,true);
		phone = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("phone"),false,false,true,true);
		gsm = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("gsm"),false,false,true,true);
		fax = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("fax"));
		addressChoice = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("address"));
		complement = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("address+"));
		postalCode = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("postal.code"));
		city = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("city"));
		country = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("country"));
		email = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("email"));
		webSite = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("web.site"));
		// Initialize panels
		super.init(null,new PanelCoreGridBagLayout[]{
			new PanelCoreGridBagLayout(). // Profil
			addCmpBorder(new Component[]{
				denomination,
				activityType,
				lastName,
				firstName,
				dateCreation,
				siret,
				ca}),
			new PanelCoreGridBagLayout(). // Milieu
			addCmp(new Component[]{
				photo,
				observation,
				phone,
				gsm,
				accre}),
			new PanelCoreGridBagLayout(). // Informations diverses
			addCmpBorder(new Component[]{
				addressChoice,
				complement,
				postalCode,
				city,
				country,
				email,
				webSite,
				fax})});
		// Ajoute les messages d'erreur
		super.setShowError(new KeyMapping[]{
			new KeyMapping("error.date.creation","error.date",dateCreation.getjLabelError()),
			new KeyMapping("error.observation","error.obligatory.max",observation.getjLabelError()),
			new KeyMapping("error.denomination","error.obligatory.size",denomination.getjLabelError()),
			new KeyMapping("error.first.name","error.obligatory.size",firstName.getjLabelError()),
			new KeyMapping("error.last.name","error.obligatory.size",lastName.getjLabelError()),
			new KeyMapping("error.complement","error.obligatory.max",complement.getjLabelError()),
			new KeyMapping("error.address","error.obligatory.max",addressChoice.getjLabelError()),
			new KeyMapping("error.city","error.obligatory.max",city.getjLabelError()),
			new KeyMapping("error.city.1","error.obligatory",city.getjLabelError()),
			new KeyMapping("error.postal.code.1","error.obligatory",postalCode.getjLabelError()),
			new KeyMapping("error.country","error.obligatory.max",country.getjLabelError()),
			new KeyMapping("error.phone","error.obligatory.max",phone.getjLabelError()),
			new KeyMapping("error.gsm","error.obligatory.max",gsm.getjLabelError()),
			new KeyMapping("error.fax","error.obligatory.max",fax.getjLabelError()),
			new KeyMapping("error.email","error.obligatory.max",email.getjLabelError()),
			new KeyMapping("error.web.site","error.obligatory.max",webSite.getjLabelError())});
		// Met à jour la valeur
		ModelActivityType.getInstance().setComboBox(activityType.getjComboBox());
		// Affiche les images
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.PHONE,fax.getjButtonTitle(),StyleConstants.imageButtonChoice,BorderLayout.CENTER,BorderLayout.WEST);
		// fax, gsm and phone all get the PHONE image on their title button, email the MAIL image,
		// ca the CURRENCY image and dateCreation the CALENDAR image.
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.PHONE,gsm.getjButtonTitle(),StyleConstants.imageButtonChoice,BorderLayout.CENTER,BorderLayout.WEST);
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.PHONE,phone.getjButtonTitle(),StyleConstants.imageButtonChoice,BorderLayout.CENTER,BorderLayout.WEST);
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.MAIL,email.getjButtonTitle(),StyleConstants.imageButtonChoice,BorderLayout.CENTER,BorderLayout.WEST);
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CURRENCY,ca.getjButtonTitle(),StyleConstants.imageButtonChoice,BorderLayout.CENTER,BorderLayout.WEST);
		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CALENDAR,dateCreation.getjButtonTitle(),StyleConstants.imageButtonChoice,BorderLayout.CENTER,BorderLayout.WEST);
	}


	/**
	 * Set ca du compte
	 */
	private void refreshCa()
	{
		// Récupère le type d'activité
		ActivityType ac=ModelActivityType.getInstance().getEnum(activityType.getjComboBox().getSelectedItem());
		// getEnum gives null when the selected item does not match an activity type, such as an
		// empty selection; ca then keeps whatever text it had before.
		if(ac!=null)
		{
			// Shows the turnover attached to the chosen ActivityType, turned into text by
			// ToolsCommon.
			ca.getjTextField().setText(ToolsCommon.getInstance().convertToString(ac.getCa()));
		}
	}

	/**
	 * Returns the profile last set by setField or built by getField, or null if neither has run
	 * yet.
	 */
	public AeProfile getAeProfile()
	{
		return profile;
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.galmelia.core.client.panelutil.PanelCorePersist#getFirstLink()
	 */
	public PanelCoreInterfaceEnum getFirstLink()
	{
		// First link is the main menu panel.
		return PanelCoreEnum.PanelMenu;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setField(AeProfile aeProfile)
	{
		// Définit le compte
		profile=aeProfile;
		// Créé le compte
		super.setUpdateMode(true);
		// A null profile means nothing is stored yet, so update mode is switched back off and the
		// later save is treated as a creation of a new AeProfile.
		if(profile==null)
		{
			// Créé la compagny
			super.setUpdateMode(false);
			profile=new AeProfile();
		}
		// Missing contact, address and coordinate objects are created here so the chained getters
		// below cannot hit null; the Tier is not needed for display and is left for getField.
		if(profile.getContact()==null)
		{
			profile.setContact(new Contact());
		}
		if(profile.getContact().getAddress()==null)
		{
			profile.getContact().setAddress(new Address());
		}
		if(profile.getContact().getAddress().getCoordinate()==null)
		{
			profile.getContact().getAddress().setCoordinate(new Coordinate());
		}
		denomination.getjTextField().setText(profile.getDenomination());
		// Met à jour la valeur
		activityType.getjComboBox().setSelectedItem(ModelActivityType.getInstance().getString(profile.getActivityType()));
		dateCreation.setDate(profile.getDateCreation());
		siret.getjTextField().setText(profile.getSiret());
		observation.getjTextArea().setText(profile.getObservation());
		// Ajoute l'avatar
		photo.setIcon(ToolsCommon.getInstance().getIcon(profile.getContact().getPhoto()));
		firstName.getjTextField().setText(profile.getContact().getFirstName());
		lastName.getjTextField().setText(profile.getContact().getLastName());
		addressChoice.getjTextField().setText(profile.getContact().getAddress().getAddress());
		complement.getjTextField().setText(profile.getContact().getAddress().getComplement());
		// The postal code is held as a number and shown as text.
		postalCode.getjTextField().setText(ToolsCommon.getInstance().convertToString(profile.getContact().getAddress().getPostalCode()));
		city.getjTextField().setText(profile.getContact().getAddress().getCity());
		country.getjTextField().setText(profile.getContact().getAddress().getCountry());
		phone.getjTextField().setText(profile.getContact().getAddress().getCoordinate().getPhone());
		gsm.getjTextField().setText(profile.getContact().getAddress().getCoordinate().getGsm());
		fax.getjTextField().setText(profile.getContact().getAddress().getCoordinate().getFax());
		email.getjTextField().setText(profile.getContact().getAddress().getCoordinate().getEmail());
		webSite.getjTextField().setText(profile.getContact().getAddress().getCoordinate().getWebSite());
		// refreshCa runs after the combo box is set so ca matches the activity type just loaded.
		accre.getjCheckBox().setSelected(profile.isAccre());
		// Rafraichie le CA
		refreshCa();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public AeProfile getField()
	{
		// Reset erreur
		resetError();
		// If setField never ran, a blank profile is built here, but update mode is not touched.
		if(profile==null)
		{
			profile=new AeProfile();
		}
		if(profile.getContact()==null)
		{
			profile.setContact(new Contact());
		}
		// The Tier, its logo, address and coordinate are created on demand because the tier block
		// below writes into all of them.
		if(profile.getTiers()==null)
		{
			profile.setTiers(new Tier());
		}
		if(profile.getTiers().getLogo()==null)
		{
			profile.getTiers().setLogo(new Logo());
		}
		if(profile.getContact().getAddress()==null)
		{
			profile.getContact().setAddress(new Address());
		}
		if(profile.getContact().getAddress().getCoordinate()==null)
		{
			profile.getContact().getAddress().setCoordinate(new Coordinate());
		}
		if(profile.getTiers().getAddress()==null)
		{
			profile.getTiers().setAddress(new Address());
		}
		if(profile.getTiers().getAddress().getCoordinate()==null)
		{
			profile.getTiers().getAddress().setCoordinate(new Coordinate());
		}
		// Récupère les contacts
		try
		{
			// Updated avatar
			profile.getContact().setPhoto(ToolsCommon.getInstance().getBytes(photo.getIcon()));
		}
		catch(IOException ex)
		{
			MessageFactory.getMessageService().showMessageErrorException("error.image",PanelAeProfile.class,new ErrorException(ex));
		}
		// Accre
		profile.setAccre(accre.getjCheckBox().isSelected());
		// Informations de la compagny
		profile.setDenomination(denomination.getjTextField().getText());
		// Stores null when the selection does not map to an activity type.
		profile.setActivityType(ModelActivityType.getInstance().getEnum(activityType.getjComboBox().getSelectedItem()));
		profile.setDateCreation(dateCreation.getDate());
		profile.setSiret(siret.getjTextField().getText());
		profile.setObservation(observation.getjTextArea().getText());
		// Informations contact
		profile.getContact().setFirstName(firstName.getjTextField().getText());
		profile.getContact().setLastName(lastName.getjTextField().getText());
		profile.getContact().getAddress().setCity(city.getjTextField().getText());
		profile.getContact().getAddress().setCountry(country.getjTextField().getText());
		// The text is converted to an Integer and unboxed to int for the address.
		profile.getContact().getAddress().setPostalCode(ToolsCommon.getInstance().convertToNumber(postalCode.getjTextField().getText(),Integer.class).intValue());
		profile.getContact().getAddress().setAddress(addressChoice.getjTextField().getText());
		profile.getContact().getAddress().setComplement(complement.getjTextField().getText());
		profile.getContact().getAddress().getCoordinate().setEmail(email.getjTextField().getText());
		profile.getContact().getAddress().getCoordinate().setFax(fax.getjTextField().getText());
		profile.getContact().getAddress().getCoordinate().setGsm(gsm.getjTextField().getText());
		profile.getContact().getAddress().getCoordinate().setPhone(phone.getjTextField().getText());
		profile.getContact().getAddress().getCoordinate().setWebSite(webSite.getjTextField().getText());
		// Updated avatar
		try
		{
			// The same icon bytes become the tier logo, so the company logo always matches the
			// avatar.
			profile.getTiers().getLogo().setBytes(ToolsCommon.getInstance().getBytes(photo.getIcon()));
		}
		catch(IOException ex)
		{
			MessageFactory.getMessageService().showMessageErrorException("error.image",PanelAeProfile.class,new ErrorException(ex));
		}		
		// Poste
		profile.getTiers().setPartType(PartType.TAXE);
		profile.getTiers().setPublic(false);
		profile.getTiers().setTierName(denomination.getjTextField().getText());
		profile.getTiers().setTiersType(TiersType.COMPANY);
		profile.getTiers().setObservation(observation.getjTextArea().getText());
		// The tier address repeats each contact address and coordinate field; a field added to one
		// block must also be added to the other or the two copies drift apart.
		profile.getTiers().getAddress().setCity(city.getjTextField().getText());
		profile.getTiers().getAddress().setCountry(country.getjTextField().getText());
		profile.getTiers().getAddress().setPostalCode(ToolsCommon.getInstance().convertToNumber(postalCode.getjTextField().getText(),Integer.class).intValue());
		profile.getTiers().getAddress().setAddress(addressChoice.getjTextField().getText());
		profile.getTiers().getAddress().setComplement(complement.getjTextField().getText());
		profile.getTiers().getAddress().getCoordinate().setEmail(email.getjTextField().getText());
		profile.getTiers().getAddress().getCoordinate().setFax(fax.getjTextField().getText());
		profile.getTiers().getAddress().getCoordinate().setGsm(gsm.getjTextField().getText());
		profile.getTiers().getAddress().getCoordinate().setPhone(phone.getjTextField().getText());
		profile.getTiers().getAddress().getCoordinate().setWebSite(webSite.getjTextField().getText());
		return profile;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setSuccessfully(Result result) 
	{
		// The base class handling runs first, then the saved profile becomes the shared one in
		// PanelAeFactory, and only then is the user info refreshed so it reads the new values.
		super.setSuccessfully(result);
		// Définit le profile
		PanelAeFactory.getInstance().setProfile(profile);
		// Rafraichi les infos
		InfoUserServiceFactory.getInfoUserService().refreshInfo();
	}
	
	/**
	 * Clears the error state of every field.
	 */	
	protected void resetError()
	{
		// All twenty widgets are cleared, so no error label from an earlier attempt stays visible;
		// getField calls this before it reads the widgets.
		firstName.resetError();
		lastName.resetError();
		photo.resetError();
		city.resetError();
		country.resetError();
		email.resetError();
		fax.resetError();
		gsm.resetError();
		phone.resetError();
		postalCode.resetError();
		addressChoice.resetError();
		complement.resetError();
		webSite.resetError();
		denomination.resetError();
		activityType.resetError();
		dateCreation.resetError();
		siret.resetError();
		observation.resetError();
		ca.resetError();
		accre.resetError();
	}
	
	/**
	 * Reset le formulaire
	 */
	public void reset()
	{
		// Initialise le chargement
		super.setLoad(true);
		// Formulaire d'erreur à vide
		firstName.reset();
		// The widgets are emptied right after loading starts so old values are not shown while the
		// fetch runs.
		lastName.reset();
		photo.reset();
		accre.reset();
		city.reset();
		country.reset();
		email.reset();
		fax.reset();
		gsm.reset();
		phone.reset();
		postalCode.reset();
		addressChoice.reset();
		complement.reset();
		webSite.reset();
		denomination.reset();
		activityType.reset();
		dateCreation.reset();
		siret.reset();
		observation.reset();
		ca.reset();
		// Charger les informations
		new GalmeliaSwingWorker<AeProfile,Object>()
		{
			// The fetch runs in doInBackground, so the network call stays out of the widget-update
			// code in done.
			@Override
			protected AeProfile doInBackground() throws Exception
			{
				// Envoie la demande de récuperation
				return AeProfileFactory.getAeProfileService().getProfile();
			}

			@Override
			protected void done()
			{
				// If getSafe throws ErrorException, an error message is shown, the form stays
				// empty and loading is still switched off.
				try
				{
					// Modifie le formulaire
					if(AeProfileFactory.getAeProfileService()!=null)
					{
						// The fetched profile may be null, in which case setField builds a new one
						// in creation mode.
						setField(getSafe());
					}
					else
					{
						// With no service, the form is filled from a new empty profile in creation
						// mode.
						setField(null);
					}
				}
				catch(ErrorException ex)
				{
					MessageFactory.getMessageService().showMessageErrorException("error.get",PanelAeProfile.class,ex);
				}
				// Retire le chargement
				setLoad(false);
			}
		}.execute();
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.galmelia.core.client.panelutil.PanelCorePersist#getPanelHomeEnumLinkStage()
	 */
	public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage()
	{
		// Link stage target is the home contact panel.
		return PanelHomeEnum.PanelHomeContact;
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.galmelia.core.client.panelutil.PanelCorePersist#getFirstPanelHomeEnumSuccessfully()
	 */
	public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully()
	{
		// After a successful save the panel goes back to the main menu.
		return PanelCoreEnum.PanelMenu;
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.galmelia.core.client.panelutil.PanelCorePersist#getModelLinkStage()
	 */
	public AbstractModel getModelLinkStage()
	{
		// No model is tied to the link stage.
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.galmelia.core.client.panelutil.PanelCorePersist#getPersistService()
	 */
	public PersistService<AeProfile> getPersistService()
	{
		// The same service that reset uses to fetch the profile is handed to the base class for
		// persistence.
		return AeProfileFactory.getAeProfileService();
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.galmelia.core.client.panelutil.PanelCorePersist#getPanelHomeEnumNoSuccessfully()
	 */
	public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully()
	{
		// On failure the navigation target is the home profile panel.
		return PanelHomeEnum.PanelHomeProfile;
	}

	/**
	 * {@inheritDoc}
	 * @see com.galmelia.core.client.panelutil.PanelCorePersist#getTitle()
	 */
	public String getTitle()
	{
		// Title text comes from the bundle key for company information.
		return MessageFactory.getMessageService().getBundleStructure("compagny.informations");
	}

	/**
	 * {@inheritDoc}
	 * @see com.galmelia.core.client.panelutil.PanelCorePersist#getPanelFollow()
	 */
	public PanelCoreInterfaceEnum getPanelFollow()
	{
		// No panel follows this one.
		return null;
	}
}
