package com.galmelia.home.service.galmelia;

import com.galmelia.home.entity.model.GalmeliaType;

/**
 * The edition the server runs.
 */
public interface GalmeliaService {

    GalmeliaType getGalmeliaType();
}
