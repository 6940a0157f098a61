package com.galmelia.core.client.style;

/**
 * Look and feels the program can install, by their Swing name.
 */
public enum Laf {

  NIMBUS("Nimbus");

  private final String name;

  Laf(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
