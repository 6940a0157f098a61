package com.galmelia.core.entity;

/**
 * A persisted entity: it records its owner in Access and gives an unsaved copy through cloneDeep.
 * Cloneable because every cloneDeep starts from Object.clone.
 */
public interface Persist<T> extends Identifiable, Cloneable {

    T cloneDeep();

    Access getAccess();

    void setAccess(Access access);
}
