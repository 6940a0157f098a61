package com.galmelia.core.client.abstractmodel;

/**
 * One entry of a model: a value and the bundle key of its label.
 */
public class ModelType<E> {

  private final E type;
  private final String stringType;

  public ModelType(E type, String stringType) {
    this.type = type;
    this.stringType = stringType;
  }

  public E getType() {
    return type;
  }

  /**
   * The bundle key of the label.
   */
  public String getStringType() {
    return stringType;
  }
}
