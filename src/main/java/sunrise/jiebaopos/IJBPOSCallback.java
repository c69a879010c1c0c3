/*
 * Single-method callback interface; implementers receive one string result through callback.
 */
package sunrise.jiebaopos;

public abstract interface IJBPOSCallback {
    public abstract void callback(String result);
}
