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
    public Object parse(JsonTokenReader reader, float f10) throws JsonReadException {
        int r4 = reader.peek();
        // Two token kinds are delegated to readPoint. A third is read inline as two numbers, and
        // any other kind throws.
        if (r4 == 1) {
            return JsonPoints.readPoint(reader, f10);
        }
        if (r4 == 3) {
            return JsonPoints.readPoint(reader, f10);
        }
        if (r4 != 7) {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is "
                    .concat(androidx.activity.h_2.B(r4)));
        }
        // Both numbers are scaled by f10, x first. For example, 2.0 and 3.0 with scale 1.5 give
        // (3.0, 4.5). Any further values at this level are skipped.
        PointF pointF = new PointF(((float) reader.nextDouble()) * f10, ((float) reader.nextDouble()) * f10);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return pointF;
    }
}
