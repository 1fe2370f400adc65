/*
 * Unwraps replies of the form {"Response": {...}}. The whole body is read as a string and parsed
 * with org.json. If the inner object contains "Error", an ApiException is thrown carrying the
 * server code, message and RequestId. Otherwise the inner object is re-serialised and decoded into
 * T with the Gson adapter. Any org.json failure, such as a missing "Response", malformed text or a
 * missing error field, is turned into JsonIOException, which ExceptionMapper reports as category
 * 2. The body is closed on every path.
 */
package com.tencent.taisdkinner.http;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Converter for TC return data {"Response" : { obj }}.
 * return T
 *
 * @param <T>
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T parseResponse(ResponseBody value) throws IOException {
    	AppMethodBeat.i(48885);
        // Loads the whole body into memory; a ResponseBody can be read only once.
        String str = value.string();
        JSONObject innerObj ;
        T result = null;
        try{
            JSONObject outerObj = new JSONObject(str);
            innerObj = outerObj.getJSONObject("Response");
            if(innerObj.has("Error")) {
                value.close();
                // For {"Response":{"Error":{"Code":"C","Message":"M"},"RequestId":"r"}} this
                // yields serverCode "C", serverMsg "M", requestId "r"; if any of those keys is
                // missing, JSONException is thrown and a JsonIOException results instead.
                String requestId = innerObj.getString("RequestId");
                JSONObject errorObj = innerObj.getJSONObject("Error");
                String errMessage = errorObj.getString("Message");
                String code = errorObj.getString("Code");
                ApiException errorApiException = new ApiException();
                errorApiException.setServerCode(code);
                errorApiException.setServerMsg(errMessage);
                errorApiException.setRequestId(requestId);
                AppMethodBeat.o(48885);
                throw errorApiException;
            }

            MediaType contentType = value.contentType();
            // The same charset is used for both encoding and decoding, so the round trip through
            // bytes cannot alter characters.
            Charset charset = (contentType != null)  ? contentType.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8");
            ByteArrayInputStream stream = new ByteArrayInputStream(innerObj.toString().getBytes(charset));

            InputStreamReader inputStreamReader = new InputStreamReader(stream,charset);
            JsonReader jsonReader = gson.newJsonReader(inputStreamReader);
            result = adapter.read(jsonReader);
            // Rejects input with tokens after the first JSON value.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                JsonIOException jSonException = new JsonIOException("JSON document was not fully consumed.");
                AppMethodBeat.o(48885);
                throw jSonException;
            }
        }catch (JSONException e){
            e.printStackTrace();
            JsonIOException jSonException = new JsonIOException("JSON document was not fully consumed.");
            AppMethodBeat.o(48885);
            throw  jSonException;
        }finally {
            value.close();
            AppMethodBeat.o(48885);
        }
        return result;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
    	AppMethodBeat.i(48886);
        T t = parseResponse(value);
        AppMethodBeat.o(48886);
        return t;
    }
}
