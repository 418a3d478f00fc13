/*
 * Caches nine tables of records in a local SQLite database, with every column value passed through
 * CryptoHelper.encrypt before it is stored and through CryptoHelper.decrypt when it is read back.
 * onCreate builds the nine all-TEXT tables, and onUpgrade drops and rebuilds them, so raising
 * VERSION discards the whole cache. Each insert method writes a whole list inside one transaction
 * that commits only if every value encrypts. Each query method reads its whole table back into new
 * model objects. Inserts only append, so replacing a table's contents needs clearTable on that
 * table first; every public method opens the database, does its work and closes it again, so no
 * connection is held between calls.
 */
package app.offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.al.serviceappqa.models.CategoryModel;
import com.al.serviceappqa.models.ColorSetModel;
import com.al.serviceappqa.models.CustomerAdvisorModel;
import com.al.serviceappqa.models.CustomerDetailsModel;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.FloorSupervisorModel;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.TechnicalAdvisorModel;

import app.common.AppConstants;

import crypto.CryptoHelper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Offline cache; every column value is stored encrypted and decrypted on read.
 */
public class OfflineDbHelper extends SQLiteOpenHelper {

    /**
     * File name that SQLiteOpenHelper opens in the app's database directory; changing it makes the
     * helper create a fresh, empty cache and leaves the old file where it is.
     */
    private static final String DATABASE_NAME = "offline_db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file; a higher value makes
     * onUpgrade run on the next open, and that drops every cached row.
     */
    private static final int VERSION = 1;

