package com.dalralin.jilin.electronsgin.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * validateExp takes a term end in yyyyMMdd form, or 长期 with no end date.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeIdCardUtilTest {

    @Test
    public void aCardIsValidUntilTheDayItsTermEnds() {
        assertTrue(ComposeIdCardUtil.validateExp("长期"));
        // The term end day itself still passes, so today's date is valid and only yesterday's
        // fails.
        assertTrue(ComposeIdCardUtil.validateExp(day(0)));
        assertFalse(ComposeIdCardUtil.validateExp(day(-1)));
    }

    /**
     * Today shifted by the given number of days, in the same yyyyMMdd form.
     */
    private static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }
}
