package com.galmelia.core.client.util;

import com.galmelia.core.entity.ErrorException;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

/**
 * A SwingWorker whose result is read with getSafe, which gives back the ErrorException thrown by
 * doInBackground. It declares nothing else, so the unqualified calls of an anonymous worker reach
 * the enclosing panel or cell.
 */
public abstract class GalmeliaSwingWorker<T, V> extends SwingWorker<T, V> {

  /**
   * The result of doInBackground; its ErrorException is rethrown as is, any other failure comes
   * wrapped in an ErrorException.
   */
  public T getSafe() throws ErrorException {
    try {
      return get();
    } catch (InterruptedException ex) {
      Thread.currentThread().interrupt();
      throw new ErrorException(ex);
    } catch (ExecutionException ex) {
      if (ex.getCause() instanceof ErrorException) {
        throw (ErrorException) ex.getCause();
      }
      throw new ErrorException(ex.getCause());
    }
  }
}
