package com.symevan.emv;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class EMVParam.
 * 
 */
public class EMVParam {
	
	/**
	 * Defaults to 0; this class only stores and returns it.
	 */
	private byte slot = 0;			// the reserved parameter
	/**
	 * Defaults to false. The flag is only stored here; no setter in this class checks it.
	 */
	private boolean readOnly = false;	// Read-Only mode
    
    /**
     * Raw lists holding EMVApp, EMVCapk and EMVRevoc entries; the add methods append without
     * checking for duplicates or null.
     */
    private List apps=new ArrayList(); // application list
    private List capks=new ArrayList(); // public key list
    private List revocs=new ArrayList(); // revocation list
	
	/**
	 * Both objects are created once and never replaced. The setters below write straight into
	 * them, so getParam and getTransData expose the same instances and see every change.
	 */
	private EMV_Param param = new EMV_Param();		// the common parameter list of EMV
	private EMV_TransData transData = new EMV_TransData();	// the transaction data of EMV
	
	/**
	 * Final, so subclasses cannot swap the object; callers in the package or subclasses get the
	 * live instance, not a copy.
	 */
	protected final EMV_Param getParam(){
		return this.param;
	}
	
	/**
	 * Adds the app.
	 *
	 * @param app the app
	 */
    public void addApp(EMVApp app){
        this.apps.add(app);
    }
    
    /**
     * Adds the capk.
     *
     * @param capk the capk
     */
    public void addCapk(EMVCapk capk){
        this.capks.add(capk);
    }
    
    /**
     * Adds the revoc.
     *
     * @param revoc the revoc
     */
    public void addRecov(EMVRevoc revoc){
        this.revocs.add(revoc);
    }
    
    /**
     * Deletes the app.
     *
     * @param app the app
     */
    public void delApp(EMVApp app){
        // Removes only the first entry that equals app; if none matches, the list stays as it was
        // and nothing is reported. The other del methods behave the same.
        this.apps.remove(app);
    }
    
    /**
     * Deletes the capk.
     *
     * @param capk the capk
     */
    public void delCapk(EMVCapk capk){
        this.capks.remove(capk);
    }

    /**
     * Deletes the revoc.
     *
     * @param revoc the revoc
     */
    public void delRecov(EMVRevoc revoc){
        this.revocs.remove(revoc);
    }

	/**
	 * Gets the apps.
	 *
	 * @return the apps
	 */
	public List getApps() {
		// Returns the live list, as getCapks and getRevocs also do, so edits by the caller change
		// this EMVParam directly.
		return apps;
	}
	
	/**
	 * Gets the authorised amount
	 *
	 * @return the amount
	 */
	public int getAuthAmnt() {
		return transData.getAuthAmnt();
	}
	
	/**
	 * Gets the capability. <br>
	 * <strong>Terminal Capabilities </strong>: this field is constant. It should 
	 * associate with the settings on the terminal. The bit settings follow EMV.
	 *
	 * @return the capability
	 */
	public String getCapability() {
		return param.getCapability();
	}
	
	/**
	 * Gets the capks.
	 *
	 * @return the capks
	 */
	public List getCapks() {
		return capks;
	}
	
	/**
	 * Gets the country code of terminal.
	 *
	 * @return the country code
	 */
	public String getCountryCode() {
		return param.getCountryCode();
	}
	
	/**
	 * Gets the extended capability. <br>
	 * <strong>Additional Terminal Capabilities</strong>: this field is constant. It should 
	 * associate with the settings on the terminal. The bit settings follow EMV.
	 *
	 * @return the ex capability
	 */
	public String getExCapability() {
		return param.getExCapability();
	}
	
	/**
	 * Gets the merchant category code.
	 *
	 * @return the merchant category code
	 */
	public String getMerchCateCode() {
		return param.getMerchCateCode();
	}
	
	/**
	 * Gets the merchant id.
	 *
	 * @return the merchant id
	 */
	public String getMerchId() {
		return param.getMerchId();
	}
	
	/**
	 * Gets the merchant name.
	 *
	 * @return the merchant name
	 */
	public String getMerchName() {
		return param.getMerchName();
	}
	
	/**
	 * Gets the other amount
	 *
	 * @return the amount
	 */
	public int getOtherAmnt() {
		return transData.getOtherAmnt();
	}
	
	/**
	 * Gets the revocations.
	 *
	 * @return the revocs
	 */
	public List getRevocs() {
		return revocs;
	}
	
	/**
	 * Gets the reserved
	 *
	 * @return the slot
	 */
	public byte getSlot() {
		return slot;
	}
	
	/**
	 * Gets the device serial No.
	 *
	 * @return the device SN
	 */
	public String getTermIFDSn() {
		return param.getTermIFDSn();
	}
	
	/**
	 * Gets the terminal id.
	 *
	 * @return the term id
	 */
	public String getTermId() {
		return param.getTermId();
	}
	
	/**
	 * Gets the terminal type.
	 *
	 * @return the terminal type
	 */
	public byte getTerminalType() {
		return param.getTerminalType();
	}
	
