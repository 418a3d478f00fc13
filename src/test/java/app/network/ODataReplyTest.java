/*
 * Runs the Retrofit client against a local MockWebServer, whose address is passed through a system
 * property, and follows one open bookings request end to end. The reply's results must parse into
 * the model. The request must carry the OData path and the $filter text, and an Authorization
 * header built as basic credentials.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import com.al.serviceappqa.models.OpenBookingsRoot;
import com.al.serviceappqa.retrofit.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ODataReplyTest {
    @Test
    public void readsTheResultsOfAnODataReplyThroughTheServerSetting() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(
                "{\"d\":{\"results\":[{\"Vhreg\":\"KA01AB1234\",\"Model\":\"ECOMET 1215\"}]}}"));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The server's URL is put in the property under which the client looks for its server
        // address.
        System.setProperty(ApiClient.SERVER_SETTING, server.url("/").toString());
        try {
            // The cached client is set to null so getSmppClient builds one for this test's
            // address.
            ApiClient.smppRetrofit = null;
            ApiInterface api = ApiClient.getSmppClient("WSUSER", "secret").create(ApiInterface.class);
            Response<OpenBookingsRoot> response = api.getOPenBookings("IVehno eq 'KA01AB1234'", "json").execute();

            assertEquals("KA01AB1234", response.body().getD().getResults().get(0).getVehicleRegNo());
            RecordedRequest request = server.takeRequest();
            assertEquals("/sap/opu/odata/SAP/ZSERV_DEV_SRV/zopenbooking_searchSet", request.getRequestUrl().encodedPath());
            assertEquals("IVehno eq 'KA01AB1234'", request.getRequestUrl().queryParameter("$filter"));
            assertEquals(okhttp3.Credentials.basic("WSUSER", "secret"), request.getHeader("Authorization"));
        } finally {
            // The property is cleared and the server stopped even when an assertion fails, so
            // later tests do not see this address.
            System.clearProperty(ApiClient.SERVER_SETTING);
            server.shutdown();
        }
    }
}
