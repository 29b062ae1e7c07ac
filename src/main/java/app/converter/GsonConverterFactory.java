package app.converter;

import app.adapter.AdapterConverter;
import app.conversion.BodyConverter;
import app.conversion.ConverterFactory;
import app.conversion.ServiceClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends ConverterFactory {
   public final Gson gson;
   
   public GsonConverterFactory(Gson gson) {
      this.gson = gson;
   }

   @Override
   public BodyConverter requestConverter(Type type) {
      TypeToken gsonTypeToken = TypeToken.get(type);
      // GsonRequestBodyConverter writes a value out as a JSON body, using the adapter gson.getAdapter
      // returns for this type.
      GsonRequestBodyConverter gsonRequestBodyConverter = new GsonRequestBodyConverter(gson, this.gson.getAdapter(gsonTypeToken));
      return gsonRequestBodyConverter;
   }

   @Override
   public BodyConverter responseConverter(Type type, Annotation[] annotations, ServiceClient client) {
      // The adapter for the type is looked up once per converter. The 16 is passed to
      // AdapterConverter unchanged.
      return new AdapterConverter(this.gson, 16, this.gson.getAdapter(TypeToken.get(type)));
   }
}
