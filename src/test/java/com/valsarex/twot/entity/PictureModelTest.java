// A picture record written to a Parcel and read back through CREATOR.
package com.valsarex.twot.entity;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PictureModelTest {

    @Test
    public void pathAndDateComeBackFromAParcelAndAreLogged() {
        PictureModel model = new PictureModel();
        model.setPath("/sdcard/Pictures/a.jpg");
        // The date is a plain string and round-trips verbatim; nothing parses it.
        model.setDate("2026-08-01 10:00:00");
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading; otherwise reading starts at the end of what
        // was written.
        parcel.setDataPosition(0);

        // CREATOR must read the fields in the same order that writeToParcel wrote them.
        PictureModel copy = PictureModel.CREATOR.createFromParcel(parcel);
        assertEquals("/sdcard/Pictures/a.jpg", copy.getPath());
        assertEquals("2026-08-01 10:00:00", copy.getDate());
        copy.printModel();
        // This takes the first entry under Q_TAG, so the test assumes printModel is the only call
        // that logs under that tag here.
        String logged = ShadowLog.getLogsForTag("Q_TAG").get(0).msg;
        assertTrue(logged.contains("/sdcard/Pictures/a.jpg") && logged.contains("2026-08-01 10:00:00"));
    }
}
