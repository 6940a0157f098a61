package com.galmelia.home.service.galmelia;

import com.galmelia.home.entity.model.GalmeliaType;

/**
 * The edition of the setting ae.edition, AE_EDITION when unset: what the server answers.
 */
public class GalmeliaServiceImpl implements GalmeliaService {

    @Override
    public GalmeliaType getGalmeliaType() {
        return GalmeliaType.valueOf(System.getProperty("ae.edition", GalmeliaType.AE_EDITION.name()));
    }
}
