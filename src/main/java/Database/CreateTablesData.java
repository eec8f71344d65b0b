/*
 * Holds SQLite CREATE TABLE statements as public static strings, ready to be passed to execSQL.
 * DBAdapter's onUpgrade runs PHYSICAL_VERIFICATION and BRANDMASTERDATA after dropping those
 * tables. Each statement uses IF NOT EXISTS, so running it against a table that already exists
 * changes nothing: a column edited here reaches an existing database only if the table is dropped
 * first, as onUpgrade does. Nearly all columns are VARCHAR, even counts and sizes, which matches
 * DBAdapter storing every inserted value as text. SQLite does not enforce VARCHAR lengths.
 */
package Database;

public class CreateTablesData {

	/**
	 * Brand rows with supplier and product code. No column is UNIQUE, so the same product can be
	 * inserted more than once.
	 */
	public static String NEWBRANDMASTERDATA = "CREATE TABLE if not exists "
			+ "NEWBRANDMASTERDATA" + "(" + "AutoID INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL," + "Product_code VARCHAR(20)," 
			+ "Units_per_Case VARCHAR(20)," + "Product_Type VARCHAR(10)," + "Supplier_Name VARCHAR(100)," + "Brand_Name VARCHAR(100),"
			+ "Size_In_ML VARCHAR(40)," + "Brand_Number VARCHAR(40)," + "reatiler_code VARCHAR(40),"
			+ "updated_date DATE DEFAULT CURRENT_TIMESTAMP NULL" + ");";


	/**
	 * Barcode is UNIQUE, so a second insert with the same barcode fails and
	 * DBAdapter.insertTableData returns -1. When updated_date is omitted, SQLite fills it with the
	 * current UTC timestamp as text.
	 */
	public static String BRANDMASTERDATA = "CREATE TABLE if not exists "
			+ "BRANDMASTERDATA" + "(" + "AutoID INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL," + "Barcode VARCHAR(100) UNIQUE,"
			+ "Casebarcode VARCHAR(100)," + "Units_per_Case VARCHAR(20)," + "Size_In_ML VARCHAR(40)," + "Brand_name VARCHAR(100),"
			+ "Brand_number VARCHAR(100)," + "Product_Type VARCHAR(100)," + "reatiler_code VARCHAR(40)," + "updated_date DATE DEFAULT CURRENT_TIMESTAMP NULL,"
			+ "Product_Code VARCHAR(40)" + ");";


    /**
     * SH_CODE is UNIQUE, playing the role Barcode plays in BRANDMASTERDATA. AvailableBottles is
     * stored as text, so numeric comparisons on it need a cast.
     */
    public static String IOT_BRANDMASTERDATA = "CREATE TABLE if not exists "
            + "IOT_BRANDMASTERDATA" + "(" + "AutoID INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL," + "SH_CODE VARCHAR(100) UNIQUE,"
            + "case_barcode VARCHAR(100)," + "units_per_case VARCHAR(20)," + "SIZE_IN_ML VARCHAR(40)," + "BRAND_NAME VARCHAR(100),"
            + "BRAND_NUMBER VARCHAR(100)," + "PRODUCT_TYPE VARCHAR(100)," + "AvailableBottles VARCHAR(100),"
            + "reatiler_code VARCHAR(40)," + "updated_date DATE DEFAULT CURRENT_TIMESTAMP NULL," + "PRODUCT_CODE VARCHAR(40)" + ");";


	/**
	 * Has no AutoID column, so rows are told apart only by SQLite's implicit rowid. The two counts
	 * are INTEGER, unlike most counts elsewhere.
	 */
	public static String SCANNINGPERCENTAGE = "CREATE TABLE if not exists "
			+ "SCANNINGPERCENTAGE" + "(" + "Available_Bottles INTEGER,"
			+ "Scanning_Percentage INTEGER," + "reatiler_code VARCHAR(40),"
			+ "date_time DATE DEFAULT CURRENT_TIMESTAMP NULL" + ");";


	/**
	 * Rows are only appended. Nothing here limits a retailer to one login row.
	 */
	public static String RETAILERSTATUS = "CREATE TABLE if not exists "
			+ "RETAILERSTATUS" + "(" + "AutoID INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ "Retailer_code VARCHAR(100)," + "Login_id VARCHAR(100),"
			+ "date_time DATE DEFAULT CURRENT_TIMESTAMP NULL" + ");";


