/*
 * Owns the single OkHttpClient and Retrofit service used for oral-evaluation requests to
 * soe.tencentcloudapi.com, built once when the class loads. Each call passes first through
 * TimeoutInterceptor and then through RetryInterceptor, and TimingEventListener logs its
 * connection phases. Replies are decoded by GsonConverterFactory. sendOralEvaluation adds a seqId
 * header that the retry interceptor and the timing listener both read to tag their logs. Calls are
 * queued asynchronously, and cancelAll2 can abort every queued or running call at once.
 */
package com.tencent.taisdkinner.http;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.tencent.taisdk.TAIOralEvaluationRet;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class ApiClient  {

    private TAIApiService apiService;
    private  OkHttpClient okHttpClient;
    /**
     * RetryInterceptor reads this on every request, so a change applies to the next call.
     */
    public static int maxRetries = 3;
    /**
     * Read only when a RetryInterceptor is constructed, which happens once in this class's
     * constructor.
     */
    public static int retryDelayMillis = 1000;
    /**
     * Used for the client defaults at construction; TimeoutInterceptor re-reads it per request
     * through getTimeout.
     */
    private static int timeoutSeconds = 10;
    private static ApiClient INSTANCE;

    static {
        AppMethodBeat.i(48804);
        INSTANCE = new ApiClient();
        AppMethodBeat.o(48804);
    }

    private ApiClient(){
    	AppMethodBeat.i(48802);
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new TimeoutInterceptor())
                .addInterceptor(new RetryInterceptor.RetryInterceptorBuilder().build())
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS) // 连接超时时间
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)    // 读取超时时间
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)   // 写入超时时间
                .eventListenerFactory(TimingEventListener.FACTORY)
                .build();
        // Caps concurrent asynchronous calls at 20; further enqueued calls wait in the dispatcher.
        okHttpClient.dispatcher().setMaxRequests(20);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://soe.tencentcloudapi.com")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.createDefault())
                .build();

        apiService = retrofit.create(TAIApiService.class);
        AppMethodBeat.o(48802);
    }
    public static ApiClient getInstance(){
        return INSTANCE;
    }

    /**
     * Zero or negative values are ignored and the previous timeout stays.
     */
    public void setTimeout(int seconds) {
        if(seconds > 0){
            timeoutSeconds = seconds;
        }
    }

    public int getTimeout(){
        return timeoutSeconds;
    }

    public void sendOralEvaluation(int seqId,Map<String, String> headerMap,RequestBody requestBody,Callback<TAIOralEvaluationRet> callback){
    	AppMethodBeat.i(48810);
        // Writes into the caller's map, replacing any seqId already there.
        headerMap.put("seqId",String.valueOf(seqId));
        Call<TAIOralEvaluationRet> call = apiService.oralEvaluationRequest(headerMap,requestBody);
        call.enqueue(callback);
        AppMethodBeat.o(48810);
    }

    /**
     * Cancelled calls fail with an IOException; ExceptionMapper returns null when that exception's
     * message is exactly "Canceled".
     */
    public void cancelAll2(){
    	AppMethodBeat.i(48812);
        if(okHttpClient != null){
            okHttpClient.dispatcher().cancelAll();
        }
        AppMethodBeat.o(48812);
    }
}
