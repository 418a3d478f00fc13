/*
 * Stores one job type through the offline database helper and reads it back two ways. The raw
 * Jobtype column must differ from the plain value, while the helper's query returns the original
 * fields. The table is cleared first so exactly one row is read back.
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.database.Cursor;

import com.al.serviceappqa.models.JobTypeLov;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineDbHelperTest {
    @Test
    public void storesAMasterDataListEncryptedAndReadsItBack() {
        Context context = RuntimeEnvironment.getApplication();
        JobTypeLov jobType = new Gson().fromJson("{\"Jobtype\":\"PSR\",\"jobtypedesc\":\"Paid Service Repair\",\"Ordertype\":\"ZSR1\","
                + "\"Description\":\"Paid\",\"jobnumber\":\"000301\",\"Type\":\"S\",\"Message\":\"\",\"Land\":\"IN\",\"Claim\":\"N\"}", JobTypeLov.class);
        new OfflineDbHelper(context).clearTable("offlineJobTypeLov");
        new OfflineDbHelper(context).insertJobTypeLovs(new ArrayList<>(List.of(jobType)));

        try (Cursor cursor = new OfflineDbHelper(context).getReadableDatabase().rawQuery("SELECT Jobtype FROM offlineJobTypeLov", null)) {
            cursor.moveToFirst();
            // Reading the column with plain SQL skips the helper's decoding, so the stored form is
            // seen as it is.
            assertNotEquals("PSR", cursor.getString(0));
        }
        List<JobTypeLov> read = new OfflineDbHelper(context).queryJobTypeLovs();
        assertEquals(1, read.size());
        assertEquals("PSR", read.get(0).getJobtype());
        assertEquals("Paid Service Repair", read.get(0).getJobtypedesc());
    }
}
