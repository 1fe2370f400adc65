/*
 * Downloads and installs exam-question packages for one book, merging them into a single
 * download.db in outDir. requestExamBookUrls asks the server for the package versions newer than a
 * given version and hands the parsed list to the callback's toChangeBoxUrl. The caller then passes
 * a list to downloadExamBook, which downloads and natively unpacks each package in turn; from the
 * second package on, the result is merged into the existing database. Public methods and network
 * callbacks only post messages to one handler (0 requests the list, 1 downloads package index, 2
 * unpacks it), so every step runs on the handler's thread. Fields such as index, total, pvList,
 * isMerge, id and isStop carry the state between steps. Static helpers copy an unpacked book tree
 * and wrap native encryption, decryption and version reading.
 */
package com.xh.storageclient;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.xh.logutils.Log;
import com.xh.networkclient.HttpRequest;
import com.xh.networkclient.NetworkCallback;
import com.xh.storageclient.bean.PackageVersionDTO;
import com.xh.xhcore.common.util.XHLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 题库管理
 */
public class ExamBookManager {
	static {
		// The native libraries must be loaded before any JNI method below is called; this block
		// runs once, when the class is initialised.
		System.loadLibrary("xh_common");
		System.loadLibrary("xh_storage");
	}
	
	private ExamCallback callback = null;
	
	private String httpUrl = null;
	private String bookId = null;
	private long userId = 0;
	private int appId = 0;
	private String outDir = null;
	
	/**
	 * Packages in download order. index is the 1-based position of the current package and total
	 * is their count; total is set only when the list is requested, and downloadExamBook resets
	 * only index.
	 */
	private ArrayList<PackageVersionDTO> pvList = new ArrayList<PackageVersionDTO>();
	private int total = 0;
	private int index = 1;
	
	private boolean isFullUpdate = false;
	
	@SuppressLint("HandlerLeak")
	private class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			
			// The stop flag is checked before any message is handled, so a step already queued
			// when stop() runs reports the user-stop code and does nothing else.
			if(isStop) {
				if(callback == null) {
					XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
				}else {
					XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
					callback.onEvent(CommonUtils.addBaseCode(Code.CODE_USER_STOP.getValue()), "用户停止下载任务");
				}
				
				return;
			}
			
