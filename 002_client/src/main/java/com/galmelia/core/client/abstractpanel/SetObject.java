package com.galmelia.core.client.abstractpanel;

/**
 * A panel that receives the row chosen in a list opened in select mode.
 */
public interface SetObject {

  void setObject(Object object);
}
