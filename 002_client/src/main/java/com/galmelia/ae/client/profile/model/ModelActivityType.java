/*
 * Declares the activity-type model as one shared instance. It is an AbstractModel over
 * ActivityType whose constructor passes EMPTY first, then pairs each of SALE, SERVICES, MIXED and
 * LIBERAL with a lowercase text key.
 */
package com.galmelia.ae.client.profile.model;

import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;

public class ModelActivityType extends AbstractModel<ActivityType> {

    private static ModelActivityType modelType = new ModelActivityType();

    public static ModelActivityType getInstance() {
        return modelType;
    }

    public ModelActivityType() {
        super(ActivityType.EMPTY, new ModelType[]{
            new ModelType(ActivityType.SALE, "sale"),
            new ModelType(ActivityType.SERVICES, "services"),
            new ModelType(ActivityType.MIXED, "mixed"),
            new ModelType(ActivityType.LIBERAL, "liberal")
        });
    }
}
