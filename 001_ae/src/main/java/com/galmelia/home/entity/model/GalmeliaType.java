package com.galmelia.home.entity.model;

/**
 * The edition of the program: auto-entrepreneur or company.
 */
public enum GalmeliaType {

    AE_EDITION,
    SARL_EDITION
}