	/**
	 * Gets the transaction currency code.
	 *
	 * @return the currency code
	 */
	public String getTransCurrCode() {
		return param.getTransCurrCode();
	}
	
	/**
	 * Gets the transaction currency exponent.
	 *
	 * @return the currency exponent
	 */
	public byte getTransCurrExp() {
		return param.getTransCurrExp();
	}
	
	/**
	 * Gets the transaction date.
	 *
	 * @return the transaction date
	 */
	public String getTransDate() {
		return transData.getTransDate();
	}
	
	/**
	 * Gets the transaction time.
	 *
	 * @return the transaction time
	 */
	public String getTransTime() {
		return transData.getTransTime();
	}
	
	/**
	 * Gets the transaction type.
	 *
	 * @return the transaction type
	 */
	public byte getTransType() {
		return param.getTransType();
	}
	
	/**
	 * Checks if is read only.
	 *
	 * @return true, if is read only
	 */
	public boolean isReadOnly() {
		return readOnly;
	}
	
	/**
	 * Sets the authorised amount.
	 *
	 * @param authAmnt the new auth amount
	 */
	public void setAuthAmnt(int authAmnt) {
		// No range check: zero or negative values are stored as given, as in setOtherAmnt.
		this.transData.setAuthAmnt(authAmnt);
	}

	/**
	 * Sets the terminal capability.
	 *
	 * @param capability the new capability
	 */
	public void setCapability(String capability) {
		this.param.setCapability(capability);
	}

	/**
	 * Sets the country code.
	 *
	 * @param countryCode the new country code
	 */
	public void setCountryCode(String countryCode) {
		// String setters here pass values through unchanged; no format or length check happens in
		// this class.
		this.param.setCountryCode(countryCode);
	}
	
	/**
	 * Sets the terminal ex capability.
	 *
	 * @param exCapability the new ex capability
	 */
	public void setExCapability(String exCapability) {
		this.param.setExCapability(exCapability);
	}
	
	/**
	 * Sets the merchant categoty code.
	 *
	 * @param merchCategoryCode the new merchant category code
	 */
	public void setMerchCateCode(String merchCategoryCode) {
		this.param.setMerchCateCode(merchCategoryCode);
	}
	
	/**
	 * Sets the merchant id.
	 *
	 * @param merchId the new merchant id
	 */
	public void setMerchId(String merchId) {
		this.param.setMerchId(merchId);
	}
	
	/**
	 * Sets the merchant name.
	 *
	 * @param merchName the new merchant name
	 */
	public void setMerchName(String merchName) {
		this.param.setMerchName(merchName);
	}
	
	/**
	 * Sets the other amount
	 *
	 * @param amount the other amount
	 */
	public void setOtherAmnt(int amount) {
		this.transData.setOtherAmnt(amount);
	}


	/**
	 * Sets the Read Only mode.
	 *
	 * @param readOnly true - read only or false - read and write
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * Sets the reserved
	 *
	 * @param slot the new slot
	 */
	public void setSlot(byte slot) {
		this.slot = slot;
	}
	
	/**
	 * Sets the device serial No.
	 *
	 * @param termIFDSn the new term ifd sn
	 */
	public void setTermIFDSn(String termIFDSn) {
		this.param.setTermIFDSn(termIFDSn);
	}
	
	/**
	 * Sets the terminal id
	 *
	 * @param termId the new term id
	 */
	public void setTermId(String termId) {
		this.param.setTermId(termId);
	}
	
	/**
	 * Sets the terminal type.
	 *
	 * @param terminalType the new terminal type
	 */
	public void setTerminalType(byte terminalType) {
		this.param.setTerminalType(terminalType);
	}
	
	/**
	 * Sets the transaction currency code.
	 *
	 * @param transCurrCode the new transaction currency code
	 */
	public void setTransCurrCode(String transCurrCode) {
		this.param.setTransCurrCode(transCurrCode);
	}
	
	/**
	 * Sets the transaction currency exponent.
	 *
	 * @param transCurrExp the new transaction currency exponent
	 */
	public void setTransCurrExp(byte transCurrExp) {
		this.param.setTransCurrExp(transCurrExp);
	}
	
	/**
	 * Sets the transaction date.
	 *
	 * @param transDate the new transaction date
	 */
	public void setTransDate(String transDate) {
		// Stored as given in transData; the date format is not checked here.
		this.transData.setTransDate(transDate);
	}
	
	/**
	 * Sets the transaction time.
	 *
	 * @param transTime the new transaction time
	 */
	public void setTransTime(String transTime) {
		this.transData.setTransTime(transTime);
	}
	
	/**
	 * Sets the transaction type. 
	 *
	 * @param transType the new transaction type
	 */
	public void setTransType(byte transType) {
		this.param.setTransType(transType);
	}
	
	/**
	 * Same contract as getParam: the live transaction data, final and not copied.
	 */
	protected final EMV_TransData getTransData(){
		return this.transData;
	}
}
