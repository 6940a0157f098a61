/*
 * Stored by ordinal in AeGuarantee; EMPTY makes addDuration leave dates unchanged.
 */
package com.galmelia.core.entity.def;

public enum DurationType {

    EMPTY,
    DAY,
    MONTH,
    YEAR
}
