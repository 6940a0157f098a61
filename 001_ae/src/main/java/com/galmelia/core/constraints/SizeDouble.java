package com.galmelia.core.constraints;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * The double must lie between min and max; with inclusive = false the bounds themselves are
 * refused, so the default refuses 0 and below.
 */
@Documented
@Constraint(validatedBy = SizeDoubleValidator.class)
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SizeDouble {

    String message() default "{com.galmelia.core.constraints.SizeDouble.message}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    double min() default 0;

    double max() default Double.MAX_VALUE;

    boolean inclusive() default true;
}
