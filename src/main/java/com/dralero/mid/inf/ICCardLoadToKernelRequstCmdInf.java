/*
 * Declares the answers a caller sends back to a card kernel, such as configuration, AID selection
 * result, amount, PIN, account type, user authentication, confirmation and tip results. Each
 * answer is passed as a byte or a byte array.
 */
package com.dralero.mid.inf;

public interface ICCardLoadToKernelRequstCmdInf {
    public void release() throws Exception;

    public void appConfigData(byte[] param) throws Exception;

    public void resultOfAIDSelect(byte[] param) throws Exception;

    public void resultOfMessageExcute(byte param) throws Exception;

    public void amountByUser(byte[] param) throws Exception;

    public void pinByUser(byte[] param) throws Exception;

    public void resultOfUserAuthentication(byte[] param) throws Exception;

    public void accTypeSelectByUser(byte[] param) throws Exception;

    public void resultOfEWalletMac2Data(byte[] param) throws Exception;

    public void panInfoConfirm(byte param) throws Exception;

    /**
     * Varargs parameter, so callers may pass no bytes at all and the implementation receives an
     * empty array.
     */
    public void resultOfIssuerVoiceReference(byte... b) throws Exception;

    /**
     * Also varargs, so an empty call must be handled the same way as in
     * resultOfIssuerVoiceReference.
     */
    public void resultOfElectricCashTip(byte... b) throws Exception;
}
