/*
 * Lists the home application's images as ImageGalmelia constants, each carrying the path of its
 * PNG under /pictures/home, which getPath hands back to whatever draws the image.
 */
package com.galmelia.home.client.style;

import com.galmelia.core.client.style.ImageGalmelia;

/**
 * Images of the home application. As for the core images, the files are not shipped: the style
 * draws a blank placeholder for them.
 */
public enum ImageGalmeliaHomeEnum implements ImageGalmelia {

  ANALYSIS("/pictures/home/analysis.png"),
  BANKS("/pictures/home/banks.png"),
  BDD("/pictures/home/bdd.png"),
  BUDGET("/pictures/home/budget.png"),
  CREDIT("/pictures/home/credit.png"),
  DOLLAR("/pictures/home/dollar.png"),
  EXPENDITURE("/pictures/home/expenditure.png"),
  GENERATE("/pictures/home/generate.png"),
  GUARANTEE("/pictures/home/guarantee.png"),
  INCOME("/pictures/home/income.png"),
  ITEM("/pictures/home/item.png"),
  PAYMENT("/pictures/home/payment.png"),
  PROFILE("/pictures/home/profile.png"),
  SCOREBOARD("/pictures/home/scoreboard.png"),
  SETTING("/pictures/home/setting.png"),
  SHOPPING_LIST("/pictures/home/shopping_list.png"),
  TAXE("/pictures/home/taxe.png"),
  TIERS("/pictures/home/tiers.png"),
  TRANSFER_1("/pictures/home/transfer_1.png"),
  TREASURY_1("/pictures/home/treasury_1.png");

  /**
   * Set once by the constructor from the constant's argument; the file name is written out, not
   * derived from the constant's name, so renaming a constant such as TRANSFER_1 would still point
   * at transfer_1.png.
   */
  private final String path;

  ImageGalmeliaHomeEnum(String path) {
    this.path = path;
  }

  @Override
  public String getPath() {
    return path;
  }
}
