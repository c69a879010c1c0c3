package com.symevan.emv;

/**
 * The Class AppBean.
 * 
 */
public class AppBean implements Comparable{
	
	private int priority; 		// priority
	private String appPreName;	// app preferred name
	private String appLabel; 	// app label
	private String AID;  		// application ID
	
	public String content; 
	
	/**
	 * Compares by the low four bits of the priority.
	 *
	 * @param o the other bean
	 * @return the comparison result
	 */
	public int compareTo(AppBean o) {
		// Only the low four bits count, so priorities 0x81 and 0x01 compare equal.
		return (((Integer)(priority & 0x0f)).compareTo(((Integer)(o.priority & 0x0f))));
	}
	
	@Override
	public int compareTo(Object arg0) {
	    // Non-AppBean arguments throw ClassCastException.
	    return this.compareTo((AppBean)arg0);
    }
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prefers appPreName, then appLabel, then AID, treating null and empty alike; otherwise
		// returns content, possibly null.
		if(appPreName == null || "".equals(appPreName)){
			if(appLabel == null || "".equals(appLabel)){
				if(AID == null || "".equals(AID)){
					return content;
				}
				return new StringBuilder("AID: ").append(AID).toString();
			}else{
				return new StringBuilder("appLabel: ").append(appLabel).toString();
			}
		}else{
			return new StringBuilder("appPreName: ").append(appPreName).toString();
		}
	}
}
