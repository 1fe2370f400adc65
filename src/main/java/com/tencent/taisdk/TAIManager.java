/*
 * Holds SDK-wide state in one eagerly created singleton: the logger configuration, a session id,
 * and a thread pool that is built on demand. initConfig must run before getLoggerConfig returns
 * anything but null. It fills a TIWLoggerConfig with the SDK version, user id and a log directory
 * under external storage, then hands it to TaiLogger.init. The session id set here is read by
 * RetryInterceptor and TimingEventListener every time they log, so each log line carries whatever
 * value is current at that moment.
 */
package com.tencent.taisdk;

import android.content.Context;
import android.os.Environment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.tencent.taisdkinner.log.TaiLogger;
import com.tencent.tiw.logger.TIWLoggerConfig;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TAIManager {

	private static final long KEEP_ALIVE = 3L;
	private static TAIManager instance;
	private static final int CPU_COUNT;
	private static final int CORE_POOL_SIZE;
	private static final int MAX_POOL_SIZE;

	private TIWLoggerConfig loggerConfig;
	private ExecutorService mThreadPool;
	private String sessionId;
	static {
		AppMethodBeat.i(47213);
		// The singleton is created before the pool sizes are computed, which is harmless because
		// the constructor reads none of them.
		instance = new TAIManager();
		CPU_COUNT = Runtime.getRuntime().availableProcessors();
		// Pool sizes follow the core count; with 4 processors CORE_POOL_SIZE is 5 and
		// MAX_POOL_SIZE is 9.
		CORE_POOL_SIZE = CPU_COUNT + 1;
		MAX_POOL_SIZE = 2 * CPU_COUNT + 1;
		AppMethodBeat.o(47213);
	}
	private TAIManager() {
	}

	public static TAIManager getInstance() {
		return instance;
	}

	/**
	 * Builds the external storage root followed by "tencent" and then the app's package name,
	 * joined by the platform separator; the directory itself is not created here.
	 */
	public static String getTIWLogDir(Context context) {
		AppMethodBeat.i(47210);
		String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tencent" + File.separator
				+ context.getPackageName();
		AppMethodBeat.o(47210);
		return fileDir;
	}

	public synchronized ExecutorService executorService() {
		AppMethodBeat.i(47220);
		// A pool is created and stored only when none exists or the stored one was shut down. With an
		// unbounded LinkedBlockingQueue no thread beyond CORE_POOL_SIZE is ever started, and extra
		// tasks wait in the queue.
		if (this.mThreadPool == null || this.mThreadPool.isShutdown()) {
			this.mThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
					new LinkedBlockingQueue<Runnable>());
		}
		AppMethodBeat.o(47220);
		return mThreadPool;
	}

	public TIWLoggerConfig getLoggerConfig() {
		return this.loggerConfig;
	}

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Each call replaces the previous config and initialises TaiLogger again with the new one.
	 */
	public void initConfig(String userId, Context context) {
		AppMethodBeat.i(47217);
		this.loggerConfig = new TIWLoggerConfig();
		this.loggerConfig.nativeSdkVersion = getVersion();
		this.loggerConfig.business = "taisdk";
		this.loggerConfig.enterId = 0;
		this.loggerConfig.userId = userId;
		this.loggerConfig.fileDir = getTIWLogDir(context);
		TaiLogger.init(context, loggerConfig);
		AppMethodBeat.o(47217);
	}

	/**
	 * Not synchronized; loggers read the value on whatever thread they run on.
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public static String getVersion() {
		return "1.2.3.101";
	}
}