	/**
	 * Column names such as reatiler_code and updatede_date must be written exactly as spelled here
	 * in queries. upload_flag takes 'N' only when an insert leaves the column out.
	 */
	public static String IOT_SCANNEDDATA = "CREATE TABLE if not exists "
			+ "IOT_SCANNEDDATA" + "(" + "AutoID INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ "scanned_code VARCHAR(100)," + "product_type VARCHAR(20)," + "category_type VARCHAR(20),"
			+ "updated_by VARCHAR(40)," + "updatede_date DATE DEFAULT CURRENT_TIMESTAMP NULL,"
			+ "type_of_scan VARCHAR(40)," + "reatiler_code VARCHAR(40)," + "Units_per_Case VARCHAR(20),"
			+ "Size_In_ML VARCHAR(40)," + "Brand_name VARCHAR(100)," + "Brand_number VARCHAR(100),"
			+ "Product_Code VARCHAR(100)," + "Case_barcode_part_bottle VARCHAR(100)," + "Request_number VARCHAR(100),"
			+ "Breakages VARCHAR(100)," + "Shortages VARCHAR(100)," + "upload_flag VARCHAR(40) DEFAULT 'N'," + "count VARCHAR(20)" + ");";
	

	/**
	 * IML_count and Beer_count default to the text '0', not to the number 0. Last_downloaded_date
	 * is plain text with no default.
	 */
	public static String HealDownload_Dash = "CREATE TABLE if not exists "
            + "HealDownload_Dash" + "(" + "AutoID INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + "RetailerID VARCHAR(100)," + "IML_count VARCHAR(40) DEFAULT '0'," + "Beer_count VARCHAR(40) DEFAULT '0',"
            + "Last_downloaded_date VARCHAR(50)"
            + ");";


	/**
	 * Request_Number is not UNIQUE, so one request can have several product rows.
	 */
	public static String IOT_REQUESTID_DATA = "CREATE TABLE if not exists "
			+ "IOT_REQUESTID_DATA" + "(" + "AutoID INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ "Retailer_code VARCHAR(100)," + "Request_Number VARCHAR(100),"
			+ "Request_Date VARCHAR(100)," + "Reason VARCHAR(100)," + "FROM_RetailerCode VARCHAR(40),"
			+ "TO_RetailerCode VARCHAR(100)," + "Brand_Number VARCHAR(100)," + "Supplier_Code VARCHAR(100),"
			+ "Product_Code VARCHAR(40)," + "Size_In_ML VARCHAR(40)," + "Product_Type VARCHAR(40),"
			+ "Transfered_Cases VARCHAR(40)," + "Transefered_PartBottles VARCHAR(40),"
			+ "TransferedValue VARCHAR(40)," + "Transfered_TotalBottles VARCHAR(40)"
			+ ");";


	/**
	 * Same columns as IOT_SCANNEDDATA, except for Request_number, Breakages and Shortages.
	 */
	public static String PHYSICAL_VERIFICATION = "CREATE TABLE if not exists "
			+ "PHYSICAL_VERIFICATION" + "(" + "AutoID INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ "scanned_code VARCHAR(100)," + "product_type VARCHAR(20)," + "category_type VARCHAR(20),"
			+ "updated_by VARCHAR(40)," + "updatede_date DATE DEFAULT CURRENT_TIMESTAMP NULL,"
			+ "type_of_scan VARCHAR(40)," + "reatiler_code VARCHAR(40)," + "Units_per_Case VARCHAR(20),"
			+ "Size_In_ML VARCHAR(40)," + "Brand_name VARCHAR(100)," + "Brand_number VARCHAR(100),"
			+ "Product_Code VARCHAR(100)," + "Case_barcode_part_bottle VARCHAR(100)," + "upload_flag VARCHAR(40) DEFAULT 'N',"
			+ "count VARCHAR(20)" + ");";


	/**
	 * Adds Supplier_name and bottles_count to the PHYSICAL_VERIFICATION columns.
	 */
	public static String NEW_PHYSICAL_VERFICATION = "CREATE TABLE if not exists "
			+ "NEW_PHYSICAL_VERFICATION" + "(" + "AutoID INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ "scanned_code VARCHAR(100),"
			+ "product_type VARCHAR(20)," + "category_type VARCHAR(20)," + "updated_by VARCHAR(40),"
			+ "updatede_date DATE DEFAULT CURRENT_TIMESTAMP NULL," + "type_of_scan VARCHAR(40),"
			+ "reatiler_code VARCHAR(40)," + "Units_per_Case VARCHAR(20)," + "Size_In_ML VARCHAR(40),"
			+ "Brand_name VARCHAR(100)," + "Supplier_name VARCHAR(100)," + "Brand_number VARCHAR(100),"
			+ "Product_Code VARCHAR(100)," + "Case_barcode_part_bottle VARCHAR(100)," + "upload_flag VARCHAR(40) DEFAULT 'N',"
			+ "bottles_count VARCHAR(40),"+ "count VARCHAR(20)" + ");";


}
