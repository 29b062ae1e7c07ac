package app.converter;

import app.adapter.AdapterConverter;
import app.conversion.BodyConverter;
import app.conversion.ConverterFactory;
import app.conversion.ServiceClient;
import app.reflect.TypeReference;

import com.google.gson.j_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends ConverterFactory {
   public final j_2 gson;
   
   public GsonConverterFactory(j_2 gson) {
      this.gson = gson;
   }

   @Override
   public BodyConverter requestConverter(Type type) {
      TypeReference gsonTypeToken = new TypeReference<>(type);
      // GsonRequestBodyConverter writes a value out as a JSON body, using the adapter gson.d
      // returns for this type.
      GsonRequestBodyConverter gsonRequestBodyConverter = new GsonRequestBodyConverter(gson, this.gson.d(gsonTypeToken));
      return gsonRequestBodyConverter;
   }

   @Override
   public BodyConverter responseConverter(Type type, Annotation[] annotations, ServiceClient client) {
      // The adapter for the type is looked up once per converter. The 16 is passed to
      // AdapterConverter unchanged.
      return new AdapterConverter(this.gson, 16, this.gson.d(new TypeReference<>(type)));
   }
}
