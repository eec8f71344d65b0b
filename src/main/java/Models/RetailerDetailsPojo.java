/*
 * Aggregates a retailer's profile, covering depot, district, division, circle, contact and
 * supervisor. It also holds three nested lists (brands, questions and designations) and summary
 * values: a date range, last bank remittance date, challan total, sale value, and a message flag
 * with its text. Jackson 1 maps it to and from one JSON object through @JsonProperty keys, using
 * the empty constructor when deserializing. The lists hold RetailerBrandsPojo, QuestionsPojo and
 * DesiginationPojo elements, which Jackson binds in turn. Accessors are plain, so nothing is
 * validated, copied or defaulted.
 */
package Models;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class RetailerDetailsPojo implements Serializable {

    @JsonProperty("Retailer_Code")
    String Retailer_Code;
    @JsonProperty("Retailer_Name")
    String Retailer_Name;
    /**
     * Contact values such as the mobile number and email are stored exactly as received, with no
     * format checks.
     */
    @JsonProperty("MOBILE_NUMBER")
    String MOBILE_NUMBER;
    @JsonProperty("Depot_code")
    String Depot_code;
    @JsonProperty("Depot_Name")
    String Depot_Name;
    @JsonProperty("DISTRICT_NAME")
    String DISTRICT_NAME;
    @JsonProperty("Division_Name")
    String Division_Name;
    @JsonProperty("Circle_name")
    String Circle_name;
    @JsonProperty("Email")
    String Email;
    @JsonProperty("Supervisor")
    String Supervisor;
    @JsonProperty("Address")
    String Address;
    /**
     * A nested list stays null when the JSON omits its key, because nothing initialises it.
     * Callers iterating any of the three lists must check for null first.
     */
    @JsonProperty("Brands")
    List<RetailerBrandsPojo> Brands;
    @JsonProperty("Questions")
    List<QuestionsPojo> Questions;
    /**
     * The key and the field keep this spelling. The constructor's parameter is named Designation
     * but still feeds this field.
     */
    @JsonProperty("Desigination")
    List<DesiginationPojo> Desigination;
    /**
     * Questionflag, MsgFlag and Msg are held as free text. This class does not interpret them, so
     * their meaning is set wherever the object is read.
     */
    @JsonProperty("Questionflag")
    String Questionflag;
    @JsonProperty("FromDate")
    String FromDate;
    @JsonProperty("ToDate")
    String ToDate;
    @JsonProperty("LastbankRemitteddate")
    String LastbankRemitteddate;
    /**
     * Amounts and dates are strings. Arithmetic or date comparison needs parsing by the caller,
     * and blank or malformed values must be handled there.
     */
    @JsonProperty("TotalChallanAmount")
    String TotalChallanAmount;
    @JsonProperty("SaleValue")
    String SaleValue;
    @JsonProperty("MsgFlag")
    String MsgFlag;
    @JsonProperty("Msg")
    String Msg;

    /**
     * Jackson relies on this to instantiate the object before filling its fields.
     */
    public RetailerDetailsPojo() {
    }

    /**
     * The 22 parameters follow field declaration order, and most are String, so misplaced
     * arguments compile silently. The three lists are assigned as given, so the caller and this
     * object share the same list instances.
     */
    public RetailerDetailsPojo(String Retailer_Code, String Retailer_Name, String MOBILE_NUMBER, String Depot_code, String Depot_Name, String DISTRICT_NAME, String Division_Name, String circle_name, String Email, String supervisor, String address, List<RetailerBrandsPojo> brands, List<QuestionsPojo> questions, List<DesiginationPojo> Designation, String Questionflag, String FromDate, String ToDate, String LastbankRemitteddate, String TotalChallanAmount, String SaleValue, String MsgFlag, String Msg) {

        this.Retailer_Code = Retailer_Code;
        this.Retailer_Name = Retailer_Name;
        this.MOBILE_NUMBER = MOBILE_NUMBER;
        this.Depot_code = Depot_code;
        this.Depot_Name = Depot_Name;
        this.DISTRICT_NAME = DISTRICT_NAME;
        this.Division_Name = Division_Name;
        Circle_name = circle_name;
        this.Email = Email;
        Supervisor = supervisor;
        Address = address;
        Brands = brands;
        Questions = questions;
        this.Desigination = Designation;
        this.Questionflag = Questionflag;


        this.FromDate = FromDate;
        this.ToDate = ToDate;
        this.LastbankRemitteddate = LastbankRemitteddate;
        this.TotalChallanAmount = TotalChallanAmount;
        this.SaleValue = SaleValue;
        this.MsgFlag = MsgFlag;
        this.Msg = Msg;
    }

    public String getRetailer_Code() {
        return Retailer_Code;
    }

    public void setRetailer_Code(String retailer_Code) {
        Retailer_Code = retailer_Code;
    }

    public String getRetailer_Name() {
        return Retailer_Name;
    }

    public void setRetailer_Name(String retailer_Name) {
        Retailer_Name = retailer_Name;
    }

    public String getMOBILE_NUMBER() {
        return MOBILE_NUMBER;
    }

    public void setMOBILE_NUMBER(String MOBILE_NUMBER) {
        this.MOBILE_NUMBER = MOBILE_NUMBER;
    }

    public String getDepot_code() {
        return Depot_code;
    }

    public void setDepot_code(String depot_code) {
        Depot_code = depot_code;
    }

    public String getDepot_Name() {
        return Depot_Name;
    }

    public void setDepot_Name(String depot_Name) {
        Depot_Name = depot_Name;
    }

    public String getDISTRICT_NAME() {
        return DISTRICT_NAME;
    }

    public void setDISTRICT_NAME(String DISTRICT_NAME) {
        this.DISTRICT_NAME = DISTRICT_NAME;
    }

    public String getDivision_Name() {
        return Division_Name;
    }

    public void setDivision_Name(String division_Name) {
        Division_Name = division_Name;
    }

    public String getCircle_name() {
        return Circle_name;
    }

    public void setCircle_name(String circle_name) {
        Circle_name = circle_name;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getSupervisor() {
        return Supervisor;
    }

    public void setSupervisor(String supervisor) {
        Supervisor = supervisor;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getLastbankRemitteddate() {
        return LastbankRemitteddate;
    }

    public void setLastbankRemitteddate(String lastbankRemitteddate) {
        LastbankRemitteddate = lastbankRemitteddate;
    }

    public String getTotalChallanAmount() {
        return TotalChallanAmount;
    }

    public void setTotalChallanAmount(String totalChallanAmount) {
        TotalChallanAmount = totalChallanAmount;
    }

    public String getSaleValue() {
        return SaleValue;
    }

    public void setSaleValue(String saleValue) {
        SaleValue = saleValue;
    }

    public String getMsgFlag() {
        return MsgFlag;
    }

    public void setMsgFlag(String msgFlag) {
        MsgFlag = msgFlag;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Returns the stored list itself. Changes made through it alter this object and what it later
     * serializes to.
     */
    public List<RetailerBrandsPojo> getBrands() {
        return Brands;
    }

    public void setBrands(List<RetailerBrandsPojo> brands) {
        Brands = brands;
    }

    public List<QuestionsPojo> getQuestions() {
        return Questions;
    }

    public void setQuestions(List<QuestionsPojo> questions) {
        Questions = questions;
    }

    public List<DesiginationPojo> getDesigination() {
        return Desigination;
    }

    public void setDesigination(List<DesiginationPojo> desigination) {
        Desigination = desigination;
    }

    public String getQuestionflag() {
        return Questionflag;
    }

    public void setQuestionflag(String questionflag) {
        Questionflag = questionflag;
    }
}
