/*
 * Process-wide hub that hands device services to JavaScript. getInstance creates the single
 * manager on first use. init must be called before any getter, or the getter throws
 * ServiceException. getBeeper, getPboc and getCard each build their service on first request with
 * the manager's context and return that same object afterwards, so each service constructor runs
 * once per manager.
 */
package com.renletro.device;

import android.webkit.JavascriptInterface;

import com.renletro.validation.DeviceBaseService;
import com.renletro.exception.ServiceException;
import com.renletro.locale.LocaleText;
import com.renletro.logging.Logger;
import com.renletro.verify.VerifyService;

public class ServiceManager2 extends DeviceBaseService  {
	public String lastError = "";

	private ServiceManager2() {
	}

	private static ServiceManager2 instance = null;

	@JavascriptInterface
	public static ServiceManager2 getInstance() {
		if (instance == null)
			instance = new ServiceManager2();

		return instance;
	}

	/**
	 * Returns true, so the version-exception branch in each getter is not taken.
	 */
	private boolean checkVersion() throws Exception {
		return true;
	}

	/**
	 * Cached services; beeperService, pbocService and cardService are filled by their getters and
	 * stay null until first requested.
	 */
	private BeeperService beeperService = null;
	private ScannerService scannerService = null;
	private ChannelMaskTable channelTable = null;
	private PbocService pbocService = null;
	private TagOrderTable tagTable = null;
	private PrinterConfig printerConfig = null;
	private LedService ledService = null;
	private CardReaderService cardService = null;
	private SecureKeyService secureKeyService = null;
	private KeyboardService keyboardService = null;

	/**
	 * Set only by init and checked by each getter after the version check.
	 */
	private boolean initialized = false;

	@JavascriptInterface
	public void init() {
		this.initialized = true;
	}
	
	private boolean debugMode = false;

	private int logLevel = 0;

	/**
	 * With logLevel at its initial 0, the message goes to VerifyService with a "0##" prefix, so
	 * log("ready") sends "0##ready"; any other level drops it.
	 */
	public void log(String log) {
		if (this.logLevel == 0) {
			VerifyService.getInstance().verify("0" + "##" + log);
		}
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	@JavascriptInterface
	public BeeperService getBeeper() throws Exception {

		if (!checkVersion()) {

			Logger.debug(ServiceManager2.class, "getBeeper 版本异常");

			throw new ServiceException(LocaleText.getInstance().select("service版本异常，请确认系统版本!","Service version exception, please confirm the system version! "));
		}

		if (!initialized) {
			Logger.debug(ServiceManager2.class,"ServiceManager未初始化!");
			throw new ServiceException(LocaleText.getInstance().select("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}
		// The cached instance is returned, so BeeperService's constructor, which reads the SP
		// version, runs once per manager.
		if (beeperService != null) {
			return beeperService;
		}

		this.beeperService = new BeeperService(this.context);

		return this.beeperService;
	}

	@JavascriptInterface
	public PbocService getPboc() throws Exception {

		if (!checkVersion()) {

			Logger.info(ServiceManager2.class, "getPboc 版本异常");

			throw new ServiceException(LocaleText.getInstance().select("service版本异常，请确认系统版本!","Service version exception, please confirm the system version!"));
		}

		if (!initialized) {
			Logger.debug(ServiceManager2.class,"ServiceManager未初始化!");
			throw new ServiceException(LocaleText.getInstance().select("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}

		if (pbocService != null) {
			return pbocService;
		}
		
		// Built with the manager's inherited context; later calls return this same instance.
		this.pbocService = new PbocService(this.context);

		return this.pbocService;
	}

	@JavascriptInterface
	public CardReaderService getCard() throws Exception {

		if (!checkVersion()) {

			Logger.info(ServiceManager2.class, "getCard 版本异常");

			throw new ServiceException(LocaleText.getInstance().select("service版本异常，请确认系统版本!","Service version exception, please confirm the system version!"));
		}

		if (!initialized) {
			Logger.debug(ServiceManager2.class,"ServiceManager未初始化!");
			throw new ServiceException(LocaleText.getInstance().select("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!","ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
		}

		if (cardService != null) {
			return cardService;
		}

		// CardReaderService reads RF register defaults in its constructor, so they are read only
		// on the first getCard call.
		this.cardService = new CardReaderService(this.context);

		return this.cardService;
	}

}
