/*
 * Supplies the AE-specific parts to the inherited activation panel: the persist service, a blank
 * AeProfile, and the step that pushes a chosen profile to the panel factory. The no-argument
 * setProfile fetches the current profile from the AE profile service on a background worker. It
 * then hands the result to setField and clears the loading flag.
 */
package com.galmelia.ae.client.scoreboard.configuration.activation;

import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.profile.AeProfileFactory;
import com.galmelia.ae.entity.profile.AeProfile;
import com.galmelia.core.client.util.GalmeliaSwingWorker;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.scoreboard.configuration.activation.PanelHomeActivation;

public class PanelAeActivation<ENTITY extends AeProfile> extends PanelHomeActivation<ENTITY> {

    @Override
    public PersistService<ENTITY> getPersistService() {
        return (PersistService<ENTITY>) AeProfileFactory.getAeProfileService();
    }

    @Override
    protected ENTITY newProfile() {
        return (ENTITY) new AeProfile();
    }

    @Override
    protected void setProfile(ENTITY profile) {
        PanelAeFactory.getInstance().setProfile(profile);
    }

    @Override
    protected void setProfile() {
        new GalmeliaSwingWorker<AeProfile, Object>() {
            @Override
            protected AeProfile doInBackground() throws Exception {
                return AeProfileFactory.getAeProfileService().getProfile();
            }

            @Override
            protected void done() {
                try {
                    if (AeProfileFactory.getAeProfileService() != null) {
                        setField((ENTITY) getSafe());
                    } else {
                        setField(null);
                    }
                } catch (ErrorException ex) {
                    MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeActivation.class, ex);
                }
                // setLoad(false) sits after the try block, so the loading state ends in every
                // case: when the profile was set, when it was set to null, and when an error
                // message was shown.
                setLoad(false);
            }
        }.execute();
    }
}
