package com.galmelia.home.client.scoreboard.configuration.activation;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.Result;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.entity.profile.Profile;

/**
 * The interactive buttons: the details of the profile that the quick popup shows and that the
 * profile form does not hold (the social security number). reset loads the profile (setProfile(),
 * which ends with setField and lowers the load flag); a successful save hands the saved profile to
 * setProfile(profile).
 */
public abstract class PanelHomeActivation<ENTITY extends Profile> extends PanelCorePersist<ENTITY> {

  private final PanelCoreChoiceTextField noSocialSecurity = new PanelCoreChoiceTextField(
      MessageFactory.getMessageService().getBundleStructure("no.social.security"));
  private ENTITY profile;

  protected PanelHomeActivation() {
    super(false, false);
    init(null, new PanelCoreGridBagLayout().addCmpBorder(noSocialSecurity));
    setShowError(new KeyMapping("error.no.social.security", "error.obligatory.max", noSocialSecurity.getjLabelError()));
  }

  /**
   * A blank profile, edited when the user has none.
   */
  protected abstract ENTITY newProfile();

  /**
   * Keeps the saved profile as the session's profile.
   */
  protected abstract void setProfile(ENTITY profile);

  /**
   * Loads the user's profile into the form.
   */
  protected abstract void setProfile();

  @Override
  public void setField(ENTITY entity) {
    profile = entity == null ? newProfile() : entity;
    setUpdateMode(profile.getId() != null);
    noSocialSecurity.getjTextField().setText(profile.getNoSocialSecurity());
  }

  @Override
  public ENTITY getField() {
    profile.setNoSocialSecurity(noSocialSecurity.getjTextField().getText());
    return profile;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void setSuccessfully(Result result) {
    setProfile((ENTITY) result.getObject());
  }

  @Override
  public void reset() {
    setLoad(true);
    noSocialSecurity.reset();
    setProfile();
  }

  @Override
  protected void resetError() {
    noSocialSecurity.resetError();
  }

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("interactive.buttons");
  }

  @Override
  public PanelCoreInterfaceEnum getFirstLink() {
    return PanelCoreEnum.PanelMenu;
  }

  @Override
  public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
    return PanelHomeEnum.PanelHomeActivation;
  }

  @Override
  public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
    return PanelCoreEnum.PanelMenu;
  }

  @Override
  public AbstractModel getModelLinkStage() {
    return null;
  }

  @Override
  public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
    return PanelHomeEnum.PanelHomeActivation;
  }

  @Override
  public PanelCoreInterfaceEnum getPanelFollow() {
    return null;
  }
}
