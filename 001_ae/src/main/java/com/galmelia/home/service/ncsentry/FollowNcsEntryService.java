package com.galmelia.home.service.ncsentry;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.home.entity.ncsentry.FollowNcsEntry;

import java.util.List;
import java.util.Locale;

public interface FollowNcsEntryService {

    /**
     * The realised amounts of the period per nature, part type and refund type, with the nature's
     * labels in that locale.
     */
    List<FollowNcsEntry> search(Period period, Locale locale) throws ErrorException;
}
