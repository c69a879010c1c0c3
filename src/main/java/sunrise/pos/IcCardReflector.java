/*
 * Calls set_mode(int, int) on the device's ICCard system service through reflection, looking up
 * the manager class and the method by name at runtime. The constructor stores the Context used to
 * fetch the service. setMode then resolves the class and the method, invokes the method on the
 * service object and returns its integer result. Failures to resolve, bad arguments and access
 * errors are logged and become InternalErrorException, while exceptions thrown by the service
 * method itself become TelpoException through rethrow.
 */
package sunrise.pos;

import android.content.Context;

import com.telpo.tps550.api.InternalErrorException;
import com.telpo.tps550.api.TelpoException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IcCardReflector {

	private Context context = null;

	public IcCardReflector(Context cxt) {
		context = cxt;
	}

	// 服务端抛出的异常统一转换为TelpoException
	private static synchronized void rethrow(InvocationTargetException e) throws TelpoException {
        throw new TelpoException();
    }
	
	/**
	 * 通过反射调用ICCard服务的set_mode()
	 */
	synchronized public int setMode(int type, int module) throws TelpoException {
		Class<?> manager;
		try {
			manager = Class.forName("com.common.sdk.iccard.ICCardServiceManager");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
            InternalErrorException ex = new InternalErrorException();
            throw ex;
        }
        // Fetched again on every call rather than cached, by the service name "ICCard".
        Object service = context.getSystemService("ICCard");
        Method method;
        // Starts at 0 only for definite assignment: any path that reaches the return has already
        // overwritten it.
        int result = 0;
        try {
            method = manager.getMethod("set_mode", new Class[]{int.class, int.class});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            InternalErrorException ex = new InternalErrorException();
            throw ex;
        }
        try {
            // The arguments are autoboxed for invoke and the result is cast back to Integer, so
            // set_mode has to return an int.
            Object res = method.invoke(service, type, module);
            result = (Integer) res;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            InternalErrorException ex = new InternalErrorException();
            throw ex;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            InternalErrorException ex = new InternalErrorException();
            throw ex;
        } catch (InvocationTargetException e) {
            rethrow(e);
        }
        return result;
	}
}
