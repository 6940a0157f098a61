/*
 * Holds a tier's picture as raw bytes in a large-object column of Integer.MAX_VALUE length; the
 * getter and setter hand over the same array, not a copy.
 */
package com.galmelia.home.entity.logo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Lob;

/**
 * The picture of a tier.
 */
@Embeddable
public class Logo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Lob
    @Column(length = Integer.MAX_VALUE)
    private byte[] bytes;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
