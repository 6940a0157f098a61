package com.galmelia.home.service.galmelia;

/**
 * Holds the edition service that both sides ask. By default it answers the edition of the setting
 * ae.edition, as the server does (GalmeliaServiceImpl); the client installs its remote proxy of
 * the server's service with setGalmeliaService.
 */
public class GalmeliaFactory {

    private static GalmeliaService theGalmeliaService = new GalmeliaServiceImpl();

    public static GalmeliaService getGalmeliaService() {
        return theGalmeliaService;
    }

    public static void setGalmeliaService(GalmeliaService galmeliaService) {
        theGalmeliaService = galmeliaService;
    }
}
