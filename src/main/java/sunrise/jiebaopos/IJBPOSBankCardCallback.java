/*
 * Single-method callback interface; implementers receive one string result through getInfo.
 */
package sunrise.jiebaopos;

public abstract interface IJBPOSBankCardCallback {
    public abstract void getInfo(String result);
}
