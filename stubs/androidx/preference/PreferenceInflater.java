// Stand-in for androidx.preference.PreferenceInflater: builds preferences from an XML resource, a tag being a class
// name (short names are looked up in androidx.preference), made through its (Context, AttributeSet) constructor.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;

public final class PreferenceInflater {
    private final Context context;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
    }

    /** Inflates the XML under root, or under the XML's own root element when root is null. */
    public final PreferenceGroup inflate(XmlPullParser parser, PreferenceScreen root) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            if (type != XmlPullParser.START_TAG) throw new InflateException(parser.getPositionDescription() + ": No start tag found!");
            PreferenceGroup group = root != null ? root : (PreferenceGroup) create(parser.getName(), attrs);
            inflateChildren(parser, group, attrs);
            return group;
        } catch (InflateException e) {
            throw e;
        } catch (Exception e) {
            throw new InflateException(parser.getPositionDescription() + ": " + e, e);
        }
    }

    private void inflateChildren(XmlPullParser parser, PreferenceGroup parent, AttributeSet attrs) throws Exception {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) continue;
            // Every start tag becomes a preference here, intent and extra tags included; the
            // library's inflater reads those into the parent preference's intent instead.
            Preference child = create(parser.getName(), attrs);
            parent.addPreference(child);
            if (child instanceof PreferenceGroup) inflateChildren(parser, (PreferenceGroup) child, attrs);
        }
    }

    private Preference create(String name, AttributeSet attrs) throws Exception {
        String className = name.indexOf('.') < 0 ? "androidx.preference." + name : name;
        Class<?> cls = Class.forName(className, false, context.getClassLoader());
        return (Preference) cls.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
    }
}
