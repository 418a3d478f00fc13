// Part of the stand-in server (StandInServer): the in-memory workshop store behind the SAP gateway.
package standin;

import com.al.serviceappqa.models.CategoryModel;
import com.al.serviceappqa.models.ColorSetModel;
import com.al.serviceappqa.models.CustomerAdvisorModel;
import com.al.serviceappqa.models.CustomerDetailsModel;
import com.al.serviceappqa.models.CustomerMasterData;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.DashboardCountModel;
import com.al.serviceappqa.models.EVIRgetSetModel;
import com.al.serviceappqa.models.Estimate;
import com.al.serviceappqa.models.FloorSupervisorModel;
import com.al.serviceappqa.models.GatePass;
import com.al.serviceappqa.models.InwardedVehiclesModel;
import com.al.serviceappqa.models.JobQuotes;
import com.al.serviceappqa.models.JobStatus;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.LVtypeModel;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.OpenBookingModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.RemarksModel;
import com.al.serviceappqa.models.RenraVexModel;
import com.al.serviceappqa.models.SendEmailModel;
import com.al.serviceappqa.models.TechnicalAdvisorModel;
import com.al.serviceappqa.models.UserProfile;
import com.al.serviceappqa.models.VehicleHistory;
import com.al.serviceappqa.models.WarrantySet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.OData.money;
import static standin.OData.num;
import static standin.OData.str;

/**
 * Part of the stand-in for the workshop's SAP OData gateway (see StandInServer): an in-memory
 * store seeded from workshop-data.json, the searches the app runs on it ($filter) and the saves
 * that change it (inward, job quote, EVIR, gate pass, mails).
 */
final class Workshop {
    /** One HTTP answer: code, content type, body. */
    static final class Reply {
        final int code;
        final String type;
        final String body;

        Reply(int code, String type, String body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Reply json(String body) {
            return new Reply(200, "application/json; charset=utf-8", body);
        }

        static Reply entry(String body) {
            return new Reply(201, "application/atom+xml; type=entry; charset=utf-8", body);
        }

        static Reply error(int code, String sapCode, String message) {
            return new Reply(code, "application/json; charset=utf-8", OData.error(sapCode, message));
        }
    }

    private static final String PENDING_DELIVERY = "Pending for Delivery";
    private static final String DELIVERED = "Delivered";
    /**
     * Every quote item is taxed at this one fixed 18% rate, whatever its material or labour code;
     * a real SAP system takes tax from its pricing condition records.
     */
    private static final BigDecimal GST = new BigDecimal("0.18");

    final String user;
    final String password;
    final JsonObject profile;
    /**
     * The whole store is held in memory and seeded once from the data passed to the constructor,
     * so inwards, quotes, EVIRs, gate passes and mails last only while this server runs; a real
     * SAP gateway keeps them in the SAP system.
     */
    private final Map<String, JsonObject> customers = new LinkedHashMap<>();
    private final List<JsonObject> vehicles;
    private final List<JsonObject> bookings;
    private final List<JsonObject> docs;
    private final List<JsonObject> parts;
    private final List<JsonObject> labour;
    private final List<JsonObject> packages;
    private final List<JsonObject> voices;
    private final List<JsonObject> jobTypes;
    private final List<JsonObject> customerAdvisors;
    private final List<JsonObject> technicalAdvisors;
    private final List<JsonObject> floorSupervisors;
    private final List<JsonObject> categories;
    private final List<JsonObject> lvTypes;
    private final List<JsonObject> colorSets;
    private final List<JsonObject> warranty;
    private final List<JsonObject> pendingServices;
    final List<JsonObject> mails = new ArrayList<>();
    final List<JsonObject> hubbleReports = new ArrayList<>();
    /**
     * Job card, quote and gate pass numbers come from these in-memory counters, which start at
     * fixed values and are raised past any number in the seed data; a real SAP system draws such
     * numbers from its own number ranges.
     */
    private long nextDoc = 3100000200L;
    private long nextQuote = 2000000100L;
    private long nextGatePass = 7100000001L;

    Workshop(JsonObject data) {
        JsonObject auth = data.getAsJsonObject("auth");
        user = str(auth, "user");
        password = str(auth, "password");
        profile = data.getAsJsonObject("profile");
        for (JsonObject c : list(data, "customers")) customers.put(str(c, "Kunnr"), c);
        vehicles = list(data, "vehicles");
        bookings = list(data, "bookings");
        docs = list(data, "jobCards");
        parts = list(data, "parts");
        labour = list(data, "labour");
        packages = list(data, "packages");
        voices = list(data, "customerVoices");
        jobTypes = list(data, "jobTypes");
        customerAdvisors = list(data, "customerAdvisors");
        technicalAdvisors = list(data, "technicalAdvisors");
        floorSupervisors = list(data, "floorSupervisors");
        categories = list(data, "categories");
        lvTypes = list(data, "lvTypes");
        colorSets = list(data, "colorSets");
        warranty = list(data, "warranty");
        pendingServices = list(data, "pendingServices");
        for (JsonObject doc : docs) {
            nextDoc = Math.max(nextDoc, num(str(doc, "Dbmno")).longValue() + 1);
            if (!str(doc, "Qutno").isEmpty()) nextQuote = Math.max(nextQuote, num(str(doc, "Qutno")).longValue() + 1);
            int posnr = 0;
            for (JsonObject item : items(doc)) {
                if (str(item, "Itemno").isEmpty()) item.addProperty("Itemno", String.format("%06d", posnr += 10));
                enrich(item);
            }
        }
    }

