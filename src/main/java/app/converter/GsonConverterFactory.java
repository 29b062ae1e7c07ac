package app.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
   public final Gson gson;
   
   public GsonConverterFactory(Gson gson) {
      this.gson = gson;
   }

   @Override
   public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      TypeToken gsonTypeToken = TypeToken.get(type);
      // GsonRequestBodyConverter writes a value out as a JSON body, using the adapter gson.getAdapter
      // returns for this type.
      return new GsonRequestBodyConverter(gson, this.gson.getAdapter(gsonTypeToken));
   }

   @Override
   public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      // The adapter for the type is looked up once per converter. The 16 is passed to
      // GsonResponseBodyConverter unchanged.
      return new GsonResponseBodyConverter(this.gson, 16, this.gson.getAdapter(TypeToken.get(type)));
   }
}
