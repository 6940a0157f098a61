package com.galmelia.core.tools;

import com.galmelia.core.entity.Period;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

/**
 * Date, period and number helpers shared by the server and the client.
 */
public class ToolsCommon {

    private static final ToolsCommon INSTANCE = new ToolsCommon();

    public static ToolsCommon getInstance() {
        return INSTANCE;
    }

    /**
     * The year of the period's beginning, or null when there is none.
     */
    public Integer getYear(Period period) {
        if (period == null || period.getDateBeginning() == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(period.getDateBeginning());
        return calendar.get(Calendar.YEAR);
    }

    /**
     * A new period shifted by that many years; open bounds stay open.
     */
    public Period addYearToPeriod(Period period, int years) {
        return new Period(addYear(period.getDateBeginning(), years), addYear(period.getDateEnd(), years));
    }

    private Date addYear(Date date, int years) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }

    /**
     * Half-up rounding: 3.456 to 2 decimals gives 3.46.
     */
    public double round(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