    private static List<JsonObject> list(JsonObject data, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = data.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    boolean checkLogin(String u, String p) {
        return user.equalsIgnoreCase(u) && password.equals(p);
    }

    synchronized boolean hasJobCard(String dbmno) {
        return doc(dbmno) != null;
    }

    synchronized JsonObject jobCard(String dbmno) {
        JsonObject d = doc(dbmno);
        return d == null ? null : d.deepCopy();
    }

    // ---------------------------------------------------------------- GET

    synchronized Reply get(String resource, String filterText) {
        String set = resource;
        Map<String, String> key = Collections.emptyMap();
        int paren = resource.indexOf('(');
        if (paren > 0 && resource.endsWith(")")) {
            set = resource.substring(0, paren);
            key = OData.parseKey(resource.substring(paren + 1, resource.length() - 1));
        }
        Map<String, String> f = lower(OData.parseFilter(filterText));
        switch (set) {
            case "ZLoginnewSet":
                return Reply.json(OData.single(OData.shape(UserProfile.class, login(key))));
            case "dashboard_countSet":
                return Reply.json(OData.single(OData.shape(DashboardCountModel.class, dashboard(first(key)))));
            case "zopenbooking_searchSet":
                return feed(OpenBookingModel.class, openBookings(f));
            case "zvhl_inward_f4Set":
                return feed(InwardedVehiclesModel.class, select(docRows(false), f, new String[][]{
                        {"icustomer", "like", "Name1"}, {"ikunnr", "eq", "Kunnr"}, {"imobno", "eq", "Mobno"},
                        {"istatus", "eq", "Qstat"}, {"ivehno", "eq", "Vhreg"}, {"ivhidt", "date", "Repdt", "Appdt"}}));
            case "ZjobquoteheaderSet":
                return feed(JobQuotes.class, select(quoteRows(false), f, new String[][]{
                        {"icustomer", "like", "Name1"}, {"ikunnr", "eq", "Kunnr"}, {"imobno", "eq", "Mobno"},
                        {"istatus", "eq", "Qstat"}, {"ivehno", "eq", "Vhreg"}, {"ichsno", "eq", "Chsno"}}));
            case "ZJob_statusSet":
                return feed(JobStatus.class, select(docRows(false), f, new String[][]{
                        {"icustomer", "eq", "Kunnr", "Name1"}, {"imobno", "eq", "Mobno"}, {"iqutno", "eq", "Qutno", "Dbmno"},
                        {"ivhreg", "eq", "Vhreg"}, {"iwornc", "eq", "Dbmno"}}));
            case "ZEstimateSet":
                return feed(Estimate.class, select(quoteRows(true), f, new String[][]{
                        {"icustomer", "like", "Name1"}, {"ikunnr", "eq", "Kunnr"}, {"imobno", "eq", "Mobno"},
                        {"iqutno", "eq", "Qutno", "Dbmno"}, {"ivhreg", "eq", "Vhreg"}}));
            case "ZRenravexSet":
                return feed(RenraVexModel.class, select(quoteRows(false), f, new String[][]{{"iqutno", "eq", "Qutno"}}));
            case "ZQUOTEITEMSet":
                return feed(QuoteItemsModel.class, quoteItems(f));
            case "ZcusdetailsSet":
                return feed(CustomerMasterData.class, select(vehicleRows(), f, new String[][]{
                        {"ivreg", "eq", "Vhreg"}, {"ikunnr", "eq", "Kunnr"}, {"iengcd", "eq", "Engno"}, {"ichass", "eq", "Vhvin"}}));
            case "ZcustlovSet":
                return feed(CustomerDetailsModel.class, select(vehicleRows(), f, new String[][]{
                        {"ikunnr", "eq", "Kunnr"}, {"imobno", "eq", "Mobno"}, {"ivhvin", "eq", "Vhvin"}}));
            case "ZpartsSet":
                return feed(PartsLOv.class, parts(f));
            case "ZLabourSet":
                return feed(LabourLubeModel.class, select(typed(labour), f, new String[][]{{"ipackageid", "eq", "PackageId"}}));
            case "ZpackageSet":
                return feed(PackageModel.class, packages(f));
            case "ZtextSet":
                return feed(RemarksModel.class, remarks(f));
            case "ZVechile_historySet":
                return feed(VehicleHistory.class, history(f));
            case "ZwarrantySet":
                return feed(WarrantySet.class, warranty(f));
            case "ZevirgetSet":
                return feed(EVIRgetSetModel.class, evir(f));
            case "ZemailsentSet":
                return feed(SendEmailModel.class, sendMail(f));
            case "ZgatepassSet":
                return feed(GatePass.class, gatePass(f));
            case "ZcolorSet":
                return feed(ColorSetModel.class, typed(colorSets));
            case "ZcategorySet":
                return feed(CategoryModel.class, typed(categories));
            case "ZLVtypeSet":
                return feed(LVtypeModel.class, typed(lvTypes));
            case "ZcustvoiceSet":
                return feed(CustomerVoiceModel.class, typed(voices));
            case "ZCustadvisorSet":
                return feed(CustomerAdvisorModel.class, typed(customerAdvisors));
            case "ZTech_advisorSet":
                return feed(TechnicalAdvisorModel.class, typed(technicalAdvisors));
            case "ZFloorSurvisorSet":
                return feed(FloorSupervisorModel.class, typed(floorSupervisors));
            case "ZjobtypeSet":
                return feed(JobTypeLov.class, typed(jobTypes));
            default:
                return Reply.error(404, "/IWBEP/CM_MGW_RT/020", "Resource not found for segment '" + set + "'");
        }
    }

    private static Reply feed(Class<?> model, List<JsonObject> rows) {
        return Reply.json(OData.feed(OData.shapeAll(model, rows)));
    }

    private static Map<String, String> lower(Map<String, String> filter) {
        Map<String, String> out = new LinkedHashMap<>();
        filter.forEach((k, v) -> out.put(k.toLowerCase(Locale.ROOT), v));
        return out;
    }

    private static String first(Map<String, String> key) {
        return key.isEmpty() ? "" : key.values().iterator().next();
    }

    /**
     * Rows whose fields match every filter value the spec names. An empty value, or 00000000 for
     * a date, matches anything. spec rows: {filter name (lower case), eq|like|date, row keys...}.
     */
    private static List<JsonObject> select(List<JsonObject> rows, Map<String, String> filter, String[][] spec) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean ok = true;
            for (String[] s : spec) {
                String want = filter.getOrDefault(s[0], "");
                if (want.isEmpty() || (s[1].equals("date") && want.equals("00000000"))) continue;
                boolean any = false;
                for (int k = 2; k < s.length && !any; k++) {
                    String have = str(row, s[k]);
                    any = s[1].equals("like") ? have.toUpperCase(Locale.ROOT).contains(want.toUpperCase(Locale.ROOT))
                            : have.equalsIgnoreCase(want);
                }
                ok &= any;
            }
            if (ok) out.add(row);
        }
        return out;
    }