			switch (msg.what) {
			case 0:
				if(callback == null) {
					XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
				}else {
					XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
					callback.onProgress(ProgressType.TYPE_REQUEST_URLS.getValue(), "正在获得题库下载地址");
				}
				
				// The task id is kept so that stop() can cancel it; a non-positive id means the
				// request was never queued.
				id = HttpRequest.getInstance().requestWithRESTful(ExamBookUrl, HttpRequest.RequestMethod.GET, null, null, requestUrlCallback);
				if(id <= 0) {
					if(callback == null) {
						XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
					}else {
						XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
						callback.onEvent(Code.CODE_ADD_NETWORK_TASK_FAIL.getValue(), "下发网络请求任务失败");
					}
					
					return;
				}
				
				break;
			case 1:
				if(callback == null) {
					XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
				}else {
					XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
					callback.onProgress(ProgressType.TYPE_DOWNLOAD_ZIP.getValue(), 
							"正在下载第 " + index + "/" + total + " 个题库压缩包");
				}
				
				JSONObject params = new JSONObject();
				
				try {
					// 24*60*60 = 86400 is passed as the download's timeOut parameter.
					params.put("timeOut", 24*60*60);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Package index i is read from pvList[i-1] and saved as a file named by its
				// number, so index 2 is written to outDir/2.
				id = HttpRequest.getInstance().download(pvList.get(index - 1).getPackageUrl(), outDir + "/" + index, params.toString(), downloadCallback);
				if(id <= 0) {
					if(callback == null) {
						XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
					}else {
						XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
						callback.onEvent(Code.CODE_ADD_NETWORK_TASK_FAIL.getValue(), "下发网络请求任务失败");
					}
					
					return;
				}
				
				break;
			case 2:
				if(callback == null) {
					XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
				}else {
					XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
					callback.onProgress(ProgressType.TYPE_UNZIP.getValue(), "正在解压第 " + index + "/" + total + " 个题库压缩包");
				}
				
				// When merging, the existing download.db is renamed to download.db_tmp so that
				// unpacking can write a fresh download.db. After JNIMerge, that fresh file is
				// deleted and the _tmp file takes its name again, so the file kept afterwards is
				// the _tmp one.
				if(isMerge) {
					file = new File(dbFullPath);
					// A merge needs a database left by an earlier package; without one the step
					// fails with the generic fail code.
					if(!file.exists()) {
						if(callback == null) {
							XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
						}else {
							XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
							callback.onEvent(Code.CODE_FAIL.getValue(), "失败");
						}
						
						return;
					}
	                newFile = new File(dbTmpFullPath);

	                if(file.renameTo(newFile) == false) {
	                	if(callback == null) {
							XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
						}else {
							XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
							callback.onEvent(Code.CODE_FAIL.getValue(), "失败");
						}
	                	
	                	return;
	                }
					
					if(JNIUnpack(outDir + "/" + index, outDir) != 0) {
						XHLog.e(Log.XH_STORAGE_TAG, "解压失败");
						
						if(callback == null) {
							XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
						}else {
							XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
							callback.onEvent(Code.CODE_UNZIP_FAIL.getValue(), "解压失败");
						}
						
						return;
					}
					
					if(JNIMerge(dbTmpFullPath, dbFullPath) != 0) {
						XHLog.e(Log.XH_STORAGE_TAG, "合并数据库失败");
						
						if(callback == null) {
							XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
						}else {
							XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
							callback.onEvent(Code.CODE_MERGE_FAIL.getValue(), "合并数据库失败");
						}
						
						return;
					}
					
					file = new File(dbFullPath);
					file.delete();
					
					file = new File(dbTmpFullPath);
	                newFile = new File(dbFullPath);
	                
	                if(file.renameTo(newFile) == false) {
	                	if(callback == null) {
							XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
						}else {
							XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
							callback.onEvent(Code.CODE_FAIL.getValue(), "失败");
						}
	                	
	                	return;
	                }
				}else {
					if(JNIUnpack(outDir + "/" + index, outDir) != 0) {
						XHLog.e(Log.XH_STORAGE_TAG, "解压失败");
						
						if(callback == null) {
							XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
						}else {
							XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
							callback.onEvent(Code.CODE_UNZIP_FAIL.getValue(), "解压失败");
						}
						
						return;
					}
				}
				
				// The package file is removed after unpacking, whether or not it was merged.
				file = new File(outDir + "/" + index);
				file.delete();
				
				// With total 3, packages 1 and 2 advance index and post message 1 again, and only
				// after package 3 is complete reported. Setting isMerge makes every package after
				// the first merge into the database the earlier ones built.
				if(index >= total) {
					if(callback == null) {
						XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
					}else {
						XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
						callback.onProgress(ProgressType.TYPE_COMPLETE.getValue(), "完成");
						callback.onEvent(CommonUtils.baseCode, "完成");
					}
				}else {
					index++;
					isMerge = true;
					myMsg = Message.obtain();
					myMsg.what = 1;
					mHandler.sendMessage(myMsg);
				}
				
				XHLog.v(Log.XH_STORAGE_TAG, "end");
				
				break;
			default:
				super.handleMessage(msg);
			}
		}
	}
	
	private Message myMsg = null;
	private final MyHandler mHandler = new MyHandler();
	
	/**
	 * Stores the request parameters and derives the database paths. outDir must not be null.
	 */
	public ExamBookManager(String httpUrl, String bookId, String outDir, long userId, int appId, ExamCallback callback) {
		
		XHLog.v(Log.XH_STORAGE_TAG, "enter");
		
		XHLog.v(Log.XH_STORAGE_TAG, "httpUrl="+httpUrl+", bookId="+bookId+", outDir="+outDir+", userId="+userId+", appId="+appId);
		
		this.callback = callback;
		this.httpUrl = httpUrl;
		this.bookId = bookId;
		this.userId = userId;
		this.appId = appId;
		
		// One trailing slash is stripped so later paths such as outDir + "/" + index get a single
		// separator; for example, "a/b/" becomes "a/b".
		if(outDir.endsWith("/")) {
			this.outDir = outDir.substring(0, outDir.length() - 1);
		}else {
			this.outDir = outDir;
		}
		
		this.dbFullPath = this.outDir + "/" + downloadDbName;
		this.dbTmpFullPath = this.outDir + "/" + downloadDbName + "_tmp";
		
		XHLog.v(Log.XH_STORAGE_TAG, "out");
	}
	
	/**
	 * Returns true when the file does not exist or is a regular file that was deleted. Returns
	 * false for null, for a directory, or when deletion fails.
	 */
	private static boolean deleteFile(File file) {
		boolean bSuccess = false;

		if (file != null) {
			if (!file.exists() || (file.isFile() && file.delete())) {
				bSuccess = true;
			}
		}

		return bSuccess;
	}

	/**
	 * Recursively empties and then removes dir, stopping at the first failure and leaving what was
	 * already deleted gone. Entries that are neither files nor directories are skipped. A missing
	 * dir counts as success.
	 */
	private static boolean deleteDir(File dir) {
		if (dir == null) {
			return false;
		}
		
		if (!dir.exists()) {
			return true;
		}
		
		if (!dir.isDirectory()) {
			return false;
		}

		File[] files = dir.listFiles();
		if (files != null && files.length != 0) {
			for (File file : files) {
				if (file.isFile()) {
					if (!deleteFile(file))
						return false;
				} else if (file.isDirectory()) {
					if (!deleteDir(file))
						return false;
				}
			}
		}
		
		return dir.delete();
	}
	
	/**
	 * Same walk as deleteDir, but it keeps dir itself and returns true once everything inside has
	 * been removed.
	 */
	private static boolean deleteFilesInDir(File dir) {
		if (dir == null) {
			return false;
		}
		
		if (!dir.exists()) {
			return true;
		}
		
		if (!dir.isDirectory()) {
			return false;
		}

		File[] files = dir.listFiles();
		if (files != null && files.length != 0) {
			for (File file : files) {
				if (file.isFile()) {
					if (!deleteFile(file))
						return false;
				} else if (file.isDirectory()) {
					if (!deleteDir(file))
						return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Id of the most recent network task started by the handler; stop() cancels it only when it is
	 * positive.
	 */
	private int id = 0;
	
	private boolean isStop = false;
	
	private final NetworkCallback requestUrlCallback = new NetworkCallback() {
		@Override
		public void onEvent(int id, int code, String description, String data) {
			
			// On success the response body is parsed as a JSON array of PackageVersionDTO. A parse
			// failure is only printed.
			if(code == 107000000) {
				
				try {
					Gson gson = new Gson();
					JsonParser parse = new JsonParser();
					JsonArray array = parse.parse(data).getAsJsonArray();
					pvList = new ArrayList<PackageVersionDTO>();
					for (JsonElement jsonElement : array) {
						pvList.add(gson.fromJson(jsonElement, PackageVersionDTO.class));
					}
					
					total = pvList.size();
					
					XHLog.v(Log.XH_STORAGE_TAG, "pvList.size()=" + pvList.size());
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// An empty list means nothing is newer than the requested version, so it is
				// reported with the success base code.
				if(total == 0) {
					if(callback == null) {
						XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
					}else {
						XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
						callback.onEvent(CommonUtils.baseCode, "已是最新，不需要更新！");
					}
					
					return;
				}
				
				// Old contents of outDir are cleared before new packages arrive. isMerge is reset
				// so the first package unpacks without merging.
				file = new File(outDir);
				deleteFilesInDir(file);
				
				isMerge = false;
				
				if(callback == null) {
					XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
				}else {
					XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
					// Downloading does not start here; it waits until the caller passes the list
					// to downloadExamBook.
					callback.toChangeBoxUrl(pvList);
				}
			}else if(code == 107000006 && ExamBookUrl.contains("package.exambook.example")) {
				XHLog.v(Log.XH_STORAGE_TAG, "description=" + description);
				
				// retry the request against the fallback address
				ExamBookUrl = ExamBookUrl.replace("package.exambook.example", examIp);
				
				XHLog.v(Log.XH_STORAGE_TAG, "ExamBookUrl=" + ExamBookUrl);
				
				myMsg = Message.obtain();
				myMsg.what = 0;
				mHandler.sendMessage(myMsg);
			}else {
				XHLog.e(Log.XH_STORAGE_TAG, "请求题库下载地址失败");
				
				if(callback == null) {
					XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
				}else {
					XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
					// Any other code is forwarded to the callback unchanged.
					callback.onEvent(code, "请求题库下载地址失败");
				}
			}
		}
		
		@Override
		public void onRecvDate(int id, byte[] data, int length, String json) {
			Log.i(Log.XH_STORAGE_TAG, " 收到 Tcp包：");
		}
		
		@Override
		public void onProgress(int id, double total, double now, String jsonParam) {
			Log.i(Log.XH_STORAGE_TAG, " total=" + total + " now=" + now);
		}
	};
	
	private final NetworkCallback downloadCallback = new NetworkCallback() {
		@Override
		public void onEvent(final int id, int code, String description, String data) {
			
			// A finished download hands unpacking to the handler through message 2 rather than
			// doing it inside this callback.
			if(code == 107000000) {
				XHLog.v(Log.XH_STORAGE_TAG, "id = " + id);
				
				myMsg = Message.obtain();
				myMsg.what = 2;
				mHandler.sendMessage(myMsg);
			}else {
				if(callback == null) {
					XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
				}else {
					XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
					callback.onEvent(code, "下载题库压缩包失败");
				}
			}
		}
		
		@Override
		public void onRecvDate(int id, byte[] data, int length, String json) {
			Log.i(Log.XH_STORAGE_TAG, " 收到 Tcp包：");
		}
		
		@Override
		public void onProgress(int id, double total, double now, String jsonParam) {
			Log.i(Log.XH_STORAGE_TAG, " total＝" + total + ",now＝" + now + ",jsonParam＝" + jsonParam);
			
			// Progress is reported as "total=...,now=...", with ",speed=..." appended when
			// jsonParam has a "speed" key. A missing key or bad JSON is caught, and the shorter
			// text is sent.
			String ret = "total=" + total + ",now=" + now;
			
			if(callback == null) {
				XHLog.v(Log.XH_STORAGE_TAG, "callback is null");
			}else {
				XHLog.v(Log.XH_STORAGE_TAG, "before callback.onEvent");
				
				if(jsonParam != null) {
					try {
						JSONObject obj = new JSONObject(jsonParam);
						String speedStr = obj.getString("speed");
						if(speedStr != null) {
							ret += ",speed=" + speedStr;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				callback.onProgress(ProgressType.TYPE_DOWNLOAD_ZIP_DETAIL.getValue(), ret);
			}
		}
	};

	/**
	 * Native entry points in the loaded libraries. JNIUnpack and JNIMerge return 0 on success and
	 * any other value on failure.
	 */
	private static native String JNIGetVersion(String dbFullPath);
	
	private static native byte[] JNIDecrypt(String data);
	private static native String JNIEncrypt(byte[] data);
	
	private static native int JNIUnpack(String packFullPath, String outDir);
	private static native int JNIMerge(String srcDbFullPath, String dstDbFullPath);
	
	/**
	 * Replacement host and path used by the single retry above.
	 */
	private String examIp = "203.0.113.38/package";
	private String ExamBookUrl = null;
	private boolean isMerge = false;
	
	private String downloadDbName = "download.db";
	private String dbFullPath = null;
	private String dbTmpFullPath = null;
	
	private File file = null;
	private File newFile = null;
	
	/**
	 * Builds the package-version URL and queues message 0, then returns the base code at once;
	 * results arrive only through the callback. A null version is sent as "0". Calling this also
	 * clears a previous stop.
	 */
	public int requestExamBookUrls(String version) {
		XHLog.v(Log.XH_STORAGE_TAG, "enter");
		
		isStop = false;
		
		Log.i(Log.XH_STORAGE_TAG, "version=" + version);
		
		if(version == null) {
			version = "0";
		}
		
		ExamBookUrl = httpUrl + "/books/" + bookId + "/packageVersions/" + version + "?userId=" + userId + "&appId=" + appId;
		
		myMsg = Message.obtain();
		myMsg.what = 0;
		mHandler.sendMessage(myMsg);
		
		XHLog.v(Log.XH_STORAGE_TAG, "out");
		
		return CommonUtils.baseCode;
	}
	
	public int downloadExamBook(ArrayList<PackageVersionDTO> pvList) {
		XHLog.v(Log.XH_STORAGE_TAG, "enter");
		
		// Returns 0 for a null or empty list without starting anything.
		if(pvList == null || pvList.size() <= 0) {
			XHLog.e(Log.XH_STORAGE_TAG, "pvList = " + pvList);
			return 0;
		}
		
		this.pvList = pvList;
		index = 1;
		
		myMsg = Message.obtain();
		myMsg.what = 1;
		mHandler.sendMessage(myMsg);
		
		XHLog.v(Log.XH_STORAGE_TAG, "out");
		
		return CommonUtils.baseCode;
	}
	
	/**
	 * Copies one file through NIO channels, overwriting dest; both channels are closed in finally,
	 * even when the copy throws.
	 */
	private static void copyFileUsingFileChannels(File source, File dest)
			throws IOException {
		FileChannel inputChannel = null;
		FileChannel outputChannel = null;
		try {
			inputChannel = new FileInputStream(source).getChannel();
			outputChannel = new FileOutputStream(dest).getChannel();
			outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
		} finally {
			if (inputChannel != null) {
				inputChannel.close();
			}
			if (outputChannel != null) {
				outputChannel.close();
			}
		}
	}

	/**
	 * Recursively copies srcDir into dstDir, creating it if needed. A download.db that already
	 * exists at the destination is merged with the source one through JNIMerge instead of being
	 * overwritten. Copying continues past failures and returns 0, -1 when srcDir cannot be listed
	 * or a copy throws, or the last non-zero merge or subdirectory result.
	 */
	public static int copyExamBook(String srcDir, String dstDir) {
		File file = new File(srcDir);
		File[] files = file.listFiles();
				
		File descDir = new File(dstDir);
		if (!descDir.exists())
			descDir.mkdirs();
		
		int ret = 0;
		
		if(files == null) {
			return -1;
		}
		
		for (File f : files) {
			String dstPath = dstDir + File.separator + f.getName();
			if (f.isFile()) {
				File dstFile = new File(dstPath);
				try {
					if (f.getName().equalsIgnoreCase("download.db") && dstFile.exists()) {
						String srcDbFullPath = dstDir + File.separator + f.getName();
						String srcTmpDbFullPath = f.getAbsolutePath();
						int mergeRet = ExamBookManager.JNIMerge(srcDbFullPath, srcTmpDbFullPath);
						if (mergeRet != 0) {
							ret = mergeRet;
						}
					}else {
						copyFileUsingFileChannels(f, dstFile);
					}
				} catch (IOException e) {
					e.printStackTrace();
					
					ret = -1;
				}
			} else if (f.isDirectory()) {
				int dirRet = copyExamBook(f.getPath(), dstPath);
				if (dirRet != 0) {
					ret = dirRet;
				}
			}
		}
		
		return ret;
	}

	/**
	 * Sets the stop flag that the handler checks, and cancels the current network task if one was
	 * started.
	 */
	public void stop() {
		XHLog.v(Log.XH_STORAGE_TAG, "enter");
		
		isStop = true;
		
		if(id > 0) {
			HttpRequest.getInstance().stop(id);
		}
		
		XHLog.v(Log.XH_STORAGE_TAG, "out");
	}
	
	/**
	 * Reads the version from the database at outDir/download.db through native code.
	 */
	public String getVersion() {
		return JNIGetVersion(dbFullPath);
	}
	
	/**
	 * Decodes the native result as UTF-8; null is returned only when that decoding throws.
	 */
	public static String decrypt(String data) {
		String ret = null;
		
		try {
			ret = new String(JNIDecrypt(data), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * Encodes data with the platform default charset, which is UTF-8 on Android. A null data
	 * throws NullPointerException.
	 */
	public static String encrypt(String data) {
		XHLog.v(Log.XH_STORAGE_TAG, "data.getBytes()=" + data.getBytes().length);
		return JNIEncrypt(data.getBytes());
	}
}
