/*
 * Base class for code that consumes parcels pushed by the master service; getKey decides which
 * incoming transactions reach it. receive and notifyQuit wrap their work in a Runnable for post2.
 * post2 runs it at once, hands it to a TaskDispatcher, or posts it to a Handler.
 */
package com.renletro.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.renletro.task.TaskDispatcher;

/**
 * 监听信息接口
 */
public abstract class ParcelObserver {
	
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * 任务分发器
	 */
	private TaskDispatcher dispatcher = null;
	/**
	 * android消息处理机制
	 */
    private Handler handler = null;
    /**
     * 是否直接跑，不放到队列里面去跑。
     */
    private boolean runDirectly;
	
    
	/**
	 * constructor
	 */
	public ParcelObserver(){
		this(Looper.getMainLooper());
	}
	
	/**
	 * constructor
	 */
	public ParcelObserver(Looper looper){
	    // For the main looper no handler is stored, so getHandler falls back to the shared static
	    // main-thread Handler.
	    if ( looper != Looper.getMainLooper() ){
            handler = new Handler(looper);
        }
	}
	
	/**
	 * 处理观察者消息
	 */
	protected abstract void handleParcel( Parcel parcel );
	
	/**
	 * 设定代码
	 */
	public abstract int getKey();
	
	protected final void post2( Runnable r ){
	    if (runDirectly){
	        // 直接调用
	        r.run();
            return;
        }
	    // 放入队列里面去进行处理.
        if (getDispatcher() != null ){
            getDispatcher().dispatch(r);
        } else {
            getHandler().post(r);
        }
	}
	
	/**
	 * 接受数据 , 
	 */
	public final void receive( final Parcel parcel){
		post2( new Runnable(){
			public void run() {
				// The parcel is recycled right after handleParcel, so implementations must not
				// keep it.
				handleParcel(parcel);
				parcel.recycle();
			}
		});
	}
	
	/**
	 * 分离时候触发
	 */
	public void onDetach(){
		
	}

    /**
     * @return the handler
     */
    protected final Handler getHandler() {
        return this.handler == null ? mainHandler : this.handler;
    }

    /**
     * @return the dispatcher
     */
    protected final TaskDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * 发送退出信号。
     */
    public final void notifyQuit(){
        post2(new Runnable() {
            
            @Override
            public void run() {
                onQuit();
            }
        });
    }
    
    /**
     * notify quit.
     */
    public abstract void onQuit();
}