    private static List<JsonObject> typed(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject c = r.deepCopy();
            c.addProperty("Type", "S");
            c.addProperty("Message", "");
            out.add(c);
        }
        return out;
    }

    private static JsonObject message(String type, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Type", type);
        o.addProperty("Message", text);
        return o;
    }

    // ---------------------------------------------------------------- store views

    private JsonObject vehicle(String vin) {
        for (JsonObject v : vehicles) if (str(v, "Vhvin").equalsIgnoreCase(vin)) return v;
        return null;
    }

    private JsonObject doc(String dbmno) {
        if (dbmno == null || dbmno.trim().isEmpty()) return null;
        for (JsonObject d : docs) if (str(d, "Dbmno").equalsIgnoreCase(dbmno.trim())) return d;
        return null;
    }

    private JsonObject docByAny(String number) {
        JsonObject d = doc(number);
        if (d != null || number == null || number.isEmpty()) return d;
        for (JsonObject x : docs) if (str(x, "Qutno").equalsIgnoreCase(number)) return x;
        return null;
    }

    private JsonObject openDoc(String vin) {
        for (JsonObject d : docs) {
            if (str(d, "Vhvin").equalsIgnoreCase(vin) && !DELIVERED.equalsIgnoreCase(str(d, "Orderstsdesc"))) return d;
        }
        return null;
    }

    private static List<JsonObject> items(JsonObject doc) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = doc.getAsJsonArray("items");
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<String> remarkLines(JsonObject doc) {
        List<String> out = new ArrayList<>();
        JsonArray a = doc.getAsJsonArray("remarks");
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    /** Customer, vehicle and workshop fields of one vehicle, under every key the models use. */
    private JsonObject vehicleWide(JsonObject v) {
        JsonObject w = new JsonObject();
        JsonObject c = customers.get(str(v, "Kunnr"));
        if (c != null) c.entrySet().forEach(e -> w.add(e.getKey(), e.getValue()));
        w.addProperty("City1", str(c, "City"));
        w.addProperty("City2", str(c, "District"));
        w.addProperty("PostCode1", str(c, "Pstlz"));
        v.entrySet().forEach(e -> w.add(e.getKey(), e.getValue()));
        w.addProperty("Chsno", str(v, "Vhvin"));
        w.addProperty("Engcode", str(v, "Engno"));
        w.addProperty("Engcd", str(v, "Engno"));
        w.addProperty("Licext", str(v, "Vhreg"));
        w.addProperty("Vhreg_D", str(v, "Vhreg"));
        w.addProperty("Saldat", str(v, "Saldt"));
        w.addProperty("Ljcrd", str(v, "Kmetr"));
        w.addProperty("Sec_ljcr", str(v, "Sec_read"));
        w.addProperty("Prekm", str(v, "Kmetr"));
        w.addProperty("Cumkm", str(v, "Cumrd"));
        w.addProperty("Fleetcountersize", str(v, "Fleetcounterunit"));
        w.addProperty("Vkorg", str(profile, "Saorg"));
        w.addProperty("Saorg", str(profile, "Saorg"));
        w.addProperty("Sognm", str(profile, "Satxt"));
        w.addProperty("Werks", str(profile, "Cmid"));
        w.addProperty("Wname", str(profile, "Description"));
        w.addProperty("Dlrcd", str(profile, "Cmid"));
        w.addProperty("Dlrnm", str(profile, "Description"));
        w.addProperty("Branchid", str(profile, "Cmid"));
        w.addProperty("Branchname", str(profile, "Description"));
        w.addProperty("Srpid", user);
        w.addProperty("Type", "S");
        w.addProperty("Message", "");
        return w;
    }

    private List<JsonObject> vehicleRows() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vehicles) out.add(vehicleWide(v));
        return out;
    }

    private static String quoteStatus(JsonObject doc) {
        String q = str(doc, "Qstat");
        if (str(doc, "Qutno").isEmpty() || q.isEmpty()) return "Open";
        if (q.equalsIgnoreCase("Open") && OData.isDate(str(doc, "Chdate"))
                && LocalDate.parse(str(doc, "Chdate"), OData.YMD).isBefore(LocalDate.now().minusDays(30))) {
            return "Expired";
        }
        return q;
    }

    /** A job card with its vehicle, customer, quote header and totals. */
    private JsonObject docWide(JsonObject doc) {
        JsonObject v = vehicle(str(doc, "Vhvin"));
        JsonObject w = v == null ? new JsonObject() : vehicleWide(v);
        for (Map.Entry<String, JsonElement> e : doc.entrySet()) {
            if (e.getValue().isJsonPrimitive()) w.add(e.getKey(), e.getValue());
        }
        String dbmno = str(doc, "Dbmno");
        w.addProperty("Vbeln", dbmno);
        w.addProperty("Jcnum", dbmno);
        w.addProperty("Documentdate", str(doc, "Repdt"));
        w.addProperty("FailDate", str(doc, "Zzfailure_dt"));
        w.addProperty("Failuredate", str(doc, "Zzfailure_dt"));
        w.addProperty("Plannedcompitiondt", str(doc, "Fertig_dat"));
        w.addProperty("Plancomplitiontime", str(doc, "Fertig_time"));
        w.addProperty("Qstat", quoteStatus(doc));
        w.addProperty("Stats", quoteStatus(doc));
        w.addProperty("Gstno", str(doc, "GSTno").isEmpty() ? str(w, "Gstno") : str(doc, "GSTno"));
        w.addProperty("GSTno", str(w, "Gstno"));
        w.addProperty("Service_nm", personName(customerAdvisors, str(doc, "Service_ad"), str(doc, "Service_nm")));
        w.addProperty("Tech_nm", personName(technicalAdvisors, str(doc, "Tech_ad"), str(doc, "Tech_nm")));
        w.addProperty("Supervisor_nm", personName(floorSupervisors, str(doc, "Supervisor"), str(doc, "Supervisor_nm")));
        if (v != null) w.addProperty("Vhreg_D", str(v, "Vhreg"));
        totals(doc).entrySet().forEach(e -> w.add(e.getKey(), e.getValue()));
        w.addProperty("Estim", str(w, "Totalcost"));
        // Amounts (Actqt, Actjc) and ROT hours (labour hours: Tatqt, Tatjc) of the quote and of the
        // job card, which holds the quote's lines once the quote is converted.
        boolean quoted = !str(doc, "Qutno").isEmpty(), converted = "Converted".equalsIgnoreCase(str(doc, "Qstat"));
        BigDecimal hours = BigDecimal.ZERO;
        for (JsonObject it : items(doc)) if (str(it, "Itemcat").equalsIgnoreCase("P001")) hours = hours.add(num(str(it, "Quantity")));
        w.addProperty("Actqt", money(quoted ? num(str(w, "Totalcost")) : BigDecimal.ZERO));
        w.addProperty("Actjc", money(converted ? num(str(w, "Totalcost")) : BigDecimal.ZERO));
        w.addProperty("Tatqt", money(quoted ? hours : BigDecimal.ZERO));
        w.addProperty("Tatjc", money(converted ? hours : BigDecimal.ZERO));
        w.addProperty("Type", "S");
        w.addProperty("Message", "");
        return w;
    }

    /** Job cards, newest first; closed (delivered) ones only when asked. */
    private List<JsonObject> docRows(boolean withDelivered) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = docs.size() - 1; i >= 0; i--) {
            JsonObject d = docs.get(i);
            if (withDelivered || !DELIVERED.equalsIgnoreCase(str(d, "Orderstsdesc"))) out.add(docWide(d));
        }
        return out;
    }

    /** Job cards that carry a quote; with items only for estimates. */
    private List<JsonObject> quoteRows(boolean withItems) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : docRows(true)) {
            JsonObject d = doc(str(w, "Dbmno"));
            if (!str(d, "Qutno").isEmpty() && (!withItems || !items(d).isEmpty())) out.add(w);
        }
        return out;
    }

    // ---------------------------------------------------------------- single entities

    private JsonObject login(Map<String, String> key) {
        String id = key.getOrDefault("ILoginId", first(key));
        JsonObject p = profile.deepCopy();
        if (id.equalsIgnoreCase(str(profile, "ILoginId"))) {
            p.addProperty("Type", "S");
            p.addProperty("Message", "Login successful");
        } else {
            p = message("E", "User " + id + " is not registered for DigiServ");
            p.addProperty("ILoginId", id);
        }
        return p;
    }

    private JsonObject dashboard(String srpid) {
        int inward = 0, quote = 0, estimate = 0, wip = 0, billing = 0, gatePass = 0;
        for (JsonObject d : docs) {
            String status = str(d, "Orderstsdesc");
            if (DELIVERED.equalsIgnoreCase(status)) continue;
            if (str(d, "Qutno").isEmpty()) inward++;
            else if (quoteStatus(d).equals("Open")) {
                quote++;
                if (!items(d).isEmpty()) estimate++;
            }
            if (status.equalsIgnoreCase(PENDING_DELIVERY)) gatePass++;
            else if (status.equalsIgnoreCase("Pending for Billing")) billing++;
            else wip++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("ISrpid", srpid.isEmpty() ? user : srpid);
        o.addProperty("EInwrd", String.valueOf(inward));
        o.addProperty("EQuote", String.valueOf(quote));
        o.addProperty("EEstim", String.valueOf(estimate));
        o.addProperty("EWip", String.valueOf(wip));
        o.addProperty("EPbill", String.valueOf(billing));
        o.addProperty("EPgpas", String.valueOf(gatePass));
        return o;
    }

    // ---------------------------------------------------------------- searches

    private List<JsonObject> openBookings(Map<String, String> f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : bookings) {
            if (!str(b, "Inwarded").isEmpty()) continue;
            JsonObject v = vehicle(str(b, "Vhvin"));
            if (v == null) continue;
            JsonObject w = vehicleWide(v);
            b.entrySet().forEach(e -> w.add(e.getKey(), e.getValue()));
            w.addProperty("Type", "S");
            rows.add(w);
        }
        return select(rows, f, new String[][]{{"iappdt", "date", "Appdt"}, {"ikunnr", "eq", "Kunnr"},
                {"icustname", "like", "Name1"}, {"imobno", "eq", "Mobno"}, {"ivehno", "eq", "Vhreg"}});
    }

    private List<JsonObject> parts(Map<String, String> f) {
        List<JsonObject> rows = select(typed(parts), f, new String[][]{{"ipart1", "eq", "Part1"}});
        for (JsonObject r : rows) {
            r.addProperty("Plant", str(profile, "Cmid"));
            r.addProperty("Doutlet", str(profile, "Cmid"));
            r.addProperty("Srpid", user);
        }
        String code = f.getOrDefault("ipart1", "");
        if (rows.isEmpty() && !code.isEmpty()) {
            JsonObject e = message("E", "Part number " + code + " does not exist");
            e.addProperty("IPart1", code);
            rows.add(e);
        }
        return rows;
    }

    private List<JsonObject> packages(Map<String, String> f) {
        String vbeln = f.getOrDefault("ivbeln", "");
        JsonObject doc = doc(vbeln);
        List<JsonObject> rows = new ArrayList<>();
        if (doc == null) {
            rows.add(message("E", "Job card " + vbeln + " does not exist"));
            return rows;
        }
        JsonObject v = vehicle(str(doc, "Vhvin"));
        for (JsonObject p : packages) {
            if (v == null || !str(p, "Model").equalsIgnoreCase(str(v, "Model"))) continue;
            for (JsonObject l : labour) {
                if (!str(l, "PackageId").equalsIgnoreCase(str(p, "PackageId"))) continue;
                JsonObject r = l.deepCopy();
                r.addProperty("IVbeln", vbeln);
                r.addProperty("Zmeng", str(l, "Value"));
                r.addProperty("Matkl", str(l, "Materialgrroup"));
                r.addProperty("ItemNetwr", money(num(str(l, "Currency")).multiply(num(str(l, "Value")))));
                r.addProperty("Type", "S");
                rows.add(r);
            }
        }
        if (rows.isEmpty()) rows.add(message("E", "No package proposed for job card " + vbeln));
        return rows;
    }

    private List<JsonObject> remarks(Map<String, String> f) {
        String chassis = f.getOrDefault("ichsno", "");
        List<JsonObject> rows = new ArrayList<>();
        JsonObject doc = openDoc(chassis);
        if (doc == null) return rows;
        for (String line : remarkLines(doc)) {
            JsonObject r = message("S", "");
            r.addProperty("Tdline", line);
            rows.add(r);
        }
        return rows;
    }

    private List<JsonObject> history(Map<String, String> f) {
        String engine = f.getOrDefault("iengno", ""), reg = f.getOrDefault("ivhreg", "");
        List<JsonObject> rows = new ArrayList<>();
        if (engine.isEmpty() && reg.isEmpty()) return rows;
        for (JsonObject v : vehicles) {
            if (!engine.isEmpty() && !str(v, "Engno").equalsIgnoreCase(engine)) continue;
            if (!reg.isEmpty() && !str(v, "Vhreg").equalsIgnoreCase(reg)) continue;
            JsonObject base = vehicleWide(v);
            base.addProperty("IEngno", engine);
            base.addProperty("IVhreg", reg);
            rows.add(with(base, "Flag", "C"));
            rows.add(with(base, "Flag", "V"));
            for (JsonObject wr : warranty) {
                if (!str(wr, "Vhvin").equalsIgnoreCase(str(v, "Vhvin")) || !str(wr, "Flag").equals("W")) continue;
                JsonObject r = base.deepCopy();
                wr.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
                rows.add(r);
            }
            for (int i = docs.size() - 1; i >= 0; i--) {
                JsonObject d = docs.get(i);
                if (!str(d, "Vhvin").equalsIgnoreCase(str(v, "Vhvin"))) continue;
                JsonObject head = with(base, "Flag", "J");
                head.addProperty("Jcnum", str(d, "Dbmno"));
                head.addProperty("Cdate", str(d, "Repdt"));
                head.addProperty("Kmetr", str(d, "Kmetr"));
                head.addProperty("Stats", str(d, "Orderstsdesc"));
                List<JsonObject> its = items(d);
                if (its.isEmpty()) rows.add(head);
                for (JsonObject it : its) {
                    JsonObject r = head.deepCopy();
                    r.addProperty("Custvoice", str(it, "Zzccv"));
                    r.addProperty("Cusvo", str(it, "Zzccv"));
                    r.addProperty("Labval", str(it, "Partno"));
                    r.addProperty("Matnr", str(it, "Partno"));
                    r.addProperty("Labde", str(it, "Description"));
                    r.addProperty("Maktx", str(it, "Description"));
                    r.addProperty("Quantity", str(it, "Quantity"));
                    r.addProperty("Posnr", str(it, "Itemno"));
                    rows.add(r);
                }
            }
            for (JsonObject p : pendingServices) {
                if (!str(p, "Vhvin").equalsIgnoreCase(str(v, "Vhvin"))) continue;
                JsonObject r = with(base, "Flag", "P");
                p.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
                rows.add(r);
            }
        }
        return rows;
    }

    private static JsonObject with(JsonObject base, String key, String value) {
        JsonObject o = base.deepCopy();
        o.addProperty(key, value);
        return o;
    }

    /** Warranty (W, still running at this reading), campaigns (C) and i-alerts (I) of one VIN. */
    private List<JsonObject> warranty(Map<String, String> f) {
        String vin = f.getOrDefault("ivhvin", "");
        BigDecimal reading = num(f.getOrDefault("imileage", ""));
        List<JsonObject> rows = new ArrayList<>();
        if (vehicle(vin) == null) {
            JsonObject e = message("E", "Vehicle " + vin + " does not exist");
            e.addProperty("IVhvin", vin);
            rows.add(e);
            return rows;
        }
        for (JsonObject w : warranty) {
            if (!str(w, "Vhvin").equalsIgnoreCase(vin)) continue;
            if (str(w, "Flag").equals("W")) {
                BigDecimal upTo = num(str(w, "Outputto"));
                if (upTo.signum() > 0 && reading.compareTo(upTo) > 0) continue;
                if (OData.isDate(str(w, "Wtydate")) && !str(w, "Wtyrtime").isEmpty()) {
                    LocalDate end = LocalDate.parse(str(w, "Wtydate"), OData.YMD).plusMonths(num(str(w, "Wtyrtime")).longValue());
                    if (end.isBefore(LocalDate.now())) continue;
                }
            }
            JsonObject r = w.deepCopy();
            r.addProperty("IVhvin", vin);
            r.addProperty("IMileageUom", f.getOrDefault("imileageuom", ""));
            r.addProperty("Type", "S");
            rows.add(r);
        }
        if (rows.isEmpty()) {
            JsonObject e = message("E", "No warranty, campaign or i-alert for vehicle " + vin);
            e.addProperty("IVhvin", vin);
            rows.add(e);
        }
        return rows;
    }

    private List<JsonObject> evir(Map<String, String> f) {
        String vbeln = f.getOrDefault("ivbeln", "");
        JsonObject doc = doc(vbeln);
        List<JsonObject> rows = new ArrayList<>();
        JsonArray saved = doc == null ? null : doc.getAsJsonArray("evir");
        if (saved != null) {
            for (JsonElement e : saved) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("IVbeln", vbeln);
                r.addProperty("Type", "S");
                rows.add(r);
            }
        }
        if (rows.isEmpty()) {
            rows.add(message("E", doc == null ? "Job card " + vbeln + " does not exist" : "No EVIR saved for job card " + vbeln));
        }
        return rows;
    }

    /**
     * ZQUOTEITEMSet: row 0 carries the status and the quote totals, the rows after it the items,
     * each with the quote header (planned completion, job type, failure dates, advisors, GSTN,
     * warranty, Lsitm). A quote without items answers its header once after row 0.
     */
    private List<JsonObject> quoteItems(Map<String, String> f) {
        String order = f.getOrDefault("iorder", ""), reg = f.getOrDefault("ivehno", ""), kunnr = f.getOrDefault("ikunnr", "");
        List<JsonObject> rows = new ArrayList<>();
        JsonObject doc = doc(order);
        if (doc == null) {
            rows.add(message("E", "Job card " + order + " does not exist"));
            return rows;
        }
        JsonObject head = docWide(doc);
        if (!reg.isEmpty() && !reg.equalsIgnoreCase(str(head, "Vhreg"))) {
            rows.add(message("E", "Registration Number mismatch in Vehicle Master"));
            return rows;
        }
        if (!kunnr.isEmpty() && !kunnr.equalsIgnoreCase(str(head, "Kunnr"))) {
            rows.add(message("E", "Customer " + kunnr + " does not match job card " + order));
            return rows;
        }
        head.addProperty("IKunnr", kunnr);
        head.addProperty("IVehno", reg);
        head.addProperty("Lsitm", String.format("%06d", lastItem(doc)));
        head.addProperty("Lfdte", lastFailureDate(doc));
        head.addProperty("Jobtype", str(doc, "Jobtype"));
        List<JsonObject> its = items(doc);
        head.addProperty("Message", its.isEmpty() ? "No items on job card " + order : its.size() + " items on job card " + order);
        rows.add(head);
        if (its.isEmpty()) rows.add(head.deepCopy());
        for (JsonObject it : its) {
            JsonObject r = head.deepCopy();
            it.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
            rows.add(r);
        }
        return rows;
    }

    private static int lastItem(JsonObject doc) {
        int max = 0;
        for (JsonObject it : items(doc)) max = Math.max(max, num(str(it, "Itemno")).intValue());
        return max;
    }

    private String lastFailureDate(JsonObject doc) {
        String last = "00000000";
        for (JsonObject d : docs) {
            if (d == doc || !str(d, "Vhvin").equalsIgnoreCase(str(doc, "Vhvin"))) continue;
            String fd = str(d, "Zzfailure_dt");
            if (OData.isDate(fd) && fd.compareTo(last) > 0) last = fd;
        }
        return last;
    }

    // ---------------------------------------------------------------- items and totals

    private JsonObject labourByCode(String code) {
        for (JsonObject l : labour) if (str(l, "Itcat").equals("P001") && str(l, "Labval").equalsIgnoreCase(code)) return l;
        return null;
    }

    private JsonObject material(String code) {
        for (JsonObject p : parts) {
            if (str(p, "Part1").equalsIgnoreCase(code)) {
                JsonObject m = new JsonObject();
                m.addProperty("Descr", str(p, "Maktx"));
                m.addProperty("Rate", str(p, "Rate"));
                m.addProperty("Group", str(p, "Matkl"));
                m.addProperty("Unit", str(p, "Baseunitofmeasure"));
                return m;
            }
        }
        for (JsonObject l : labour) {
            if (str(l, "Itcat").equals("P002") && str(l, "Matnr").equalsIgnoreCase(code)) {
                JsonObject m = new JsonObject();
                m.addProperty("Descr", str(l, "Descr1"));
                m.addProperty("Rate", str(l, "Currency"));
                m.addProperty("Group", str(l, "Materialgrroup"));
                m.addProperty("Unit", "EA");
                return m;
            }
        }
        return null;
    }

    /** Null when the item's labour code or material is known, else the error message. */
    private String checkItem(String itcat, String labval, String matnr, String qty) {
        if (num(qty).signum() <= 0) return "Quantity cannot be zero for item " + (matnr.isEmpty() ? labval : matnr);
        if (itcat.equalsIgnoreCase("P001")) {
            return labourByCode(labval) == null ? "Labour code " + labval + " does not exist" : null;
        }
        if (itcat.equalsIgnoreCase("P002")) {
            String code = matnr.isEmpty() ? labval : matnr;
            return material(code) == null ? "Material " + code + " does not exist" : null;
        }
        return "Item category " + itcat + " is not allowed in a job quote";
    }

    /** Rate, description, material group, unit, line value and tax of one quote item. */
    private void enrich(JsonObject it) {
        String cat = str(it, "Itemcat");
        String rate = "0", descr = str(it, "Description"), group = "", unit = "";
        if (cat.equalsIgnoreCase("P001")) {
            JsonObject l = labourByCode(str(it, "Labourvalue"));
            if (l != null) {
                rate = str(l, "Currency");
                group = str(l, "Materialgrroup");
                if (descr.isEmpty()) descr = str(l, "Descr1");
                unit = "JOB";
            }
        } else {
            JsonObject m = material(str(it, "Partno"));
            if (m != null) {
                rate = str(m, "Rate");
                group = str(m, "Group");
                unit = str(m, "Unit");
                if (descr.isEmpty()) descr = str(m, "Descr");
            }
        }
        if (num(str(it, "Kbetm")).signum() > 0) rate = str(it, "Kbetm");
        BigDecimal value = num(rate).multiply(num(str(it, "Quantity")));
        BigDecimal tax = value.multiply(GST);
        it.addProperty("Amount", money(num(rate)));
        it.addProperty("Description", descr);
        it.addProperty("customervoicedesc", str(it, "Zzccv"));
        if (str(it, "JobDesc").isEmpty()) it.addProperty("JobDesc", descr);
        it.addProperty("Materialgrp", group);
        it.addProperty("Unit", unit);
        it.addProperty("Netwr", money(value));
        boolean lube = cat.equalsIgnoreCase("P002") && group.equals("07");
        it.addProperty("Indlabtax", cat.equalsIgnoreCase("P001") ? money(tax) : "0");
        it.addProperty("Indlubetax", lube ? money(tax) : "0");
        it.addProperty("Indparttax", cat.equalsIgnoreCase("P002") && !lube ? money(tax) : "0");
        if (!it.has("AddlROT_Flag")) it.addProperty("AddlROT_Flag", "");
    }

    private static JsonObject totals(JsonObject doc) {
        BigDecimal lab = BigDecimal.ZERO, labTax = BigDecimal.ZERO, lube = BigDecimal.ZERO, lubeTax = BigDecimal.ZERO,
                part = BigDecimal.ZERO, partTax = BigDecimal.ZERO;
        for (JsonObject it : items(doc)) {
            BigDecimal value = num(str(it, "Netwr"));
            if (str(it, "Itemcat").equalsIgnoreCase("P001")) lab = lab.add(value);
            else if (str(it, "Materialgrp").equals("07")) lube = lube.add(value);
            else part = part.add(value);
            labTax = labTax.add(num(str(it, "Indlabtax")));
            lubeTax = lubeTax.add(num(str(it, "Indlubetax")));
            partTax = partTax.add(num(str(it, "Indparttax")));
        }
        JsonObject t = new JsonObject();
        t.addProperty("Labortotal", money(lab));
        t.addProperty("Labortax", money(labTax));
        t.addProperty("Lubetotal", money(lube));
        t.addProperty("Lubetax", money(lubeTax));
        t.addProperty("Parttotal", money(part));
        t.addProperty("Parttax", money(partTax));
        t.addProperty("Totallab", money(lab));
        t.addProperty("Totalpart", money(part.add(lube)));
        t.addProperty("Totalcost", money(lab.add(labTax).add(lube).add(lubeTax).add(part).add(partTax)));
        return t;
    }

    private String personName(List<JsonObject> people, String pernr, String fallback) {
        for (JsonObject p : people) if (str(p, "Pernr").equals(pernr)) return str(p, "Ename");
        return fallback == null ? "" : fallback;
    }

    // ---------------------------------------------------------------- GET with effects

    private List<JsonObject> sendMail(Map<String, String> f) {
        String check = f.getOrDefault("icheck", ""), vbeln = f.getOrDefault("ivbeln", "");
        String email = f.getOrDefault("iempemailid", ""), phone = f.getOrDefault("iphno", ""), driver = f.getOrDefault("idriverno", "");
        List<JsonObject> rows = new ArrayList<>();
        JsonObject doc = docByAny(vbeln);
        JsonObject echo = new JsonObject();
        for (String k : new String[]{"ICheck", "IDriverno", "IEmpEmailid", "IEmpUserid", "ILphne", "ILuser", "IMsgtext", "IPhno", "IVbeln"}) {
            echo.addProperty(k, f.getOrDefault(k.toLowerCase(Locale.ROOT), ""));
        }
        echo.addProperty("ISource", "DIGISERV");
        if (doc == null) {
            rows.add(merge(echo, message("E", "Document " + vbeln + " does not exist")));
            return rows;
        }
        if (email.isEmpty() && check.equalsIgnoreCase("J")) {
            JsonObject v = vehicle(str(doc, "Vhvin"));
            email = v == null ? "" : str(customers.get(str(v, "Kunnr")), "Email");
        }
        String what;
        if (check.equalsIgnoreCase("E")) what = "Estimate of job quote " + str(doc, "Qutno");
        else if (check.equalsIgnoreCase("J")) what = "Job card " + str(doc, "Dbmno");
        else if (check.equalsIgnoreCase("O")) what = "Estimate of job card " + str(doc, "Dbmno");
        else {
            rows.add(merge(echo, message("E", "Mail type " + check + " is not supported")));
            return rows;
        }
        if (email.isEmpty()) {
            rows.add(merge(echo, message("E", "No registered mail id for " + what)));
            return rows;
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            rows.add(merge(echo, message("E", "Invalid email address " + email)));
            return rows;
        }
        JsonObject mail = echo.deepCopy();
        mail.addProperty("To", email);
        mail.addProperty("Subject", what);
        mails.add(mail);
        rows.add(merge(echo, message("S", what + " sent to " + email)));
        if (!phone.isEmpty()) rows.add(merge(echo, message("S", "SMS sent to service contact " + phone)));
        if (!driver.isEmpty()) rows.add(merge(echo, message("S", "SMS sent to driver " + driver)));
        return rows;
    }

    private static JsonObject merge(JsonObject a, JsonObject b) {
        JsonObject o = a.deepCopy();
        b.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private List<JsonObject> gatePass(Map<String, String> f) {
        String order = f.getOrDefault("iordno", "");
        JsonObject doc = doc(order);
        JsonObject row = new JsonObject();
        row.addProperty("IOrdno", order);
        row.addProperty("ISrpid", f.getOrDefault("isrpid", ""));
        List<JsonObject> rows = new ArrayList<>();
        if (doc == null) {
            rows.add(merge(row, message("E", "Job card " + order + " does not exist")));
        } else if (!PENDING_DELIVERY.equalsIgnoreCase(str(doc, "Orderstsdesc"))) {
            rows.add(merge(row, message("E", "Job card " + order + " is not pending for delivery (" + str(doc, "Orderstsdesc") + ")")));
        } else {
            String pass = String.valueOf(nextGatePass++);
            doc.addProperty("Orderstsdesc", DELIVERED);
            doc.addProperty("Gatepass", pass);
            doc.addProperty("Exitdt", OData.today());
            rows.add(merge(row, message("S", "Gate pass " + pass + " created, vehicle of job card " + order + " released")));
        }
        return rows;
    }

    // ---------------------------------------------------------------- POST

    synchronized Reply post(String service, String set, JsonObject body) {
        JsonObject d = body.has("d") && body.get("d").isJsonObject() ? body.getAsJsonObject("d") : body;
        switch (set) {
            case "ZVhl_in_cnSet":
                return inward(service, set, d);
            case "TVbakSet":
                return validateQuote(service, set, d);
            case "TQuoteSet":
                return saveQuote(service, set, d);
            case "TevirsaveSet":
                return saveEvir(service, set, d);
            case "ZHubbleSet":
                return hubble(service, set, d);
            default:
                return Reply.error(405, "/IWBEP/CM_MGW_RT/021", "Create is not supported for entity set '" + set + "'");
        }
    }

    private static JsonObject scalars(JsonObject d) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            if (e.getValue().isJsonPrimitive() || e.getValue().isJsonNull()) o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    private static Reply answer(String service, String set, String id, JsonObject posted, String type, String msg) {
        JsonObject props = scalars(posted);
        props.addProperty("Type", type);
        props.addProperty("Message", msg);
        return Reply.entry(OData.entry(service, set, id, props));
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private Reply inward(String service, String set, JsonObject d) {
        JsonObject out = scalars(d);
        out.addProperty("Message_V1", "");
        String error = null;
        String vin = str(d, "Chsno").trim();
        JsonObject v = vehicle(vin);
        JsonObject booking = null;
        String bookingNo = str(d, "Dbmno").trim();
        if (!bookingNo.isEmpty()) {
            for (JsonObject b : bookings) if (str(b, "Dbmno").equals(bookingNo)) booking = b;
        }
        BigDecimal reading = num(str(d, "Kmetr"));
        if (v == null) {
            error = "Vehicle with chassis number " + vin + " does not exist";
        } else if (!str(d, "Kunnr").isEmpty() && !customers.containsKey(str(d, "Kunnr"))) {
            error = "Customer " + str(d, "Kunnr") + " does not exist";
        } else if (!str(d, "Kunnr").isEmpty() && !str(d, "Kunnr").equalsIgnoreCase(str(v, "Kunnr"))) {
            error = "Customer " + str(d, "Kunnr") + " is not the owner of vehicle " + vin;
        } else if (!bookingNo.isEmpty() && booking == null) {
            error = "Booking " + bookingNo + " does not exist";
        } else if (booking != null && !str(booking, "Inwarded").isEmpty()) {
            error = "Booking " + bookingNo + " is already inwarded on job card " + str(booking, "Inwarded");
        } else if (booking != null && str(booking, "Appdt").compareTo(OData.today()) > 0) {
            error = "Cannot create Vehicle Inward for future appointment dates";
        } else if (openDoc(vin) != null) {
            error = "Vehicle " + str(v, "Vhreg") + " is already inwarded on open job card " + str(openDoc(vin), "Dbmno");
        } else if (!OData.isDate(str(d, "Repdt"))) {
            error = "Reporting date is missing";
        } else if (str(d, "Drvnm").trim().isEmpty()) {
            error = "Driver name is missing";
        } else if (str(d, "Fleetcounterunit").equalsIgnoreCase(str(v, "Fleetcounterunit"))
                && reading.compareTo(num(str(v, "Kmetr"))) < 0) {
            error = "Reading " + reading.toPlainString() + " " + str(v, "Fleetcounterunit") + " is less than the last reading "
                    + str(v, "Kmetr") + " " + str(v, "Fleetcounterunit");
        } else if (str(v, "Vpart").startsWith("C") && num(str(d, "Sec_read")).signum() > 0
                && num(str(d, "Sec_read")).compareTo(num(str(v, "Sec_read"))) < 0) {
            error = "Secondary reading " + str(d, "Sec_read") + " is less than the last reading " + str(v, "Sec_read");
        }
        if (error != null) {
            out.addProperty("Type", "E");
            out.addProperty("Message", error);
            return Reply.entry(OData.entry(service, set, bookingNo, out));
        }
        String no = String.valueOf(nextDoc++);
        JsonObject doc = new JsonObject();
        doc.addProperty("Dbmno", no);
        doc.addProperty("Vhvin", str(v, "Vhvin"));
        doc.addProperty("Qmnum", bookingNo);
        doc.addProperty("Sourc", booking != null ? str(booking, "Sourc") : "WALKIN");
        doc.addProperty("Repdt", str(d, "Repdt"));
        doc.addProperty("Reptm", digits(str(d, "Reptm")));
        doc.addProperty("Appdt", booking != null ? str(booking, "Appdt") : str(d, "Appdt"));
        doc.addProperty("Apptm", booking != null ? str(booking, "Apptm") : digits(str(d, "Apptm")));
        doc.addProperty("Kmetr", reading.setScale(0, java.math.RoundingMode.HALF_UP).toPlainString());
        doc.addProperty("Zhour", str(d, "Zhour"));
        for (String k : new String[]{"Sec_read", "Sec_unit", "Drvnm", "Drvph", "IDrvLicnum", "ILicExp", "Sernm", "Serph"}) {
            doc.addProperty(k, str(d, k));
        }
        doc.addProperty("Orderstsdesc", "Mechanic not allocated");
        doc.addProperty("Qutno", "");
        doc.addProperty("Qstat", "Open");
        docs.add(doc);
        BigDecimal last = num(str(v, "Kmetr"));
        if (str(d, "Fleetcounterunit").equalsIgnoreCase(str(v, "Fleetcounterunit")) || last.signum() == 0) {
            v.addProperty("Cumrd", num(str(v, "Cumrd")).add(reading.subtract(last).max(BigDecimal.ZERO)).toPlainString());
            v.addProperty("Kmetr", str(doc, "Kmetr"));
            if (!str(d, "Fleetcounterunit").isEmpty()) v.addProperty("Fleetcounterunit", str(d, "Fleetcounterunit"));
        }
        if (num(str(d, "Sec_read")).signum() > 0) v.addProperty("Sec_read", str(d, "Sec_read"));
        if (str(v, "Vhreg").isEmpty() && !str(d, "Vhreg").isEmpty()) v.addProperty("Vhreg", str(d, "Vhreg").toUpperCase(Locale.ROOT));
        if (!OData.isDate(str(v, "Regdt")) && OData.isDate(str(d, "Regdate"))) v.addProperty("Regdt", str(d, "Regdate"));
        if (booking != null) booking.addProperty("Inwarded", no);
        out.addProperty("Dbmno", no);
        out.addProperty("Type", "S");
        out.addProperty("Message", "Vehicle Inward created successfully. Job Card No:" + no);
        return Reply.entry(OData.entry(service, set, no, out));
    }

    private static List<JsonObject> array(JsonObject d, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = d.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    /** Null when the quote lines and jobs pass, else the reason. */
    private String checkQuote(JsonObject doc, String docNo, String failureDate, List<JsonObject> lines, List<JsonObject> jobs) {
        if (doc == null) return "Job card " + docNo + " does not exist";
        if (DELIVERED.equalsIgnoreCase(str(doc, "Orderstsdesc"))) return "Job card " + docNo + " is already closed";
        if (OData.isDate(failureDate) && failureDate.compareTo(str(doc, "Repdt")) > 0) {
            return "Failure date " + failureDate + " is after the inward date " + str(doc, "Repdt");
        }
        String sold = str(vehicle(str(doc, "Vhvin")), "Saldt");
        if (OData.isDate(failureDate) && OData.isDate(sold) && failureDate.compareTo(sold) < 0) {
            return "Failure date " + failureDate + " is before the vehicle sale date " + sold;
        }
        String jobType = str(doc, "Jobtype");
        for (JsonObject j : jobs) {
            String t = str(j, "JobType");
            if (t.isEmpty()) continue;
            boolean known = false;
            for (JsonObject jt : jobTypes) known |= str(jt, "Jobtype").equalsIgnoreCase(t);
            if (!known) return "Job type " + t + " is not valid";
            jobType = t;
        }
        for (JsonObject l : lines) {
            String err = checkItem(str(l, "Itcat"), str(l, "Labval"), str(l, "Matnr40"), str(l, "Zmeng"));
            if (err != null) return err;
            String job = str(l, "Jobs");
            if (!job.isEmpty() && !jobType.isEmpty()) {
                boolean ok = false;
                for (JsonObject jt : jobTypes) {
                    ok |= str(jt, "Jobtype").equalsIgnoreCase(jobType) && num(str(jt, "jobnumber")).compareTo(num(job)) == 0;
                }
                if (!ok) return "Job number " + job + " is not valid for job type " + jobType;
            }
        }
        return null;
    }

    private Reply validateQuote(String service, String set, JsonObject d) {
        String docNo = str(d, "Vbeln").isEmpty() ? str(d, "IOrdno") : str(d, "Vbeln");
        JsonObject doc = doc(docNo);
        String error = checkQuote(doc, docNo, str(d, "Failuredate"), array(d, "Zvbak_vbap"), array(d, "Zvbak_job"));
        return answer(service, set, docNo, d, error == null ? "S" : "E",
                error == null ? "Job quote of job card " + docNo + " validated" : error);
    }

    private Reply saveQuote(String service, String set, JsonObject d) {
        String docNo = str(d, "Dbmno").isEmpty() ? str(d, "Vbeln") : str(d, "Dbmno");
        String check = str(d, "ICheck");
        JsonObject doc = doc(docNo);
        List<JsonObject> lines = array(d, "TVbapSet");
        List<JsonObject> jobs = array(d, "TJobSet");
        String error = checkQuote(doc, docNo, str(d, "Zzfailure_dt"), lines, jobs);
        if (error == null && !check.equalsIgnoreCase("Q") && !check.equalsIgnoreCase("C")) {
            error = "Save mode " + check + " is not supported";
        }
        if (error == null && "Converted".equalsIgnoreCase(str(doc, "Qstat")) && !str(doc, "Qutno").isEmpty()) {
            error = "Job quote " + str(doc, "Qutno") + " is already converted to job card " + docNo;
        }
        if (error == null && !str(d, "Qutno").isEmpty() && !str(doc, "Qutno").isEmpty() && !str(d, "Qutno").equals(str(doc, "Qutno"))) {
            error = "Job quote " + str(d, "Qutno") + " does not belong to job card " + docNo;
        }
        String gstn = str(d, "GSTno").trim();
        if (error == null && !gstn.isEmpty() && !gstn.matches("\\d{2}[A-Z0-9]{13}")) {
            error = "Cust. GSTN " + gstn + " is invalid";
        }
        if (error == null && check.equalsIgnoreCase("C") && lines.isEmpty() && items(doc).isEmpty()) {
            error = "Job card " + docNo + " cannot be created without labour, lube or parts";
        }
        if (error != null) {
            JsonObject props = scalars(d);
            props.addProperty("Type", "E");
            props.addProperty("Message", error);
            props.addProperty("Lsitm", doc == null ? "000000" : String.format("%06d", lastItem(doc)));
            return Reply.entry(OData.entry(service, set, docNo, props));
        }
        if (!lines.isEmpty() || check.equalsIgnoreCase("Q")) {
            JsonArray saved = new JsonArray();
            int next = 0;
            for (JsonObject l : lines) next = Math.max(next, num(str(l, "Posnr")).intValue());
            java.util.Set<Integer> used = new java.util.HashSet<>();
            for (JsonObject l : lines) {
                int posnr = num(str(l, "Posnr")).intValue();
                if (posnr <= 0 || !used.add(posnr)) {
                    posnr = (next += 10);
                    used.add(posnr);
                }
                JsonObject it = new JsonObject();
                it.addProperty("Itemno", String.format("%06d", posnr));
                it.addProperty("Itemcat", str(l, "Itcat"));
                it.addProperty("Labourvalue", str(l, "Labval"));
                it.addProperty("Partno", str(l, "Matnr40").isEmpty() ? str(l, "Labval") : str(l, "Matnr40"));
                it.addProperty("Quantity", num(str(l, "Zmeng")).stripTrailingZeros().toPlainString());
                it.addProperty("Description", str(l, "Descr1"));
                it.addProperty("Jobnumber", str(l, "Jobs"));
                it.addProperty("JobDesc", str(l, "Jobdesc"));
                it.addProperty("Zzccv", str(l, "Zzccv"));
                it.addProperty("AddlROT_Flag", str(l, "AddlROT_Flag"));
                it.addProperty("Kbetm", str(l, "Kbetm"));
                enrich(it);
                saved.add(it);
            }
            doc.add("items", saved);
        }
        JsonArray remarks = new JsonArray();
        for (JsonObject j : jobs) {
            if (!str(j, "JobType").isEmpty()) doc.addProperty("Jobtype", str(j, "JobType"));
            if (!str(j, "Tdline").isEmpty()) remarks.add(str(j, "Tdline"));
        }
        if (remarks.size() > 0) doc.add("remarks", remarks);
        for (String k : new String[]{"Zzfailure_dt", "Fertig_dat", "Fertig_time", "Drvnm", "Drvph"}) {
            if (!str(d, k).isEmpty()) doc.addProperty(k, k.startsWith("Fertig_t") ? digits(str(d, k)) : str(d, k));
        }
        doc.addProperty("GSTno", gstn);
        doc.addProperty("Service_ad", str(d, "Service_ad"));
        doc.addProperty("Tech_ad", str(d, "Tech_ad"));
        doc.addProperty("Supervisor", str(d, "Supervisor"));
        doc.addProperty("Service_nm", personName(customerAdvisors, str(d, "Service_ad"), str(d, "Service_nm")));
        doc.addProperty("Tech_nm", personName(technicalAdvisors, str(d, "Tech_ad"), str(d, "Tech_nm")));
        doc.addProperty("Supervisor_nm", personName(floorSupervisors, str(d, "Supervisor"), ""));
        if (str(doc, "Qutno").isEmpty()) doc.addProperty("Qutno", String.valueOf(nextQuote++));
        doc.addProperty("Qstat", check.equalsIgnoreCase("C") ? "Converted" : "Open");
        doc.addProperty("Chdate", OData.today());
        doc.addProperty("Chtime", OData.nowTime());
        String quote = str(doc, "Qutno");
        String msg = check.equalsIgnoreCase("C")
                ? "Job Card " + docNo + " created from Job Quote " + quote
                : "Job Quote " + quote + " saved successfully for job card " + docNo;
        JsonObject props = scalars(d);
        props.addProperty("Type", "S");
        props.addProperty("Message", msg);
        props.addProperty("Dbmno", docNo);
        props.addProperty("Qutno", quote);
        props.addProperty("Lsitm", String.format("%06d", lastItem(doc)));
        totals(doc).entrySet().forEach(e -> props.add(e.getKey(), e.getValue()));
        return Reply.entry(OData.entry(service, set, docNo, props));
    }

    private Reply saveEvir(String service, String set, JsonObject d) {
        String docNo = str(d, "IVirno");
        JsonObject doc = doc(docNo);
        List<JsonObject> rows = array(d, "TVehInsSet");
        String error = null;
        int marked = 0;
        for (JsonObject r : rows) {
            if ("X".equalsIgnoreCase(str(r, "Stred")) || "X".equalsIgnoreCase(str(r, "Stgre")) || "X".equalsIgnoreCase(str(r, "Styew"))) marked++;
        }
        if (doc == null) error = "Job card " + docNo + " does not exist";
        else if (marked == 0) error = "No inspection result selected for job card " + docNo;
        if (error != null) return answer(service, set, docNo, d, "E", error);
        JsonArray saved = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject s = r.deepCopy();
            s.addProperty("Virno", docNo);
            s.addProperty("Ddate", OData.today());
            s.addProperty("Dtime", OData.nowTime());
            for (String k : new String[]{"Stred", "Stgre", "Styew", "Comid", "Comts"}) if (!s.has(k) || s.get(k).isJsonNull()) s.addProperty(k, "");
            saved.add(s);
        }
        doc.add("evir", saved);
        return answer(service, set, docNo, d, "S", "EVIR saved for job card " + docNo + " (" + marked + " of " + rows.size() + " checks marked)");
    }

    private Reply hubble(String service, String set, JsonObject d) {
        String vin = str(d, "Vinno");
        if (vehicle(vin) == null) {
            return Reply.error(400, "ZHUBBLE/001", "Vehicle " + vin + " does not exist");
        }
        JsonObject r = scalars(d);
        r.addProperty("Type", "S");
        r.addProperty("Message", "Report request for " + vin + " logged");
        hubbleReports.add(r);
        return Reply.entry(OData.entry(service, set, vin, r));
    }
}
