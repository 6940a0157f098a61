package com.galmelia.home.service.galmelia;

import com.galmelia.home.entity.model.GalmeliaType;

/**
 * Holds the edition service that both sides ask. By default it answers the edition of the setting
 * ae.edition (AE_EDITION when unset), as the server does; the client installs its remote proxy of
 * the server's service with setGalmeliaService.
 */
public class GalmeliaFactory {

    private static GalmeliaService theGalmeliaService = () -> GalmeliaType.valueOf(
            System.getProperty("ae.edition", GalmeliaType.AE_EDITION.name()));

    public static GalmeliaService getGalmeliaService() {
        return theGalmeliaService;
    }

    public static void setGalmeliaService(GalmeliaService galmeliaService) {
        theGalmeliaService = galmeliaService;
    }
}
