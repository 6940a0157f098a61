/*
 * Stored in User by ordinal, so constant order must not change.
 */
package com.galmelia.core.entity.account;

public enum Role {

    USER,
    MANAGER
}
