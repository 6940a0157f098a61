package com.galmelia.core.entity.pagination;

import java.io.Serializable;

/**
 * Marks the Attribute enums of the follow rows: the columns a list can be sorted on.
 */
public interface AttributeType extends Serializable {
}
