/*
 * Serializes a request value to JSON with a Gson type adapter and wraps the UTF-8 bytes as an
 * OkHttp request body tagged application/json, acting as a Retrofit request converter.
 */
package app.converter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;

public final class GsonRequestBodyConverter implements Converter {
   public static final MediaType JSON_MEDIA_TYPE;
   public static final Charset UTF_8;
   public final TypeAdapter adapter;
   public final Gson gson;
   
   static {
      JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
      UTF_8 = Charset.forName("UTF-8");
   }

   public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   /**
    * Writes through an OutputStreamWriter into an in-memory okio Buffer, so the whole body is
    * encoded before the RequestBody is created; the JsonWriter comes from gson, so that Gson
    * instance's writer settings apply.
    */
   @Override
   public Object convert(Object value) throws IOException {
      Buffer buffer = new Buffer();
      OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
      this.adapter.write(jsonWriter, value);
      // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its pending
      // characters into the Buffer; reading the bytes before this could miss the tail of the JSON.
      jsonWriter.close();
      ByteString content = buffer.readByteString();
      Intrinsics.checkNotNullParameter(content, "content");
      return RequestBody.create(JSON_MEDIA_TYPE, content);
   }
}
