/*
 * Holds one quote item record as Gson reads it from the results array under QuoteItemsModelRoot,
 * with every value kept as a String. Most fields take their JSON key from @SerializedName. The
 * rest use the field name itself under Gson's default naming, so renaming one of those fields
 * changes the key it reads and writes. Four total fields start at "0.00", so a record missing
 * those keys still gives a numeric string, and a map holds extra key/value pairs that callers
 * attach. Getters and setters only read and write fields, and nothing is parsed, checked or
 * computed here.
 */
package com.al.serviceappqa.models;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class QuoteItemsModel {

    private String Addrs;

    @SerializedName("Amount")
    private String amount;

    /**
     * The JSON key "Zzccv" differs from the field name, so a search of the payload for
     * customerVoiceName finds nothing. customervoicedesc is a separate key.
     */
    @SerializedName("Zzccv")
    private String customerVoiceName;

    @SerializedName("customervoicedesc")
    private String customervoicedesc;

    @SerializedName("Description")
    private String description;

    @SerializedName("Documentdate")
    private String documentDate;

    @SerializedName("Failuredate")
    private String failuredate;

    /**
     * ICustomer, IKunnr, IMobno, ISrpid, IStatus and IVehno each have two getter/setter pairs,
     * such as getICustomer and getiCustomer, that read and write the same field. A value set
     * through one spelling is seen through the other.
     */
    @SerializedName("ICustomer")
    private String iCustomer;
    @SerializedName("IKunnr")
    private String iKunnr;

    @SerializedName("IMobno")
    private String iMobno;

    @SerializedName("Jobnumber")
    private String jobnumber;

    @SerializedName("Jobtype")
    private String jobtype;

    @SerializedName("Labourvalue")
    private String labourvalue;

    @SerializedName("Partno")
    private String partno;

    @SerializedName("Plancomplitiontime")
    private String plancomplitiontime;

    @SerializedName("Plannedcompitiondt")
    private String plannedcompitiondt;

    @SerializedName("Quantity")
    private String quantity;

    @SerializedName("Qutno")
    private String qutno;

    private String Repdt;

    private String Reptm;

    @SerializedName("Service_ad")
    private String Service_ad;

    @SerializedName("Service_nm")
    private String Service_nm;

    @SerializedName("Supervisor_nm")
    private String Supervisor_nm;

    @SerializedName("Tech_ad")
    private String Tech_ad;

    @SerializedName("Tech_nm")
    private String Tech_nm;

    /**
     * Totallab and Totalpart have no default and stay null when absent, unlike Labortotal and
     * Parttotal, which start at "0.00".
     */
    @SerializedName("Totallab")
    private String Totallab;

    @SerializedName("Totalpart")
    private String Totalpart;

    @SerializedName("Type")
    private String Type;

    private String Vhreg;

    /**
     * A String, not a boolean, and bound only by its field name. Callers decide what text marks an
     * item as checked.
     */
    private String isChecked;

    @SerializedName("Itemno")
    private String itemNo;

    @SerializedName("Itemcat")
    private String itemcat;

    @SerializedName("Unit")
    private String unit;

    /**
     * Key "Wetxt" maps to warranty and "Wrtyp" to warrantyType; the getters expose the field
     * names, not the keys.
     */
    @SerializedName("Wetxt")
    private String warranty;

    @SerializedName("Wrtyp")
    private String warrantyType;

    /**
     * Kept as raw text; this class does not interpret the flag's value.
     */
    @SerializedName("AddlROT_Flag")
    private String AddlROT_Flag;

    @SerializedName("GSTno")
    private String GSTno;

    /**
     * Indlabtax, Indlubetax and Indparttax are separate from Labortax, Lubetax and Parttax. Each
     * is bound to its own key, and none is computed from another here.
     */
    @SerializedName("Indlabtax")
    private String Indlabtax;

    @SerializedName("Indlubetax")
    private String Indlubetax;

    @SerializedName("Indparttax")
    private String Indparttax;

    @SerializedName("JobDesc")
    private String JobDesc;

    /**
     * Kunnr and iKunnr are distinct fields bound to the keys "Kunnr" and "IKunnr", so both can
     * hold different values in one record.
     */
    @SerializedName("Kunnr")
    private String Kunnr;

    @SerializedName("Labortax")
    private String Labortax;

    @SerializedName("Lfdte")
    private String Lfdte;

    @SerializedName("Lsitm")
    private String Lsitm;

    @SerializedName("Lubetax")
    private String Lubetax;

    @SerializedName("Materialgrp")
    private String Materialgrp;

    @SerializedName("Message")
    private String Message;

    /**
     * Separate from iMobno, which maps to key "IMobno"; both can be present in one record.
     */
    private String Mobno;

    private String Name1;

    @SerializedName("Parttax")
    private String Parttax;

    @SerializedName("Supervisor")
    private String Supervisor;

    /**
     * Has no default, so it is null when the response lacks "Totalcost".
     */
    @SerializedName("Totalcost")
    private String Totalcost;

    @SerializedName("ISrpid")
    private String iSrpid;

    @SerializedName("IStatus")
    private String iStatus;

    @SerializedName("IVehno")
    private String iVehno;

    /**
     * Defaults to "0.00". Gson builds this class through its no-argument constructor, so the
     * initializer runs and the default survives when the response has no "Labortotal" key, while a
     * key that is present replaces it with whatever text it carries. Parttotal and Lubetotal
     * behave the same way.
     */
    @SerializedName("Labortotal")
    private String Labortotal = "0.00";

    @SerializedName("Parttotal")
    private String Parttotal = "0.00";

    @SerializedName("Lubetotal")
    private String Lubetotal = "0.00";
    private String totalLube = "0.00";

    /**
     * Holds extra values keyed by String. Without a custom adapter, Gson treats this as an
     * ordinary field, so it appears as a nested object under the key "additionalProperties" and is
     * not merged into the record's own keys.
     */
    private Map<String, Object> additionalProperties = new HashMap();

    /**
     * Returns the stored map itself, not a copy, so a caller's changes to it show through this
     * object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public String getAddlROT_Flag() {
        return this.AddlROT_Flag;
    }

    public String getAddrs() {
        return this.Addrs;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getCustomerVoiceName() {
        return this.customerVoiceName;
    }

    public String getCustomervoicedesc() {
        return this.customervoicedesc;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDocumentDate() {
        return this.documentDate;
    }

    public String getFailuredate() {
        return this.failuredate;
    }

    public String getGSTno() {
        return this.GSTno;
    }

    public String getICustomer() {
        return this.iCustomer;
    }

    public String getIKunnr() {
        return this.iKunnr;
    }

    public String getIMobno() {
        return this.iMobno;
    }

    public String getISrpid() {
        return this.iSrpid;
    }

    public String getIStatus() {
        return this.iStatus;
    }

    public String getIVehno() {
        return this.iVehno;
    }

    public String getIndlabtax() {
        return this.Indlabtax;
    }

    public String getIndlubetax() {
        return this.Indlubetax;
    }

    public String getIndparttax() {
        return this.Indparttax;
    }

    public String getIsChecked() {
        return this.isChecked;
    }

    public String getItemNo() {
        return this.itemNo;
    }

    public String getItemcat() {
        return this.itemcat;
    }

    public String getJobDesc() {
        return this.JobDesc;
    }

    public String getJobnumber() {
        return this.jobnumber;
    }

    public String getJobtype() {
        return this.jobtype;
    }

    public String getKunnr() {
        return this.Kunnr;
    }

    public String getLabortax() {
        return this.Labortax;
    }

    /**
     * Returns "0.00" until a response or a setter supplies another value. The text is not
     * normalised, so callers that add up totals must parse it.
     */
    public String getLabortotal() {
        return this.Labortotal;
    }

    /**
     * Read from the key "Labourvalue", which is separate from Labortotal and Totallab.
     */
    public String getLabourvalue() {
        return this.labourvalue;
    }

    public String getLfdte() {
        return this.Lfdte;
    }

    public String getLsitm() {
        return this.Lsitm;
    }

    public String getLubetax() {
        return this.Lubetax;
    }

    /**
     * Returns the "Lubetotal" value from the response, or "0.00" when that key is absent.
     */
    public String getLubetotal() {
        return this.Lubetotal;
    }

    public String getMaterialgrp() {
        return this.Materialgrp;
    }

    public String getMessage() {
        return this.Message;
    }

    public String getMobno() {
        return this.Mobno;
    }

    public String getName1() {
        return this.Name1;
    }

    public String getPartno() {
        return this.partno;
    }

    public String getParttax() {
        return this.Parttax;
    }

    public String getParttotal() {
        return this.Parttotal;
    }

    public String getPlancomplitiontime() {
        return this.plancomplitiontime;
    }

    public String getPlannedcompitiondt() {
        return this.plannedcompitiondt;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getQutno() {
        return this.qutno;
    }

    public String getRepdt() {
        return this.Repdt;
    }

    public String getReptm() {
        return this.Reptm;
    }

    public String getService_ad() {
        return this.Service_ad;
    }

    public String getService_nm() {
        return this.Service_nm;
    }

    public String getSupervisor() {
        return this.Supervisor;
    }

    public String getSupervisor_nm() {
        return this.Supervisor_nm;
    }

    public String getTech_ad() {
        return this.Tech_ad;
    }

    public String getTech_nm() {
        return this.Tech_nm;
    }

    /**
     * Reads totalLube, not Lubetotal; the two are stored separately.
     */
    public String getTotalLube() {
        return this.totalLube;
    }

    public String getTotalcost() {
        return this.Totalcost;
    }

    public String getTotallab() {
        return this.Totallab;
    }

    public String getTotalpart() {
        return this.Totalpart;
    }

    public String getType() {
        return this.Type;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getVhreg() {
        return this.Vhreg;
    }

    public String getWarranty() {
        return this.warranty;
    }

    public String getWarrantyType() {
        return this.warrantyType;
    }

    /**
     * A lower-case-i duplicate of getICustomer; both return iCustomer.
     */
    public String getiCustomer() {
        return this.iCustomer;
    }

    public String getiKunnr() {
        return this.iKunnr;
    }

    public String getiMobno() {
        return this.iMobno;
    }

    public String getiSrpid() {
        return this.iSrpid;
    }

    public String getiStatus() {
        return this.iStatus;
    }

    public String getiVehno() {
        return this.iVehno;
    }

    /**
     * Stores the given map itself, so later setAdditionalProperty calls write into the caller's
     * map. Passing null makes the next setAdditionalProperty call throw NullPointerException.
     */
    public void setAdditionalProperties(Map<String, Object> map) {
        this.additionalProperties = map;
    }

    /**
     * Adds or replaces one entry. A second call with the same key overwrites the earlier value,
     * since Map.put keeps one value per key.
     */
    public void setAdditionalProperty(String str, Object obj) {
        this.additionalProperties.put(str, obj);
    }

    public void setAddlROT_Flag(String str) {
        this.AddlROT_Flag = str;
    }

    public void setAddrs(String str) {
        this.Addrs = str;
    }

    public void setAmount(String str) {
        this.amount = str;
    }

    public void setCustomerVoiceName(String str) {
        this.customerVoiceName = str;
    }

    public void setCustomervoicedesc(String str) {
        this.customervoicedesc = str;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setDocumentDate(String str) {
        this.documentDate = str;
    }

    public void setFailuredate(String str) {
        this.failuredate = str;
    }

    public void setGSTno(String str) {
        this.GSTno = str;
    }

    public void setICustomer(String str) {
        this.iCustomer = str;
    }

    public void setIKunnr(String str) {
        this.iKunnr = str;
    }

    public void setIMobno(String str) {
        this.iMobno = str;
    }

    public void setISrpid(String str) {
        this.iSrpid = str;
    }

    public void setIStatus(String str) {
        this.iStatus = str;
    }

    public void setIVehno(String str) {
        this.iVehno = str;
    }

    public void setIndlabtax(String str) {
        this.Indlabtax = str;
    }

    public void setIndlubetax(String str) {
        this.Indlubetax = str;
    }

    public void setIndparttax(String str) {
        this.Indparttax = str;
    }

    /**
     * Stores any text; nothing here limits it to a fixed set of values.
     */
    public void setIsChecked(String str) {
        this.isChecked = str;
    }

    public void setItemNo(String str) {
        this.itemNo = str;
    }

    public void setItemcat(String str) {
        this.itemcat = str;
    }

    public void setJobDesc(String str) {
        this.JobDesc = str;
    }

    public void setJobnumber(String str) {
        this.jobnumber = str;
    }

    public void setJobtype(String str) {
        this.jobtype = str;
    }

    public void setKunnr(String str) {
        this.Kunnr = str;
    }

    public void setLabortax(String str) {
        this.Labortax = str;
    }

    /**
     * Accepts any text, including null, which replaces the "0.00" default.
     */
    public void setLabortotal(String str) {
        this.Labortotal = str;
    }

    public void setLabourvalue(String str) {
        this.labourvalue = str;
    }

    public void setLfdte(String str) {
        this.Lfdte = str;
    }

    public void setLsitm(String str) {
        this.Lsitm = str;
    }

    public void setLubetax(String str) {
        this.Lubetax = str;
    }

    public void setLubetotal(String str) {
        this.Lubetotal = str;
    }

    public void setMaterialgrp(String str) {
        this.Materialgrp = str;
    }

    public void setMessage(String str) {
        this.Message = str;
    }

    public void setMobno(String str) {
        this.Mobno = str;
    }

    public void setName1(String str) {
        this.Name1 = str;
    }

    public void setPartno(String str) {
        this.partno = str;
    }

    public void setParttax(String str) {
        this.Parttax = str;
    }

    public void setParttotal(String str) {
        this.Parttotal = str;
    }

    public void setPlancomplitiontime(String str) {
        this.plancomplitiontime = str;
    }

    public void setPlannedcompitiondt(String str) {
        this.plannedcompitiondt = str;
    }

    public void setQuantity(String str) {
        this.quantity = str;
    }

    public void setQutno(String str) {
        this.qutno = str;
    }

    public void setRepdt(String str) {
        this.Repdt = str;
    }

    public void setReptm(String str) {
        this.Reptm = str;
    }

    public void setService_ad(String str) {
        this.Service_ad = str;
    }

    public void setService_nm(String str) {
        this.Service_nm = str;
    }

    public void setSupervisor(String str) {
        this.Supervisor = str;
    }

    public void setSupervisor_nm(String str) {
        this.Supervisor_nm = str;
    }

    public void setTech_ad(String str) {
        this.Tech_ad = str;
    }

    public void setTech_nm(String str) {
        this.Tech_nm = str;
    }

    /**
     * Writes only totalLube; Lubetotal keeps its own value.
     */
    public void setTotalLube(String str) {
        this.totalLube = str;
    }

    /**
     * Sets the stored total directly. It is not recalculated from the labour, part or lube totals.
     */
    public void setTotalcost(String str) {
        this.Totalcost = str;
    }

    public void setTotallab(String str) {
        this.Totallab = str;
    }

    public void setTotalpart(String str) {
        this.Totalpart = str;
    }

    public void setType(String str) {
        this.Type = str;
    }

    public void setUnit(String str) {
        this.unit = str;
    }

    public void setVhreg(String str) {
        this.Vhreg = str;
    }

    public void setWarranty(String str) {
        this.warranty = str;
    }

    public void setWarrantyType(String str) {
        this.warrantyType = str;
    }

    /**
     * Writes the same field as setICustomer.
     */
    public void setiCustomer(String str) {
        this.iCustomer = str;
    }

    public void setiKunnr(String str) {
        this.iKunnr = str;
    }

    public void setiMobno(String str) {
        this.iMobno = str;
    }

    public void setiSrpid(String str) {
        this.iSrpid = str;
    }

    public void setiStatus(String str) {
        this.iStatus = str;
    }

    /**
     * Writes the same field as setIVehno.
     */
    public void setiVehno(String str) {
        this.iVehno = str;
    }
}
