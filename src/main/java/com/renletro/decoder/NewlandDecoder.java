/*
 * Wraps a decoder obtained from a_2.a in a static delegate and forwards each overridden method to
 * it. While the delegate is null, each method does nothing or returns false or null instead. The
 * delegate is shared by all instances, so constructing a new NewlandDecoder replaces the one every
 * existing instance forwards to.
 */
package com.renletro.decoder;

import android.content.Context;

import com.newland.c.a_2;

// 将所有调用转发给静态持有的解码器实例
public final class NewlandDecoder extends a_2{
	private static a_2 delegate;
	public NewlandDecoder(Context context,DecoderListener onceListener) {
		delegate = a_2.a(context, onceListener);
	}
	@Override
	public void a(int paramInt)
    {
		if (delegate!=null)
			delegate.a(paramInt);
	}
	
	    @Override
	    public boolean b()
	{
	    	return delegate!=null ? delegate.b() : false;
	}
	    
	    
	    @Override
	    public void d()
	    {
			if (delegate!=null)
				delegate.d();
	    }
	    
	    @Override
	    public void e()
	    {
			if (delegate!=null)
				delegate.e();
	    }
	    
	    
	    
	    @Override
	    public boolean f()
	    {
			return delegate!=null ? delegate.f() : false;
	    }
	    
	    @Override
	    public boolean a(byte[] paramArrayOfByte)
	    {
	    	return delegate!=null ? delegate.a(paramArrayOfByte) : false;
	    }
	    
	    @Override
	    public void a()
	    {
	    	if (delegate!=null)
	    		delegate.a();
			// Cleared after forwarding, so every later call on any instance does nothing until a
			// new instance is constructed.
			delegate=null;
	    	
	    }
	    
    @Override
    public void a(boolean paramBoolean)
    {
    	if (delegate!=null)
	   delegate.a(paramBoolean);
	}

  @Override
public ReaderState c()
{
	return delegate!=null ? delegate.c() : null;
}
}
