package com.galmelia.home.entity.locale;

import java.io.Serializable;
import java.util.Locale;

import javax.persistence.Embeddable;
import javax.validation.constraints.Size;

/**
 * A label in the default language (entitled) and one column per offered language, named
 * entitled + the language code, as the queries name them (locale.entitledfr).
 */
@Embeddable
public class LocaleEntitled implements Serializable {

    private static final long serialVersionUID = 1L;

    @Size(max = 100)
    private String entitled;

    @Size(max = 100)
    private String entitledfr;

    public LocaleEntitled() {
    }

    public LocaleEntitled(String entitled, String entitledfr) {
        this.entitled = entitled;
        this.entitledfr = entitledfr;
    }

    public String getEntitled() {
        return entitled;
    }

    public void setEntitled(String entitled) {
        this.entitled = entitled;
    }

    /**
     * The label in that locale's language, the default label when there is none.
     */
    public String getEntitled(Locale locale) {
        if (locale != null && Locale.FRENCH.getLanguage().equals(locale.getLanguage()) && entitledfr != null) {
            return entitledfr;
        }
        return entitled;
    }
}
