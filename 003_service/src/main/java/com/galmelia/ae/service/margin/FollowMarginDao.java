package com.galmelia.ae.service.margin;

import com.galmelia.ae.entity.margin.FollowMargin;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.service.FollowDao;

import java.util.Date;
import java.util.Locale;

/**
 * Liste les marges
 *
 */
public interface FollowMarginDao extends FollowDao<FollowMargin> {

    /**
     * Récupére les marges
     * 
     * @param period periode en cours de traitement
     * @param activityType type d'activité
     * @param locale locale
     * @param accre activation ou non des réévalutaion
     * @param dateCreation date de création de l'activité
     * @return
     * @throws ErrorException 
     */
    public FollowMargin getFollowMargin(Period period, ActivityType activityType, Locale locale, Boolean accre, Date dateCreation) throws ErrorException;
}
