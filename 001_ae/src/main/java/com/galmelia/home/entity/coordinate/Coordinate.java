/*
 * Phone, gsm, fax, e-mail and web site strings, embedded with an Address in the owner's table.
 */
package com.galmelia.home.entity.coordinate;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.validation.constraints.Size;

/**
 * Phones, e-mail and web site of an address.
 */
@Embeddable
public class Coordinate implements Serializable {

    private static final long serialVersionUID = 1L;

    @Size(max = 20)
    private String phone;

    @Size(max = 20)
    private String gsm;

    @Size(max = 20)
    private String fax;

    @Size(max = 100)
    private String email;

    @Size(max = 100)
    private String webSite;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGsm() {
        return gsm;
    }

    public void setGsm(String gsm) {
        this.gsm = gsm;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }
}
