/*
 * Postal address stored as columns of whatever entity embeds it, with a nested Coordinate for
 * phones and e-mail. The @Size limits here, and through @Valid the Coordinate's own limits, are
 * checked when the owner is validated.
 */
package com.galmelia.home.entity.address;

import com.galmelia.home.entity.coordinate.Coordinate;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Embedded;
import javax.validation.Valid;
import javax.validation.constraints.Size;

/**
 * Postal address, embedded in the row that owns it.
 */
@Embeddable
public class Address implements Serializable {

    private static final long serialVersionUID = 1L;

    @Size(max = 200)
    private String address;

    @Size(max = 200)
    private String complement;

    /**
     * Kept as an int whose column defaults to 0 in its DDL, matching the field's start value. A
     * code typed with a leading zero, such as 01000, is held as 1000.
     */
    @Column(columnDefinition = "integer DEFAULT 0")
    private int postalCode = 0;

    @Size(max = 50)
    private String city;

    @Size(max = 50)
    private String country;

    /**
     * Its columns flatten into the same owner table as the address fields.
     */
    @Embedded
    @Valid
    private Coordinate coordinate;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getComplement() {
        return complement;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public int getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(int postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }
}
