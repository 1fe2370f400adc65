package com.tencent.taisdkinner.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses Gson for JSON.
 */
public class GsonConverterFactory extends Converter.Factory {
  /** Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
   * decoding from JSON (when no charset is specified by a header) will use UTF-8. */
  public static GsonConverterFactory createDefault() {
    AppMethodBeat.i(48846);
    // A default Gson has no custom adapters or naming policy, so JSON keys must match field names
    // exactly, case included.
    GsonConverterFactory ret = create(new Gson());
    AppMethodBeat.o(48846);
    return ret;
  }

  /** Create an instance using {@code gson} for conversion. Encoding to JSON and
   * decoding from JSON (when no charset is specified by a header) will use UTF-8. */
  public static GsonConverterFactory create(Gson gson) {
  	AppMethodBeat.i(48848);
    // Rejects null here rather than at the first conversion.
    if (gson == null) {
    	NullPointerException e = new NullPointerException("gson == null");
    			AppMethodBeat.o(48848);
    			throw e;
    }
    GsonConverterFactory ret = new GsonConverterFactory(gson);
    AppMethodBeat.o(48848);
    return ret;
  }

  private final Gson gson;

  private GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
  	AppMethodBeat.i(48850);
    // The adapter is resolved once per type when Retrofit asks for a converter, not once per
    // response.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    // This converter unwraps the "Response" envelope, so every response type must describe the
    // inner object, not the whole body.
    Converter ret = new GsonResponseBodyConverter<>(gson, adapter);
    AppMethodBeat.o(48850);
    return ret;
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
  	AppMethodBeat.i(48853);
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    // Request values are serialized as they are, with no envelope.
    Converter ret = new GsonRequestBodyConverter<>(gson, adapter);
    AppMethodBeat.o(48853);
    return ret;
  }
}
