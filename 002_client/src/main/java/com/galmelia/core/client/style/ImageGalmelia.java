package com.galmelia.core.client.style;

/**
 * An image of the program, found by its classpath path.
 */
public interface ImageGalmelia {

  String getPath();
}
