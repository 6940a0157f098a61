package com.galmelia.core.client.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Display formats of the client, in French.
 */
public class ToolsClient {

  private static final ToolsClient INSTANCE = new ToolsClient();

  public static ToolsClient getInstance() {
    return INSTANCE;
  }

  /**
   * The text, or "" for null or blank text.
   */
  public String formatString(String text) {
    return text == null || text.isBlank() ? "" : text;
  }

  /**
   * An amount with two decimals and the euro sign: 1234.5 gives "1 234,50 €".
   */
  public String formatDoubleAmount(double amount) {
    return String.format(Locale.FRENCH, "%,.2f €", amount);
  }

  /**
   * A percentage with two decimals: 12.5 gives "12,50 %"; NaN and infinities give "".
   */
  public String formatPourcent(double pourcent) {
    if (Double.isNaN(pourcent) || Double.isInfinite(pourcent)) {
      return "";
    }
    return String.format(Locale.FRENCH, "%.2f %%", pourcent);
  }

  /**
   * The date as dd/MM/yyyy, or "" for null.
   */
  public String formatDate(Date date) {
    return date == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(date);
  }
}
