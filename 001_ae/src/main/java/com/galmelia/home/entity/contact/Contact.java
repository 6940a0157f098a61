/*
 * A person's name, photo and postal address, stored as columns of the entity that embeds it.
 * Address in turn brings its Coordinate, and @Valid carries validation down both levels.
 */
package com.galmelia.home.entity.contact;

import com.galmelia.home.entity.address.Address;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Embedded;
import javax.persistence.Lob;
import javax.validation.Valid;
import javax.validation.constraints.Size;

/**
 * A person with a photo and an address, embedded in the row that owns it.
 */
@Embeddable
public class Contact implements Serializable {

    private static final long serialVersionUID = 1L;

    @Size(max = 50)
    private String firstName;

    @Size(max = 50)
    private String lastName;

    /**
     * Large object column sized to Integer.MAX_VALUE for the raw image bytes. The getter and
     * setter hand over the array itself, so changes made to it after the call show in this
     * contact.
     */
    @Lob
    @Column(length = Integer.MAX_VALUE)
    private byte[] photo;

    @Embedded
    @Valid
    private Address address;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
