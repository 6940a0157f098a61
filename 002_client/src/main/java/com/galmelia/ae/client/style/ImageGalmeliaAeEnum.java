/*
 * Lists the image resources used by this client, each constant carrying a path string that getPath
 * returns unchanged to satisfy the ImageGalmelia interface.
 */
package com.galmelia.ae.client.style;

import com.galmelia.core.client.style.ImageGalmelia;

public enum ImageGalmeliaAeEnum implements ImageGalmelia{
   
   JOURNAL_WRITINGS("/pictures/journal_writings.png"),
   JOURNAL_BANK("/pictures/journal_bank.png"),
   JOURNAL_INCOMES("/pictures/journal_incomes.png"),
   JOURNAL_EXPENDITURES("/pictures/journal_expenditures.png"),
   MARGIN_EXERCICE("/pictures/margin_exercice.png"),
   MARGIN_TREASURY("/pictures/margin_treasury.png"),
   EMPLOYE("/pictures/employe.png"),
   EXERCISE_FORECAST("/pictures/exercise_forecast.png");
   
   /**
    * Set once by the constructor; every path given here starts with a slash and ends in .png.
    */
   private String path;

   private ImageGalmeliaAeEnum(String path) {
      this.path=path;
   }

   @Override
   public String getPath() {
      return path;
   }
   
   

}
