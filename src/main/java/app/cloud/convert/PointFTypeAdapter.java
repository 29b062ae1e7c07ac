package app.cloud.convert;

import android.graphics.PointF;

import com.oplus.anim.json.JsonReadException;
import com.oplus.anim.json.JsonTokenReader;
import com.oplus.anim.parse.JsonPoints;
import com.oplus.anim.parse.JsonValueParser;

import okhttp3.RequestBody;
import retrofit2.Converter;

public final class PointFTypeAdapter implements Converter, JsonValueParser {
    public static final PointFTypeAdapter POINT_ADAPTER = new PointFTypeAdapter();
    public static final PointFTypeAdapter POINT_F_ADAPTER = new PointFTypeAdapter();

    @Override
    public Object convert(Object obj) {
        // Only casts. A value that is not a RequestBody throws ClassCastException.
        return (RequestBody) obj;
    }

    @Override
    public Object parse(JsonTokenReader reader, float scale) throws JsonReadException {
        int token = reader.peek();
        // Two token kinds are delegated to readPoint. A third is read inline as two numbers, and
        // any other kind throws.
        if (token == 1) {
            return JsonPoints.readPoint(reader, scale);
        }
        if (token == 3) {
            return JsonPoints.readPoint(reader, scale);
        }
        if (token != 7) {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is "
                    .concat(androidx.activity.h_2.B(token)));
        }
        // Both numbers are multiplied by scale, x first. For example, 2.0 and 3.0 with scale 1.5 give
        // (3.0, 4.5). Any further values at this level are skipped.
        PointF pointF = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return pointF;
    }
}
