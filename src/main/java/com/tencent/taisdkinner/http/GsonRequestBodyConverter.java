/*
 * Serializes a request object to JSON with the Gson TypeAdapter supplied by the factory. The
 * output is always encoded as UTF-8 and labelled as an application/json UTF-8 body.
 */
package com.tencent.taisdkinner.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE;
  private static final Charset UTF_8;

  static {
    AppMethodBeat.i(48861);
    MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    UTF_8 = Charset.forName("UTF-8");
    AppMethodBeat.o(48861);
  }

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    AppMethodBeat.i(48866);
    Buffer buffer = new Buffer();
    // Writes through an okio Buffer, so the whole body is built in memory before the request is
    // sent.
    Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the writer; without it buffered characters could be missing from the body.
    jsonWriter.close();
    // Reads and empties the entire buffer into an immutable ByteString.
    RequestBody body = RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    AppMethodBeat.o(48866);
    return body;
  }
}
