package com.galmelia.core.client.style;

/**
 * Images of the core. The files are not shipped: the style draws a blank placeholder of the asked
 * size for any path the classpath does not hold.
 */
public enum ImageGalmeliaCoreEnum implements ImageGalmelia {

  ADD("/pictures/core/add.png"),
  ADD_1("/pictures/core/add_1.png"),
  ADD_2("/pictures/core/add_2.png"),
  SET("/pictures/core/set.png"),
  CONTACT("/pictures/core/contact.png"),
  FIND("/pictures/core/find.png"),
  CALENDAR("/pictures/core/calendar.png"),
  CURRENCY("/pictures/core/currency.png"),
  DUPLICATE("/pictures/core/duplicate.png"),
  REMOVE("/pictures/core/remove.png"),
  MAIL("/pictures/core/mail.png"),
  PHONE("/pictures/core/phone.png");

  private final String path;

  ImageGalmeliaCoreEnum(String path) {
    this.path = path;
  }

  @Override
  public String getPath() {
    return path;
  }
}
