package com.galmelia.core.tools;

import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.def.DurationType;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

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

    /**
     * The text as a number of that type; empty or invalid text gives 0, never null. A comma is read
     * as the decimal point, so "1,5" and "1.5" both give 1.5.
     */
    public <T extends Number> T convertToNumber(String text, Class<T> type) {
        double value = 0;
        if (text != null) {
            try {
                value = Double.parseDouble(text.trim().replace(" ", "").replace(',', '.'));
            } catch (NumberFormatException ex) {
                value = 0;
            }
        }
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        Number number;
        if (type == Integer.class) {
            number = (int) value;
        } else if (type == Long.class) {
            number = (long) value;
        } else if (type == Float.class) {
            number = (float) value;
        } else if (type == Short.class) {
            number = (short) value;
        } else {
            number = value;
        }
        return type.cast(number);
    }

    /**
     * The number as text without a useless decimal part: 2.0 gives "2", 1.50 gives "1.5", null
     * gives "".
     */
    public String convertToString(Number number) {
        if (number == null) {
            return "";
        }
        double value = number.doubleValue();
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "";
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * The image held in those bytes, or null when there are none.
     */
    public Icon getIcon(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return new ImageIcon(bytes);
    }

    /**
     * The icon as PNG bytes, or null for no icon.
     */
    public byte[] getBytes(Icon icon) throws IOException {
        if (icon == null || icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0) {
            return null;
        }
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        icon.paintIcon(null, graphics, 0, 0);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The date moved forward by that many days, months or years; a null date gives null and an
     * EMPTY or null type leaves the date as it is.
     */
    public Date addDuration(Date date, DurationType durationType, int amount) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (durationType == DurationType.DAY) {
            calendar.add(Calendar.DAY_OF_MONTH, amount);
        } else if (durationType == DurationType.MONTH) {
            calendar.add(Calendar.MONTH, amount);
        } else if (durationType == DurationType.YEAR) {
            calendar.add(Calendar.YEAR, amount);
        }
        return calendar.getTime();
    }
}