    /**
     * Opens nothing yet: the file is opened, or created with onCreate, on the first
     * getWritableDatabase call; the null factory gives the default cursor type.
     */
    public OfflineDbHelper(final Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * Reads every row of offlineCustomerAdvisor and decrypts its 14 columns into one new
     * CustomerAdvisorModel per row. An empty table gives an empty list; a crypto failure gives
     * only the rows read before it.
     */
    public ArrayList<CustomerAdvisorModel> queryCustomerAdvisors() {
        ArrayList<CustomerAdvisorModel> models = new ArrayList<>();
        // A writable handle is taken even though this only reads; it also reopens the database
        // that the previous call's db.close() shut.
        SQLiteDatabase db = getWritableDatabase();
        // No WHERE or ORDER BY, so every row comes back, in whatever order SQLite returns them.
        String SELECT_QUERY = "SELECT  * FROM offlineCustomerAdvisor";
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        try {
            // moveToFirst is false on an empty table, so the do-while is skipped and the empty
            // list is returned; the do-while form lets the first row be handled before moveToNext
            // is called.
            if (cursor.moveToFirst()) {
                do {
                    // A fresh helper is made for each row; every decrypt gets the same keyD and
                    // keyE pair that the insert methods pass to encrypt, which is what lets a
                    // stored value read back as written.
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    CustomerAdvisorModel customerAdvisorModel = new CustomerAdvisorModel();
                    // Columns are found by name rather than by position, so the order of these
                    // setter calls need not follow the CREATE TABLE order, but each name must be
                    // spelled as in onCreate.
                    customerAdvisorModel.setISrpid(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("ISrpid")), AppConstants.keyD, AppConstants.keyE));
                    customerAdvisorModel.setPernr(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Pernr")), AppConstants.keyD, AppConstants.keyE));
                    customerAdvisorModel.setEname(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Ename")), AppConstants.keyD, AppConstants.keyE));
                    customerAdvisorModel.setPlans(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Plans")), AppConstants.keyD, AppConstants.keyE));
                    customerAdvisorModel.setPlstx(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Plstx")), AppConstants.keyD, AppConstants.keyE));
                    customerAdvisorModel.setWerks(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Werks")), AppConstants.keyD, AppConstants.keyE));
                    customerAdvisorModel.setBtrtl(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Btrtl")), AppConstants.keyD, AppConstants.keyE));
                    customerAdvisorModel.setPersg(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Persg")), AppConstants.keyD, AppConstants.keyE));
                    customerAdvisorModel.setPersk(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Persk")), AppConstants.keyD, AppConstants.keyE));
                    customerAdvisorModel.setAbkrs(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Abkrs")), AppConstants.keyD, AppConstants.keyE));
                    customerAdvisorModel.setBukrs(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Bukrs")), AppConstants.keyD, AppConstants.keyE));
                    customerAdvisorModel.setOrgeh(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Orgeh")), AppConstants.keyD, AppConstants.keyE));
                    customerAdvisorModel.setType(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Type")), AppConstants.keyD, AppConstants.keyE));
                    // Type and Message are stored encrypted like any data column and go through
                    // the same decrypt.
                    customerAdvisorModel.setMessage(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Message")), AppConstants.keyD, AppConstants.keyE));
                    // The model is added only after all 14 decrypts succeed, so a failing row
                    // never reaches the list half filled.
                    models.add(customerAdvisorModel);
                } while (cursor.moveToNext());
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        // The cursor is closed after the try/catch, so this runs both when the loop finishes and
        // when one of the listed exceptions was caught.
        cursor.close();
        // Closing here means the next call's getWritableDatabase has to reopen the file.
        db.close();
        // A new list is built on every call, so a caller may change it without touching the cache.
        return models;
    }

    /**
     * Reads every row of offlineCustomerDetails and decrypts its 9 columns into new
     * CustomerDetailsModel objects; it is the read side of insertCustomerDetails.
     */
    public ArrayList<CustomerDetailsModel> queryCustomerDetails() {
        ArrayList<CustomerDetailsModel> models = new ArrayList<>();
        // Taken writable for reading as well; it reopens the database if an earlier call closed
        // it.
        SQLiteDatabase db = getWritableDatabase();
        String SELECT_QUERY = "SELECT  * FROM offlineCustomerDetails";
        // The whole table is read with no filter.
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        try {
            // One helper serves every row here, created before the empty check; both this form and
            // the per-row helpers elsewhere pass the same keyD and keyE.
            CryptoHelper cryptoHelper = new CryptoHelper();
            // An empty table skips the loop and returns an empty list.
            if (cursor.moveToFirst()) {
                do {
                    CustomerDetailsModel customerDetailsModel = new CustomerDetailsModel();
                    // Each getColumnIndex name must match a column that onCreate defines for
                    // offlineCustomerDetails.
                    customerDetailsModel.setISrpid(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("ISrpid")), AppConstants.keyD, AppConstants.keyE));
                    customerDetailsModel.setVhvin(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Vhvin")), AppConstants.keyD, AppConstants.keyE));
                    customerDetailsModel.setLicext(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Licext")), AppConstants.keyD, AppConstants.keyE));
                    customerDetailsModel.setEngcode(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Engcode")), AppConstants.keyD, AppConstants.keyE));
                    customerDetailsModel.setKunnr(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Kunnr")), AppConstants.keyD, AppConstants.keyE));
                    customerDetailsModel.setMobno(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Mobno")), AppConstants.keyD, AppConstants.keyE));
                    customerDetailsModel.setName1(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Name1")), AppConstants.keyD, AppConstants.keyE));
                    customerDetailsModel.setType(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Type")), AppConstants.keyD, AppConstants.keyE));
                    customerDetailsModel.setMessage(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Message")), AppConstants.keyD, AppConstants.keyE));
                    // The row is appended only once all 9 fields have decrypted.
                    models.add(customerDetailsModel);
                } while (cursor.moveToNext());
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        // Reached on both the normal and the caught-exception paths.
        cursor.close();
        db.close();
        // Returns a freshly built list; it is empty when the table is empty.
        return models;
    }

    /**
     * Reads all of offlineCustomerVoice and decrypts its 12 columns into CustomerVoiceModel
     * objects, in the order SQLite returns the rows.
     */
    public ArrayList<CustomerVoiceModel> queryCustomerVoices() {
        ArrayList<CustomerVoiceModel> models = new ArrayList<>();
        // A writable handle, reopened on each call because every method closes it at the end.
        SQLiteDatabase db = getWritableDatabase();
        String SELECT_QUERY = "SELECT  * FROM offlineCustomerVoice";
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        try {
            // Without a first row the list stays empty and is returned as such.
            if (cursor.moveToFirst()) {
                do {
                    CustomerVoiceModel customerVoiceModel = new CustomerVoiceModel();
                    // The helper is made inside the loop, one per row; decrypt uses the same two
                    // AppConstants values that insertCustomerVoices encrypts with.
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    // The I-prefixed names here must match the column spellings in
                    // create_query_customerVoice.
                    customerVoiceModel.setICustomer(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("ICustomer")), AppConstants.keyD, AppConstants.keyE));
                    customerVoiceModel.setIKunnr(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("IKunnr")), AppConstants.keyD, AppConstants.keyE));
                    customerVoiceModel.setIMobno(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("IMobno")), AppConstants.keyD, AppConstants.keyE));
                    customerVoiceModel.setISrpid(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("ISrpid")), AppConstants.keyD, AppConstants.keyE));
                    customerVoiceModel.setIStatus(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("IStatus")), AppConstants.keyD, AppConstants.keyE));
                    customerVoiceModel.setIVehno(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("IVehno")), AppConstants.keyD, AppConstants.keyE));
                    customerVoiceModel.setIVhidt(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("IVhidt")), AppConstants.keyD, AppConstants.keyE));
                    customerVoiceModel.setPackageId(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("PackageId")), AppConstants.keyD, AppConstants.keyE));
                    customerVoiceModel.setCustvoice(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Custvoice")), AppConstants.keyD, AppConstants.keyE));
                    customerVoiceModel.setAwtyp(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Awtyp")), AppConstants.keyD, AppConstants.keyE));
                    customerVoiceModel.setType(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Type")), AppConstants.keyD, AppConstants.keyE));
                    customerVoiceModel.setMessage(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Message")), AppConstants.keyD, AppConstants.keyE));

                    // Added only after every one of the 12 decrypts has returned.
                    models.add(customerVoiceModel);
                } while (cursor.moveToNext());
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        // Closing after the catch covers both the normal and the exception paths.
        cursor.close();
        db.close();
        return models;
    }

    /**
     * Reads every row of offlineFloorSupervisor. It uses the same 14 column names as the
     * customer-advisor and technical-advisor tables, but its rows stay in their own table.
     */
    public ArrayList<FloorSupervisorModel> queryFloorSupervisors() {
        ArrayList<FloorSupervisorModel> models = new ArrayList<>();
        // Writable handle, reopened here since the previous call closed it.
        SQLiteDatabase db = getWritableDatabase();
        String SELECT_QUERY = "SELECT  * FROM offlineFloorSupervisor";
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        try {
            // An empty table skips straight to closing and returns an empty list.
            if (cursor.moveToFirst()) {
                do {
                    FloorSupervisorModel floorSupervisorModel = new FloorSupervisorModel();
                    // A fresh helper per row, given the same keyD and keyE that
                    // insertFloorSupervisors encrypts with.
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    // Columns are fetched by name, so the setter order does not depend on the
                    // table layout.
                    floorSupervisorModel.setISrpid(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("ISrpid")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setPernr(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Pernr")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setEname(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Ename")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setPlans(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Plans")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setPlstx(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Plstx")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setWerks(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Werks")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setBtrtl(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Btrtl")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setPersg(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Persg")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setPersk(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Persk")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setAbkrs(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Abkrs")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setBukrs(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Bukrs")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setOrgeh(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Orgeh")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setType(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Type")), AppConstants.keyD, AppConstants.keyE));
                    floorSupervisorModel.setMessage(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Message")), AppConstants.keyD, AppConstants.keyE));
                    // Only fully decrypted models are appended.
                    models.add(floorSupervisorModel);
                } while (cursor.moveToNext());
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        // The cursor and then the database are closed on every path the catch allows.
        cursor.close();
        db.close();
        return models;
    }

    /**
     * Reads offlineJobTypeLov and decrypts its 9 columns into JobTypeLov objects; it is the read
     * side of insertJobTypeLovs.
     */
    public ArrayList<JobTypeLov> queryJobTypeLovs() {
        ArrayList<JobTypeLov> models = new ArrayList<>();
        // The database is reopened in writable mode on each call.
        SQLiteDatabase db = getWritableDatabase();
        String SELECT_QUERY = "SELECT  * FROM offlineJobTypeLov";
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        try {
            // moveToFirst on an empty table returns false, and the method returns an empty list.
            if (cursor.moveToFirst()) {
                do {
                    JobTypeLov jobTypeLov = new JobTypeLov();
                    // A new helper per row; it is fed the same two AppConstants values as the
                    // matching insert.
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    jobTypeLov.setJobtype(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Jobtype")), AppConstants.keyD, AppConstants.keyE));
                    // This column, like jobnumber, is spelled in lower case in onCreate, and the
                    // lookup uses the same spelling.
                    jobTypeLov.setJobtypedesc(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("jobtypedesc")), AppConstants.keyD, AppConstants.keyE));
                    jobTypeLov.setOrdertype(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Ordertype")), AppConstants.keyD, AppConstants.keyE));
                    jobTypeLov.setDescription(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Description")), AppConstants.keyD, AppConstants.keyE));
                    jobTypeLov.setJobnumber(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("jobnumber")), AppConstants.keyD, AppConstants.keyE));
                    jobTypeLov.setType(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Type")), AppConstants.keyD, AppConstants.keyE));
                    jobTypeLov.setMessage(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Message")), AppConstants.keyD, AppConstants.keyE));
                    jobTypeLov.setLand(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Land")), AppConstants.keyD, AppConstants.keyE));
                    jobTypeLov.setClaim(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Claim")), AppConstants.keyD, AppConstants.keyE));
                    // Appended only after all 9 values decrypt.
                    models.add(jobTypeLov);
                } while (cursor.moveToNext());
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        // Closed after the try/catch so both the success path and the caught-failure path release
        // the cursor.
        cursor.close();
        db.close();
        return models;
    }

    /**
     * Reads all of offlinePartsLov and decrypts 24 columns per row into PartsLOv objects; it is
     * the widest read in this class.
     */
    public ArrayList<PartsLOv> queryPartsLovs() {
        ArrayList<PartsLOv> models = new ArrayList<>();
        // Writable handle, reopened because each method closes it when done.
        SQLiteDatabase db = getWritableDatabase();
        String SELECT_QUERY = "SELECT  * FROM offlinePartsLov";
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        try {
            // No rows means no loop and an empty result.
            if (cursor.moveToFirst()) {
                do {
                    // The helper is created per row; decrypt uses keyD and keyE, the pair
                    // insertPartsLovs uses to encrypt.
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    PartsLOv partsLOv = new PartsLOv();
                    // The five IPart columns are read by name, each as its own encrypted string.
                    partsLOv.setIPart1(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("IPart1")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setIPart2(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("IPart2")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setIPart3(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("IPart3")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setIPart4(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("IPart4")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setIPart5(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("IPart5")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setISrpid(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("ISrpid")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setMandt(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Mandt")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setSrpid(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Srpid")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setCname(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Cname")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setPlant(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Plant")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setPart1(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Part1")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setMatkl(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Matkl")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setRate(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Rate")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setLbkum(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Lbkum")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setMaktx(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Maktx")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setWgbez(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Wgbez")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setDoutlet(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Doutlet")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setArea(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Area")), AppConstants.keyD, AppConstants.keyE));
                    // Numeric-looking columns such as Rate and NoCount are stored as encrypted
                    // TEXT and come back as strings; nothing here parses them.
                    partsLOv.setNoCount(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("NoCount")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setBrcode(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Brcode")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setBrnam(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Brnam")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setBaseunitofmeasure(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Baseunitofmeasure")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setType(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Type")), AppConstants.keyD, AppConstants.keyE));
                    partsLOv.setMessage(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Message")), AppConstants.keyD, AppConstants.keyE));
                    // The model joins the list only after all 24 decrypts succeed.
                    models.add(partsLOv);
                } while (cursor.moveToNext());
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        // Closing here runs after both normal completion and a caught crypto exception.
        cursor.close();
        db.close();
        return models;
    }

    /**
     * Reads every row of offlineTechnicalAdvisor into TechnicalAdvisorModel objects, decrypting
     * the same 14 column names the other two advisor-style tables use.
     */
    public ArrayList<TechnicalAdvisorModel> queryTechnicalAdvisors() {
        ArrayList<TechnicalAdvisorModel> models = new ArrayList<>();
        // A writable handle, reopened on each call.
        SQLiteDatabase db = getWritableDatabase();
        String SELECT_QUERY = "SELECT  * FROM offlineTechnicalAdvisor";
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        try {
            // Empty table: the loop is skipped and an empty list comes back.
            if (cursor.moveToFirst()) {
                do {
                    TechnicalAdvisorModel technicalAdvisorModel = new TechnicalAdvisorModel();
                    // A per-row helper, given the same keyD and keyE as insertTechnicalAdvisors.
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    technicalAdvisorModel.setISrpid(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("ISrpid")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setPernr(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Pernr")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setEname(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Ename")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setPlans(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Plans")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setPlstx(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Plstx")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setWerks(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Werks")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setBtrtl(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Btrtl")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setPersg(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Persg")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setPersk(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Persk")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setAbkrs(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Abkrs")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setBukrs(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Bukrs")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setOrgeh(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Orgeh")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setType(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Type")), AppConstants.keyD, AppConstants.keyE));
                    technicalAdvisorModel.setMessage(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Message")), AppConstants.keyD, AppConstants.keyE));
                    // Appended only when every column decrypted.
                    models.add(technicalAdvisorModel);
                } while (cursor.moveToNext());
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        // The cursor and database are released on both the normal and the caught-exception paths.
        cursor.close();
        db.close();
        return models;
    }

    /**
     * Appends one encrypted row to OfflineCategorySet for each model, writing 6 columns. The list
     * must not be null, since size() is called on it; an empty list commits an empty transaction
     * and leaves the table unchanged.
     */
    public void insertCategories(ArrayList<CategoryModel> categoryModels) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction for the whole list: either every row commits together or, after a crypto
        // failure, none of them do.
        db.beginTransaction();
        try {
            CategoryModel categoryModel;
            // A single ContentValues is reused for every row; this works because each iteration
            // puts all 6 keys again, so no value from the previous row is left behind.
            ContentValues values = new ContentValues();
            for (int i = 0; i < categoryModels.size(); i++) {
                // This fresh model is replaced two lines later by the list element, so the values
                // written always come from categoryModels.
                categoryModel = new CategoryModel();
                // A new helper per row; encrypt takes the same keyD and keyE that queryCategories
                // passes to decrypt.
                CryptoHelper cryptoHelper = new CryptoHelper();
                categoryModel = categoryModels.get(i);
                // Each field is encrypted before it is stored, so the table holds only ciphertext
                // strings.
                values.put("Mandt", cryptoHelper.encrypt(categoryModel.getMandt(), AppConstants.keyD, AppConstants.keyE));
                values.put("Zvhic", cryptoHelper.encrypt(categoryModel.getZvhic(), AppConstants.keyD, AppConstants.keyE));
                values.put("Spras", cryptoHelper.encrypt(categoryModel.getSpras(), AppConstants.keyD, AppConstants.keyE));
                values.put("Txt01", cryptoHelper.encrypt(categoryModel.getTxt01(), AppConstants.keyD, AppConstants.keyE));
                values.put("Type", cryptoHelper.encrypt(categoryModel.getType(), AppConstants.keyD, AppConstants.keyE));
                values.put("Message", cryptoHelper.encrypt(categoryModel.getMessage(), AppConstants.keyD, AppConstants.keyE));
                // Appends without any key check: the table has no primary key or unique
                // constraint, so inserting the same list twice stores every row twice. insert
                // returns -1 for a row it cannot store, and that value is not looked at here.
                db.insert("OfflineCategorySet", null, values);
            }
            // Reached only if every encrypt in the loop returned normally; without this mark,
            // endTransaction rolls the batch back.
            db.setTransactionSuccessful();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        } finally {
            // The finally block ends the transaction on every path, including runtime exceptions,
            // and it runs before db.close.
            db.endTransaction();
        }
        // The database is closed only after the transaction has been ended.
        db.close();
    }

    /**
     * Appends one row per CustomerAdvisorModel to offlineCustomerAdvisor, encrypting 14 fields
     * each, all inside one transaction.
     */
    public void insertCustomerAdvisors(ArrayList<CustomerAdvisorModel> customerAdvisorModels) {
        SQLiteDatabase db = getWritableDatabase();
        // Every row shares this transaction, so a crypto failure on any one of them undoes all of
        // them.
        db.beginTransaction();
        try {
            CustomerAdvisorModel customerAdvisorModel;
            // Reused for every row; each pass puts all 14 keys, so no earlier row's values remain.
            ContentValues values = new ContentValues();
            for (int i = 0; i < customerAdvisorModels.size(); i++) {
                customerAdvisorModel = new CustomerAdvisorModel();
                // The list element replaces the model built on the line before, so only list data
                // is written.
                customerAdvisorModel = customerAdvisorModels.get(i);
                // A helper is created for every row, and it encrypts with the same pair the query
                // side decrypts with.
                CryptoHelper cryptoHelper = new CryptoHelper();
                values.put("ISrpid", cryptoHelper.encrypt(customerAdvisorModel.getISrpid(), AppConstants.keyD, AppConstants.keyE));
                values.put("Pernr", cryptoHelper.encrypt(customerAdvisorModel.getPernr(), AppConstants.keyD, AppConstants.keyE));
                values.put("Ename", cryptoHelper.encrypt(customerAdvisorModel.getEname(), AppConstants.keyD, AppConstants.keyE));
                values.put("Plans", cryptoHelper.encrypt(customerAdvisorModel.getPlans(), AppConstants.keyD, AppConstants.keyE));
                values.put("Plstx", cryptoHelper.encrypt(customerAdvisorModel.getPlstx(), AppConstants.keyD, AppConstants.keyE));
                values.put("Werks", cryptoHelper.encrypt(customerAdvisorModel.getWerks(), AppConstants.keyD, AppConstants.keyE));
                values.put("Btrtl", cryptoHelper.encrypt(customerAdvisorModel.getBtrtl(), AppConstants.keyD, AppConstants.keyE));
                values.put("Persg", cryptoHelper.encrypt(customerAdvisorModel.getPersg(), AppConstants.keyD, AppConstants.keyE));
                values.put("Persk", cryptoHelper.encrypt(customerAdvisorModel.getPersk(), AppConstants.keyD, AppConstants.keyE));
                values.put("Abkrs", cryptoHelper.encrypt(customerAdvisorModel.getAbkrs(), AppConstants.keyD, AppConstants.keyE));
                values.put("Bukrs", cryptoHelper.encrypt(customerAdvisorModel.getBukrs(), AppConstants.keyD, AppConstants.keyE));
                values.put("Orgeh", cryptoHelper.encrypt(customerAdvisorModel.getOrgeh(), AppConstants.keyD, AppConstants.keyE));
                values.put("Type", cryptoHelper.encrypt(customerAdvisorModel.getType(), AppConstants.keyD, AppConstants.keyE));
                values.put("Message", cryptoHelper.encrypt(customerAdvisorModel.getMessage(), AppConstants.keyD, AppConstants.keyE));
                // A plain append: to replace the cached advisors rather than add to them,
                // clearTable("offlineCustomerAdvisor") has to run first.
                db.insert("offlineCustomerAdvisor", null, values);
            }
            // This commit mark is skipped whenever one of the listed exceptions leaves the loop.
            db.setTransactionSuccessful();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        } finally {
            // The transaction always ends here, committing or rolling back according to the mark.
            db.endTransaction();
        }
        // The connection closes after the transaction; the next call reopens it.
        db.close();
    }

    /**
     * Writes each CustomerVoiceModel as one encrypted 12-column row in offlineCustomerVoice, with
     * the whole list in one transaction.
     */
    public void insertCustomerVoices(ArrayList<CustomerVoiceModel> customerVoiceModels) {
        SQLiteDatabase db = getWritableDatabase();
        // Either all rows in the list are stored, or, after a crypto failure, none are.
        db.beginTransaction();
        try {
            CustomerVoiceModel customerVoiceModel;
            // Shared across rows; each iteration overwrites all 12 keys before inserting.
            ContentValues values = new ContentValues();
            for (int i = 0; i < customerVoiceModels.size(); i++) {
                customerVoiceModel = new CustomerVoiceModel();
                // A helper per row, passing the same AppConstants values that queryCustomerVoices
                // uses.
                CryptoHelper cryptoHelper = new CryptoHelper();
                // The model created above is discarded; the values come from the list element.
                customerVoiceModel = customerVoiceModels.get(i);
                values.put("ICustomer", cryptoHelper.encrypt(customerVoiceModel.getICustomer(), AppConstants.keyD, AppConstants.keyE));
                values.put("IKunnr", cryptoHelper.encrypt(customerVoiceModel.getIKunnr(), AppConstants.keyD, AppConstants.keyE));
                values.put("IMobno", cryptoHelper.encrypt(customerVoiceModel.getIMobno(), AppConstants.keyD, AppConstants.keyE));
                values.put("ISrpid", cryptoHelper.encrypt(customerVoiceModel.getISrpid(), AppConstants.keyD, AppConstants.keyE));
                values.put("IStatus", cryptoHelper.encrypt(customerVoiceModel.getIStatus(), AppConstants.keyD, AppConstants.keyE));
                values.put("IVehno", cryptoHelper.encrypt(customerVoiceModel.getIVehno(), AppConstants.keyD, AppConstants.keyE));
                values.put("IVhidt", cryptoHelper.encrypt(customerVoiceModel.getIVhidt(), AppConstants.keyD, AppConstants.keyE));
                values.put("PackageId", cryptoHelper.encrypt(customerVoiceModel.getPackageId(), AppConstants.keyD, AppConstants.keyE));
                values.put("Custvoice", cryptoHelper.encrypt(customerVoiceModel.getCustvoice(), AppConstants.keyD, AppConstants.keyE));
                values.put("Awtyp", cryptoHelper.encrypt(customerVoiceModel.getAwtyp(), AppConstants.keyD, AppConstants.keyE));
                values.put("Type", cryptoHelper.encrypt(customerVoiceModel.getType(), AppConstants.keyD, AppConstants.keyE));
                values.put("Message", cryptoHelper.encrypt(customerVoiceModel.getMessage(), AppConstants.keyD, AppConstants.keyE));
                // Inserting Row
                db.insert("offlineCustomerVoice", null, values);
            }
            // Marked successful only after the whole list has been encrypted and inserted.
            db.setTransactionSuccessful();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        } finally {
            // Ends the transaction on every path before the database is closed.
            db.endTransaction();
        }
        db.close();
    }

    /**
     * Appends each FloorSupervisorModel as a 14-column encrypted row to offlineFloorSupervisor
     * inside one transaction.
     */
    public void insertFloorSupervisors(ArrayList<FloorSupervisorModel> floorSupervisorModels) {
        SQLiteDatabase db = getWritableDatabase();
        // A single transaction covers the whole list, so a crypto failure stores nothing from it.
        db.beginTransaction();
        try {
            FloorSupervisorModel floorSupervisorModel;
            ContentValues values = new ContentValues();
            // One helper is created before the loop and serves every row.
            CryptoHelper cryptoHelper = new CryptoHelper();
            for (int i = 0; i < floorSupervisorModels.size(); i++) {
                floorSupervisorModel = new FloorSupervisorModel();
                // Overwrites the placeholder model with the list element actually written.
                floorSupervisorModel = floorSupervisorModels.get(i);
                // Every put replaces the previous row's value under the same key, so the reused
                // ContentValues always holds only the current row.
                values.put("ISrpid", cryptoHelper.encrypt(floorSupervisorModel.getISrpid(), AppConstants.keyD, AppConstants.keyE));
                values.put("Pernr", cryptoHelper.encrypt(floorSupervisorModel.getPernr(), AppConstants.keyD, AppConstants.keyE));
                values.put("Ename", cryptoHelper.encrypt(floorSupervisorModel.getEname(), AppConstants.keyD, AppConstants.keyE));
                values.put("Plans", cryptoHelper.encrypt(floorSupervisorModel.getPlans(), AppConstants.keyD, AppConstants.keyE));
                values.put("Plstx", cryptoHelper.encrypt(floorSupervisorModel.getPlstx(), AppConstants.keyD, AppConstants.keyE));
                values.put("Werks", cryptoHelper.encrypt(floorSupervisorModel.getWerks(), AppConstants.keyD, AppConstants.keyE));
                values.put("Btrtl", cryptoHelper.encrypt(floorSupervisorModel.getBtrtl(), AppConstants.keyD, AppConstants.keyE));
                values.put("Persg", cryptoHelper.encrypt(floorSupervisorModel.getPersg(), AppConstants.keyD, AppConstants.keyE));
                values.put("Persk", cryptoHelper.encrypt(floorSupervisorModel.getPersk(), AppConstants.keyD, AppConstants.keyE));
                values.put("Abkrs", cryptoHelper.encrypt(floorSupervisorModel.getAbkrs(), AppConstants.keyD, AppConstants.keyE));
                values.put("Bukrs", cryptoHelper.encrypt(floorSupervisorModel.getBukrs(), AppConstants.keyD, AppConstants.keyE));
                values.put("Orgeh", cryptoHelper.encrypt(floorSupervisorModel.getOrgeh(), AppConstants.keyD, AppConstants.keyE));
                values.put("Type", cryptoHelper.encrypt(floorSupervisorModel.getType(), AppConstants.keyD, AppConstants.keyE));
                values.put("Message", cryptoHelper.encrypt(floorSupervisorModel.getMessage(), AppConstants.keyD, AppConstants.keyE));
                // The row is appended; duplicates are possible because the table declares no key.
                db.insert("offlineFloorSupervisor", null, values);
            }
            // Skipped if any encrypt throws, which turns endTransaction into a rollback.
            db.setTransactionSuccessful();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        } finally {
            // Finishes the transaction, committing only if the mark above was set.
            db.endTransaction();
        }
        db.close();
    }

    /**
     * Appends each JobTypeLov as a 9-column encrypted row to offlineJobTypeLov, all in one
     * transaction.
     */
    public void insertJobTypeLovs(ArrayList<JobTypeLov> jobTypeLovs) {
        SQLiteDatabase db = getWritableDatabase();
        // The list is written atomically: one failed encrypt rolls back every row of it.
        db.beginTransaction();
        try {
            JobTypeLov jobTypeLov;
            ContentValues values = new ContentValues();
            // One helper for the whole list, using the same keys as queryJobTypeLovs.
            CryptoHelper cryptoHelper = new CryptoHelper();
            for (int i = 0; i < jobTypeLovs.size(); i++) {
                jobTypeLov = new JobTypeLov();
                jobTypeLov = jobTypeLovs.get(i);
                values.put("Jobtype", cryptoHelper.encrypt(jobTypeLov.getJobtype(), AppConstants.keyD, AppConstants.keyE));
                // The column names jobtypedesc and jobnumber are lower case, matching onCreate and
                // the query method.
                values.put("jobtypedesc", cryptoHelper.encrypt(jobTypeLov.getJobtypedesc(), AppConstants.keyD, AppConstants.keyE));
                values.put("Ordertype", cryptoHelper.encrypt(jobTypeLov.getOrdertype(), AppConstants.keyD, AppConstants.keyE));
                values.put("Description", cryptoHelper.encrypt(jobTypeLov.getDescription(), AppConstants.keyD, AppConstants.keyE));
                values.put("jobnumber", cryptoHelper.encrypt(jobTypeLov.getJobnumber(), AppConstants.keyD, AppConstants.keyE));
                values.put("Type", cryptoHelper.encrypt(jobTypeLov.getType(), AppConstants.keyD, AppConstants.keyE));
                values.put("Message", cryptoHelper.encrypt(jobTypeLov.getMessage(), AppConstants.keyD, AppConstants.keyE));
                values.put("Land", cryptoHelper.encrypt(jobTypeLov.getLand(), AppConstants.keyD, AppConstants.keyE));
                values.put("Claim", cryptoHelper.encrypt(jobTypeLov.getClaim(), AppConstants.keyD, AppConstants.keyE));
                // Appends only; clearTable on offlineJobTypeLov must come first if the list is
                // meant to replace the cached one.
                db.insert("offlineJobTypeLov", null, values);
            }
            // Reached only after every row has been encrypted.
            db.setTransactionSuccessful();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        } finally {
            // Always ends the transaction before the database is closed.
            db.endTransaction();
        }
        db.close();
    }

    /**
     * Appends each PartsLOv as a 24-column encrypted row to offlinePartsLov in a single
     * transaction.
     */
    public void insertPartsLovs(ArrayList<PartsLOv> partsLOvs) {
        SQLiteDatabase db = getWritableDatabase();
        // A failure on any field of any row rolls back the whole list.
        db.beginTransaction();
        try {
            PartsLOv partsLOv;
            // Reused for every part; all 24 keys are put again on each pass, so nothing carries
            // over between rows.
            ContentValues values = new ContentValues();
            for (int i = 0; i < partsLOvs.size(); i++) {
                partsLOv = new PartsLOv();
                partsLOv = partsLOvs.get(i);
                // A helper is made per row, and it passes the same keyD and keyE that
                // queryPartsLovs decrypts with.
                CryptoHelper cryptoHelper = new CryptoHelper();
                values.put("IPart1", cryptoHelper.encrypt(partsLOv.getIPart1(), AppConstants.keyD, AppConstants.keyE));
                values.put("IPart2", cryptoHelper.encrypt(partsLOv.getIPart2(), AppConstants.keyD, AppConstants.keyE));
                values.put("IPart3", cryptoHelper.encrypt(partsLOv.getIPart3(), AppConstants.keyD, AppConstants.keyE));
                values.put("IPart4", cryptoHelper.encrypt(partsLOv.getIPart4(), AppConstants.keyD, AppConstants.keyE));
                values.put("IPart5", cryptoHelper.encrypt(partsLOv.getIPart5(), AppConstants.keyD, AppConstants.keyE));
                values.put("ISrpid", cryptoHelper.encrypt(partsLOv.getISrpid(), AppConstants.keyD, AppConstants.keyE));
                values.put("Mandt", cryptoHelper.encrypt(partsLOv.getMandt(), AppConstants.keyD, AppConstants.keyE));
                values.put("Srpid", cryptoHelper.encrypt(partsLOv.getSrpid(), AppConstants.keyD, AppConstants.keyE));
                values.put("Cname", cryptoHelper.encrypt(partsLOv.getCname(), AppConstants.keyD, AppConstants.keyE));
                values.put("Plant", cryptoHelper.encrypt(partsLOv.getPlant(), AppConstants.keyD, AppConstants.keyE));
                values.put("Part1", cryptoHelper.encrypt(partsLOv.getPart1(), AppConstants.keyD, AppConstants.keyE));
                values.put("Matkl", cryptoHelper.encrypt(partsLOv.getMatkl(), AppConstants.keyD, AppConstants.keyE));
                // Rate, like every other field, is stored as an encrypted string whatever its
                // content.
                values.put("Rate", cryptoHelper.encrypt(partsLOv.getRate(), AppConstants.keyD, AppConstants.keyE));
                values.put("Lbkum", cryptoHelper.encrypt(partsLOv.getLbkum(), AppConstants.keyD, AppConstants.keyE));
                values.put("Maktx", cryptoHelper.encrypt(partsLOv.getMaktx(), AppConstants.keyD, AppConstants.keyE));
                values.put("Wgbez", cryptoHelper.encrypt(partsLOv.getWgbez(), AppConstants.keyD, AppConstants.keyE));
                values.put("Doutlet", cryptoHelper.encrypt(partsLOv.getDoutlet(), AppConstants.keyD, AppConstants.keyE));
                values.put("Area", cryptoHelper.encrypt(partsLOv.getArea(), AppConstants.keyD, AppConstants.keyE));
                values.put("NoCount", cryptoHelper.encrypt(partsLOv.getNoCount(), AppConstants.keyD, AppConstants.keyE));
                values.put("Brcode", cryptoHelper.encrypt(partsLOv.getBrcode(), AppConstants.keyD, AppConstants.keyE));
                values.put("Brnam", cryptoHelper.encrypt(partsLOv.getBrnam(), AppConstants.keyD, AppConstants.keyE));
                values.put("Baseunitofmeasure", cryptoHelper.encrypt(partsLOv.getBaseunitofmeasure(), AppConstants.keyD, AppConstants.keyE));
                values.put("Type", cryptoHelper.encrypt(partsLOv.getType(), AppConstants.keyD, AppConstants.keyE));
                values.put("Message", cryptoHelper.encrypt(partsLOv.getMessage(), AppConstants.keyD, AppConstants.keyE));
                // Inserting Row
                db.insert("offlinePartsLov", null, values);
            }
            // Commit mark, reached only if none of the encrypts threw.
            db.setTransactionSuccessful();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        } finally {
            // Ends the transaction in every case.
            db.endTransaction();
        }
        db.close();
    }

    /**
     * Appends each TechnicalAdvisorModel to offlineTechnicalAdvisor as a 14-column encrypted row,
     * with all rows in one transaction.
     */
    public void insertTechnicalAdvisors(ArrayList<TechnicalAdvisorModel> technicalAdvisorModels) {
        SQLiteDatabase db = getWritableDatabase();
        // Atomic over the list: a crypto failure leaves none of these rows stored.
        db.beginTransaction();
        try {
            TechnicalAdvisorModel technicalAdvisorModel;
            ContentValues values = new ContentValues();
            // One helper shared by all rows, using the same pair the read side uses.
            CryptoHelper cryptoHelper = new CryptoHelper();
            for (int i = 0; i < technicalAdvisorModels.size(); i++) {
                technicalAdvisorModel = new TechnicalAdvisorModel();
                // The list element replaces the model built on the line before.
                technicalAdvisorModel = technicalAdvisorModels.get(i);
                values.put("ISrpid", cryptoHelper.encrypt(technicalAdvisorModel.getISrpid(), AppConstants.keyD, AppConstants.keyE));
                values.put("Pernr", cryptoHelper.encrypt(technicalAdvisorModel.getPernr(), AppConstants.keyD, AppConstants.keyE));
                values.put("Ename", cryptoHelper.encrypt(technicalAdvisorModel.getEname(), AppConstants.keyD, AppConstants.keyE));
                values.put("Plans", cryptoHelper.encrypt(technicalAdvisorModel.getPlans(), AppConstants.keyD, AppConstants.keyE));
                values.put("Plstx", cryptoHelper.encrypt(technicalAdvisorModel.getPlstx(), AppConstants.keyD, AppConstants.keyE));
                values.put("Werks", cryptoHelper.encrypt(technicalAdvisorModel.getWerks(), AppConstants.keyD, AppConstants.keyE));
                values.put("Btrtl", cryptoHelper.encrypt(technicalAdvisorModel.getBtrtl(), AppConstants.keyD, AppConstants.keyE));
                values.put("Persg", cryptoHelper.encrypt(technicalAdvisorModel.getPersg(), AppConstants.keyD, AppConstants.keyE));
                values.put("Persk", cryptoHelper.encrypt(technicalAdvisorModel.getPersk(), AppConstants.keyD, AppConstants.keyE));
                values.put("Abkrs", cryptoHelper.encrypt(technicalAdvisorModel.getAbkrs(), AppConstants.keyD, AppConstants.keyE));
                values.put("Bukrs", cryptoHelper.encrypt(technicalAdvisorModel.getBukrs(), AppConstants.keyD, AppConstants.keyE));
                values.put("Orgeh", cryptoHelper.encrypt(technicalAdvisorModel.getOrgeh(), AppConstants.keyD, AppConstants.keyE));
                values.put("Type", cryptoHelper.encrypt(technicalAdvisorModel.getType(), AppConstants.keyD, AppConstants.keyE));
                values.put("Message", cryptoHelper.encrypt(technicalAdvisorModel.getMessage(), AppConstants.keyD, AppConstants.keyE));
                // Inserting Row
                db.insert("offlineTechnicalAdvisor", null, values);
            }
            // Set only when the whole list has been encrypted and inserted.
            db.setTransactionSuccessful();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        } finally {
            // The transaction always ends here, before the database is closed.
            db.endTransaction();
        }
        db.close();
    }

    /**
     * Appends one encrypted row per colour set inside one transaction.
     */
    public void insertColorSets(ArrayList<ColorSetModel> colorSetModels) {
        // Opens the database; each call pairs this with the close at the end.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The ContentValues and the helper are created once; the loop overwrites all 8 keys on
            // each pass.
            ContentValues values = new ContentValues();
            CryptoHelper cryptoHelper = new CryptoHelper();
            for (ColorSetModel colorSetModel : colorSetModels) {
                values.put("Mandt", cryptoHelper.encrypt(colorSetModel.getMandt(), AppConstants.keyD, AppConstants.keyE));
                values.put("Insid", cryptoHelper.encrypt(colorSetModel.getInsid(), AppConstants.keyD, AppConstants.keyE));
                values.put("Zvhic", cryptoHelper.encrypt(colorSetModel.getZvhic(), AppConstants.keyD, AppConstants.keyE));
                values.put("Comts", cryptoHelper.encrypt(colorSetModel.getComts(), AppConstants.keyD, AppConstants.keyE));
                values.put("Comid", cryptoHelper.encrypt(colorSetModel.getComid(), AppConstants.keyD, AppConstants.keyE));
                values.put("ColorCode", cryptoHelper.encrypt(colorSetModel.getColorCode(), AppConstants.keyD, AppConstants.keyE));
                values.put("Type", cryptoHelper.encrypt(colorSetModel.getType(), AppConstants.keyD, AppConstants.keyE));
                values.put("Message", cryptoHelper.encrypt(colorSetModel.getMessage(), AppConstants.keyD, AppConstants.keyE));
                // Appends to OfflineColorSet; there is no key, so repeated calls duplicate rows
                // unless the table is cleared first.
                db.insert("OfflineColorSet", null, values);
            }
            // Skipped if any encrypt throws, so the batch then rolls back.
            db.setTransactionSuccessful();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        } finally {
            // Ends the transaction on every path, before the database is closed.
            db.endTransaction();
        }
        db.close();
    }

    /**
     * Appends one encrypted row per customer details entry inside one transaction.
     */
    public void insertCustomerDetails(ArrayList<CustomerDetailsModel> customerDetailsModels) {
        // Opens the database for this batch; it is closed again at the end of the method.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Built once and reused; all 9 keys are replaced for every model.
            ContentValues values = new ContentValues();
            CryptoHelper cryptoHelper = new CryptoHelper();
            for (CustomerDetailsModel customerDetailsModel : customerDetailsModels) {
                values.put("ISrpid", cryptoHelper.encrypt(customerDetailsModel.getISrpid(), AppConstants.keyD, AppConstants.keyE));
                values.put("Vhvin", cryptoHelper.encrypt(customerDetailsModel.getVhvin(), AppConstants.keyD, AppConstants.keyE));
                values.put("Licext", cryptoHelper.encrypt(customerDetailsModel.getLicext(), AppConstants.keyD, AppConstants.keyE));
                values.put("Engcode", cryptoHelper.encrypt(customerDetailsModel.getEngcode(), AppConstants.keyD, AppConstants.keyE));
                values.put("Kunnr", cryptoHelper.encrypt(customerDetailsModel.getKunnr(), AppConstants.keyD, AppConstants.keyE));
                values.put("Mobno", cryptoHelper.encrypt(customerDetailsModel.getMobno(), AppConstants.keyD, AppConstants.keyE));
                values.put("Name1", cryptoHelper.encrypt(customerDetailsModel.getName1(), AppConstants.keyD, AppConstants.keyE));
                values.put("Type", cryptoHelper.encrypt(customerDetailsModel.getType(), AppConstants.keyD, AppConstants.keyE));
                values.put("Message", cryptoHelper.encrypt(customerDetailsModel.getMessage(), AppConstants.keyD, AppConstants.keyE));
                // Appends to offlineCustomerDetails; clear the table first to replace its contents
                // rather than add to them.
                db.insert("offlineCustomerDetails", null, values);
            }
            // Commit mark, reached only after every row has been encrypted.
            db.setTransactionSuccessful();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        } finally {
            // Ends the transaction whether it commits or rolls back.
            db.endTransaction();
        }
        db.close();
    }

    /**
     * Deletes every row of the named table but keeps the table itself, which makes it the step to
     * run before an insert method when the cache is to be replaced. The name is placed into the
     * SQL text unchanged, so it must be one of the nine names created in onCreate; a name that is
     * not a table makes execSQL throw an SQLException.
     */
    public void clearTable(String tableName) {
        SQLiteDatabase db = getWritableDatabase();
        // Runs without an explicit transaction, so SQLite applies it as a single statement.
        db.execSQL("delete from " + tableName);
        db.close();
    }

    /**
     * Reads all of OfflineCategorySet and decrypts its 6 columns into new CategoryModel objects;
     * it is the read side of insertCategories.
     */
    public ArrayList<CategoryModel> queryCategories() {
        ArrayList<CategoryModel> models = new ArrayList<>();
        // A writable handle, reopened since the previous call closed it.
        SQLiteDatabase db = getWritableDatabase();
        String SELECT_QUERY = "SELECT  * FROM OfflineCategorySet";
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        try {
            // An empty table skips the loop and gives an empty list.
            if (cursor.moveToFirst()) {
                do {
                    CategoryModel categoryModel = new CategoryModel();
                    // A new helper per row, with the same keyD and keyE that insertCategories
                    // encrypts with.
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    categoryModel.setMandt(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Mandt")), AppConstants.keyD, AppConstants.keyE));
                    categoryModel.setZvhic(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Zvhic")), AppConstants.keyD, AppConstants.keyE));
                    categoryModel.setSpras(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Spras")), AppConstants.keyD, AppConstants.keyE));
                    categoryModel.setTxt01(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Txt01")), AppConstants.keyD, AppConstants.keyE));
                    categoryModel.setType(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Type")), AppConstants.keyD, AppConstants.keyE));
                    categoryModel.setMessage(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Message")), AppConstants.keyD, AppConstants.keyE));
                    // Appended only after all 6 decrypts succeed.
                    models.add(categoryModel);
                } while (cursor.moveToNext());
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        // Runs on both the normal and the caught-exception paths.
        cursor.close();
        db.close();
        return models;
    }

    /**
     * SQLiteOpenHelper calls this only when the database file is first created. All columns are
     * TEXT because the cache stores only encrypted strings, and no table has a primary key or
     * unique constraint, so duplicate rows are accepted.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This table's layout must agree with the column names used in insertPartsLovs and
        // queryPartsLovs; a name missing here would make the lookups in those methods fail.
        String create_query_partsLov = "CREATE TABLE offlinePartsLov(IPart1 TEXT,IPart2 TEXT,IPart3 TEXT,IPart4 TEXT," +
                "IPart5 TEXT,ISrpid TEXT,Mandt TEXT,Srpid TEXT,Cname TEXT,Plant TEXT,Part1 TEXT,Matkl TEXT," +
                "Rate TEXT,Lbkum TEXT,Maktx TEXT,Wgbez TEXT,Doutlet TEXT,Area TEXT,NoCount TEXT,Brcode TEXT," +
                "Brnam TEXT,Baseunitofmeasure TEXT,Unitofmeasurement_s TEXT,Unitofmeasurement_l TEXT,Type TEXT,Message TEXT)";

        // These 9 columns are exactly the ones insertCustomerDetails writes and
        // queryCustomerDetails reads.
        String create_query_customerDetails = "CREATE TABLE offlineCustomerDetails(ISrpid TEXT,Vhvin TEXT,Licext TEXT," +
                "Engcode TEXT,Kunnr TEXT,Mobno TEXT,Name1 TEXT,Type TEXT,Message TEXT)";

        // The lower-case jobtypedesc and jobnumber spellings here are the ones the job-type insert
        // and query use.
        String create_query_jobTypeLov = "CREATE TABLE offlineJobTypeLov(Jobtype TEXT,jobtypedesc TEXT," +
                "Ordertype TEXT,Description TEXT,jobnumber TEXT,Type TEXT,Message TEXT,Land TEXT,Claim TEXT)";

        // The customer-advisor, technical-advisor and floor-supervisor tables share this 14-column
        // layout, but each is a separate table.
        String create_query_customerAdvisor = "CREATE TABLE offlineCustomerAdvisor(ISrpid TEXT,Pernr TEXT," +
                "Ename TEXT,Plans TEXT,Plstx TEXT,Werks TEXT,Btrtl TEXT,Persg TEXT,Persk TEXT,Abkrs TEXT,Bukrs TEXT," +
                "Orgeh TEXT,Type TEXT,Message TEXT)";

        String create_query_technicalAdvisor = "CREATE TABLE offlineTechnicalAdvisor(ISrpid TEXT,Pernr TEXT,Ename TEXT," +
                "Plans TEXT,Plstx TEXT,Werks TEXT,Btrtl TEXT,Persg TEXT,Persk TEXT,Abkrs TEXT," +
                "Bukrs TEXT,Orgeh TEXT,Type TEXT,Message TEXT)";

        String create_query_floorSupervisor = "CREATE TABLE offlineFloorSupervisor(ISrpid TEXT,Pernr TEXT," +
                "Ename TEXT,Plans TEXT,Plstx TEXT,Werks TEXT,Btrtl TEXT,Persg TEXT,Persk TEXT,Abkrs TEXT," +
                "Bukrs TEXT,Orgeh TEXT,Type TEXT,Message TEXT)";

        // The 12 columns here match the keys written by insertCustomerVoices.
        String create_query_customerVoice = "CREATE TABLE offlineCustomerVoice(ICustomer TEXT,IKunnr TEXT,IMobno TEXT," +
                "ISrpid TEXT,IStatus TEXT,IVehno TEXT,IVhidt TEXT,PackageId TEXT,Custvoice TEXT,Awtyp TEXT,Type TEXT,Message TEXT)";

        // Starts with an upper-case O, unlike most tables here; the insert and query strings use
        // the same spelling.
        String create_query_categorySet = "CREATE TABLE OfflineCategorySet(Mandt TEXT,Zvhic TEXT,Spras TEXT,Txt01 TEXT,Type TEXT,Message TEXT)";

        String create_query_colorSet = "CREATE TABLE OfflineColorSet(Mandt TEXT,Insid TEXT,Zvhic TEXT,Comts TEXT,Comid TEXT,ColorCode TEXT,Type TEXT,Message TEXT)";

        // The tables have no foreign keys, so the order of creation does not matter.
        db.execSQL(create_query_partsLov);
        db.execSQL(create_query_customerDetails);
        db.execSQL(create_query_jobTypeLov);
        db.execSQL(create_query_customerAdvisor);
        db.execSQL(create_query_technicalAdvisor);
        db.execSQL(create_query_floorSupervisor);
        db.execSQL(create_query_customerVoice);
        db.execSQL(create_query_categorySet);
        db.execSQL(create_query_colorSet);
    }

    /**
     * Runs when VERSION is higher than the version stored in the file. It ignores both version
     * numbers and throws the whole cache away, so the data has to be loaded again through the
     * insert methods.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the drop from failing when a table is absent.
        String drop_query_partsLov = "DROP TABLE IF EXISTS offlinePartsLov";
        String drop_query_customerDetails = "DROP TABLE IF EXISTS offlineCustomerDetails";
        String drop_query_jobTypeLov = "DROP TABLE IF EXISTS offlineJobTypeLov";
        String drop_query_customerAdvisor = "DROP TABLE IF EXISTS offlineCustomerAdvisor";
        String drop_query_technicalAdvisor = "DROP TABLE IF EXISTS offlineTechnicalAdvisor";
        String drop_query_floorSupervisor = "DROP TABLE IF EXISTS offlineFloorSupervisor";
        String drop_query_customerVoice = "DROP TABLE IF EXISTS offlineCustomerVoice";
        String drop_query_categorySet = "DROP TABLE IF EXISTS OfflineCategorySet";
        String drop_query_colorSet = "DROP TABLE IF EXISTS OfflineColorSet";

        // All nine tables are dropped before any is recreated, so no old layout survives.
        db.execSQL(drop_query_partsLov);
        db.execSQL(drop_query_customerDetails);
        db.execSQL(drop_query_jobTypeLov);
        db.execSQL(drop_query_customerAdvisor);
        db.execSQL(drop_query_technicalAdvisor);
        db.execSQL(drop_query_floorSupervisor);
        db.execSQL(drop_query_customerVoice);
        db.execSQL(drop_query_categorySet);
        db.execSQL(drop_query_colorSet);

        // Recreates the tables empty with the current layout.
        onCreate(db);
    }

    /**
     * Reads every row of OfflineColorSet and decrypts its 8 columns into ColorSetModel objects; it
     * is the read side of insertColorSets.
     */
    public ArrayList<ColorSetModel> queryColorSets() {
        ArrayList<ColorSetModel> models = new ArrayList<>();
        // Writable handle, reopened on each call.
        SQLiteDatabase db = getWritableDatabase();
        String SELECT_QUERY = "SELECT  * FROM OfflineColorSet";
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        try {
            // No rows means no loop and an empty list.
            if (cursor.moveToFirst()) {
                do {
                    ColorSetModel colorSetModel = new ColorSetModel();
                    // A new helper per row, passing the same AppConstants values that
                    // insertColorSets encrypts with.
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    colorSetModel.setMandt(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Mandt")), AppConstants.keyD, AppConstants.keyE));
                    // Zvhic is read before Insid here, unlike the insert order; this works because
                    // each value is fetched by column name.
                    colorSetModel.setZvhic(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Zvhic")), AppConstants.keyD, AppConstants.keyE));
                    colorSetModel.setInsid(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Insid")), AppConstants.keyD, AppConstants.keyE));
                    colorSetModel.setComts(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Comts")), AppConstants.keyD, AppConstants.keyE));
                    colorSetModel.setComid(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Comid")), AppConstants.keyD, AppConstants.keyE));
                    colorSetModel.setColorCode(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("ColorCode")), AppConstants.keyD, AppConstants.keyE));
                    colorSetModel.setType(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Type")), AppConstants.keyD, AppConstants.keyE));
                    colorSetModel.setMessage(cryptoHelper.decrypt(cursor.getString(cursor.getColumnIndex("Message")), AppConstants.keyD, AppConstants.keyE));
                    // Added only once all 8 fields have decrypted.
                    models.add(colorSetModel);
                } while (cursor.moveToNext());
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        // Closed after the try/catch so both outcomes release the cursor, then the database.
        cursor.close();
        db.close();
        return models;
    }

}
