package com.xh.networkclient;

/**
 * Answer of {@link HttpRequest}: onEvent with code 107000000 on success (data = the reply, or the
 * local path of a download), else the failure code; progress of downloads.
 */
public abstract class NetworkCallback {

    public abstract void onEvent(int id, int code, String description, String data);

    public void onProgress(int id, double total, double now, String jsonParam) {
    }

    /** Raw data of socket tasks; HTTP tasks send none. */
    public void onRecvDate(int id, byte[] data, int length, String json) {
    }
}
