package app.converter;

import app.conversion.BodyConverter;
import app.http.ByteContent;
import app.http.ContentType;
import app.io.BufferOutputStream;
import app.io.ByteData;
import app.io.DataBuffer;
import app.media.MediaTypes;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.j_2;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class GsonRequestBodyConverter implements BodyConverter {
   public static final ContentType JSON_MEDIA_TYPE;
   public static final Charset UTF_8;
   public final com.google.gson.w_2 adapter;
   public final j_2 gson;
   
   static {
      Pattern pattern = ContentType.PATTERN;
      // Every body declares UTF-8 explicitly, matching the writer's encoding below.
      JSON_MEDIA_TYPE = MediaTypes.parse("application/json; charset=UTF-8");
      UTF_8 = Charset.forName("UTF-8");
   }

   public GsonRequestBodyConverter(j_2 gson, com.google.gson.w_2 adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   @Override
   public Object convert(Object value) throws IOException {
      DataBuffer buffer = new DataBuffer();
      // Characters are encoded as UTF-8 straight into the in-memory buffer.
      OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), UTF_8);
      JsonWriter jsonWriter = this.gson.f(writer);
      this.adapter.c(jsonWriter, value);
      // Closing flushes the JsonWriter and OutputStreamWriter. Reading the buffer earlier could
      // miss characters still held in the writers.
      jsonWriter.close();
      // The whole buffered output becomes the request body content.
      ByteData content = buffer.readByteString();
      Intrinsics.checkNotNullParameter(content, "content");
      return new ByteContent(JSON_MEDIA_TYPE, content);
   }
}
