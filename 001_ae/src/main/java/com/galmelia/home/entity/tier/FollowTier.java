/*
 * One row of the tier list as plain data: id, name, city and PartType. Its Attribute values EMPTY,
 * TIER_NAME and TIER_CITY implement the pagination AttributeType. No field has a default, so a row
 * built with the empty constructor holds only nulls until its setters are called.
 */
package com.galmelia.home.entity.tier;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.home.entity.model.PartType;

/**
 * Plain holder of one row of the tier list.
 */
public class FollowTier implements Identifiable {

    private static final long serialVersionUID = 1L;

    public enum Attribute implements AttributeType {

        EMPTY,
        TIER_NAME,
        TIER_CITY
    }

    private Long id;

    private String tierName;

    private String tierCity;

    private PartType partType;

    public FollowTier() {
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getTierName() {
        return tierName;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public String getTierCity() {
        return tierCity;
    }

    public void setTierCity(String tierCity) {
        this.tierCity = tierCity;
    }

    public PartType getPartType() {
        return partType;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }
}
