/*
 * Creates the MessageService on the first getMessageService call and returns that same instance to
 * every later caller.
 */
package com.galmelia.core.client.util.message;

/**
 * Gives the program's message service.
 */
public class MessageFactory {

  private static MessageService messageService;

  private MessageFactory() {
  }

  public static MessageService getMessageService() {
    if (messageService == null) {
      messageService = new MessageService();
    }
    return messageService;
  }
}
