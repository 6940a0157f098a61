/*
 * Bean Validation checker for @SizeDouble, reading min, max and inclusive from the annotation that
 * initialize keeps.
 */
package com.galmelia.core.constraints;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class SizeDoubleValidator implements ConstraintValidator<SizeDouble, Double> {

    private SizeDouble sizeDouble;

    @Override
    public void initialize(SizeDouble sizeDouble) {
        this.sizeDouble = sizeDouble;
    }

    @Override
    public boolean isValid(Double value, ConstraintValidatorContext context) {
        // Null passes; a field must add @NotNull to require a value.
        if (value == null) {
            return true;
        }
        if (sizeDouble.inclusive()) {
            return value >= sizeDouble.min() && value <= sizeDouble.max();
        }
        // Exclusive bounds: with min 0, the value 0 itself is refused.
        return value > sizeDouble.min() && value < sizeDouble.max();
    }
}
